/*
 * Lifts a one-argument function to work on whole lists. invoke maps the wrapped function over an
 * input list and returns a new list holding the results in the same order. The input list is only
 * read, and the function runs once per element, in iteration order.
 */
package com.dramevik.smartsdk.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FunctionalLibraryLiftClosure extends Lambda<List> implements Function1<List, List> {
    public final Function1 function;

    public FunctionalLibraryLiftClosure(Function1 function) {
        // Passes arity 1 to Kotlin's Lambda base class, matching Function1.
        super(1);
        this.function = function;
    }

    // Applies the wrapped function to every element of the list.
    @Override
    public final List invoke(List list) {
        Function1 function1 = this.function;
        // Presizes the result to the list's size, since a List is a Collection, and 10 is the
        // fallback capacity only for iterables that are not collections. An empty input yields a
        // new empty list.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            arrayList.add(function1.invoke(item));
        }
        return (List) arrayList;
    }
}
