/*
 * Kotlin no-argument callback that, when invoked, animates the step binding's action button to
 * full opacity over 300 ms, attaches a NextButtonRevealListener built from the same binding to
 * every animation frame, and returns Unit.
 */
package com.orange.esimfortravelers.presentation.view.fragment.kyc;

import android.view.ViewPropertyAnimator;

import app.ui.binding.LottieStepBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.kyc.NextButtonRevealListener;

import kotlin.Unit;

/**
 * Fades in the action button once the step animation has played.
 */
public final class ButtonFadeInAction extends Lambda implements Function0 {
    public final LottieStepBinding binding;

    @Override
    public Object invoke() {
        ViewPropertyAnimator animator = this.binding.actionButton.animate();
        LottieStepBinding stepBinding = this.binding;
        animator.alpha(1.0F);
        animator.setDuration(300L);
        // The listener receives the whole binding, not only the button, so it can touch other
        // views of the step while the fade runs.
        animator.setUpdateListener(new NextButtonRevealListener(stepBinding));
        animator.start();
        return Unit.INSTANCE;
    }

    public ButtonFadeInAction(LottieStepBinding binding) {
        super(0);
        this.binding = binding;
    }
}
