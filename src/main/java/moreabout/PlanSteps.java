/*
 * Holds one step with an optional title and description; only number is required, and all three
 * are compared by value.
 */
package moreabout;

import kotlin.jvm.internal.Intrinsics;

public final class PlanSteps {
    public final String number;
    public final String title;
    public final String description;

    /**
     * number is kept as a String, so it is compared and printed as text; a null number throws
     * here, while a null title or description is accepted.
     */
    public PlanSteps(String number, String title, String description) {
        Intrinsics.checkNotNullParameter(number, "number");
        this.number = number;
        this.title = title;
        this.description = description;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlanSteps)) return false;
        PlanSteps other = (PlanSteps) obj;
        if (!Intrinsics.areEqual(number, other.number)) return false;
        if (!Intrinsics.areEqual(title, other.title)) return false;
        if (!Intrinsics.areEqual(description, other.description)) return false;
        return true;
    }

    @Override public int hashCode() {
        // number is hashed without a null test because the constructor rejects null; title and
        // description contribute 0 when null.
        int result = number.hashCode();
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (description == null ? 0 : description.hashCode());
        return result;
    }

    @Override public String toString() {
        return "PlanSteps(number=" + number + ", title=" + title + ", description=" + description + ')';
    }
}
