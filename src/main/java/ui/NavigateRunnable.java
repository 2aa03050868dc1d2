/*
 * Ends the splash screen: run starts HomeActivity from the given SplashActivity, then finishes the
 * splash, so Back from home does not return to it.
 */
package ui;

import android.content.Intent;

import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.activity.SplashActivity;

// The splash screen's end: the home screen takes its place.
public final class NavigateRunnable implements Runnable {
    public final SplashActivity activity;

    public NavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
