/*
 * Runs the checkout screen. It takes the plan from the "plansData" argument, sets up a price-terms
 * bottom sheet and two clickable terms texts, and validates the EXTRA_PARES value returned under
 * request code 0 in a view-scoped coroutine. An error prompt opens when launching that validation
 * fails, or when the result has another request code or no data. The prompt's contact action
 * drafts a support email with user, transaction and device details. onExit registers observers on
 * nine view-model streams and onEnter removes them. Back first collapses an expanded terms sheet,
 * and only a later press leaves the screen.
 */
package com.orange.esimfortravelers.presentation.view.fragment.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.base.BaseViewModel;
import app.idv.mapper.CollectionOps;
import app.payment2.AlphaSpaceInputFilter;
import app.payment2.CheckoutViewModel;
import app.payment2.PaymentFragmentObserver;
import app.payment2.PaymentHistoryNavigator;
import app.payment2.TermsToggleOffSpan;
import app.payment2.TermsToggleOnSpan;
import app.payment2.TransactionDetailHandler;
import app.payment2.ValidateResponseCoroutine;
import plan.PlanInfo;
import app.screen.ScreenLifecycle;
import app.ui.binding.BaseDataBinding;
import app.ui.fragment.BaseFilterFragment;
import app.ui2.DeviceInfo;
import app.ui2.EventObserver;
import extensions.StringExtKt;
import ext.ViewExt;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import moreabout.Settings2;

import kotlinx.coroutines.BuildersKt;

public final class PaymentFragment extends BaseFilterFragment<CheckoutViewModel, BaseDataBinding> implements ScreenLifecycle {

    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;

    public int requestCode;
    public boolean termsOpen;
    public String errorCode;
    public String errorDescription;
    public String transactionId;
    public String paymentReference;
    public String orderId;
    public String orderReference;
    public boolean showPriceSheet;
    /**
     * Assigned in onViewCreated; onBackPressed reads it without a null check, so back must not
     * reach this fragment before the view exists.
     */
    public BottomSheetBehavior<View> termsDialogSheetBehavior;
    /**
     * One callback instance; it is added to the new sheet behavior each time the view is created.
     */
    public final TermsSheetCallback termsSheetCallback = new TermsSheetCallback();

    private final class TermsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onSlide(View view, float slideOffset) {
        }

        /**
         * Only STATE_COLLAPSED (4) is acted on. Expanding, dragging or settling leaves the scroll
         * view and toolbar as they are.
         */
        @Override
        public void onStateChanged(View view, int i) {

            // Collapsed terms sheet: show the page and its toolbar again.
            if (i == 4) {
                ViewExt.setEnabled(getDataBinding().scrollView, true);
                ViewExt.setEnabled(getDataBinding().toolbarLayout.toolbarLayout, true);
            }

        }

    }

    public PaymentFragment() {
        super(Reflection.getOrCreateKotlinClass(CheckoutViewModel.class));
    }

    @Override
    public int getTitleRes() {
        return R.string.title_payment;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The parameter requestCode shadows the field of the same name. Cases: code 0 with data
        // that carries EXTRA_PARES starts validation. Code 0 with data but no EXTRA_PARES does
        // nothing. Code 0 with null data, or any other code, shows the error prompt.
        if (requestCode == 0 && data != null) {

            String pares = data.getStringExtra("EXTRA_PARES");

            if (pares != null) {

                try {

                    // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                    // view. The catch below turns that case into the error prompt.
                    LifecycleOwner owner = getViewLifecycleOwner();

                    // Launching in the view lifecycle scope cancels the validation when the view
                    // is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ValidateResponseCoroutine(this, pares, null));

                } catch (Exception e) {
                    // Mask 3 sets bits 1 and 2. Only bit 1 is checked for the identifier, and bit
                    // 4 is clear, so the title string passes through as the message.
                    showPaymentError$default(this, null, null, getString(R.string.title_payment_error), 3);
                }

            }

        } else {
            showPaymentError$default(this, null, null, getString(R.string.title_payment_error), 3);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Back is disabled from creation onward; only the leaving branch of onBackPressed turns it
        // on again.
        getSharedViewModel().setBackEnabled(false);
        // The price is hidden only for sourceTag "topup"; a null tag still shows it.
        getViewModel().priceVisible.setValue(!Objects.equals(getSharedViewModel().sourceTag, "topup"));
        Bundle arguments = getArguments();
        // plansData becomes null when the fragment has no arguments.
        getViewModel().plansData.set(arguments == null ? null : (PlanInfo) arguments.getParcelable("plansData"));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        getViewModel().isPlanFlow.setValue(Objects.equals(getSharedViewModel().sourceTag, "plan"));

        ((BaseDataBinding) getDataBinding()).stepView.stepView.go(1, true);

        BottomSheetBehavior<View> from = BottomSheetBehavior.from(((BaseDataBinding) getDataBinding()).priceTermsBottomSheet.getRoot());

        termsDialogSheetBehavior = from;

        // The sheet starts collapsed (STATE_COLLAPSED is 4).
        from.setState(4);

        BottomSheetBehavior<View> termsDialogBehavior = termsDialogSheetBehavior;

        termsDialogBehavior.addBottomSheetCallback(termsSheetCallback);

        ((BaseDataBinding) getDataBinding()).nameInput.setFilters(new InputFilter[] {AlphaSpaceInputFilter.INSTANCE});
        EsimPlanEntity.Country country = getSharedViewModel().selectedCountry;
        SpannableString generalTerms = new SpannableString(getString(R.string.msg_agree_to) + ' ' + getString(R.string.msg_general_country_terms, country == null ? null : country.getName()));

        // The span runs from just past the prefix and its joining space to the end, so only the
        // country-terms part is clickable. A 9-character prefix makes it start at index 10. Flag
        // 33 equals SPAN_EXCLUSIVE_EXCLUSIVE. LinkMovementMethod, set just below, is what makes
        // the span respond to taps, and highlight color 0 removes the tint shown on press.
        generalTerms.setSpan(new TermsToggleOffSpan(this), getString(R.string.msg_agree_to).length() + 1, generalTerms.toString().length(), 33);

        ((BaseDataBinding) getDataBinding()).firstTermsText.setText((CharSequence) generalTerms);
        ((BaseDataBinding) getDataBinding()).firstTermsText.setMovementMethod(LinkMovementMethod.getInstance());
        ((BaseDataBinding) getDataBinding()).firstTermsText.setHighlightColor(0);

        // Built the same way as the general terms, but with the price-terms string and a
        // TermsToggleOnSpan.
        EsimPlanEntity.Country priceCountry = getSharedViewModel().selectedCountry;
        SpannableString priceTerms = new SpannableString(getString(R.string.msg_agree_to) + ' ' + getString(R.string.msg_price_country_terms, priceCountry == null ? null : priceCountry.getName()));

        priceTerms.setSpan(new TermsToggleOnSpan(this), getString(R.string.msg_agree_to).length() + 1, priceTerms.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((BaseDataBinding) getDataBinding()).secondTermsText.setText(priceTerms);
        ((BaseDataBinding) getDataBinding()).secondTermsText.setMovementMethod(LinkMovementMethod.getInstance());
        ((BaseDataBinding) getDataBinding()).secondTermsText.setHighlightColor(0);

    }

    @Override
    public void onEnter() {

        // Removes observers from the same nine streams that onExit observes.
        getViewModel().transactionDetailEvent.removeObservers(this);
        getViewModel().historyEvent.removeObservers(this);
        getViewModel().nextField.removeObservers(this);
        getViewModel().validationError.removeObservers(this);
        getViewModel().paymentSubmitted.removeObservers(this);
        getViewModel().paymentFailure.removeObservers(this);
        getViewModel().paymentSuccess.removeObservers(this);
        getViewModel().paymentPending.removeObservers(this);
        getViewModel().termsAccepted.removeObservers(this);

    }

    @Override
    public boolean onBackPressed() {

        BottomSheetBehavior<View> termsDialogBehavior = termsDialogSheetBehavior;

        // An expanded terms sheet is collapsed instead of leaving the screen.
        if (termsDialogBehavior.getState() == 3) {

            termsDialogBehavior.setState(4);

            FragmentActivity activity = getActivity();

            if (activity instanceof HomeActivity) {
                HomeActivity homeActivity = (HomeActivity) activity;
            }

        } else {
            // Only this leaving branch restores back navigation; collapsing the sheet keeps it
            // off.
            getSharedViewModel().setBackEnabled(true);
            NavHostFragment.findNavController(this).popBackStack();
        }

        // The press counts as handled in both branches.
        return true;

    }

    @Override
    public void onExit() {

        // Two streams go through EventObserver wrapping a dedicated handler. The other seven share
        // PaymentFragmentObserver, told apart by indexes 0 to 6.
        getViewModel().transactionDetailEvent.observe(this, new EventObserver<>(new TransactionDetailHandler(this)));
        getViewModel().paymentFailure.observe(this, new PaymentFragmentObserver(this, 6));
        getViewModel().paymentSuccess.observe(this, new PaymentFragmentObserver(this, 2));
        getViewModel().paymentPending.observe(this, new PaymentFragmentObserver(this, 1));
        getViewModel().paymentSubmitted.observe(this, new PaymentFragmentObserver(this, 4));
        getViewModel().nextField.observe(this, new PaymentFragmentObserver(this, 3));
        getViewModel().validationError.observe(this, new PaymentFragmentObserver(this, 0));
        getViewModel().termsAccepted.observe(this, new PaymentFragmentObserver(this, 5));
        getViewModel().historyEvent.observe(this, new EventObserver<>(new PaymentHistoryNavigator(this)));

    }

    @Override
    public void onRefresh() {
        // Nothing to refresh on this screen.
    }

    /**
     * Clears the loading state, then shows a prompt whose contact action drafts a support email.
     * In that email, identifier fills the transaction line and transactionId fills the error-code
     * line; any null becomes an empty string.
     */
    public final void showErrorDialog(final String identifier, final String transactionId, final String message) {

        BaseViewModel.setLoading(getViewModel(), false, false, 2, null);

        StringExtKt.empty(StringCompanionObject.INSTANCE);

        BaseViewModel.showPromptWithDefaults(getViewModel(), getParentFragmentManager(), getString(R.string.title_payment_error), getString(R.string.msg_contact_support), getString(R.string.title_contact_us), "", new Function0<Unit>() {

            @Override
            public Unit invoke() {

                // The body is built in order: contact address, error text, user identifier (empty
                // when Settings2.userEmail is null), transaction, device info, error code, error
                // description, and a closing line.
                CollectionOps.sendEmail(PaymentFragment.this, PaymentFragment.this.getString(R.string.title_esim_payment_issue), PaymentFragment.this.requireContext().getString(R.string.title_contact_email)
                        .concat("\n\n")
                        .concat(PaymentFragment.this.requireContext().getString(R.string.msg_payment_error_email))
                        .concat("\n\n")
                        .concat(PaymentFragment.this.requireContext().getString(R.string.title_identifier, Settings2.userEmail == null ? "" : Settings2.userEmail))
                        .concat("\n")
                        .concat(PaymentFragment.this.requireContext().getString(R.string.title_transaction, identifier == null ? "" : identifier))
                        .concat("\n")
                        .concat(DeviceInfo.getInfo(PaymentFragment.this.requireContext()))
                        .concat("\n")
                        .concat(PaymentFragment.this.requireContext().getString(R.string.title_error_code, transactionId == null ? "" : transactionId))
                        .concat("\n")
                        .concat(PaymentFragment.this.requireContext().getString(R.string.title_error_description, message == null ? "" : message))
                        .concat("\n\n")
                        .concat(PaymentFragment.this.requireContext().getString(R.string.title_thank_you)));

                return Unit.INSTANCE;

            }
        }, null, 64, null);

    }

    /**
     * Bit 1 of the mask nulls identifier and bit 4 nulls message; transactionId is always passed
     * on as null. With mask 3, for example, the identifier is dropped and the message is kept.
     */
    public static void showPaymentError$default(PaymentFragment fragment, String identifier, String transactionId, String message, int i) {

        String name = (i & 1) != 0 ? null : identifier;
        String description = (i & 4) != 0 ? null : message;

        fragment.showErrorDialog(name, null, description);

    }

}
