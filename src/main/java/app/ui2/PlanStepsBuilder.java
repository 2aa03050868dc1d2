/*
 * Appends the numbered plan steps to a list the caller supplies and returns that same list; each
 * step's title and message are resolved from string resources.
 */
package app.ui2;

import com.orange.esimfortravelers.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import moreabout.PlanSteps;

public final class PlanStepsBuilder {
    public static final PlanStepsBuilder INSTANCE = new PlanStepsBuilder();

    /**
     * Numbering starts at 1 on every call, whatever the list already holds. When from is
     * "more_about", the step 0 texts go first as number 1, giving seven entries numbered 1 to 7;
     * any other value gives steps 1 to 6, numbered 1 to 6. The list passed in is changed in place.
     */
    public final ArrayList<PlanSteps> buildPlanSteps(ArrayList<PlanSteps> planSteps, StringResolver stringResolver, String from) {
        int index = 0;
        ArrayList planStepsMutable = planSteps;

        Intrinsics.checkNotNullParameter(planSteps, "planSteps");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        Intrinsics.checkNotNullParameter(from, "from");

        if (Intrinsics.areEqual(from, "more_about")) {
            planStepsMutable.add(new PlanSteps(String.valueOf(++index), stringResolver.resolve(R.string.title_plan_step_0), stringResolver.resolve(R.string.msg_plan_step_0)));
        }

        // A string that fails to resolve comes back empty from StringResolver instead of throwing.
        planStepsMutable.add(new PlanSteps(String.valueOf(++index), stringResolver.resolve(R.string.title_plan_step_1), stringResolver.resolve(R.string.msg_plan_step_1)));
        planStepsMutable.add(new PlanSteps(String.valueOf(++index), stringResolver.resolve(R.string.title_plan_step_2), stringResolver.resolve(R.string.msg_plan_step_2)));
        planStepsMutable.add(new PlanSteps(String.valueOf(++index), stringResolver.resolve(R.string.title_plan_step_3), stringResolver.resolve(R.string.msg_plan_step_3)));
        planStepsMutable.add(new PlanSteps(String.valueOf(++index), stringResolver.resolve(R.string.title_plan_step_4), stringResolver.resolve(R.string.msg_plan_step_4)));
        planStepsMutable.add(new PlanSteps(String.valueOf(++index), stringResolver.resolve(R.string.title_plan_step_5), stringResolver.resolve(R.string.msg_plan_step_5)));
        planStepsMutable.add(new PlanSteps(String.valueOf(++index), stringResolver.resolve(R.string.title_plan_step_6), stringResolver.resolve(R.string.msg_plan_step_6)));
        return planStepsMutable;
    }
}
