/*
 * Groups the front, back and video AdjudicationItem entries of one submission, any of which may be
 * null. AdjudicationMapper reads them through the getters and turns each one into a MediaPart or
 * null, in that front, back, video order.
 */
package com.dramevik.capture.document.wrapper.a.c.a;


import kotlin.jvm.internal.Intrinsics;

public final class AdjudicationItems {

    private final AdjudicationItem front;
    private final AdjudicationItem back;
    private final AdjudicationItem video;

    /**
     * Yields an instance whose three items are all null, by way of the masked constructor below.
     */
    public AdjudicationItems() {
        this(null, null, null, 7);
    }

    /**
     * Stores the three references as given, with no null checks, so each getter may return null.
     */
    public AdjudicationItems(AdjudicationItem adjudicationItem, AdjudicationItem adjudicationItem2, AdjudicationItem adjudicationItem3) {
        this.front = adjudicationItem;
        this.back = adjudicationItem2;
        this.video = adjudicationItem3;
    }

    // Default-argument constructor: all items are absent.
    public AdjudicationItems(AdjudicationItem adjudicationItem, AdjudicationItem adjudicationItem2, AdjudicationItem adjudicationItem3, int i) {
        this(null, null, null);
    }

    public final AdjudicationItem getBack() {
        return this.back;
    }

    public final AdjudicationItem getFront() {
        return this.front;
    }

    public final AdjudicationItem getVideo() {
        return this.video;
    }

    /**
     * Two groups are equal when each slot matches by AdjudicationItem.equals, with null equal only
     * to null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AdjudicationItems) && Intrinsics.areEqual(this.front, ((AdjudicationItems) obj).front) && Intrinsics.areEqual(this.back, ((AdjudicationItems) obj).back) && Intrinsics.areEqual(this.video, ((AdjudicationItems) obj).video);
        }
        return true;
    }

    /**
     * Computes (h(front) * 31 + h(back)) * 31 + h(video), with 0 for a null slot. An all-null
     * group hashes to 0, and a front hashing to 1 with the other slots null gives 31 * 31 = 961.
     */
    public int hashCode() {
        AdjudicationItem adjudicationItem = this.front;
        int hashCode = (adjudicationItem != null ? adjudicationItem.hashCode() : 0) * 31;
        AdjudicationItem adjudicationItem2 = this.back;
        int hashCode2 = (hashCode + (adjudicationItem2 != null ? adjudicationItem2.hashCode() : 0)) * 31;
        AdjudicationItem adjudicationItem3 = this.video;
        return hashCode2 + (adjudicationItem3 != null ? adjudicationItem3.hashCode() : 0);
    }

    /**
     * Prints the labels frontImage and backImage rather than the field names, so anything reading
     * this output must match those labels.
     */
    public String toString() {
        StringBuilder sbCreate = new StringBuilder("AdjudicationItems(frontImage=");
        sbCreate.append(this.front);
        sbCreate.append(", backImage=");
        sbCreate.append(this.back);
        sbCreate.append(", video=");
        sbCreate.append(this.video);
        sbCreate.append(")");
        return sbCreate.toString();
    }
}
