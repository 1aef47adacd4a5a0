/*
 * Holds a cache configuration message: a name, a limit that starts at 1000, several nested detail
 * messages, integer type and status fields, and a list of entries. Static setters change a field
 * on a given instance and OR a presence bit into bitField0_, so a builder can write straight into
 * its own copy. Getters for nested messages return that type's default instance when the field is
 * unset. handleOperation is how the base class asks for a new instance, a builder, the shared
 * default or schema info.
 */
package app.ads.cache;

public final class CacheConfigMessage extends BaseMessage<CacheConfigMessage, CacheConfigBuilder> implements MessageContract {
    private static final CacheConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ConfigDetails config_;
    private ExtrasDetails extras_;
    private int limit_ = 1000;
    private String name_ = "";
    private PolicyDetails policy_;
    private SettingsDetails settings_;
    private StateDetails state_;
    private int type_;
    private VersionDetails version_;
    private MetricsDetails metrics_;
    private int status_;
    private MessageList entries_ = ArrayMessageList.EMPTY;
    private EntryDetails entry_;

    static {
        // The default instance is created and registered once, when the class loads, so it exists
        // before handleOperation or getDefaultInstance can return it.
        CacheConfigMessage cacheConfigMessage = new CacheConfigMessage();
        DEFAULT_INSTANCE = cacheConfigMessage;
        BaseMessage.registerDefaultInstance(CacheConfigMessage.class, cacheConfigMessage);
    }

    @Override
    public final Object handleOperation(int operation, Object arg0, Object arg1) {
        // The code is shifted down by one: code 1 gives the byte 1, 3 the schema info, 4 a new
        // empty message, 5 a builder made with a null argument, 6 the shared default, and any
        // other code, including 2, gives null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", EntryTypes.verifier, "", "", "", "", "", "", "", "", ""});
            case 3:
                return new CacheConfigMessage();
            case 4:
                return new CacheConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void addAllEntries(CacheConfigMessage cacheConfigMessage, Iterable iterable) {
        MessageList entries = cacheConfigMessage.entries_;
        // A list that can no longer be changed is replaced by a larger mutable copy.
        if (!((BaseMessageList) entries).isMutable) {
            ArrayMessageList list = (ArrayMessageList) entries;
            int size = list.size;
            // Capacity doubles the current size, or starts at 10 when empty; for example, a fixed
            // list of 4 entries becomes a mutable copy with room for 8.
            cacheConfigMessage.entries_ = list.copyWithCapacity(size == 0 ? 10 : size + size);
        }
        BaseMessageBuilder.addAll(iterable, cacheConfigMessage.entries_);
    }

    public static void clearEntries(CacheConfigMessage cacheConfigMessage) {
        // Points back at the shared empty list instead of clearing in place, and leaves bitField0_
        // as it was.
        cacheConfigMessage.entries_ = ArrayMessageList.EMPTY;
    }

    public static void setName(CacheConfigMessage cacheConfigMessage, String str) {
        // getClass() rejects null before any bit or field changes; bit 2 marks the name as set.
        str.getClass();
        cacheConfigMessage.bitField0_ = 2 | cacheConfigMessage.bitField0_;
        cacheConfigMessage.name_ = str;
    }

    public static void setConfig(CacheConfigMessage cacheConfigMessage, ConfigDetails config) {
        cacheConfigMessage.config_ = config;
        cacheConfigMessage.bitField0_ |= 32;
    }

    public static void setSettings(CacheConfigMessage cacheConfigMessage, SettingsDetails settings) {
        cacheConfigMessage.settings_ = settings;
        cacheConfigMessage.bitField0_ |= 256;
    }

    public static void setPolicy(CacheConfigMessage cacheConfigMessage, PolicyDetails policy) {
        policy.getClass();
        cacheConfigMessage.policy_ = policy;
        cacheConfigMessage.bitField0_ |= 512;
    }

    public static void setState(CacheConfigMessage cacheConfigMessage, StateDetails state) {
        state.getClass();
        cacheConfigMessage.state_ = state;
        cacheConfigMessage.bitField0_ |= 1024;
    }

    public static void setExtras(CacheConfigMessage cacheConfigMessage, ExtrasDetails extras) {
        extras.getClass();
        cacheConfigMessage.extras_ = extras;
        cacheConfigMessage.bitField0_ |= 2048;
    }

    public static CacheConfigBuilder newBuilder() {
        return (CacheConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CacheConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return name_;
    }

    public final ConfigDetails getConfig() {
        ConfigDetails config = this.config_;
        return config == null ? ConfigDetails.getDefaultInstance() : config;
    }

    public final SettingsDetails getSettings() {
        SettingsDetails settings = this.settings_;
        return settings == null ? SettingsDetails.getDefaultInstance() : settings;
    }
}
