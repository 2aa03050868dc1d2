/*
 * Holds sign-up screen state: single-shot start and success events, and a progress flag that
 * starts as true.
 */
package app.signup;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import observe.SingleLiveEvent;

public final class SignUpStateViewModel extends BaseViewModel {
    public final SingleLiveEvent<Void> signUpEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> successEvent = new SingleLiveEvent<>();

    public final MutableLiveData<Boolean> inProgress = new MutableLiveData<Boolean>(
            Boolean.TRUE);
}
