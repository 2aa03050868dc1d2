package app.account;

import app.ui2.StringResolver;
import observe.SingleLiveEvent;
import token.TokenUseCase;
import viewmodel.BaseViewModel;

public final class EsimActivationViewModel extends BaseViewModel {
    public final TokenUseCase tokenUseCase;
    public final StringResolver stringResolver;
    public final b7.i_2 gson;
    public final androidx.lifecycle.w_2<String> errorMessage = new androidx.lifecycle.w_2<>();
    public final androidx.lifecycle.w_2<String> warningMessage = new androidx.lifecycle.w_2<>();
    public final SingleLiveEvent<Void> navigateToConfirmation = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToTour = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToPaymentSummary = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToHome = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> showLoading = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> navigateToPincode = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToActivation = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateBack = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> hasPendingPayment = new SingleLiveEvent<>();
    public final androidx.databinding.l_2<String> phoneNumber = new androidx.databinding.l_2<>();

    public EsimActivationViewModel(TokenUseCase tokenUseCase, StringResolver stringResolver, b7.i_2 gson) {
        zb.f_2.i(tokenUseCase, "tokenUseCase");
        zb.f_2.i(stringResolver, "stringResolver");
        zb.f_2.i(gson, "gson");
        this.tokenUseCase = tokenUseCase;
        this.stringResolver = stringResolver;
        this.gson = gson;
    }
}
