/*
 * Holds an Android Context given at construction, exposed as a final field.
 */
package app.ui2;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
