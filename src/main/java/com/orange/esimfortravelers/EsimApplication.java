package com.orange.esimfortravelers;

import android.app.Application;
import android.content.Context;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.HashMap;

import app.lifecycle.ActivityLifecycleTracker;

import zb.f_2;

public final class EsimApplication extends Application {
    public static EsimApplication instance;

    public EsimApplication() {
        instance = this;
    }

    public static final Context getAppContext() {
        Application app = instance;
        f_2.g(app);
        Context applicationContext = app.getApplicationContext();
        f_2.h(applicationContext, "instance!!.applicationContext");
        return applicationContext;
    }

    public static final Context getAppContextChecked() {
        f_2.g(instance);
        Application app = instance;
        f_2.g(app);
        Context applicationContext = app.getApplicationContext();
        f_2.h(applicationContext, "instance!!.applicationContext");
        return applicationContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        f_2.i(this, "mEsimApplication");
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        nb.l_2 appDeclaration = KoinModuleSetup.INSTANCE;
        xe.a_2 koinContext = new xe.a_2();
        // Registers the global context, failing if one was already started
        xe.c_2 contextHandler = xe.c_2.b;
        synchronized (contextHandler) {
            if (xe.c_2.a != null) {
                throw new IllegalStateException("A KoinContext is already started".toString());
            }
            xe.c_2.a = koinContext;
        }
        we.d_2 koinApplication = new we.d_2(null);
        q2.o_2 scopeRegistry = (q2.o_2) koinApplication.a.a;
        // Creates and registers the root scope
        df.b_2 rootQualifier = ef.b_2.d;
        ef.b_2 rootScope = new ef.b_2(rootQualifier, true, null, 4);
        ((HashMap) scopeRegistry.b).put(rootQualifier.a, rootScope);
        scopeRegistry.d = rootScope;
        f_2.j(koinApplication, "koinApplication");
        xe.b_2 context = xe.c_2.a;
        if (context == null) {
            throw new IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. "
                    .toString());
        }
        context.a(koinApplication);
        appDeclaration.invoke(koinApplication);
        if (((af.c_2) koinApplication.a.c).e(af.b_2.DEBUG)) {
            double startTime = me.tatarka.bindingcollectionadapter2.a_2.b(new we.a_2(koinApplication));
            ((af.c_2) koinApplication.a.c).a("instances started in " + startTime + " ms");
        } else {
            koinApplication.a.d();
        }

        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor((new CalligraphyConfig.Builder()).setDefaultFontPath("fonts/roboto_regular.ttf").setFontAttrId(R.attr.fontPath).build())).build());
    }
}
