/*
 * Drives MyEsimDetailFragment from its LiveData; the event code chosen at construction decides
 * what onChanged does with each emitted value. Code 0 takes the payment details, hides loading and
 * fills in the phone prefix and number. Code 1 opens top-up, and code 2 builds a receipt bundle
 * from paymentHistory. Any other code opens eSIM installation, but only once code 0 has marked the
 * details as loaded; otherwise it posts an unexpected-error message. Code 2 and the install branch
 * read paymentHistory, so it must be set before those events fire.
 */
package app.account;

import android.os.Bundle;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.account.MyEsimDetailFragment;
import app.base.BaseViewModel;
import app.base.NavigationHelper;

public final class MyEsimDetailObserver implements androidx.lifecycle.Observer {
    public final int eventType;
    public final MyEsimDetailFragment fragment;

    public MyEsimDetailObserver(MyEsimDetailFragment myEsimDetailFragment, int eventType) {
        this.eventType = eventType;
        this.fragment = myEsimDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.eventType) {
            case 0: {
                MyEsimDetailFragment myEsimDetailFragment = this.fragment;
                PaymentEntity.PaymentAndHistory paymentAndHistory = (PaymentEntity.PaymentAndHistory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myEsimDetailFragment, "this$0");
                // Every observer of paymentDetailEvent for this fragment is removed on the first
                // emission, so the details are applied only once.
                myEsimDetailFragment.getSharedViewModel().paymentDetailEvent.removeObservers(myEsimDetailFragment);
                // Loading is hidden even when the emission is null.
                BaseViewModel.showLoading$default(myEsimDetailFragment.getTxnViewModel(), false, false, 2, null);
                if (paymentAndHistory != null) {
                    // isDetailLoaded gates the install branch below; a null emission leaves it
                    // false.
                    myEsimDetailFragment.isDetailLoaded = true;
                    androidx.databinding.ObservableField<String> prefixField = ((MyEsimDetailViewModel) myEsimDetailFragment.getViewModel()).phonePrefix;
                    String prefix = paymentAndHistory.getPrefix();
                    if (prefix == null) {
                        // A missing prefix or phone becomes an empty string, which replaces the
                        // placeholder text the view model starts with.
                        prefix = "";
                    }
                    prefixField.set(prefix);
                    androidx.databinding.ObservableField<String> phoneField = ((MyEsimDetailViewModel) myEsimDetailFragment.getViewModel()).phoneNumber;
                    String phone = paymentAndHistory.getPhone();
                    if (phone == null) {
                        phone = "";
                    }
                    phoneField.set(phone);
                    return;
                }
                return;
            }
            case 1: {
                MyEsimDetailFragment myEsimDetailFragment = this.fragment;
                Void unused = (Void) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myEsimDetailFragment, "this$0");
                // Navigation to top_up goes through the shared view model's helper rather than
                // this fragment's own nav controller.
                NavigationHelper.navigate$default(myEsimDetailFragment.getSharedViewModel(), R.id.top_up, null, null, 6, null);
                return;
            }
            case 2: {
                MyEsimDetailFragment myEsimDetailFragment = this.fragment;
                Void unused = (Void) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myEsimDetailFragment, "this$0");
                // With no payment history set, the click does nothing.
                PaymentEntity.PaymentAndHistory paymentAndHistory = ((MyEsimDetailViewModel) myEsimDetailFragment.getViewModel()).paymentHistory.get();
                if (paymentAndHistory != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("referenceNumber", paymentAndHistory.getProductReference());
                    // purchaseDate is added only when a date exists; otherwise the key is absent
                    // from the bundle.
                    Number date = paymentAndHistory.getDate();
                    if (date != null) {
                        bundle.putLong("purchaseDate", date.longValue());
                    }
                    String productPrice = paymentAndHistory.getProductPrice();
                    PaymentEntity.SimOffer simOffer = paymentAndHistory.getSimOffer();
                    String currency;
                    if (simOffer == null) {
                        currency = null;
                    } else {
                        currency = simOffer.getCurrency();
                    }
                    if (currency == null) {
                        currency = "";
                    }
                    // stringPlus joins price and currency with no separator; for example, "19.99"
                    // and "€" give "19.99€". A missing currency adds nothing.
                    bundle.putString("paidAmount", kotlin.jvm.internal.Intrinsics.stringPlus(productPrice, currency));
                    PaymentEntity.SimOffer planOffer = paymentAndHistory.getSimOffer();
                    bundle.putString("planName", planOffer == null ? null : planOffer.getName());
                    androidx.navigation.fragment.NavHostFragment.findNavController(myEsimDetailFragment).navigate(R.id.action_myEsim_to_paymentReceipt, bundle, null);
                    return;
                }
                return;
            }
            default: {
                MyEsimDetailFragment myEsimDetailFragment = this.fragment;
                Void unused = (Void) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myEsimDetailFragment, "this$0");
                // Installation proceeds only after the details branch has run with non-null data.
                if (myEsimDetailFragment.isDetailLoaded) {
                    PaymentEntity.PaymentAndHistory paymentAndHistory = ((MyEsimDetailViewModel) myEsimDetailFragment.getViewModel()).paymentHistory.get();
                    if (paymentAndHistory != null) {
                        Bundle bundle = new Bundle();
                        // The order id comes from findEsimPayment over the shared plans list, not
                        // from paymentHistory. A null id is sent as an empty string.
                        String orderId = myEsimDetailFragment.findEsimPayment(myEsimDetailFragment.getSharedViewModel().plans).getId();
                        if (orderId == null) {
                            orderId = "";
                        }
                        bundle.putString("orderId", orderId);
                        PaymentEntity.SimOffer simOffer = paymentAndHistory.getSimOffer();
                        bundle.putString("planName", simOffer == null ? null : simOffer.getName());
                        PaymentEntity.SimOffer validityOffer = paymentAndHistory.getSimOffer();
                        bundle.putString("planValidity", validityOffer == null ? null : validityOffer.getValidity());
                        // The shared pendingInstall flag is set to false before navigating.
                        myEsimDetailFragment.getSharedViewModel().pendingInstall = false;
                        androidx.navigation.fragment.NavHostFragment.findNavController(myEsimDetailFragment).navigate(R.id.action_myEsim_to_installEsim, bundle, null);
                        return;
                    }
                    return;
                }
                MyEsimDetailViewModel myEsimDetailViewModel = (MyEsimDetailViewModel) myEsimDetailFragment.getViewModel();
                // setValue must run on the main thread, which is where LiveData observers are
                // called.
                String message = myEsimDetailFragment.getString(R.string.error_unexpected);
                myEsimDetailViewModel.errorEvent.setValue(message);
                return;
            }
        }
    }
}
