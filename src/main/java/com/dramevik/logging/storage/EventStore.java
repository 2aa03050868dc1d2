package com.dramevik.logging.storage;

import com.google.gson.JsonElement;

import com.dramevik.logging.model.events.Event;

import java.util.List;

/**
 * Stores {@link Event events}.
 */
public interface EventStore {

    /**
     * Appends the event to the store.
     */
    void saveEvent(Event event);

    /**
     * Load all events currently stored.
     */
    List<JsonElement> loadEvents();

    /**
     * Removes all data from the store.
     */
    void clear();

}
