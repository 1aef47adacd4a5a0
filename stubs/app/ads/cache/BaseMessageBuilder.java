// Stand-in for the ad SDK (not served here): builder helpers.
package app.ads.cache;
public abstract class BaseMessageBuilder {
    public static void addAll(Iterable<?> values, MessageList list) {
        for (Object v : values) list.add(java.util.Objects.requireNonNull(v));
    }
}
