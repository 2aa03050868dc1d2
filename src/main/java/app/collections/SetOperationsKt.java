/*
 * Builds new insertion-ordered sets from a set plus extra elements; the input set is never
 * modified.
 */
package app.collections;

import app.collections.o_2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import w4.g_2;

import zb.f_2;

public final class SetOperationsKt extends g_2 {
    public static final <T> Set<T> plusIterable(Set<? extends T> set, Iterable<? extends T> iterable) {
        f_2.i(set, "<this>");
        f_2.i(iterable, "elements");
        // Only a Collection reports its size up front. For a set of 5, a list of 3 gives a
        // capacity hint of 8, while any other iterable gives 10; both hints are passed through C.
        Integer elementCount = iterable instanceof Collection ? Integer.valueOf(((Collection) iterable).size()) : null;
        Set result = new LinkedHashSet(C(elementCount != null ? set.size() + elementCount.intValue() : set.size() * 2));
        // Copying the set first keeps its elements ahead of the added ones in iteration order, and
        // the set drops duplicates.
        result.addAll(set);
        o_2.e0(result, iterable);
        return result;
    }

    public static final <T> Set<T> plusElement(Set<? extends T> set, T element) {
        Set result = new LinkedHashSet(C(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }
}
