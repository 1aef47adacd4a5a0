// Stand-in for the ad SDK (not served here): array-backed message list.
package app.ads.cache;
import java.util.Arrays;
public class ArrayMessageList extends BaseMessageList implements MessageList {
    public static final ArrayMessageList EMPTY = new ArrayMessageList(new Object[0], 0, false);
    private Object[] items;
    public int size;
    private ArrayMessageList(Object[] a, int n, boolean mutable) { items = a; size = n; isMutable = mutable; }
    public ArrayMessageList copyWithCapacity(int c) {
        if (c < size) throw new IllegalArgumentException();
        return new ArrayMessageList(Arrays.copyOf(items, c), size, true);
    }
    public Object get(int i) {
        if (i >= size) throw new IndexOutOfBoundsException();
        return items[i];
    }
    public int size() { return size; }
    public void add(int i, Object o) {
        if (!isMutable) throw new UnsupportedOperationException();
        if (size == items.length) items = Arrays.copyOf(items, size * 2 + 1);
        System.arraycopy(items, i, items, i + 1, size - i);
        items[i] = o;
        size++;
        modCount++;
    }
}
