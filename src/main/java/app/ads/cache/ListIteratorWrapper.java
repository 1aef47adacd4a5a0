/*
 * List iterator over a wrapped list that checks the wrapper with validate() before each call and
 * then forwards the call to the delegate iterator. Adding through it also raises the owning
 * multimap's size count and can re-register the list with its owner, which keeps the owner's
 * totals in step with edits made through the iterator.
 */
package app.ads.cache;

import java.util.List;
import java.util.ListIterator;

public final class ListIteratorWrapper extends WrappedIterator implements ListIterator {
    public final WrappedList wrappedList;

    public ListIteratorWrapper(WrappedList list) {
        super(list);
        this.wrappedList = list;
    }

    @Override
    public final void add(Object obj) {
        // Emptiness is read before the add, because afterwards the list is never empty and the
        // re-registration would be missed.
        boolean isEmpty = this.wrappedList.isEmpty();
        validate();
        ((ListIterator) this.delegateIterator).add(obj);
        WrappedMultimap.incrementSize(this.wrappedList.owner);
        // A list that was empty has to be registered with its owner again.
        if (isEmpty) {
            this.wrappedList.addToOwner();
        }
    }

    @Override
    public final boolean hasPrevious() {
        validate();
        return ((ListIterator) this.delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        validate();
        return ((ListIterator) this.delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        validate();
        return ((ListIterator) this.delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        validate();
        return ((ListIterator) this.delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        validate();
        ((ListIterator) this.delegateIterator).set(obj);
    }

    public ListIteratorWrapper(WrappedList list, int index) {
        // Starts the delegate at the given index of the underlying list; index 0 sits before the
        // first element.
        super(list, ((List) list.delegate).listIterator(index));
        this.wrappedList = list;
    }
}
