/*
 * Factory function behind GsonFactory's lazy holder, where invoke builds the Gson from
 * GsonFactory's builder settings.
 */
package com.dramevik.logging.storage;

import kotlin.jvm.internal.Lambda;

/**
 * Lazily builds the shared Gson instance.
 */
final class GsonInitializer extends Lambda<com.google.gson.Gson> implements kotlin.jvm.functions.Function0<com.google.gson.Gson> {

    public static final GsonInitializer INSTANCE = new GsonInitializer();

    public GsonInitializer() {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
    }

    @Override
    public final com.google.gson.Gson invoke() {
        return GsonFactory.access$createBuilder(GsonFactory.INSTANCE).create();
    }
}
