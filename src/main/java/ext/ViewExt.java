package ext;

import android.view.View;
import android.view.ViewGroup;

/** Enables or disables a view with everything it holds (a page under a bottom sheet). */
public final class ViewExt {
    private ViewExt() {
    }

    public static void setEnabled(View view, boolean enabled) {
        // The view first, then every descendant, so the whole subtree ends in one state.
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Nested groups are walked depth first, one call per level.
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
