package viewutils;

import android.view.View;
import android.view.ViewGroup;

/** View helpers the screens use. */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    /** Enables or disables the view and every view inside it (a screen behind a sheet). */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        // Recurses into every child, so nested groups are reached too; no child keeps its earlier
        // enabled state.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
