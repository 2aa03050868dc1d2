/*
 * No-argument callback that navigates from the validation screen to home through
 * action_validate_to_home on the fragment's NavController. findNavController throws if the
 * fragment is not hosted in a NavHostFragment. It is the second action of the too-many-codes
 * prompt.
 */
package esim.validation;

import androidx.navigation.fragment.NavHostFragment;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.validate.ValidateUserFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavigateToHomeAction extends Lambda implements Function0 {
    public final ValidateUserFragment fragment;

    public NavigateToHomeAction(ValidateUserFragment validateUserFragment) {
        super(0);
        this.fragment = validateUserFragment;
    }

    @Override
    public Object invoke() {
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_validate_to_home);
        return Unit.INSTANCE;
    }
}
