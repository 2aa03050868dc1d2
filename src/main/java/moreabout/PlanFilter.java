/*
 * Pairs an optional destination with an optional plan type as a value object; both fields may be
 * null.
 */
package moreabout;

import kotlin.jvm.internal.Intrinsics;

public final class PlanFilter {
    public final String destination;
    public final String planType;

    public PlanFilter(String destination, String planType) {
        this.destination = destination;
        this.planType = planType;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlanFilter)) return false;
        PlanFilter other = (PlanFilter) obj;
        if (!Intrinsics.areEqual(destination, other.destination)) return false;
        if (!Intrinsics.areEqual(planType, other.planType)) return false;
        return true;
    }

    /**
     * A null field contributes 0, so a filter with neither field set hashes to 0, and equals
     * treats two null fields as matching.
     */
    @Override public int hashCode() {
        int result = destination == null ? 0 : destination.hashCode();
        result = result * 31 + (planType == null ? 0 : planType.hashCode());
        return result;
    }

    @Override public String toString() {
        return "PlanFilter(destination=" + destination + ", planType=" + planType + ')';
    }
}
