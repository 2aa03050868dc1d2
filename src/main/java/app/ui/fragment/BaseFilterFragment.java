/*
 * Adds a collapsible filter to a BaseFragment screen. onViewCreated finds the btnFilter image and
 * a NestedScrollView in the layout, and resets the shared filterOpen flag to false. observeState
 * then sets the toolbar title, back arrow and filter visibility, and attaches a ClickHandler to
 * the button. That handler reads filterOpen to decide whether to close or open the filter, and
 * updateFilterIcon writes the flag and swaps the icon. filterButton and scrollContainer stay null
 * until onViewCreated runs, so every use checks for null.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.orange.esimfortravelers.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import app.base.ToolbarState;

public abstract class BaseFilterFragment<V extends ViewModel, D extends ViewDataBinding> extends BaseFragment<V, D> {
    public ImageView filterButton;
    public NestedScrollView scrollContainer;
    /**
     * Always true from the constructor; subclasses can override isFilterEnabled to hide the filter
     * action in the toolbar.
     */
    public final boolean filterEnabled;

    public BaseFilterFragment(KClass<V> kClass) {
        super(kClass);
        Intrinsics.checkNotNullParameter(kClass, "clazz");
        this.filterEnabled = true;
    }

    // Returns the first NestedScrollView among the children, descending into the first ConstraintLayout met
    public final NestedScrollView findScrollView(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        if (childCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                View childAt = viewGroup.getChildAt(index);
                if (childAt instanceof NestedScrollView) {
                    return (NestedScrollView) childAt;
                }
                // Recursion returns at once, so siblings after the first ConstraintLayout are
                // never searched: for children [TextView, ConstraintLayout without a scroll view,
                // NestedScrollView] the result is null.
                if (childAt instanceof ConstraintLayout) {
                    return findScrollView((ViewGroup) childAt);
                }
                // Stops after the last child; a group with no children skips the loop and returns
                // null below.
                if (next >= childCount) {
                    return null;
                }
                index = next;
            }
        }
        return null;
    }

    /**
     * The flag is written before the icon changes, so the flag updates even when the button was
     * not found in the layout.
     */
    public final void updateFilterIcon(boolean open, int iconRes) {
        getSharedViewModel().filterOpen.setValue(open);
        ImageView button = this.filterButton;
        if (button != null) {
            button.setImageResource(iconRes);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.filterButton = (ImageView) view.findViewById(R.id.btnFilter);
        this.scrollContainer = findScrollView((ViewGroup) view);
        // Each new view starts with the filter closed, because ClickHandler decides between
        // opening and closing from this flag.
        getSharedViewModel().filterOpen.setValue(Boolean.FALSE);
    }

    @Override
    public void observeState(ToolbarState toolbarState) {
        super.observeState(toolbarState);
        if (toolbarState != null) {
            toolbarState.title.setValue(getString(getTitleRes()));
            // The back arrow shows only when sourceTag equals "plan" and isActive is false.
            toolbarState.showBack.setValue(Intrinsics.areEqual(getSharedViewModel().sourceTag, "plan") && !getSharedViewModel().isActive);
            toolbarState.showFilter.setValue(isFilterEnabled());
        }
        ImageView button = this.filterButton;
        if (button != null) {
            button.setOnClickListener(new ClickHandler(this));
        }
    }

    public boolean isFilterEnabled() {
        return this.filterEnabled;
    }

    public abstract int getTitleRes();
}
