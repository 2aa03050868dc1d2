/*
 * Clickable span that clears the fragment's showPriceSheet flag and asks the view model to show
 * the terms, so the general terms are picked.
 */
package app.payment2;

import android.text.style.ClickableSpan;
import android.view.View;

import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment;

public final class TermsToggleOffSpan extends ClickableSpan {
    public final PaymentFragment fragment;

    public TermsToggleOffSpan(PaymentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View textView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "textView");
        PaymentFragment fragment = this.fragment;
        // Set before showTerms, since PaymentFragmentObserver reads it to pick the sheet title and
        // link.
        fragment.showPriceSheet = false;
        fragment.getViewModel().showTerms();
    }
}
