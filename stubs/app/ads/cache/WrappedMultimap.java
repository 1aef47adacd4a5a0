// Stand-in for the ad SDK (not served here): multimap of keys to lists.
package app.ads.cache;
import java.util.*;
public class WrappedMultimap {
    public final Map<Object, List<Object>> map = new HashMap<>();
    public int size;
    public static void incrementSize(WrappedMultimap m) { m.size++; }
}
