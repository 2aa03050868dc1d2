package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.activity.SplashActivity;

import config.DebugConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import moreabout.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start: the host's part of starting the app here. Android is played by Robolectric, whose JUnit
 * runner loads the app (so this class runs as `mvn -B test -Dtest=Start`). It starts the stand-in
 * backend, points the app's settings at it, launches the launcher activity (SplashActivity), lets its
 * 3 s pass, follows it to HomeActivity and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class Start {
    @Test
    public void start() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        try {
            AppSettings.baseUrlPath = backend.baseUrl();
            DebugConfig.enabled = true;
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
            HomeActivity home = launch();
            System.out.println("Home screen: " + texts(home.getWindow().getDecorView()));
        } finally {
            backend.stop();
        }
    }

    /** SplashActivity as the launcher starts it, then the activity it hands on to, once 3 s have passed. */
    public static HomeActivity launch() throws InterruptedException {
        // A device draws a frame each 16 ms; here a frame is drawn when the clock moves on, so that a
        // running animation (the loader's spinner) doesn't hold the main thread.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return home;
    }

    /** Taps the shown view labelled with the text, as a finger does: the tap goes to the label or the clickable view around it. */
    public static void tap(View root, String label) {
        View view = labelled(root, label);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap labelled " + label + " in " + texts(root));
        }
        view.performClick();
    }

    private static View labelled(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown in a view's tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
