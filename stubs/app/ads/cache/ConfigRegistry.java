// Stand-in for the ad SDK (not served here): registry of flag values.
package app.ads.cache;
import java.util.*;
public class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();
    public final FlagStore flagStore = new FlagStore();
    public static final class FlagStore {
        private final Map<ConfigFlag<?>, Object> values = new HashMap<>();
        public <T> T get(ConfigFlag<T> f) { return values.containsKey(f) ? (T) values.get(f) : f.defaultValue; }
        public <T> void set(ConfigFlag<T> f, T v) { values.put(f, v); }
    }
}
