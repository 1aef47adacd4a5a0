// Stand-in for the ad SDK (not served here): a flag with a default value.
package app.ads.cache;
public class ConfigFlag<T> {
    public final T defaultValue;
    public ConfigFlag(T defaultValue) { this.defaultValue = defaultValue; }
}
