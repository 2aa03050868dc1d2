package app.account;

import app.ui2.StringResolver;
import com.google.gson.Gson;
import observe.SingleLiveEvent;
import app.usecase.token.TokenUseCase;
import app.base.BaseViewModel;

public final class EsimActivationViewModel extends BaseViewModel {
    public final TokenUseCase tokenUseCase;
    public final StringResolver stringResolver;
    public final Gson gson;
    public final androidx.lifecycle.MutableLiveData<String> errorMessage = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> warningMessage = new androidx.lifecycle.MutableLiveData<>();
    public final SingleLiveEvent<Void> navigateToConfirmation = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToTour = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToPaymentSummary = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToHome = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> showLoading = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> navigateToPincode = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToActivation = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateBack = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> hasPendingPayment = new SingleLiveEvent<>();
    public final androidx.databinding.ObservableField<String> phoneNumber = new androidx.databinding.ObservableField<>();
    // The names the account layout posts these under: the sign in first (the target kept for after it),
    // the language, and the sign out's prompt (its text and its action).
    public final SingleLiveEvent<Void> navigateToLogin = navigateToTour;
    public SingleLiveEvent<Void> pendingNavigation;
    public final SingleLiveEvent<Boolean> navigateToSupport = showLoading;
    public final androidx.lifecycle.MutableLiveData<String> confirmationMessage = errorMessage;
    public final androidx.lifecycle.MutableLiveData<String> confirmationAction = warningMessage;

    public EsimActivationViewModel(TokenUseCase tokenUseCase, StringResolver stringResolver, Gson gson) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenUseCase, "tokenUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        this.tokenUseCase = tokenUseCase;
        this.stringResolver = stringResolver;
        this.gson = gson;
    }
}
