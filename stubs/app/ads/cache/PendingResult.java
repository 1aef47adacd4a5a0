// Stand-in for the ad SDK (not served here): a result that may still be coming.
package app.ads.cache;
public interface PendingResult<V> {
    V get() throws java.util.concurrent.ExecutionException;
}
