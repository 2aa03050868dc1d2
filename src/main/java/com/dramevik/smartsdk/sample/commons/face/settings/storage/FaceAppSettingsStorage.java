/*
 * Persists face app settings as three key-value entries: show-tutorial flag, challenge mode and
 * timeout. load builds a FaceAppSettings from three separate reads, each passing its own default
 * to the KeyValueStorage, and save writes each field back under the same keys. The mode is stored
 * as its enum constant name and parsed back with valueOf. Companion.create builds an instance
 * backed by a private SharedPreferences file named by SETTINGS_NAME.
 */
package com.dramevik.smartsdk.sample.commons.face.settings.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dramevik.smartsdk.sample.commons.face.settings.model.ChallengeMode;
import com.dramevik.smartsdk.sample.commons.face.settings.model.FaceAppSettings;
import com.dramevik.smartsdk.sample.commons.storage.settings.KeyValueStorage;
import com.dramevik.smartsdk.sample.commons.storage.settings.SettingsStorage;
import com.dramevik.smartsdk.sample.commons.storage.settings.SharedPreferencesStorage;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class FaceAppSettingsStorage implements SettingsStorage<FaceAppSettings> {

    /**
     * Defaults passed to the reads: tutorial shown, PASSIVE mode and a timeout of 60.
     */
    private static final boolean DEFAULT_SHOW_TUTORIAL = true;
    private static final ChallengeMode DEFAULT_MODE = ChallengeMode.PASSIVE;
    private static final int DEFAULT_TIMEOUT = 60;

    /**
     * Changing a key leaves values saved under the old key unread, so existing users fall back to
     * the defaults.
     */
    private static final String KEY_SHOW_TUTORIAL = "preferences_show_tutorial";
    private static final String KEY_MODE = "preferences_mode";
    private static final String KEY_TIMEOUT = "preferences_timeout";

    private static final String SETTINGS_NAME = "FaceAppSettings";

    private static final String TAG = "FaceAppSettingsStorage";
    /**
     * Shared factory instance, called as FaceAppSettingsStorage.Companion.create(context).
     */
    public static final Companion Companion = new Companion(null);
    private final KeyValueStorage keyValueStorage;

    public FaceAppSettingsStorage(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;

    }

    @Override
    public FaceAppSettings load() {
        Log.d(TAG, "Loading settings");
        return new FaceAppSettings(
                readTutorialValue(),
                readModeValue(),
                readTimeoutValue()
        );
    }

    @Override
    public void save(FaceAppSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Log.d(TAG, Intrinsics.stringPlus("Saving settings: ", settings));
        keyValueStorage.save(KEY_SHOW_TUTORIAL, settings.getShowTutorial());
        keyValueStorage.save(KEY_TIMEOUT, settings.getTimeout());
        // Saved as the constant's name so that readModeValue can restore it with
        // ChallengeMode.valueOf.
        keyValueStorage.save(KEY_MODE, settings.getMode().name());
    }

    private boolean readTutorialValue() {
        return keyValueStorage.read(KEY_SHOW_TUTORIAL, DEFAULT_SHOW_TUTORIAL);
    }

    private int readTimeoutValue() {
        return keyValueStorage.read(KEY_TIMEOUT, DEFAULT_TIMEOUT);
    }

    private ChallengeMode readModeValue() {
        // Example: a stored "CR2D" becomes ChallengeMode.CR2D, and a missing entry falls back to
        // the name PASSIVE. A string matching no constant makes valueOf throw
        // IllegalArgumentException, which propagates out of load.
        return ChallengeMode.valueOf(keyValueStorage.read(KEY_MODE, DEFAULT_MODE.name()));

    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is unused; it only selects this overload over the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns FaceAppSettingsStorage instance
         *
         * @param ctx - Context
         * @return FaceAppSettingsStorage
         */
        public final FaceAppSettingsStorage create(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            // MODE_PRIVATE limits the file to this app. Every instance created with the same
            // SETTINGS_NAME reads and writes the same preferences file, so one instance sees what
            // another saves.
            SharedPreferences sharedPreferences = ctx.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
            // Throws right away if the platform returns null instead of a preferences object.
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "ctx.getSharedPreferences\u2026ME, Context.MODE_PRIVATE)");
            SharedPreferencesStorage preferencesStorage = new SharedPreferencesStorage(sharedPreferences);
            return new FaceAppSettingsStorage(preferencesStorage);
        }
    }
}
