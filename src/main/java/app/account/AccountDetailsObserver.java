/*
 * Turns events from the account update screen's view model into navigation and view changes. A
 * single Observer class serves four roles, picked by the id fixed at construction, and each branch
 * works on the UpdateAccDetailsFragment it holds. Id 0 opens user validation for an e-mail change.
 * Id 1 opens the forgotten password screen for a password change, id 2 tints the strength bar with
 * an observed colour, and any other id clears the form and shows the confirmation dialog. The
 * value cast in each branch must match the LiveData it observes: Void for events, and a non-null
 * Integer for id 2.
 */
package app.account;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;

import app.ui.binding.UpdateAccDetailsBinding;
import app.ui.fragment.BaseFragment;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.account.UpdateAccDetailsFragment;

import kotlin.jvm.internal.Intrinsics;


import app.base.BaseViewModel;

public final class AccountDetailsObserver implements Observer {
    public final int id;
    public final UpdateAccDetailsFragment fragment;

    public AccountDetailsObserver(UpdateAccDetailsFragment updateAccDetailsFragment, int i) {
        this.id = i;
        this.fragment = updateAccDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The id never changes, so an instance always takes the same branch; every id outside 0 to
        // 2 falls to the default branch.
        switch (this.id) {
            case 0: {
                BaseFragment this$0 = this.fragment;
                Void it = (Void) obj;
                int i = UpdateAccDetailsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The bundle always carries changeDetails as "email". rememberMeEmail is added
                // only when emailLoaded holds exactly TRUE, so a null or FALSE value leaves it
                // out.
                Bundle bundle = new Bundle();
                bundle.putString("changeDetails", "email");
                if (Intrinsics.areEqual(((AccountFormViewModel) this$0.getViewModel()).emailLoaded.getValue(), Boolean.TRUE)) {
                    String email = ((AccountFormViewModel) this$0.getViewModel()).confirmEmail.getValue();
                    // A confirmEmail that is still unset is sent as an empty string rather than
                    // skipped.
                    if (email == null) {
                        email = "";
                    }
                    bundle.putString("rememberMeEmail", email);
                }
                // Set before navigate, so the shared view model already holds the tag when the
                // next screen reads it; case 1 does the same before its own navigation.
                this$0.getSharedViewModel().sourceTag = "updateDetails";
                NavHostFragment.findNavController(this$0).navigate(R.id.action_changeAccDetails_to_validateUser, bundle);
                return;
            }
            case 1: {
                BaseFragment this$0 = this.fragment;
                Void it2 = (Void) obj;
                int i2 = UpdateAccDetailsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getSharedViewModel().sourceTag = "updateDetails";
                Bundle bundle2 = new Bundle();
                bundle2.putString("changeDetails", "password");
                NavHostFragment.findNavController(this$0).navigate(R.id.action_changeAccDetails_to_forgotPassword, bundle2);
                return;
            }
            case 2: {
                BaseFragment this$0 = this.fragment;
                Integer it3 = (Integer) obj;
                int i3 = UpdateAccDetailsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Tint the progress bar with the observed colour
                Drawable progressDrawable = ((UpdateAccDetailsBinding) this$0.getDataBinding()).layoutChange.progressBar.getProgressDrawable();
                Intrinsics.checkNotNullExpressionValue(progressDrawable, "dataBinding.layoutChange…gressBar.progressDrawable");
                // A null colour throws here, before any filter is touched.
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                int intValue = it3.intValue();
                // BlendModeColorFilter exists from API 29, and older devices take the PorterDuff
                // overload instead. SRC_ATOP keeps the drawable's own alpha and paints the colour
                // over it, so the bar keeps its shape.
                if (Build.VERSION.SDK_INT >= 29) {
                    progressDrawable.setColorFilter(new BlendModeColorFilter(intValue, BlendMode.SRC_ATOP));
                    return;
                }
                progressDrawable.setColorFilter(intValue, PorterDuff.Mode.SRC_ATOP);
                return;
            }
            default: {
                UpdateAccDetailsFragment this$0 = this.fragment;
                Void it4 = (Void) obj;
                int i4 = UpdateAccDetailsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The form's five inputs are emptied and the shared flow is reset before the
                // dialog opens.
                this$0.getViewModel().reset();
                this$0.getSharedViewModel().resetFlow();
                BaseViewModel viewModel = this$0.getViewModel();
                FragmentManager manager = this$0.getParentFragmentManager();
                String title = this$0.getString(R.string.title_confirmation);
                String message = this$0.getString(R.string.msg_password_changed_success);
                String action = this$0.getString(R.string.action_ok);
                // 64 is the mask of the defaulted optional argument
                BaseViewModel.showDialog(viewModel, manager, title, message, action, "", new NavigateToAccountAction(this$0), null, 64, null);
                return;
            }
        }
    }
}
