// Stand-in for the ad SDK (not served here): event sent to a listener with flags.
package app.ads.cache;
public interface FinishedEvent {
    void invoke(Object listener, FlagSet flags);
}
