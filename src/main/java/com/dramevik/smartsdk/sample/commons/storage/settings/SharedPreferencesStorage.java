/*
 * Adapts Android SharedPreferences to the key-value interface. Each read passes the default
 * straight to the matching typed getter. Each save opens its own editor and commits with apply,
 * which writes asynchronously.
 */
package com.dramevik.smartsdk.sample.commons.storage.settings;

import android.content.SharedPreferences;

public final class SharedPreferencesStorage implements KeyValueStorage {

    private final SharedPreferences preferences;

    public SharedPreferencesStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String read(String key, String defaultValue) {
        String string = this.preferences.getString(key, defaultValue);
        // Any null result is replaced by the default, so a non-null default guarantees a non-null
        // return.
        return string != null ? string : defaultValue;
    }

    @Override
    public long read(String key, long defaultValue) {
        return this.preferences.getLong(key, defaultValue);
    }

    @Override
    public int read(String key, int defaultValue) {
        return this.preferences.getInt(key, defaultValue);
    }

    @Override
    public boolean read(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void save(String key, Object value) {
        if (value instanceof String) {
            this.preferences.edit().putString(key, (String) value).apply();
        } else if (value instanceof Long) {
            this.preferences.edit().putLong(key, ((Number) value).longValue()).apply();
        } else if (value instanceof Boolean) {
            this.preferences.edit().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Integer) {
            this.preferences.edit().putInt(key, ((Number) value).intValue()).apply();
        }
    }
}
