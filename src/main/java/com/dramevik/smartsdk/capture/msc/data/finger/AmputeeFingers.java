/*
 * Records which fingers are missing, without duplicates and in the order they were first added.
 * Callers add or clear fingers, and each read returns a new list copied from the set.
 */
package com.dramevik.smartsdk.capture.msc.data.finger;

import kotlin.collections.CollectionsKt;


import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class AmputeeFingers
{
    /**
     * Being a LinkedHashSet keeps insertion order and ignores a second add of the same finger.
     */
    private final Set<Finger> missingFingers;
    
    public AmputeeFingers() {
        this.missingFingers = new LinkedHashSet<>();
    }
    
    public final void addMissingFinger(final Finger finger) {
        Intrinsics.checkNotNullParameter(finger, "finger");
        this.missingFingers.add(finger);
    }
    
    public final void clearMissingFingers() {
        this.missingFingers.clear();
    }
    
    /**
     * Returns a copy, so later adds or clears do not change a list already handed out.
     */
    public final List<Finger> getMissingFingers() {
        return CollectionsKt.toList(this.missingFingers);
    }
}
