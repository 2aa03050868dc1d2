/*
 * Decides whether data collection starts enabled. A value stored in the preferences wins; failing
 * that, a boolean in the app manifest's metadata; failing both, true.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public class DataCollectionSettings {

    public final SharedPreferences preferences;
    public final Publisher callbacks;
    public boolean enabled;
    public final Context context;

    public DataCollectionSettings(Context appContext, String preferencesName, Publisher callbacks) {
        // Device-protected storage keeps these preferences readable before the user first unlocks
        // the device.
        this.context = ContextCompat.createDeviceProtectedStorageContext(appContext);
        // The file name is a fixed prefix plus preferencesName, so different names keep separate
        // settings.
        this.preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + preferencesName, 0);
        this.callbacks = callbacks;
        this.enabled = true;
        boolean contains = preferences.contains("firebase_data_collection_default_enabled");
        if (contains) {
            // A stored value overrides the manifest, and in this case the manifest is not read at
            // all.
            this.enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        Bundle bundle = applicationInfo.metaData;
                        // Metadata without this key, a missing package manager, or package info
                        // that cannot be found all leave enabled at true.
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            this.enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keep the default when the package info is unavailable
            }
        }
    }
}
