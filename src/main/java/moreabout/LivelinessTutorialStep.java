/*
 * Lists the liveliness tutorial steps in declaration order, each pairing a raw resource id with a
 * string resource id for its title.
 */
package moreabout;

import com.orange.esimfortravelers.R;

public enum LivelinessTutorialStep {
    STEP_1(R.raw.tutorial_passive_1, R.string.title_liveliness_tutorial_1),
    STEP_2(R.raw.tutorial_passive_2, R.string.title_liveliness_tutorial_2);

    public final int rawRes;
    public final int titleRes;

    LivelinessTutorialStep(int rawRes, int titleRes) {
        this.rawRes = rawRes;
        this.titleRes = titleRes;
    }
}
