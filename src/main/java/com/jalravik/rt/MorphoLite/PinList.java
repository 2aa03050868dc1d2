/*
 * Package-private wrapper over a native list of pin strings: the count and items are fetched
 * through MLJNI on demand, and the native list is freed by delete(), which finalize() also calls.
 */
package com.jalravik.rt.MorphoLite;

import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.List;

/**
 * @brief The list of references recorded during the subbase creation.
 */
class PinList {
    private ByteBuffer pointer = null;
    public PinList(ByteBuffer ptr) {
        pointer = ptr;
    }

    /**
     * The synchronized null check frees the native list at most once, even if delete() runs
     * explicitly and again from finalize(); later accessors throw IllegalStateException.
     */
    public synchronized void delete() {
        if (pointer != null) {
            MLJNI.delete_PinList(pointer);
            pointer = null;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     *
     * @return the number of PIN contained.
     */
    public long getNumPin() {
        return MLJNI.PinList_getNumPin(this.pointer());
    }

    public String getPin(long index) {
        return MLJNI.PinList_getPin(this.pointer(), index);
    }

    /**
     * Live read-only view; every size() or get() call asks native code again.
     */
    public List<String> getPins() {
        return new AbstractList<String>() {
            @Override
            public int size() {
                return (int)getNumPin();
            }
            @Override
            public String get(int index) {
                return getPin(index);
            }
        };
    }

    public ByteBuffer pointer() {
        if (pointer == null)
            throw new IllegalStateException();
        return pointer;
    }

    public static ByteBuffer pointer(PinList instance) { return instance != null ? instance.pointer() : null;}
}
