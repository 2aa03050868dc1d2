/*
 * Tutorial fragment that plays the liveness steps as Lottie animations while held in portrait.
 * onViewCreated disables the shared filter, moves the stepper to position 2, resets the view
 * model's step to STEP_1 and loads it. loadStepContent sets the step title, hides the action
 * button and starts the step animation, with ButtonFadeInAction passed as the animation's
 * callback. Button clicks go to ClickHandler, and onExit and onEnter attach and remove the
 * observer on the view model's resultLiveData.
 */
package com.orange.esimfortravelers.presentation.view.fragment.kyc;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.LottieStepBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.fragment.BaseFilterFragment;
import app.ui.fragment.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import app.kyc.IdvViewModelBase;

import app.account.FragmentEventObserver;

import app.screen.ScreenLifecycle;

import moreabout.LivelinessTutorialStep;

import com.dramevik.smartsdk.sample.commons.tutorial.animation.AnimationExtensionsKt;

/**
 * Tutorial shown before the liveness check.
 */
public final class LivelinessCheckTourFragment extends
        BaseFilterFragment<IdvViewModelBase, LottieStepBinding> implements
        ScreenLifecycle {

    public static final int CLASS_INIT;

    static {
        CLASS_INIT = 0;
    }

    public LivelinessCheckTourFragment() {
        super(Reflection.getOrCreateKotlinClass(IdvViewModelBase.class));
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getTitleRes() {
        return com.orange.esimfortravelers.R.string.title_tutorial;
    }

    @Override
    public int getLayoutId() {
        return com.orange.esimfortravelers.R.layout.liveliness_check_tour_fragment;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested as soon as the fragment is created, and onResume requests it again
        // whenever the screen is found in landscape.
        lockPortrait();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isLandscape()){
            lockPortrait();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getSharedViewModel().setFilterEnabled(false);
        getDataBinding().stepperInclude.stepView.go(2, true);
        getDataBinding().animationView.setImageAssetsFolder("assets");

        IdvViewModelBase viewModel = getViewModel();
        LivelinessTutorialStep firstStep = LivelinessTutorialStep.STEP_1;
        // The step is reset to STEP_1 before loadStepContent reads it from the view model, so
        // every new view starts the tutorial from the first step.
        viewModel.step = firstStep;
        loadStepContent();
        getDataBinding().actionButton.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public void onRefresh() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean onBackPressed() {
        // Back pops the back stack and always reports the press as handled.
        NavHostFragment.findNavController(this).popBackStack();
        return true;
    }

    @Override
    public void onExit() {
        Intrinsics.checkNotNullParameter(this, "this");
        getViewModel().resultLiveData.observe(this, new FragmentEventObserver(this));
    }

    @Override
    public void onEnter() {
        Intrinsics.checkNotNullParameter(this, "this");
        getViewModel().resultLiveData.removeObservers(this);
    }

    public final void loadStepContent() {
        LivelinessTutorialStep step = getViewModel().step;
        LottieStepBinding binding = getDataBinding();
        binding.statusText.setText(step.titleRes);
        AppCompatButton nextButton = binding.actionButton;
        // Alpha 0 together with INVISIBLE keeps the button hidden and unclickable until the
        // animation callback runs. The fade in ButtonFadeInAction animates only alpha.
        nextButton.setAlpha(0.0F);
        nextButton.setVisibility(View.INVISIBLE);
        LottieAnimationView animationView = binding.animationView;
        Intrinsics.checkNotNullExpressionValue(animationView, "animationView");
        // Plays the current step's raw animation resource and passes the same binding to the fade
        // callback.
        AnimationExtensionsKt.startAnimation(animationView, step.rawRes, new ButtonFadeInAction(binding));
    }
}
