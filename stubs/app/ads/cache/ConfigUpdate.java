// Stand-in for the ad SDK (not served here): a change to a config builder.
package app.ads.cache;
public interface ConfigUpdate {
    void apply(CacheConfigBuilder b);
}
