/*
 * Keeps three text views and a MoreAboutModel.Operator.Carousal model for a small item layout; the
 * constructor stores the views after handing the root and observed-field count to ViewDataBinding,
 * and mViewModel stays null until assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import moreabout.MoreAboutModel;

public abstract class AbstractTextBinding extends ViewDataBinding {

    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;

    public MoreAboutModel.Operator.Carousal mViewModel;

    public AbstractTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
