/*
 * Abstract holder for a layout with two recycler lists, a title, a subtitle and an included
 * toolbar. It only stores view references for subclasses. The constructor keeps five of the views
 * it receives.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.PurchaseHistoryViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final ToolbarLayoutBinding toolbarInclude;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Purchase history view model; the constructor leaves it null until assigned.
     */
    public PurchaseHistoryViewModel viewModel;

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout root,
                               NestedScrollView noItemLayout,
                               RecyclerView firstList,
                               RecyclerView secondList,
                               ToolbarLayoutBinding toolbarInclude,
                               AppCompatTextView titleText,
                               AppCompatTextView subtitleText) {
        // The root layout and the empty-state scroll view are accepted but not kept in fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
        this.toolbarInclude = toolbarInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
