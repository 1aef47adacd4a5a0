// Stand-in for the ad SDK (not served here): receiver of forwarded responses.
package app.ads.cache;
public class ForwardingTarget {
    public final java.util.function.Consumer<ResponseWrapper> consumer;
    public ForwardingTarget(java.util.function.Consumer<ResponseWrapper> c) { consumer = c; }
}
