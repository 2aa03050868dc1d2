/*
 * Holds the views of a progress overlay: a root layout, a progress bar and a message text. The
 * constructor stores the progressIndicator parameter as progressBar and drops the backdrop view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressMessageBinding2 extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    public final AppCompatTextView messageText;

    public ProgressMessageBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, View backdrop, ProgressBar progressIndicator, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressIndicator;
        this.messageText = messageText;
    }
}
