// Stand-in for the ad SDK (not served here): stock converters.
package app.ads.cache;
public class Converters {
    public static final Converter passthrough = v -> v;
}
