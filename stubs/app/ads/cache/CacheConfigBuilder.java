// Stand-in for the ad SDK (not served here): builder of CacheConfigMessage.
package app.ads.cache;
public class CacheConfigBuilder extends MessageBuilder<CacheConfigMessage> {
    CacheConfigBuilder(Object unused) { super(CacheConfigMessage.getDefaultInstance()); }
}
