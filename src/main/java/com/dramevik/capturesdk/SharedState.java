/*
 * Holds one process-wide mutable authority string, which stays null until some code assigns it.
 */
package com.dramevik.capturesdk;

public final class SharedState {
    public static String authority;
    public static final SharedState INSTANCE = new SharedState();
}
