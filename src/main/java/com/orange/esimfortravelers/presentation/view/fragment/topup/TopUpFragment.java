/*
 * Top-up plan list that loads offers for the shared model's reference, shows them through a
 * PlanAndPaymentAdapter and hands a selected plan to the details screen. The phone and prefix
 * fields come from the shared NavigationHelper, which ActivePlanForTopUpFragment fills before
 * opening this destination. A help fragment chosen by the saved language sits below the list.
 * topUpVisible in the shared model is raised while the screen is shown and cleared on back, and
 * back picks top-up or home from the back-stack size.
 */
package com.orange.esimfortravelers.presentation.view.fragment.topup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.ui.PlanAndPaymentAdapter;

import app.ui.fragment.BaseFragment;

import com.orange.domain.entity.common.PlanAndTopUpEntity;
import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import app.ui.binding.HomeScreenBinding;

import app.util.ListUtils;

import help.HelpFragment;

import java.util.Collection;

import listener.PlanClickListener;

import moreabout.LanguageSettings;

import plan.PlanInfo;

import kotlin.jvm.internal.Reflection;

import rx.PlansSubscriber;

import app.screen.ScreenLifecycle;

import topup.TopUpObserver;
import topup.TopUpViewModel;

import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.base.ToolbarState;

public final class TopUpFragment extends BaseFragment<TopUpViewModel, HomeScreenBinding> implements ScreenLifecycle, PlanClickListener {
    public PlanAndPaymentAdapter adapter;

    public TopUpFragment() {
        super(Reflection.getOrCreateKotlinClass(TopUpViewModel.class));
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Plans the view model already holds are reused, so returning to this screen does not
        // fetch again; only a null or empty list triggers a request.
        Collection<?> plans = getViewModel().plans.getValue();
        if (plans == null || plans.isEmpty()) {
            TopUpViewModel viewModel = getViewModel();
            String reference = getSharedViewModel().reference;
            String topUpReference = reference == null ? "" : reference;
            // Loading is switched on before the request is built, and PlansSubscriber receives the
            // result on the main thread.
            BaseViewModel.setLoading(viewModel, true, false, 2, null);
            // The subscription is handed to addDisposable so the view model holds it. The fetch
            // uses the current LanguageSettings.language with the reference, or "" when the
            // reference is null.
            viewModel.addDisposable(viewModel.planApi.fetchTopUps(LanguageSettings.language, topUpReference).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PlansSubscriber(viewModel)));
        }
        // A null phone or prefix becomes "", so the bound fields always hold a string.
        getViewModel().prefixField.set(getSharedViewModel().prefix == null ? "" : getSharedViewModel().prefix);
        getViewModel().phoneField.set(getSharedViewModel().phone == null ? "" : getSharedViewModel().phone);

        // The adapter gets no items here, and it is null when there is no activity.
        adapter = getActivity() == null ? null : new PlanAndPaymentAdapter(getActivity(), this);
        RecyclerView recyclerView = getDataBinding().itemList;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        HelpFragment helpFragment = new HelpFragment();
        Bundle bundle = new Bundle();
        SharedPreferences sharedpreferences = EsimApplication.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        String language = sharedpreferences.getString("language", null);
        String assets = "esim_top_up_" + (language != null ? language : "en") + ".json";
        bundle.putString("assets", assets);
        helpFragment.setArguments(bundle);
        ft.replace(R.id.flHelpSection, helpFragment);
        ft.commit();
        // Raised on every view creation; onBackPressed clears it before navigating.
        getSharedViewModel().topUpVisible = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_top_up;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public void observeState(@Nullable ToolbarState state) {
        super.observeState(state);
        if (state != null) {
            state.showBack.setValue(Boolean.TRUE);
            state.showMenu.setValue(Boolean.FALSE);
            state.title.setValue(getString(R.string.title_top_up));
        }
    }

    @Override
    public boolean onBackPressed() {
        getSharedViewModel().topUpVisible = false;
        // With more than one entry in the shared back stack, back goes through NavigationHelper to
        // the top_up destination; with one or none it goes home. Back is consumed in both cases.
        if (getSharedViewModel().getBackStack().size() > 1) {
            NavigationHelper.navigateTo$default(getSharedViewModel(), R.id.top_up, null, null, 6, null);
        } else {
            NavigationHelper.navigateTo$default(getSharedViewModel(), R.id.home, null, null, 6, null);
        }
        return true;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onExit() {
        // onExit attaches these observers with this fragment as owner and onEnter removes them;
        // two onExit calls without an onEnter between them attach each observer twice.
        getViewModel().plans.observe(this, new TopUpObserver(this, 0));
        getViewModel().topUpEvent.observe(this, new TopUpObserver(this, 1));
    }

    @Override
    public void onEnter() {
        getViewModel().plans.removeObservers(this);
        getViewModel().topUpEvent.removeObservers(this);
    }

    @Override
    public void onPlanSelected(@NonNull PlanAndTopUpEntity.PlanAndTopUp plan) {
        Bundle args = new Bundle();
        PlanInfo planInfo = ListUtils.toPlanInfo(plan);
        // Phone and prefix are copied from the shared model as they are, so they can be null here,
        // whereas the fields above replace null with "".
        planInfo.prefix = getSharedViewModel().prefix;
        planInfo.phone = getSharedViewModel().phone;
        // TopUpDetailsFragment reads this PlanInfo back from the "plansData" argument.
        args.putParcelable("plansData", planInfo);
        NavHostFragment.findNavController(this).navigate(R.id.action_top_up_to_details, args, null);
    }

}
