/*
 * Pairs a name with a code as a value object; both fields may be null.
 */
package moreabout;

import kotlin.jvm.internal.Intrinsics;

public final class PlanType {
    public final String name;
    public final String code;

    public PlanType(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Both fields take part in equality and hashing, so the same code with a different name
        // gives an unequal PlanType; null fields hash to 0.
        if (!(obj instanceof PlanType)) return false;
        PlanType other = (PlanType) obj;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (!Intrinsics.areEqual(code, other.code)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = name == null ? 0 : name.hashCode();
        result = result * 31 + (code == null ? 0 : code.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PlanType(name=" + name + ", code=" + code + ')';
    }
}
