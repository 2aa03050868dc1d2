package storage;

import android.content.Context;

import com.orange.esimfortravelers.EsimApplication;

// The app's preferences ("app_preferences"), where the push token is kept for the device registration.
public final class TokenPreferences {
    public void save(String key, String value) {
        // apply() writes in the background, so the value may not be on disk yet when save returns.
        EsimApplication.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
