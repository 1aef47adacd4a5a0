// Stand-in for the ad SDK (not served here): builder of ConfigMessageLite.
package app.ads.cache;
public class ConfigMessageLiteBuilder extends MessageBuilder<ConfigMessageLite> {
    ConfigMessageLiteBuilder() { super(ConfigMessageLite.getDefaultInstance()); }
}
