/*
 * Confirm action for the no-plan dialog that asks the activity's shared NavigationHelper to
 * navigate to the plan destination, without extra arguments, rather than calling the navigation
 * controller directly.
 */
package app.esim.ui;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.base.NavigationHelper;

public final class OpenPlanAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    public OpenPlanAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        NavigationHelper sharedViewModel = activity.getSharedViewModel();
        NavigationHelper.navigateTo(sharedViewModel, R.id.plan, null, null, 6, null);
        return Unit.INSTANCE;
    }
}
