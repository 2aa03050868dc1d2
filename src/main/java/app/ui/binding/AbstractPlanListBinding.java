/*
 * Declares the view references and data slots for a screen with two RecyclerView lists inside a
 * scroll view, under a title and subtitle. The constructor keeps only those five views; the
 * relative layout, empty frame, linear layout, empty-list text and footer text are accepted but
 * not stored. Concrete subclasses implement the two abstract setters, which are how the step list
 * and the eSIM state reach the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.moreabout2.MoreAboutViewModel;
import moreabout.MoreAboutModel;
import moreabout.PlanSteps;

public abstract class AbstractPlanListBinding extends ViewDataBinding {
    public final RecyclerView planList;
    public final RecyclerView destinationList;
    public final NestedScrollView scrollView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    /**
     * These three fields are public, mutable and start out null; nothing here assigns them, so
     * they hold values only once a subclass or caller sets them.
     */
    public MoreAboutViewModel mAdapter;
    public MoreAboutModel.Esim esim;
    public ArrayList<PlanSteps> mPlanItems;
    public AbstractPlanListBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout relativeLayout, FrameLayout emptyFrame,
            RecyclerView planList, RecyclerView destinationList,
            LinearLayout planLinearLayout, NestedScrollView scrollView,
            AppCompatTextView emptyList, AppCompatTextView titleView, AppCompatTextView footerView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.planList = planList;
        this.destinationList = destinationList;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setPlanItems(ArrayList<PlanSteps> points);

    public abstract void setPlanState(MoreAboutModel.Esim points);
}
