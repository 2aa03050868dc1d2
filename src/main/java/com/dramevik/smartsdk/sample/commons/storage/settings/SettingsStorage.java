/*
 * Loads and saves a whole settings object of type A as a single unit.
 */
package com.dramevik.smartsdk.sample.commons.storage.settings;

public interface SettingsStorage<A> {
    A load();

    void save(A settings);
}
