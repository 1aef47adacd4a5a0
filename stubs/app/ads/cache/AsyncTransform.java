// Stand-in for the ad SDK (not served here): maps a value to a pending result.
package app.ads.cache;
public interface AsyncTransform {
    PendingResult apply(Object input);
}
