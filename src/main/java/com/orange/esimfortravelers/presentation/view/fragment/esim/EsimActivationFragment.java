/*
 * Activation step of the eSIM flow. It moves the step indicator to position 4, one after the
 * pincode step's 3 and before the confirmation step's 5. It then passes the indicator and the
 * shared stepViewInitialized flag to ListUtils.setupStepView. Back depends on the shared
 * sourceTag: "account" navigates up, and any other value, null included, closes the flow with
 * closeFlow(false). Network name tracking events are observed through FragmentEventObserver
 * between the exit and enter hooks.
 */
package com.orange.esimfortravelers.presentation.view.fragment.esim;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.account.FragmentEventObserver;

import app.ui.fragment.BaseFilterFragment;

import app.ui.binding.PlanDetailsBinding;

import com.orange.esimfortravelers.R;
import com.shuhart.stepview.StepView;

import app.esim.observer.LanguageViewModel;

import extensions.ListUtils;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import app.screen.ScreenLifecycle;

public final class EsimActivationFragment
        extends BaseFilterFragment<LanguageViewModel, PlanDetailsBinding>
        implements ScreenLifecycle {

    public static final int EMPTY = 0;

    /**
     * Instantiates a new EsimActivationFragment.
     */
    public EsimActivationFragment() {
        super(Reflection.getOrCreateKotlinClass(LanguageViewModel.class));
    }

    // region [BaseFilterFragment Interface]
    @Override
    public int getTitleRes() {
        return R.string.title_activation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_esim_activation;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Step index 4 with animation on; the indicator is advanced before setupStepView receives
        // it.
        getDataBinding().planStagesLayout.stepView.go(4, true);
        StepView stepView = getDataBinding().planStagesLayout.stepView;
        // This screen only reads stepViewInitialized; the confirmation step and the pincode step's
        // back handler are what set it to true.
        ListUtils.setupStepView(stepView, getSharedViewModel().stepViewInitialized);
    }
    // endregion

    // region [ByScreenLifecycle Interface]
    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void onEnter() {
        getViewModel().networkNameTrackingNotifier.removeObservers(this);
    }

    @Override
    public void onExit() {
        getViewModel().networkNameTrackingNotifier.observe(this, new FragmentEventObserver(this));
    }

    @Override
    public void onRefresh() {
        // no-op
    }

    @Override
    public boolean onBackPressed() {
        // Objects.equals keeps a null sourceTag from throwing; null falls to the closeFlow branch.
        if (Objects.equals(getSharedViewModel().sourceTag, "account")) {
            NavHostFragment.findNavController(this).navigateUp();
        } else {
            getSharedViewModel().closeFlow(false);
        }
        return true;
    }
    // endregion

}
