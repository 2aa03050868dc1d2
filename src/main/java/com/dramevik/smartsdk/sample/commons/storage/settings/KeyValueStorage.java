/*
 * Declares typed reads that fall back to a caller-given default, and one untyped save for a key.
 */
package com.dramevik.smartsdk.sample.commons.storage.settings;

public interface KeyValueStorage {

    String read(String key, String defaultValue);

    long read(String key, long defaultValue);

    int read(String key, int defaultValue);

    boolean read(String key, boolean defaultValue);

    void save(String key, Object value);
}
