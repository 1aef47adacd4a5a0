// Stand-in for the ad SDK (not served here): shared ad services.
package app.common.client;
import app.ads.cache.ScriptEngine;
import com.google.android.gms.internal.ads.SdkVersionInfo;
public class AdServices {
    public static final AdServices instance = new AdServices();
    public EngineProvider engineProvider = (c, v) -> new ScriptEngine();
    public interface EngineProvider {
        ScriptEngine get(android.content.Context c, SdkVersionInfo v);
    }
}
