package com.dramevik.logging.storage;

import app.json.o_2;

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
    List<o_2> loadEvents();

    /**
     * Removes all data from the store.
     */
    void clear();

}
