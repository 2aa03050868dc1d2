/*
 * Produces an ordered list of fingers to capture for one hand. Callers add to the set returned by
 * getSelectedFingers, then call getFingerSequence once; because that call empties the set, a
 * repeat call without reselecting returns an empty list.
 */
package com.dramevik.capturesdk;

import kotlin.collections.CollectionsKt;

import com.dramevik.smartsdk.capture.msc.data.finger.AmputeeFingers;
import com.dramevik.smartsdk.capture.msc.data.finger.Finger;
import com.dramevik.smartsdk.capture.msc.data.finger.Hand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Definition of finger sequencing for a given hand.
 */

public final class FingerSequencer {

    public final Hand hand;
    public final AmputeeFingers amputeeFingers;

	/**
	 * An insertion-ordered set of fingers.
	 */
    public final Set<Finger> selectedFingers;

    // The hand's finger order without the missing fingers, cut to the number of
    // selected fingers; the selection is cleared afterwards.
    public final List<Finger> getFingerSequence() {
		// Only Hand ordinals 0 and 1 are handled, choosing FingerOrder.FIRST or SECOND; any
		// further constant throws NoWhenBranchMatchedException.
		int ordinal = this.hand.ordinal();
		Iterable<Finger> baseOrdering;
		if (ordinal != 0) {
			if (ordinal != 1) {
				throw new NoWhenBranchMatchedException();
			}
			baseOrdering = FingerOrder.SECOND;
		} else {
			baseOrdering = FingerOrder.FIRST;
		}
		List missingFingers = this.amputeeFingers.getMissingFingers();
		Intrinsics.checkNotNullParameter(baseOrdering, "<this>");
		Intrinsics.checkNotNullParameter(missingFingers, "elements");
		// A HashSet gives constant-time membership tests and absorbs duplicate missing fingers.
		Collection<Finger> removedSet = new java.util.HashSet<Finger>(missingFingers);

        List<Finger> ordering;

		if (removedSet.isEmpty()) {
			ordering = CollectionsKt.toList(baseOrdering);
		} else {
			Collection<Finger> removed = new ArrayList<>();

			for (Object element : baseOrdering) {
				Finger it = (Finger) element;
				if (!removedSet.contains(element)) {
                    removed.add(it);
                }
            }

            ordering = (List<Finger>) removed;
        }

        // Only the number of selected fingers counts, not which ones. Example: an ordering of five
        // with one finger missing and three selected yields the first three of the remaining four;
        // take returns everything left when the count is larger.
        List<Finger> sequence = CollectionsKt.take(ordering, this.selectedFingers.size());
		// The returned list is built before clearing, so it is unaffected.
		this.selectedFingers.clear();
        return sequence;
    }

    public final Set<Finger> getSelectedFingers() {
        return this.selectedFingers;
    }

    public FingerSequencer(Hand hand, AmputeeFingers amputeeFingers) {
		super();
		Intrinsics.checkNotNullParameter(hand, "hand");
		Intrinsics.checkNotNullParameter(amputeeFingers, "amputeeFingers");
        this.hand = hand;
        this.amputeeFingers = amputeeFingers;
		this.selectedFingers = new LinkedHashSet<>();
    }
}
