/*
 * Immutable value for one captured item, holding a hash, a type and a version that stays null. The
 * hash and type are checked for null when the object is built, and equals, hashCode and toString
 * each use all three fields.
 */
package com.dramevik.capture.document.wrapper.a.c.a;



import kotlin.jvm.internal.Intrinsics;

public final class AdjudicationItem {

    private final String hash;
    private final String type;
    private final String version;

    // The third argument is not stored; the version is always null.
    public AdjudicationItem(String str, String str2, String str3) {
        // Each check throws at construction when its argument is null, so getHash and getType
        // never return null.
        Intrinsics.checkNotNullParameter(str, "hash");
        Intrinsics.checkNotNullParameter(str2, "type");
        this.hash = str;
        this.type = str2;
        this.version = null;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getType() {
        return this.type;
    }

    public final String getVersion() {
        return this.version;
    }

    /**
     * Compares by value, field by field. Intrinsics.areEqual treats two nulls as equal, so the
     * version comparison always passes between two instances.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AdjudicationItem) && Intrinsics.areEqual(this.hash, ((AdjudicationItem) obj).hash) && Intrinsics.areEqual(this.type, ((AdjudicationItem) obj).type) && Intrinsics.areEqual(this.version, ((AdjudicationItem) obj).version);
        }
        return true;
    }

    /**
     * Computes (h(hash) * 31 + h(type)) * 31 + h(version), where null counts as 0 and int overflow
     * wraps. For example, hash "a" (97) and type "b" (98) give (97 * 31 + 98) * 31 = 96255, plus 0
     * for the null version.
     */
    public int hashCode() {
        String str = this.hash;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.type;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.version;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sbCreate = new StringBuilder("AdjudicationItem(hash=");
        sbCreate.append(this.hash);
        sbCreate.append(", type=");
        sbCreate.append(this.type);
        sbCreate.append(", version=");
        return sbCreate.append(this.version).append(")").toString();
    }
}
