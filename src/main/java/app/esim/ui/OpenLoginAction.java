/*
 * Confirm action for the sign-in dialog that sends the navigation controller to the titleLogin
 * destination; OpenSignInAction creates it for HomeActivity.
 */
package app.esim.ui;

import androidx.navigation.NavController;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenLoginAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeActivity activity;

    public OpenLoginAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        NavController navController = activity.navController;
        // navController is assigned by HomeActivity; invoking this action before that throws
        // UninitializedPropertyAccessException.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }

        navController.navigate(R.id.titleLogin, null, null);
        return Unit.INSTANCE;
    }
}
