package com.shuhart.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the StepView library's step indicator, which no registry serves: a plain view that
 * keeps the current step, so the layouts that hold one inflate and bind.
 */
public class StepView extends View {
    private int currentStep;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void go(int step, boolean animate) {
        currentStep = step;
        invalidate();
    }
}
