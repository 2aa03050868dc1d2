package topup;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.base.NavigationHelper;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.topup.TopUpDetailsFragment;

/**
 * The top-up details' two buttons: 0 goes on to pay the top-up (the card payment, with service
 * airtime, for the eSIM chosen), 1 back to the top-ups.
 */
public final class TopUpDetailsObserver implements Observer<Object> {
    public final TopUpDetailsFragment fragment;
    public final int type;

    public TopUpDetailsObserver(TopUpDetailsFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        if (type == 0) {
            NavigationHelper helper = fragment.getSharedViewModel();
            // Set before navigating, so the shared view model already carries the tag when the
            // payment screen opens.
            helper.sourceTag = "topup";
            Bundle arguments = new Bundle();
            // When planInfo is unset, the payment screen receives a null plansData.
            arguments.putParcelable("plansData", fragment.getViewModel().planInfo.get());
            NavHostFragment.findNavController(fragment).navigate(R.id.paymentFragment, arguments);
        } else {
            // Every type other than 0 goes back.
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
