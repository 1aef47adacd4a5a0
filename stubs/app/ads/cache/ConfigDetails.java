// Stand-in for the ad SDK (not served here): config part of the cache config.
package app.ads.cache;
public class ConfigDetails {
    private static final ConfigDetails DEFAULT = new ConfigDetails();
    public static ConfigDetails getDefaultInstance() { return DEFAULT; }
}
