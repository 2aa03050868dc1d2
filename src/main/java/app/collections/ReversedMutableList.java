/*
 * Presents a list as a reversed view of delegate: get, set and h convert the index through o_2.d0,
 * while size and clear go straight to the delegate.
 */
package app.collections;

import androidx.appcompat.widget.x0_2;

import app.collections.d_2;
import app.collections.o_2;

import java.util.List;

public final class ReversedMutableList<T> extends d_2<T> {
    public final List<T> delegate;

    public ReversedMutableList(List<T> list) {
        this.delegate = list;
    }

    @Override
    public int a() {
        return this.delegate.size();
    }

    @Override
    public void add(int index, T element) {
        List<T> list = this.delegate;
        // Insertion accepts an index equal to size, which adds at the view's end. The delegate
        // position is size - index: with size 3, index 0 inserts at delegate position 3, the
        // delegate's end, which is the front of the view.
        if (!(index >= 0 && index <= size())) {
            StringBuilder message = x0_2.a("Position index ", index, " must be in range [");
            message.append(new ub.c_2(0, size()));
            message.append("].");
            throw new IndexOutOfBoundsException(message.toString());
        }
        list.add(size() - index, element);
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public T get(int index) {
        return this.delegate.get(o_2.d0(this, index));
    }

    @Override
    public T h(int index) {
        return this.delegate.remove(o_2.d0(this, index));
    }

    @Override
    public T set(int index, T element) {
        return this.delegate.set(o_2.d0(this, index), element);
    }
}
