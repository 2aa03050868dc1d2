/*
 * Abstract data-binding base for a scrolling detail screen: its constructor keeps a nested scroll
 * view and two text views from the inflated hierarchy, and a subclass implements setViewModel to
 * attach the nullable MoreAboutModel.TopUp that the layout reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import moreabout.MoreAboutModel;

public abstract class DetailScrollBinding extends ViewDataBinding {

    /**
     * May be null at any time, so binding code that reads it has to check it first.
     */
    @androidx.annotation.Nullable
    public MoreAboutModel.TopUp viewModel;

    public final NestedScrollView scrollView;

    public final AppCompatTextView firstTextView;

    public final AppCompatTextView secondTextView;

    public DetailScrollBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView1) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = nestedScrollView;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView1;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable MoreAboutModel.TopUp viewModel);
}
