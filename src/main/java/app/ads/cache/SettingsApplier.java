/*
 * Config update that builds a fresh state message from the stored enabled flag and level and
 * places it in the cache config builder's message.
 */
package app.ads.cache;

public final class SettingsApplier implements ConfigUpdate {
    public final boolean enabled;
    public final int level;

    public SettingsApplier(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }

    @Override
    public final void apply(CacheConfigBuilder builder) {
        MessageBuilder stateBuilder = StateDetails.newBuilder();
        // The enabled flag is written only when it differs from the default state, while the level
        // is always written.
        if (((StateDetails) stateBuilder.instance).isEnabled() != enabled) {
            // A built instance is shared, so it is copied before being changed.
            if (stateBuilder.isBuilt) {
                stateBuilder.copyOnWrite();
                stateBuilder.isBuilt = false;
            }
            StateDetails.setEnabled((StateDetails) stateBuilder.instance, enabled);
        }
        // After one detach isBuilt is false, so this check, and any later one, skips the copy.
        if (stateBuilder.isBuilt) {
            stateBuilder.copyOnWrite();
            stateBuilder.isBuilt = false;
        }
        StateDetails.setLevel((StateDetails) stateBuilder.instance, level);
        StateDetails state = (StateDetails) stateBuilder.buildPartial();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        CacheConfigMessage.setState(builder.instance, state);
    }
}
