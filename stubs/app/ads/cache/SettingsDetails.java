// Stand-in for the ad SDK (not served here): settings part of the cache config.
package app.ads.cache;
public class SettingsDetails {
    private static final SettingsDetails DEFAULT = new SettingsDetails();
    public static SettingsDetails getDefaultInstance() { return DEFAULT; }
}
