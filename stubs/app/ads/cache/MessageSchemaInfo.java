// Stand-in for the ad SDK (not served here): schema description of a message.
package app.ads.cache;
public class MessageSchemaInfo {
    public MessageSchemaInfo(Object defaults, String info, Object[] objects) {}
}
