/*
 * Shows a Lottie screen's action button when the driving animation reports a fraction of exactly
 * zero, which happens at its start. The same listener serves progress and step bindings. The
 * constructor used fixes which binding type the target is cast to.
 */
package app.kyc;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui.binding.LottieProgressBinding;
import app.ui.binding.LottieStepBinding;

public final class NextButtonRevealListener implements ValueAnimator.AnimatorUpdateListener {
    // 0 for a LottieProgressBinding target, 1 for a LottieStepBinding target
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                {
                    LottieProgressBinding binding = (LottieProgressBinding) target;
                    // Later frames leave the button alone and nothing here hides it again, so once
                    // shown it stays visible.
                    if (animation.getAnimatedFraction() == 0.0F) {
                        View view = binding.actionButton;
                        view.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            default:
                {
                    LottieStepBinding binding = (LottieStepBinding) target;
                    if (animation.getAnimatedFraction() == 0.0F) {
                        View view = binding.actionButton;
                        view.setVisibility(View.VISIBLE);
                    }
                    return;
                }
        }
    }

    /**
     * Each overload sets kind itself, so kind always matches the stored target's type.
     */
    public NextButtonRevealListener(LottieStepBinding target) {
        kind = 1;
        this.target = target;
    }

    public NextButtonRevealListener(LottieProgressBinding target) {
        kind = 0;
        this.target = target;
    }
}
