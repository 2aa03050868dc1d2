/*
 * Reacts to LiveData changes on the payment screen, with the type given at construction choosing
 * which reaction runs, so one class backs several observers of the same fragment. The reactions
 * put the cursor at the end of the card number or expiry field, open the terms bottom sheet, go
 * back, move focus between the card number and CVV fields, show a CVV help dialog, or open a terms
 * link in another app. Only the focus case reads the emitted value; the others treat the change
 * itself as the trigger.
 */
package app.payment2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;
import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment;

import java.util.Collection;

import app.ui.binding.BaseDataBinding;
import ext.ViewExt;
import app.ui.fragment.BaseFragment;
import app.ui.fragment.ClickHandler;

public final class PaymentFragmentObserver implements Observer {
    /**
     * 0 card cursor, 1 terms sheet, 2 back, 3 focus, 4 CVV help dialog, 5 expiry cursor, any other
     * value the terms link.
     */
    public final int type;
    public final PaymentFragment fragment;

    public PaymentFragmentObserver(PaymentFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        // Used only by the link case; stays null when no terms are loaded.
        String url = null;
        switch (type) {
            case 0: {
                BaseFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditText editText = ((BaseDataBinding) fragment.getDataBinding()).etCardNumber;
                // Placing the selection after the last character keeps the cursor at the end of
                // the number after its text changes.
                editText.setSelection(editText.length());
                return;
            }
            case 1: {
                PaymentFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextView termsView = ((BaseDataBinding) fragment.getDataBinding()).priceTermsBottomSheet.titleView;
                String message;
                // showPriceSheet, set by the two terms spans, chooses between the price sheet text
                // and the general terms text. Both take the selected country's name, which is
                // passed as null when no country is chosen.
                if (fragment.showPriceSheet) {
                    EsimPlanEntity.Country country = fragment.getSharedViewModel().selectedCountry;
                    message = fragment.getString(R.string.msg_country_price_sheet,
                            new Object[]{country == null ? null : country.getName()});
                } else {
                    EsimPlanEntity.Country country = fragment.getSharedViewModel().selectedCountry;
                    message = fragment.getString(R.string.msg_general_country_terms_sale_service,
                            new Object[]{country == null ? null : country.getName()});
                }
                termsView.setText(message);
                View rootLayout = ((BaseDataBinding) fragment.getDataBinding()).scrollView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootLayout, "dataBinding.rootLayout");
                ViewExt.setEnabled(rootLayout, false);
                ConstraintLayout toolbar = ((BaseDataBinding) fragment.getDataBinding()).toolbarLayout.toolbarLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "dataBinding.toolbarLayout.clToolbar");
                ViewExt.setEnabled(toolbar, false);
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof HomeActivity) {
                    HomeActivity homeActivity = (HomeActivity) activity;
                }
                BottomSheetBehavior<View> behavior = fragment.termsDialogSheetBehavior;
                // termsDialogSheetBehavior must be assigned before this event fires; while it is
                // still null an UninitializedPropertyAccessException is thrown.
                if (behavior == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_termsDialogSheetBehavior");
                    throw null;
                }
                // 3 is BottomSheetBehavior.STATE_EXPANDED, which opens the sheet fully. Dragging
                // is then turned off, so the sheet cannot be swiped closed.
                behavior.setState(3);
                BottomSheetBehavior behavior2 = fragment.termsDialogSheetBehavior;
                if (behavior2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_termsDialogSheetBehavior");
                    throw null;
                }
                behavior2.setDraggable(false);
                return;
            }
            case 2: {
                PaymentFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Uses the fragment's own back handling, the same call that PaymentRetryAction
                // makes.
                fragment.onBackPressed();
                return;
            }
            case 3: {
                BaseFragment fragment = this.fragment;
                // 1 targets the card number field, while 2 and 3 act on the CVV field; null or any
                // other number changes nothing.
                Integer focusTarget = (Integer) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // 1 and 2 move the focus to a field, 3 drops it
                if (focusTarget == null || focusTarget.intValue() != 1) {
                    if (focusTarget == null || focusTarget.intValue() != 2) {
                        if (focusTarget != null && focusTarget.intValue() == 3) {
                            ((BaseDataBinding) fragment.getDataBinding()).etCvv.clearFocus();
                        }
                    } else {
                        ((BaseDataBinding) fragment.getDataBinding()).etCvv.requestFocus();
                    }
                } else {
                    ((BaseDataBinding) fragment.getDataBinding()).etCardNumber.requestFocus();
                }
                return;
            }
            case 4: {
                Fragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A new dialog is built for each emission.
                Dialog dialog = new Dialog(fragment.requireContext());
                View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_cvv_assistance, null, false);
                // missingId is moved ahead before each lookup, so when a required child is absent
                // it names that child for the exception below. The checks run in the order
                // btnCancel, ivMaster, ivVisa, tvTitle.
                int missingId = R.id.btnCancel;
                Button btnCancel = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnCancel);
                if (btnCancel != null) {
                    missingId = R.id.ivMaster;
                    if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivMaster) != null) {
                        missingId = R.id.ivVisa;
                        if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivVisa) != null) {
                            missingId = R.id.tvTitle;
                            if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                ViewGroup group = (ConstraintLayout) view;
                                dialog.setContentView(group);
                                // The view was inflated without a parent, so it has layout params
                                // only after setContentView adds it to the dialog window; they are
                                // read after that call for this reason.
                                ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
                                // The width is 90% of the screen width, truncated: on a 1080 px
                                // wide screen the content is 972 px wide.
                                layoutParams.width = (int) (fragment.getResources().getDisplayMetrics().widthPixels * 0.9);
                                group.setLayoutParams(layoutParams);
                                // Touches outside the dialog do not cancel it; the cancel button
                                // gets a ClickHandler holding this dialog.
                                dialog.setCanceledOnTouchOutside(false);
                                btnCancel.setOnClickListener(new ClickHandler(dialog));
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
                // Reached only when one of the four children is missing; the message carries that
                // child's resource name.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 5: {
                BaseFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditText editText = ((BaseDataBinding) fragment.getDataBinding()).etExpiryDate;
                // Same cursor placement as type 0, for the expiry date field.
                editText.setSelection(editText.length());
                return;
            }
            default: {
                PaymentFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The flag set by the terms spans chooses either the price sheet link or the
                // general terms link from the loaded payment terms.
                if (fragment.showPriceSheet) {
                    PaymentEntity.PaymentTerms terms = ((PaymentFragment) fragment).getViewModel().paymentTerms.getValue();
                    if (terms != null) {
                        url = terms.getPriceSheetUrl();
                    }
                } else {
                    PaymentEntity.PaymentTerms terms = ((PaymentFragment) fragment).getViewModel().paymentTerms.getValue();
                    if (terms != null) {
                        url = terms.getGtssUrl();
                    }
                }
                // Nothing happens when the terms are not loaded yet or the chosen link is null.
                if (url != null) {
                    Context context = fragment.requireContext();
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        Collection collection = context.getPackageManager().queryIntentActivities(intent, 0);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collection, "context.packageManager.q…tentActivities(intent, 0)");
                        // The link is opened only if some installed activity can handle
                        // ACTION_VIEW for it, which avoids the ActivityNotFoundException that
                        // startActivity would throw otherwise.
                        if (!collection.isEmpty()) {
                            context.startActivity(intent);
                        }
                    }
                }
                return;
            }
        }
    }
}
