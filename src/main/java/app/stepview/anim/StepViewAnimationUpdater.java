/*
 * Updates a StepView on each animation frame: every update copies the animator's interpolated
 * fraction into the view's b0_3 field and invalidates the view so it redraws.
 */
package app.stepview.anim;

import android.animation.ValueAnimator;

import com.shuhart.stepview.StepView;

public class StepViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final StepView stepView;

    public StepViewAnimationUpdater(StepView stepView) {
        this.stepView = stepView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        stepView.b0_3 = animation.getAnimatedFraction();
        stepView.invalidate();
    }
}
