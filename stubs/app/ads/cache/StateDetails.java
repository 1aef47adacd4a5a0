// Stand-in for the ad SDK (not served here): message of an enabled flag and a level.
package app.ads.cache;
public class StateDetails extends BaseMessage<StateDetails, MessageBuilder<StateDetails>> {
    private static final StateDetails DEFAULT = new StateDetails();
    boolean enabled;
    int level;
    protected Object handleOperation(int op, Object a, Object b) {
        return op == 4 ? new StateDetails() : op == 5 ? new MessageBuilder<>(DEFAULT) : DEFAULT;
    }
    public static MessageBuilder<StateDetails> newBuilder() { return DEFAULT.createBuilder(); }
    public boolean isEnabled() { return enabled; }
    public static void setEnabled(StateDetails s, boolean enabled) { s.enabled = enabled; }
    public static void setLevel(StateDetails s, int level) { s.level = level; }
}
