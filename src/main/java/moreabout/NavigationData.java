/*
 * Pairs a target tab id with an optional clear-stack flag and optional arguments, compared and
 * hashed by value.
 */
package moreabout;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationData {
    public final int tabId;
    public final Boolean shouldClearStack;
    public final Bundle arguments;

    /**
     * Neither shouldClearStack nor arguments is checked, so both may be null; equals, hashCode and
     * toString all accept null for them.
     */
    public NavigationData(int tabId, Boolean shouldClearStack, Bundle arguments) {
        this.tabId = tabId;
        this.shouldClearStack = shouldClearStack;
        this.arguments = arguments;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NavigationData)) return false;
        NavigationData other = (NavigationData) obj;
        if (tabId != other.tabId) return false;
        if (!Intrinsics.areEqual(shouldClearStack, other.shouldClearStack)) return false;
        if (!Intrinsics.areEqual(arguments, other.arguments)) return false;
        return true;
    }

    /**
     * tabId hashes to itself and each null field adds 0, so tabId 3 with both fields null hashes
     * to (3 * 31 + 0) * 31 + 0 = 2883.
     */
    @Override public int hashCode() {
        int result = Integer.hashCode(tabId);
        result = result * 31 + (shouldClearStack == null ? 0 : shouldClearStack.hashCode());
        result = result * 31 + (arguments == null ? 0 : arguments.hashCode());
        return result;
    }

    @Override public String toString() {
        return "NavigationData(tabId=" + tabId + ", shouldClearStack=" + shouldClearStack + ", arguments=" + arguments + ')';
    }
}
