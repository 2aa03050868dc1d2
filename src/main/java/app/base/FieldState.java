/*
 * Runs the app's start-up registration. refreshFcmToken turns loading on and asks Firebase
 * Messaging for the push token. TokenFetchListener then stores that token, registers the device
 * through tokenUseCase, and on the reply fills ApiConfig or reports the error. Error texts go out
 * on tokenEvents, which navigateDestinationEvent also refers to. The remaining methods reach the
 * shared NavigationHelper through the base class.
 */
package app.base;

import com.google.firebase.messaging.FirebaseMessaging;

import observe.SingleLiveEvent;

import app.usecase.token.TokenUseCase;

import app.ui2.StringResolver;

import kotlin.jvm.internal.Intrinsics;

public final class FieldState extends BaseViewModel {
    public final SingleLiveEvent<String> tokenEvents;

    public final TokenUseCase tokenUseCase;

    public final StringResolver stringResolver;


    public FieldState(TokenUseCase tokenUseCase, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(tokenUseCase, "tokenUseCase");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.tokenUseCase = tokenUseCase;
        this.stringResolver = stringResolver;
        this.tokenEvents = new SingleLiveEvent<>();
        this.navigateDestinationEvent = this.tokenEvents;

    }

    @Override
    public void postErrorMessage(String errorMessage) {
        this.tokenEvents.setValue(errorMessage);
    }

    public final void refreshFcmToken() {
        setLoading(this, true, false, 2, null);
        // Loading stays on until TokenFetchListener.accept receives the registration reply. If
        // getToken fails, the listener still registers, using the previously stored token.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenFetchListener(this, 0));
    }


    // The names the home screen uses: the registration's error texts, and the registration itself.
    public SingleLiveEvent<String> navigateDestinationEvent;

    public final void fetchAccessToken() {
        // fetchAccessToken and retry both restart the whole chain from the token request.
        refreshFcmToken();
    }

    public final void retry() {
        refreshFcmToken();
    }

    // The shared navigation state (the current bottom-bar entry).
    public final NavigationHelper navigationState() {
        return getSharedViewModel();
    }

    // Clears the shared state; with reload, the paid plans are loaded again.
    public final void resetState(boolean reload) {
        getSharedViewModel().resetState();
        if (reload) {
            getSharedViewModel().reloadPayments();
        }
    }
}
