/*
 * Reacts to events on the payment summary screen, with the type given at construction choosing the
 * reaction. Type 0 runs the fragment's navigateToInstallation callback. Any other type returns to
 * the plan destination and then asks for the account screen with the plan status ACTIVE.
 */
package app.payment2;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentSummaryFragment;

import app.ui.fragment.BaseFragment;

public final class PaymentSummaryObserver implements Observer {
    public final int type;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryObserver(PaymentSummaryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                PaymentSummaryFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateToInstallation.invoke();
                return;
            }
            default: {
                BaseFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("planStatus", "ACTIVE");
                // With inclusive false, plan stays on the back stack and everything above it is
                // removed before the account screen is requested.
                NavHostFragment.findNavController(fragment).popBackStack(R.id.plan, false);
                fragment.getSharedViewModel().navigateTo(R.id.account, Boolean.TRUE, bundle);
                return;
            }
        }
    }
}
