/*
 * Abstract data-binding base for a paged top-up detail layout. The constructor stores a list, a
 * scroll container, two tab layouts, six text views and two view pagers as final fields that
 * subclasses and callers reach directly. The two mutable fields hold bound values. viewModel is
 * meant to arrive through the abstract setViewModel, whose subclass implementation decides how it
 * reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.moreabout2.MoreAboutViewModel;
import com.google.android.material.tabs.TabLayout;
import moreabout.MoreAboutModel;

public abstract class TopUpPagerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    public final TabLayout tabLayout;

    public final TabLayout secondTabLayout;

    public final AppCompatTextView dataText;

    public final AppCompatTextView labelText;

    public final AppCompatTextView amountText;

    public final AppCompatTextView validityText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView bonusText;

    public final ViewPager2 viewPager;

    public final ViewPager2 secondViewPager;

    /**
     * Bound MoreAboutModel.Operator value; setViewModel, implemented by subclasses, is its setter.
     */
    public MoreAboutModel.Operator viewModel;

    /**
     * Held for subclasses to bind; nothing in this class assigns it.
     */
    public MoreAboutViewModel pagerAdapter;

    /**
     * count goes to ViewDataBinding as the number of observable sources a subclass may register.
     * The views are stored unchanged, with dataTv becoming dataText and dataLabel becoming
     * labelText.
     */
    public TopUpPagerBinding(Object component, View rootView,
                             int count, Guideline startGuideLine, Guideline endGuideLine,
                             LinearLayout upperBlock, LinearLayout lowerBlock, RecyclerView rv, NestedScrollView ns, TabLayout tl, TabLayout tl2,
                             AppCompatTextView dataTv,
                             AppCompatTextView dataLabel,
                             AppCompatTextView amountText,
                             AppCompatTextView validityText,
                             AppCompatTextView priceText,
                             AppCompatTextView bonusText,
                             ViewPager2 vp2,
                             ViewPager2 secondVp2) {
        super(component, rootView, count);

        this.recyclerView = rv;
        this.scrollView = ns;
        this.tabLayout = tl;
        this.secondTabLayout = tl2;
        this.dataText = dataTv;
        this.labelText = dataLabel;
        this.amountText = amountText;
        this.validityText = validityText;
        this.priceText = priceText;
        this.bonusText = bonusText;
        this.viewPager = vp2;
        this.secondViewPager = secondVp2;
    }

    public abstract void setViewModel(MoreAboutModel.Operator viewModel);
}
