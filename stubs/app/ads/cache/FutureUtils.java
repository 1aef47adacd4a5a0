// Stand-in for the ad SDK (not served here): pending result helpers.
package app.ads.cache;
public class FutureUtils {
    public static <V> PendingResult<V> failed(Throwable t) { return new FailedResult<>(t); }
}
