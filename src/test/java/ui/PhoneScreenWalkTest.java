/*
 * A Robolectric test starts the app against a local BackendStandIn, walks through the first
 * screens by tapping labels or pressing back, and after each step checks the topmost window.
 * Windows are found by reflection on WindowManagerGlobal; the first one after launch is taken as
 * the splash and left out, so the last window listed is the one checked. settle moves both real
 * time and the main looper forward so replies from the backend reach the screen before a check.
 * Each check draws the window into a bitmap and walks its visible views, gathering every fault
 * before one assert reports them all.
 */
package ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import config.DebugConfig;

import host.BackendStandIn;
import host.Start;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import moreabout.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens within a few touches of the start, up to a new user's validation code, drawn on a phone of
 * 360 by 740 dp: each control and text shown has a size, lies on the screen (or in a list or page that
 * scrolls), has its word (a field its hint) and shows it in a colour other than its background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenWalkTest {
    /**
     * Set by Start.launch; used for the back key and for the decor view that the sign-up screen is
     * read from.
     */
    private HomeActivity home;

    @Test
    public void theFirstScreensAreUsableOnAPhone() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        // stopKoin clears Koin's process-wide context and the backend is stopped even when a check
        // fails, so neither carries into another test.
        try {
            AppSettings.baseUrlPath = backend.baseUrl();
            DebugConfig.enabled = true;
            // A fixed ANDROID_ID keeps the device identity the same on every run.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
            home = Start.launch();
            // Removed from each later list so that the last window is the screen under test.
            View splash = windows().get(0);
            check(home.getWindow().getDecorView());
            // The destinations, a country's plans (an all-inclusive and a data-only one), then the account's forms;
            // null stands for the back key.
            for (String label : new String[] {"Find a plan", "Spain", "My account", "Sign in", "Forgot password", null, "Sign up"}) {
                List<View> windows = windows();
                windows.remove(splash);
                if (label == null) {
                    home.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    Start.tap(windows.get(windows.size() - 1), label);
                }
                // The windows are read again after settling, because a tap or back can open or
                // close a window.
                settle();
                windows = windows();
                check(windows.get(windows.size() - 1));
            }
            // The sign-up form as a new user fills it, then the validation code it leads to.
            View signUp = home.getWindow().getDecorView();
            // The texts go into the first four shown fields in order; fewer than four fields makes
            // get throw.
            List<String> typed = List.of("new@example.org", "new@example.org", "Secret!12", "Secret!12");
            List<EditText> fields = shown(signUp, EditText.class);
            for (int i = 0; i < typed.size(); i++) {
                fields.get(i).setText(typed.get(i));
            }
            shown(signUp, CheckBox.class).get(0).performClick();
            List<Button> buttons = shown(signUp, Button.class);
            // contentEquals compares characters, so a styled (Spannable) button text still matches
            // "Sign up".
            buttons.removeIf(button -> !"Sign up".contentEquals(button.getText()));
            buttons.get(0).performClick();
            settle();
            // The decor view of the same activity now holds the validation code screen, so signUp
            // is checked again.
            assertTrue(Start.texts(signUp).contains("I did not receive the e-mail validation code."));
            check(signUp);
        } finally {
            ContextFunctionsKt.stopKoin();
            backend.stop();
        }
    }

    /** The views of a type shown in a view's tree, in order. */
    private static <T extends View> List<T> shown(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A view that is not VISIBLE (INVISIBLE or GONE) is skipped together with all its
        // children, as the loop condition also tests visibility.
        if (view.getVisibility() == View.VISIBLE && type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(shown(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        // Copied into a new list so that removing the splash leaves the list returned by
        // getWindowViews untouched.
        return new ArrayList<>((List<View>) global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)));
    }

    private static void settle() throws InterruptedException {
        // Ten rounds give 500 ms of real sleep, letting other threads post their results, and 1000
        // ms of main-looper time to run them.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Every shown control and text of the window, as drawn. */
    private static void check(View window) {
        // A window of width or height 0 makes createBitmap throw.
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        List<String> faults = new ArrayList<>();
        check(window, window, drawn, false, faults);
        assertTrue(faults.toString(), faults.isEmpty());
    }

    private static void check(View view, View window, Bitmap drawn, boolean scrolls, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text still counts as worded when it has any hint; only worded or
        // clickable views are checked.
        boolean worded = view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null);
        if (worded || view.isClickable()) {
            String name = view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
            Rect place = new Rect();
            boolean seen = view.getGlobalVisibleRect(place);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The branches are tried in order, so each view reports at most one fault, the first
            // that applies.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (view instanceof EditText && !worded) {
                faults.add(name + " has no word");
            } else if (!scrolls && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth() || at[1] + view.getHeight() > window.getHeight())) {
                faults.add(name + " is off the screen");
            } else if (seen && worded && ((TextView) view).getText().length() > 0 && place.intersect(0, 0, drawn.getWidth(), drawn.getHeight()) && colours(drawn, place) < 2) {
                faults.add(name + " is in the colour of its background");
            }
        }
        // Once true it stays true for every descendant, so nothing below a scroll view or list is
        // tested for lying off the screen.
        boolean inside = scrolls || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof RecyclerView;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(((ViewGroup) view).getChildAt(i), window, drawn, inside, faults);
        }
    }

    private static int colours(Bitmap drawn, Rect place) {
        Set<Integer> colours = new HashSet<>();
        // Stops as soon as two colours are found; an empty rectangle gives 0 and a plain one 1.
        for (int x = place.left; x < place.right && colours.size() < 2; x++) {
            for (int y = place.top; y < place.bottom && colours.size() < 2; y++) {
                colours.add(drawn.getPixel(x, y));
            }
        }
        return colours.size();
    }
}
