/*
 * LiveData observer whose behaviour depends on kind. Kind 0 ignores the value and acts on a
 * successful validation: it returns to login, confirms a changed e-mail, or goes to sign-up
 * success. Every other kind reads the value as the count of invalid codes and shows a dialog at
 * exactly 3 and a contact prompt at 6 or more.
 */
package esim.validation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.validate.ValidateUserFragment;


import java.util.Objects;


import kotlin.jvm.internal.Intrinsics;


import app.base.BaseViewModel;

public final class ValidateUserObserver implements Observer {
    public final int kind;
    public final ValidateUserFragment fragment;

    public ValidateUserObserver(ValidateUserFragment validateUserFragment, int i) {
        this.kind = i;
        this.fragment = validateUserFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ValidateUserFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The flag is cleared before popping so that a later validation does not pop
                // again. The inclusive pop also removes titleLogin itself.
                if (fragment.getMainViewModel().fromLogin) {
                    fragment.getMainViewModel().fromLogin = false;
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.titleLogin, true);
                } else {
                    Bundle arguments = fragment.getArguments();
                    // A missing or blank changeDetails, or any value other than "email", falls
                    // through to the sign-up success navigation.
                    String changeDetails = arguments == null ? null : arguments.getString("changeDetails", "");
                    if (changeDetails != null && !changeDetails.trim().isEmpty()) {
                        Bundle detailsArguments = fragment.getArguments();
                        if (Intrinsics.areEqual(detailsArguments == null ? null : detailsArguments.getString("changeDetails", ""), "email")) {
                            Bundle emailArguments = fragment.getArguments();
                            String rememberMeEmail = emailArguments == null ? null : emailArguments.getString("rememberMeEmail");
                            // The e-mail is stored only when rememberMeEmail is not blank;
                            // otherwise the saved value under "email_id" is left unchanged.
                            if (rememberMeEmail != null && !rememberMeEmail.trim().isEmpty()) {
                                ValidateUserViewModel viewModel = fragment.getViewModel();
                                Bundle savedArguments = fragment.getArguments();
                                String savedEmail = savedArguments == null ? null : savedArguments.getString("rememberMeEmail");
                                String email = savedEmail != null ? savedEmail : "";
                                // The view model is only null-checked here; the write below goes
                                // straight to the shared preferences.
                                Objects.requireNonNull(viewModel);
                                SharedPreferences sharedPreferences = EsimApplication.getAppContext()
                                        .getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("email_id", email);
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background.
                                editor.apply();
                            }
                            // The order is: clear the code form, reload the user, then show a
                            // dialog whose OK button runs NavigateToAccountAction. The return
                            // below skips the sign-up navigation.
                            fragment.getViewModel().resetState();
                            fragment.getMainViewModel().reloadUser();
                            BaseViewModel dialogViewModel = fragment.getViewModel();
                            FragmentManager activity = fragment.getParentFragmentManager();
                            String title = fragment.getString(R.string.title_confirmation);
                            String message = fragment.getString(R.string.msg_email_changed_success);
                            String positive = fragment.getString(R.string.action_ok);
                            BaseViewModel.showDialog$default(dialogViewModel, activity, title, message, positive, "",
                                    new NavigateToAccountAction(fragment), null, 64, null);
                            return;
                        }
                    }
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_validate_to_sign_up_success);
                }
                return;
            }
            default: {
                ValidateUserFragment fragment = this.fragment;
                Integer attempts = (Integer) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A count of 3 shows the invalid-code dialog, counts of 1, 2, 4 and 5 do nothing,
                // and 6 or more shows the prompt.
                if (attempts == null || attempts.intValue() != 3) {
                    Intrinsics.checkNotNullExpressionValue(attempts, "it");
                    // The prompt offers e-mail help or a return home. Afterwards attemptCount goes
                    // back to 0, but the invalidAttempts LiveData keeps its value.
                    if (attempts.intValue() >= 6) {
                        ((ValidateUserViewModel) fragment.getViewModel())
                                .showPrompt(fragment.getParentFragmentManager(), fragment.getString(R.string.title_too_many_invalid_codes),
                                        fragment.getString(R.string.msg_contact_customer_service),
                                        fragment.getString(R.string.title_contact_us),
                                        fragment.getString(R.string.action_back_to_home),
                                        new ShowEmailHelpAction(fragment), new NavigateToHomeAction(fragment));
                        ((ValidateUserViewModel) fragment.getViewModel()).attemptCount = 0;
                    }
                } else {
                    // The try-again button runs NoOpAction, and the negative label is left empty.
                    BaseViewModel dialogViewModel = fragment.getViewModel();
                    FragmentManager activity = fragment.getParentFragmentManager();
                    String title = fragment.getString(R.string.title_code_invalid);
                    String message = fragment.getString(R.string.msg_code_invalid);
                    String positive = fragment.getString(R.string.action_try_again);
                    BaseViewModel.showDialog$default(dialogViewModel, activity, title, message, positive, "",
                            NoOpAction.instance, null, 64, null);
                }
                return;
            }
        }
    }
}
