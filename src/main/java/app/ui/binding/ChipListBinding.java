/*
 * Abstract base holding the view references of a plan-list screen: a back button, a plan card, two
 * chip groups, a list container with an empty-state frame, a RecyclerView of plans inside a scroll
 * container, and the nested binding of an included toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EsimPlansViewModel;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipListBinding extends ViewDataBinding {

    public final AppCompatButton backButton;
    public final ConstraintLayout planCard;
    public final ChipGroup filterChips;
    public final ConstraintLayout listContainer;
    public final FrameLayout emptyFrame;
    public final RecyclerView plansList;
    public final NestedScrollView scrollContainer;
    public final ChipGroup categoryChips;
    public final ToolbarLayoutBinding toolbar;

    /**
     * Plain field with no setter here, so assigning it does not request a rebind by itself.
     */
    public EsimPlansViewModel viewModel;

    public ChipListBinding(Object bindingComponent, View root, int localFieldCount,
        AppCompatButton backButton, LinearLayout layoutBackground,
        ConstraintLayout planCard, ChipGroup filterChips, ConstraintLayout listContainer,
        FrameLayout emptyFrame, RecyclerView plansList,
        NestedScrollView scrollContainer, ChipGroup categoryChips, AppCompatTextView titleView,
        AppCompatTextView subtitleView, ToolbarLayoutBinding toolbar) {
        // localFieldCount goes to ViewDataBinding as the number of observable field slots; the
        // view references below are final, so each points at the same view for the binding's
        // lifetime.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.planCard = planCard;
        this.filterChips = filterChips;
        this.listContainer = listContainer;
        this.emptyFrame = emptyFrame;
        this.plansList = plansList;
        this.scrollContainer = scrollContainer;
        this.categoryChips = categoryChips;
        this.toolbar = toolbar;
    }
}
