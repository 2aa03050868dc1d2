package com.dramevik.logging.storage;

import java.util.List;

/**
 * Contains raw data to be stored or retrieved.
 */
public interface EventStorage {
    /**
     * Reads all the data from the storage.
     */
    List<String> readAll();

    /**
     * Appends the data to the storage.
     */
    void append(String data);

    /**
     * Deletes all data from the storage.
     */
    void truncate();
}
