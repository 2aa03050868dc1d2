/*
 * Reacts to one of two eSIM-picker streams, chosen by type. With type 0 the value is a list of
 * purchases: it keeps those whose service is "esim", stores them on the fragment and, if the
 * adapter exists yet, shows them. With any other type, a non-null value closes the picker.
 */
package topup;

import androidx.lifecycle.Observer;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.presentation.view.fragment.topup.ActivePlanForTopUpFragment;

import java.util.ArrayList;
import java.util.List;

/** The eSIM picker's events: 0, the user's bought plans (its eSIMs listed); 1, their loading failed (the picker closes). */
public final class ActivePlanObserver implements Observer<Object> {
    public final ActivePlanForTopUpFragment fragment;
    public final int type;

    public ActivePlanObserver(ActivePlanForTopUpFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        if (type == 0) {
            List<PaymentEntity.PaymentAndHistory> esims = new ArrayList<>();
            for (Object item : (List<?>) value) {
                PaymentEntity.PaymentAndHistory payment = (PaymentEntity.PaymentAndHistory) item;
                // Comparing from the literal means a null service does not throw; such items are
                // simply dropped.
                if ("esim".equals(payment.getService())) {
                    esims.add(payment);
                }
            }
            fragment.paymentPlans = esims;
            if (fragment.plansAdapter != null) {
                fragment.plansAdapter.setItems(esims);
            }
        } else if (value != null) {
            fragment.dismiss();
        }
    }
}
