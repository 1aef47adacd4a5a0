// Stand-in for the ad SDK (not served here): a multimap's list for one key.
package app.ads.cache;
import java.util.List;
public class WrappedList {
    public final WrappedMultimap owner;
    final Object key;
    public List<Object> delegate;
    public WrappedList(WrappedMultimap m, Object k, List<Object> d) { owner = m; key = k; delegate = d; }
    public boolean isEmpty() { return delegate.isEmpty(); }
    public void addToOwner() { owner.map.put(key, delegate); }
}
