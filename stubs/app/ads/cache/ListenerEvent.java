// Stand-in for the ad SDK (not served here): event sent to a listener.
package app.ads.cache;
public interface ListenerEvent {
    void invoke(Object listener);
}
