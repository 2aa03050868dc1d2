/*
 * Base binding for a screen with a tab bar, an included toolbar binding and a ViewPager2. Its
 * constructor only stores the three views and passes the observed-field count on to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.moreabout2.MoreAboutViewModel;

public abstract class TabsViewPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ToolbarLayoutBinding toolbarLayout;
    public final ViewPager2 viewPager;

    /**
     * Public and left unset here; nothing in this class reads it.
     */
    public MoreAboutViewModel tabModel;

    public TabsViewPagerBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TabLayout tabs,
            ToolbarLayoutBinding toolbar,
            ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabs;
        this.toolbarLayout = toolbar;
        this.viewPager = pager;
    }

}
