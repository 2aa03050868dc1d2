/*
 * Pairs a fixed position with a shared ClickCallback, so one callback can tell which item was
 * tapped; it receives that position along with the clicked view.
 */
package app.listener;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int position;
    public final ClickCallback listener;

    public interface ClickCallback {
        void onClick(int position, View view);
    }

    public ClickHandler(ClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.listener.onClick(this.position, view);
    }
}
