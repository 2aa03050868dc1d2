/*
 * Counts activity lifecycle transitions for the whole application. It increments the static
 * counters in ActivityCounters on resume and pause, and only checks arguments in the other
 * callbacks. The counters only grow, so the difference between resumed and paused gives how many
 * activities are resumed now.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.orange.esimfortravelers.EsimApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPaused(Activity activity) {
        // The Kotlin check throws if the platform ever passes a null activity; every callback does
        // the same.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Paired with resumedCount: after one activity is resumed and then paused, both counts are
        // 1 and the difference is 0.
        ActivityCounters.pausedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCounters.resumedCount++;

        EsimApplication application = EsimApplication.instance;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        EsimApplication application = EsimApplication.instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Unlike the other callbacks, this also requires a non-null state bundle.
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
