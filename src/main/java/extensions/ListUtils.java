package extensions;

import com.shuhart.stepview.StepView;

/** Helpers of the eSIM installation's screens. */
public final class ListUtils {
    /** The purchase and installation steps the header shows: plan, payment, summary, PIN, activation, confirmation. */
    public static final int INSTALLATION_STEPS = 6;

    private ListUtils() {
    }

    /** Sets up the step header; once the flow has shown it, it moves between steps without animation. */
    public static void setupStepView(StepView stepView, boolean initialized) {
        // The header always has INSTALLATION_STEPS steps; commit() applies the state built above.
        stepView.getState()
                .stepsNumber(INSTALLATION_STEPS)
                .animationType(initialized ? StepView.ANIMATION_NONE : StepView.ANIMATION_ALL)
                .commit();
    }
}
