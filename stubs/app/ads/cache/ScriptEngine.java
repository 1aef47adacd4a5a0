// Stand-in for the ad SDK (not served here): script engine holding a runner.
package app.ads.cache;
public class ScriptEngine {
    public final ScriptRunner runner = new ScriptRunner();
}
