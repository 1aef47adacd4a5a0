// Stand-in for the ad SDK (not served here): picks the context to keep.
package app.ads.cache;
import android.content.Context;
public class ContextResolver {
    public static Context resolve(Context c) {
        Context app = c.getApplicationContext();
        return app != null ? app : c;
    }
}
