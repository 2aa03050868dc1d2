package app.base;

import com.google.firebase.messaging.FirebaseMessaging;

import observe.SingleLiveEvent;

import token.TokenUseCase;

import app.ui2.StringResolver;

import zb.f_2;

public final class FieldState extends BaseViewModel {
    public final SingleLiveEvent<String> tokenEvents;

    public final TokenUseCase tokenUseCase;

    public final StringResolver stringResolver;


    public FieldState(TokenUseCase tokenUseCase, StringResolver stringResolver) {
        f_2.i(tokenUseCase, "tokenUseCase");
        f_2.i(stringResolver, "stringResolver");
        this.tokenUseCase = tokenUseCase;
        this.stringResolver = stringResolver;
        this.tokenEvents = new SingleLiveEvent<>();

    }

    @Override
    public void postErrorMessage(String errorMessage) {
        this.tokenEvents.k(errorMessage);
    }

    public final void refreshFcmToken() {
        setLoading(this, true, false, 2, null);
        FirebaseMessaging.c().e().b(new TokenFetchListener(this, 0));
    }


}
