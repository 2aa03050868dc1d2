/*
 * Application subclass that records itself in a static field when constructed, so code without a
 * Context can reach the application context. On start-up it initializes Firebase, registers an
 * activity lifecycle tracker, starts Koin dependency injection and sets a default font for
 * inflated views.
 */
package com.orange.esimfortravelers;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.GlobalContext;

import app.lifecycle.ActivityLifecycleTracker;

import kotlin.jvm.internal.Intrinsics;

public class EsimApplication extends Application {
    /**
     * Assigned in the constructor, so it is null only before Android constructs the Application.
     */
    public static EsimApplication instance;

    public EsimApplication() {
        instance = this;
    }

    /**
     * Throws a NullPointerException if called before the Application exists; otherwise it returns
     * the application context, not the Application itself.
     */
    public static final Context getAppContext() {
        Application app = instance;
        Intrinsics.checkNotNull(app);
        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "instance!!.applicationContext");
        return applicationContext;
    }

    public static final Context getAppContextChecked() {
        Intrinsics.checkNotNull(instance);
        Application app = instance;
        Intrinsics.checkNotNull(app);
        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "instance!!.applicationContext");
        return applicationContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase (the push token) from the app's own resources, where FirebaseInitProvider hasn't already set it up.
        FirebaseApp.initializeApp(this);
        Intrinsics.checkNotNullParameter(this, "mEsimApplication");
        // Registered during onCreate so the tracker sees every activity started afterwards.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        // Starts Koin with the app's modules (app.tabs.MenuItems), failing if it was already started.
        ContextFunctionsKt.startKoin(new GlobalContext(), KoinModuleSetup.INSTANCE);

        // Installs a global ViewPump interceptor that gives inflated text views the Roboto regular
        // font from assets, unless a view sets its own fontPath attribute.
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor((new CalligraphyConfig.Builder()).setDefaultFontPath("fonts/roboto_regular.ttf").setFontAttrId(R.attr.fontPath).build())).build());
    }
}
