/*
 * Looks up string resources in the language the user chose rather than the device locale, and
 * offers the lookup under two names.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.orange.esimfortravelers.EsimApplication;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class StringResolver {
    public final Context context;

    public StringResolver(Context context) {
        this.context = context;
    }

    public final String resolve(int id) {

        String result = "";
        try {
            Configuration config = this.context.getResources().getConfiguration();
            // Copied so that setting the locale leaves the context's own configuration untouched.
            Configuration originalConfig = new Configuration(config);

            // Preferences come from the application context, so every resolver reads the same
            // stored language.
            Context app = EsimApplication.getAppContext();
            String KEY = "language";
            Context context = app;
            String name = "app_preferences";

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(name, "name");
            SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");

            String default_value = "en";
            String noValue = null;

            String stored;
            Intrinsics.checkNotNullParameter(KEY, "key");
            stored = sharedPreferences.getString(KEY, noValue);
            if (stored == null) {
                // With no stored language, English is used; a stored "fr" would load the French
                // resources.
                stored = default_value;
            }

            String language = stored;
            originalConfig.setLocale(new Locale(language));
            Context customContext = this.context.createConfigurationContext(originalConfig);
            result = customContext.getText(id).toString();
        } catch (Exception e2) {
        }

        // Stays empty when any step above throws, for example for an unknown resource id.
        return result;
    }

    // The same, under the name some screens and helpers use.
    public final String getString(int id) {
        return resolve(id);
    }
}
