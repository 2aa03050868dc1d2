/*
 * Holds the single Gson used for event storage, built on the first getGson call through
 * GsonInitializer and shared by all later calls.
 */
package com.dramevik.logging.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.dramevik.logging.model.events.FlattenedEvent;

public final class GsonFactory {

    public static final GsonFactory INSTANCE = new GsonFactory();

    private static final kotlin.Lazy gsonHolder = kotlin.LazyKt.lazy(GsonInitializer.INSTANCE);

    private final GsonBuilder createBuilder() {
        GsonBuilder builder = new GsonBuilder();
        // Null fields are written as JSON null rather than dropped, so stored events keep every
        // key.
        builder.serializeNulls();
        // Date format used for serialized timestamps
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        FlattenedEventAdapter adapter = new FlattenedEventAdapter();
        // Gson applies this adapter to FlattenedEvent values only, not to subclasses.
        builder.registerTypeAdapter(FlattenedEvent.class, adapter);
        return builder;
    }

    private GsonFactory() {}

    public static final GsonBuilder access$createBuilder(GsonFactory factory) {
        return factory.createBuilder();
    }

    private final Gson getLazyGson() {
        return (Gson) gsonHolder.getValue();
    }

    public final Gson getGson() {
        return getLazyGson();
    }
}
