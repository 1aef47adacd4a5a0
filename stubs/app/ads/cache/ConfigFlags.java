// Stand-in for the ad SDK (not served here): known config flags.
package app.ads.cache;
public class ConfigFlags {
    public static final ConfigFlag<Boolean> checkCacheFeature = new ConfigFlag<>(false);
}
