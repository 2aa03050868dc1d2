package app.login;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseViewModel;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.login.LoginFragment;

import kotlin.Unit;

import moreabout.NavigationData;

/**
 * The log-in screen's events: signed in (back to the screen that asked for it), sign up, signed in
 * to an account that still waits for its validation code (the code screen), a navigation the
 * session asks for, and a refusal (the error's text in a prompt).
 */
public final class LoginObserver implements Observer<Object> {
    public final LoginFragment fragment;
    public final int kind;

    public LoginObserver(LoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                fragment.getSharedViewModel().setBackEnabled(true);
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            case 1:
                NavHostFragment.findNavController(fragment).navigate(R.id.signUpFragment);
                return;
            case 2:
                NavHostFragment.findNavController(fragment).navigate(R.id.validateUserFragment);
                return;
            case 3:
                if (value instanceof NavigationData) {
                    NavHostFragment.findNavController(fragment).navigate(((NavigationData) value).tabId, ((NavigationData) value).arguments);
                }
                return;
            default:
                BaseViewModel.showPromptWithDefaults(fragment.getViewModel(), fragment.getParentFragmentManager(),
                        fragment.getString(R.string.title_error), (String) value, fragment.getString(R.string.action_ok), null,
                        () -> Unit.INSTANCE, null, 80, null);
        }
    }
}
