// Stand-in for the ad SDK (not served here): callback of a pending result.
package app.ads.cache;
public interface ResultCallback {
    void onError(Throwable t);
    void onResult(Object result);
}
