// Stand-in for the ad SDK (not served here): copy-on-write message builder.
package app.ads.cache;
public class MessageBuilder<M extends BaseMessage<M, ?>> {
    public M instance;
    public boolean isBuilt;
    MessageBuilder(M defaults) { instance = (M) defaults.handleOperation(4, null, null); }
    public void copyOnWrite() { instance = instance.copy(); }
    public M buildPartial() {
        isBuilt = true;
        return instance;
    }
}
