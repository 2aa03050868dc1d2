/*
 * Gets the FieldState view model through Koin for the splash activity, gives it the activity's
 * shared view model, and wraps it in a TokenFetchListener. Every completed token task is passed to
 * that listener unchanged.
 */
package listener;

import app.base.FieldState;
import app.base.TokenFetchListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.orange.esimfortravelers.presentation.view.activity.SplashActivity;

import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

// The splash screen's push-token request: once Firebase has answered, the device is registered
// (TokenFetchListener), whether the token came or not.
public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final TokenFetchListener registration;

    public TokenCompleteListener(SplashActivity activity) {
        FieldState fieldState = (FieldState) ViewModelStoreOwnerExtKt.getViewModel(activity, Reflection.getOrCreateKotlinClass(FieldState.class), null, null);
        // Done in the constructor, so the shared view model is in place before any task completes.
        fieldState.setSharedViewModel(activity.getSharedViewModel());
        this.registration = new TokenFetchListener(fieldState, 0);
    }

    @Override
    public void onComplete(Task<String> task) {
        registration.onComplete(task);
    }
}
