/*
 * Shows the operator section of the "more about" content. It reads the operator model from the
 * fragment arguments and binds it. It sets up a horizontal list and links two tab strips to their
 * pagers. Redirect events from the shared view model are sent to an observer built around this
 * fragment. The screen lifecycle callbacks do nothing.
 */
package app.moreabout2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayoutMediator;
import com.orange.esimfortravelers.R;

import app.account.FragmentEventObserver;
import app.screen.ScreenLifecycle;
import app.ui.fragment.BaseFragment;
import app.ui.binding.TopUpPagerBinding;
import moreabout.MoreAboutModel;
import tabs.MobileStatusMapper;
import tabs.PaymentTermsMapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Reflection;

public final class AboutFragment extends BaseFragment<MoreAboutViewModel, TopUpPagerBinding> implements ScreenLifecycle {
    public AboutFragment() {
        super(Reflection.getOrCreateKotlinClass(MoreAboutViewModel.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, or no "orange" entry, the binding gets a null view model.
        Bundle arguments = this.getArguments();
        getDataBinding().setViewModel(arguments == null ? null : (MoreAboutModel.Operator) arguments.getParcelable("orange"));
        // Horizontal and not reversed, so items run from start to end in a single row.
        getDataBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each mediator keeps its tab strip in step with its pager. The mapper given to it sets
        // each tab from the tab's position.
        new TabLayoutMediator(getDataBinding().tabLayout, getDataBinding().viewPager, PaymentTermsMapper.INSTANCE).attach();
        new TabLayoutMediator(getDataBinding().secondTabLayout, getDataBinding().secondViewPager, MobileStatusMapper.INSTANCE).attach();
        // Tied to the view lifecycle, so the observer stops when the view is destroyed, even if
        // the fragment itself lives on.
        this.getViewModel().redirectUrl.observe(getViewLifecycleOwner(), new FragmentEventObserver(this));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onRefresh() {
    }

    /**
     * The fragment acts as its own toolbar controller, so the empty hooks below are what it
     * receives.
     */
    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    public static final int DEFAULT_TAB = 0;

}
