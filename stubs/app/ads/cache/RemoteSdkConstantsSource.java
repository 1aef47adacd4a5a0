// Stand-in for the ad SDK (not served here): SDK constants read by a script function.
package app.ads.cache;
public class RemoteSdkConstantsSource implements SdkConstantsSource {
    public final android.content.Context context;
    public final ScriptFunction<?, ?> function;
    public RemoteSdkConstantsSource(android.content.Context c, ScriptFunction<?, ?> f) { context = c; function = f; }
}
