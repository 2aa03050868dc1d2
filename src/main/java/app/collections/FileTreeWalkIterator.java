/*
 * Yields files from a directory walk, finding each one in hasNext and handing it out in next. The
 * state field records whether a file is buffered, the walk has ended, or a search is in progress.
 * The walk keeps a stack of entries on walker.c: each entry yields files until it returns null and
 * is popped, and a directory is entered by pushing a new entry for it.
 */
package app.collections;

import java.io.File;
import java.util.Iterator;
import java.util.NoSuchElementException;

import zb.f_2;

public abstract class FileTreeWalkIterator<T> implements Iterator<T>, pb.a_2 {
    public T nextValue;
    public int state = 2;

    @Override // java.util.Iterator
    public boolean hasNext() {
        // State 4 is set while the next file is being searched for, so calling hasNext during that
        // search fails this requirement.
        if (!(this.state != 4)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // p.j_2.b maps the state to a switch index; index 0 answers true and index 2 false without
        // touching the walk, and any other index starts a new search.
        int stateIndex = p.j_2.b(this.state);
        boolean result = true;
        if (stateIndex == 0) {
            return true;
        }
        if (stateIndex == 2) {
            return false;
        }
        this.state = 4;
        lb.b_2.b_3 walker = (lb.b_2.b_3) this;
        File file;
        while (true) {
            lb.b_2.c_2 peek = walker.c.peek();
            if (peek == null) {
                file = null;
                break;
            }
            file = peek.a();
            if (file == null) {
                walker.c.pop();
            } else if (f_2.b(file, peek.a) || !file.isDirectory() || walker.c.size() >= walker.outer.c) {
                break;
            } else {
                walker.c.push(walker.c(file));
            }
        }
        // A found file is buffered with state 1, and an empty stack ends the walk with state 3.
        if (file != null) {
            walker.nextValue = file;
            walker.state = 1;
        } else {
            walker.state = 3;
        }
        if (this.state != 1) {
            result = false;
        }
        return result;
    }

    @Override // java.util.Iterator
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // After next, the state is 2 again, the same as in a new iterator.
        this.state = 2;
        return this.nextValue;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
