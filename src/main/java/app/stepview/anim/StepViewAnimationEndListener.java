/*
 * Ends a StepView step animation: when the animator finishes, it writes 1 to the view's g field
 * and the stored step number to e, then invalidates the view so it redraws.
 */
package app.stepview.anim;

import android.animation.Animator;

import com.shuhart.stepview.StepView;

public class StepViewAnimationEndListener extends da.a_2 {
    public final StepView stepView;
    public final int step;

    public StepViewAnimationEndListener(StepView stepView, int step) {
        this.stepView = stepView;
        this.step = step;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        stepView.g = 1;
        stepView.e = step;
        stepView.invalidate();
    }
}
