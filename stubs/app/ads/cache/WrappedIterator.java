// Stand-in for the ad SDK (not served here): iterator over a multimap's list.
package app.ads.cache;
import java.util.*;
public class WrappedIterator implements Iterator {
    final WrappedList list;
    final List<Object> original;
    public final Iterator delegateIterator;
    public WrappedIterator(WrappedList l) { this(l, l.delegate.listIterator()); }
    public WrappedIterator(WrappedList l, Iterator it) { list = l; original = l.delegate; delegateIterator = it; }
    public void validate() {
        if (list.delegate != original) throw new ConcurrentModificationException();
    }
    public boolean hasNext() {
        validate();
        return delegateIterator.hasNext();
    }
    public Object next() {
        validate();
        return delegateIterator.next();
    }
    public void remove() {
        validate();
        delegateIterator.remove();
        list.owner.size--;
    }
}
