/*
 * Observer callback bound to the eSIM confirmation fragment, where the int given at construction
 * picks the action: action 0 hides the shared progress indicator, and any other value navigates
 * onward. The emitted value is cast to Void and never read, so only the arrival of the event
 * matters.
 */
package app.esim.observer;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.esim.EsimConfirmationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EsimConfirmationObserver implements Observer {
    public final int action;
    public final EsimConfirmationFragment fragment;

    public EsimConfirmationObserver(EsimConfirmationFragment esimConfirmationFragment, int i) {
        this.action = i;
        this.fragment = esimConfirmationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every non-zero action falls to the default branch, so action 1 and action 7 behave the
        // same.
        switch (this.action) {
            case 0:
                EsimConfirmationFragment esimConfirmationFragment = this.fragment;
                Void value = (Void) obj;
                // Uses the Kotlin intrinsic name this$0 for the captured fragment and throws if
                // the observer was built with a null fragment.
                Intrinsics.checkNotNullParameter(esimConfirmationFragment, "this$0");
                esimConfirmationFragment.getSharedViewModel().showProgress(false);
                return;
            default:
                // Return to the plan screen, then open the account with the plan marked active
                EsimConfirmationFragment esimConfirmationFragment2 = this.fragment;
                Void value2 = (Void) obj;
                Intrinsics.checkNotNullParameter(esimConfirmationFragment2, "this$0");
                Bundle bundle2 = new Bundle();
                bundle2.putString("planStatus", "ACTIVE");
                // With inclusive false the back stack is popped down to the plan destination but
                // plan itself stays, and only then is navigateTo asked for the account
                // destination.
                NavHostFragment.findNavController(esimConfirmationFragment2).popBackStack(R.id.plan, false);
                esimConfirmationFragment2.getSharedViewModel().navigateTo(R.id.account, Boolean.TRUE, bundle2);
                return;
        }
    }
}
