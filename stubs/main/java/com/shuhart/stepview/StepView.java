/*
 * Holds the step count, animation type and current step set through State.commit and go, and draws
 * nothing.
 */
package com.shuhart.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the StepView library's step indicator, which no registry serves: a plain view that
 * keeps the number of steps, the animation type and the current step (it draws nothing), so the
 * layouts that hold one inflate and bind and the screens can set it up and move it.
 */
public class StepView extends View {
    public static final int ANIMATION_ALL = 2;
    public static final int ANIMATION_NONE = 3;

    private final State state = new State();
    private int stepCount;
    private int animationType = ANIMATION_ALL;
    private int currentStep;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** It draws nothing, so wrapped it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public State getState() {
        return state;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * The animate flag is ignored here, unlike the StepView library, which animates the move when
     * asked.
     */
    public void go(int step, boolean animate) {
        currentStep = step;
        invalidate();
    }

    /** The view's settings, applied by {@link #commit()}. */
    public class State {
        private int pendingStepsNumber;
        private int pendingAnimationType = ANIMATION_ALL;

        public State stepsNumber(int stepsNumber) {
            pendingStepsNumber = stepsNumber;
            return this;
        }

        public State animationType(int type) {
            pendingAnimationType = type;
            return this;
        }

        public void commit() {
            stepCount = pendingStepsNumber;
            animationType = pendingAnimationType;
            invalidate();
        }
    }
}
