/*
 * Small message with two integer fields, mode and size, plus a presence bit field. Its shared
 * default instance is created with the class and registered in the static block.
 */
package app.ads.cache;

public final class ConfigMessageLite extends BaseMessage<ConfigMessageLite, ConfigMessageLiteBuilder> implements MessageContract {
    private static final ConfigMessageLite DEFAULT_INSTANCE = new ConfigMessageLite();
    private int bitField0_;
    private int mode_;
    private int size_;

    static {
        BaseMessage.registerDefaultInstance(ConfigMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object handleOperation(int operation, Object arg0, Object arg1) {
        // The codes match the other messages here: 1 gives the byte 1, 3 the schema info, 4 a new
        // message, 5 a builder, 6 the default, and any other code null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessageLite();
            case 4:
                return new ConfigMessageLiteBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigMessageLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
