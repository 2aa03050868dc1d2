package com.dramevik.logging.storage;

import ob.i_2;

/**
 * Lazily builds the shared Gson instance.
 */
final class GsonInitializer extends i_2<b7.i_2> implements nb.a_2<b7.i_2> {

    public static final GsonInitializer INSTANCE = new GsonInitializer();

    public GsonInitializer() {
        super(0);
    }

    @Override
    public final b7.i_2 invoke() {
        return GsonFactory.access$createBuilder(GsonFactory.INSTANCE).a();
    }
}
