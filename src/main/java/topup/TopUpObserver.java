package topup;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.topup.TopUpFragment;

import java.util.List;

/**
 * The top-up screen's events: 0, the top-ups offered for the eSIM, shown in the list; 1, the eSIM's
 * choice is asked again (the picker of the user's eSIMs).
 */
public final class TopUpObserver implements Observer<Object> {
    public final TopUpFragment fragment;
    public final int type;

    public TopUpObserver(TopUpFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        if (type == 0) {
            // A null list, or no adapter yet, leaves the list as it was.
            if (fragment.adapter != null && value != null) {
                fragment.adapter.setItems((List) value);
            }
        } else {
            // Any type other than 0 opens the eSIM picker; the value is ignored.
            NavHostFragment.findNavController(fragment).navigate(R.id.activePlanForTopUp);
        }
    }
}
