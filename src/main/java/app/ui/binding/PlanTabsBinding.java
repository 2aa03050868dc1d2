/*
 * Binds a page of text blocks and three carousels to a MoreAboutModel.Operator (viewModel) and to
 * item bindings held by a MoreAboutViewModel (pagerAdapter). setViewModel and setVariable set bits
 * in dirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then reattaches the carousel adapters and, when the model changed, rewrites the six text views.
 * Only pagerAdapter is registered for change notifications. The Operator is read directly, so
 * edits made inside it appear only after setViewModel is called again or the binding is
 * invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.orange.esimfortravelers.R;

import java.util.List;

import app.ui2.ViewBindingAdapter;
import moreabout.MoreAboutModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters;
import app.moreabout2.MoreAboutViewModel;

public class PlanTabsBinding extends TopUpPagerBinding{


    /**
     * Slots 10 to 15 hold guidelines and tab layouts, which have ids but no bound values. Slots 0
     * to 9 are the views that carry bound values.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.guidlineStart, 10);
        viewsWithIds.put(R.id.guidelineEnd, 11);
        viewsWithIds.put(R.id.llTabLayout1, 12);
        viewsWithIds.put(R.id.tabLayout1, 13);
        viewsWithIds.put(R.id.llTabLayout2, 14);
        viewsWithIds.put(R.id.tabLayout2, 15);
    }



    /**
     * 0x1 means pagerAdapter set or changed, 0x2 means viewModel set, and 0x4 means full
     * invalidation.
     */
    public long dirtyFlags = -1L;
    public PlanTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 16 binding slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewsWithIds));
    }

    private PlanTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the pagerAdapter at slot 0. The views are positional and must
        // follow the parent constructor's parameter order.
        super(bindingComponent, root, 1
                , (Guideline) bindings[11]
                , (Guideline) bindings[10]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[9]
                , (NestedScrollView) bindings[0]
                , (TabLayout) bindings[13]
                , (TabLayout) bindings[15]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (ViewPager2) bindings[5]
                , (ViewPager2) bindings[6]
        );
        // Clears binding tags on the ten bound views in slots 0 to 9. Views reached only by id
        // keep their tags.
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.dataText.setTag(null);
        this.labelText.setTag(null);
        this.amountText.setTag(null);
        this.validityText.setTag(null);
        this.priceText.setTag(null);
        this.bonusText.setTag(null);
        this.viewPager.setTag(null);
        this.secondViewPager.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(MoreAboutModel.Operator viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Executes the data binding's binding commands.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags ;
            this.dirtyFlags = 0 ;
        }

        // Both variables are read once into locals, so a set that lands during this pass takes
        // effect on the next pass.
        MoreAboutModel.Operator localVar1= viewModel;
        MoreAboutViewModel pagerAdapter = this.pagerAdapter;

        // read viewModel.carousal1
        List carousal1 = null;
        // read viewModel.carousal2
        List carousal2 = null;
        // read viewModel.desc1
        String desc1 = null;
        // read viewModel.desc2
        String desc2 = null;
        // read viewModel.heading1
        String heading1 = null;
        // read viewModel.heading2
        String heading2 = null;
        ItemBinding carouselAdapter = null;
        ItemBinding imageCarouselAdapter = null;
        // read viewModel.carousel3.heading
        String heading = null;
        // read viewModel.carousel3.scroll
        List scroll = null;
        // read viewModel.carousel3.desc
        String desc = null;

        // 0x7 matches any bit. A pagerAdapter change alone (0x1) still reads the model, because
        // the adapters below need the current lists.
        if ((dirtyFlags & 0x7L) != 0) {
            MoreAboutModel.Operator.Carousal3 carousel3 = null;
            if (localVar1 != null) {
                carousal2 = localVar1.carousal2;
                carousal1 = localVar1.carousal1;
                carousel3 = localVar1.carousal3;
            }
            if (pagerAdapter != null) {
                // read pagerAdapter.imageCarouselAdapter
                imageCarouselAdapter = pagerAdapter.imageCarouselAdapter;
                // read pagerAdapter.carouselAdapter
                carouselAdapter = pagerAdapter.carouselAdapter;
            }
            // Texts are read only under 0x6 (model set or invalidation). A pass caused by 0x1
            // alone leaves desc and heading null, but the text setters below are skipped in that
            // case too.
            if ((dirtyFlags & 0x6L) != 0 && carousel3 != null) {
                desc = carousel3.desc;
                heading = carousel3.heading;
            }
            // scroll is read under any bit, since the recycler adapter below needs it whenever the
            // adapters are reattached.
            if (carousel3 != null) {
                scroll = carousel3.scroll;
            }
            if ((dirtyFlags & 0x6L) != 0 && localVar1 != null) {
                desc1 = localVar1.desc1;
                desc2 = localVar1.desc2;
                heading1 = localVar1.heading1;
                heading2 = localVar1.heading2;
            }
        }

        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setVariable(22, ...) alone gives flags 0x1, so all three adapters are set
            // again with the new item bindings and the current lists, and the texts are left
            // untouched. A null pagerAdapter passes null item bindings.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, imageCarouselAdapter, scroll, null, null, null, null);
            // Both pagers share carouselAdapter but show different lists, carousal1 and carousal2.
            BindingViewPager2Adapters.setAdapter(this.viewPager, carouselAdapter, carousal1, null, null, null, null);
            BindingViewPager2Adapters.setAdapter(this.secondViewPager, carouselAdapter, carousal2, null, null, null, null);
        }
        // dataText and labelText take carousel3's desc and heading. amountText, validityText,
        // priceText and bonusText take desc1, desc2, heading1 and heading2.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setText(this.dataText, desc);
            ViewBindingAdapter.setText(this.labelText, heading);
            ViewBindingAdapter.setText(this.amountText, desc1);
            ViewBindingAdapter.setText(this.validityText, desc2);
            ViewBindingAdapter.setText(this.priceText, heading1);
            ViewBindingAdapter.setText(this.bonusText, heading2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((MoreAboutModel.Operator) variable);
        }
        else if (22 == variableId) {
            MoreAboutViewModel pagerAdapter = (MoreAboutViewModel) variable;
            updateRegistration(0, pagerAdapter);
            this.pagerAdapter = pagerAdapter;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePagerAdapter((MoreAboutViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change (fieldId 0) on the pagerAdapter sets 0x1 and returns true. Other
     * property ids return false.
     */
    private boolean onChangePagerAdapter(MoreAboutViewModel PagerAdapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
