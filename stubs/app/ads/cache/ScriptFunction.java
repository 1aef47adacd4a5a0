// Stand-in for the ad SDK (not served here): a named script function.
package app.ads.cache;
public class ScriptFunction<I, O> {
    public final ScriptRunner runner;
    public final String name;
    public ScriptFunction(ScriptRunner r, String name, Converter in, Converter out) { runner = r; this.name = name; }
}
