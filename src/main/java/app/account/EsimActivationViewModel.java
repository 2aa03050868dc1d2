/*
 * Holds screen state that fragments observe: plain LiveData for messages, single-shot events for
 * navigation and loading, and a phone-number field bound to the layout. Several public fields are
 * second names for the same event or LiveData objects, so posting through either name reaches the
 * same observers. loadAccount asks AccountUseCase for the signed-in user's account, then writes
 * the e-mail into Settings2 and into the bound field. Failures go to BaseViewModel.handleError
 * together with the string resolver.
 */
package app.account;

import app.ui2.StringResolver;
import com.google.gson.Gson;
import observe.SingleLiveEvent;
import app.usecase.token.TokenUseCase;
import app.base.BaseViewModel;
import app.result.Result2;
import app.usecase.account.AccountUseCase;
import com.orange.domain.entity.account.AccountEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import moreabout.Settings2;

public final class EsimActivationViewModel extends BaseViewModel {
    public final TokenUseCase tokenUseCase;
    public final StringResolver stringResolver;
    public final Gson gson;
    /**
     * errorMessage and warningMessage are plain MutableLiveData, which hands its latest value to
     * each new observer as it attaches.
     */
    public final androidx.lifecycle.MutableLiveData<String> errorMessage = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> warningMessage = new androidx.lifecycle.MutableLiveData<>();
    public final SingleLiveEvent<Void> navigateToConfirmation = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToTour = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToPaymentSummary = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToHome = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> showLoading = new SingleLiveEvent<>();
    /**
     * navigateToPincode is not final, so it can be replaced; observers attached to the old object
     * would then stop seeing posts made on the new one.
     */
    public SingleLiveEvent<Void> navigateToPincode = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToActivation = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateBack = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> hasPendingPayment = new SingleLiveEvent<>();
    public final androidx.databinding.ObservableField<String> phoneNumber = new androidx.databinding.ObservableField<>();
    // The names the account layout posts these under: the sign in first (the target kept for after it),
    // the language, and the sign out's prompt (its text and its action).
    public final SingleLiveEvent<Void> navigateToLogin = navigateToTour;
    /**
     * pendingNavigation starts as null and nothing in this class assigns it, so readers must allow
     * for null.
     */
    public SingleLiveEvent<Void> pendingNavigation;
    /**
     * navigateToSupport is the same Boolean event as showLoading. confirmationMessage and
     * confirmationAction below are errorMessage and warningMessage under other names.
     */
    public final SingleLiveEvent<Boolean> navigateToSupport = showLoading;
    public final androidx.lifecycle.MutableLiveData<String> confirmationMessage = errorMessage;
    public final androidx.lifecycle.MutableLiveData<String> confirmationAction = warningMessage;

    // The account screen's account: the signed-in user's details from the backend.
    public final AccountUseCase accountUseCase;

    public EsimActivationViewModel(TokenUseCase tokenUseCase, StringResolver stringResolver, Gson gson, AccountUseCase accountUseCase) {
        // accountUseCase is stored without a null check; only the other three dependencies are
        // checked.
        this.accountUseCase = accountUseCase;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenUseCase, "tokenUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        this.tokenUseCase = tokenUseCase;
        this.stringResolver = stringResolver;
        this.gson = gson;
    }

    /** The signed-in account's e-mail as the backend has it (POST travelersAPI/customer/informations), shown on the account screen. */
    public final void loadAccount() {
        // The stored userId is what gets sent as the token for the account request.
        String authToken = Settings2.userId;
        // When the user is not signed in or no id is stored, the method returns without making a
        // request, so phoneNumber keeps whatever it held.
        if (!Settings2.isSignedIn || authToken == null) {
            return;
        }
        // observeOn delivers the result on the Android main thread, where the field updates
        // happen; the subscription is handed to addDisposable.
        addDisposable(accountUseCase.getAccountInfo(authToken).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result instanceof Result2.Success2) {
                AccountEntity.Account account = ((Result2.Success2<AccountEntity.AccountInfoResponse>) result).data.getAccount();
                // A success with no account or no e-mail changes nothing. Otherwise the e-mail is
                // copied to Settings2.userEmail and also shown through phoneNumber.
                if (account != null && account.getEmail() != null) {
                    Settings2.userEmail = account.getEmail();
                    phoneNumber.set(account.getEmail());
                }
            } else if (result instanceof Result2.Failure2) {
                // A result that is neither Success2 nor Failure2 is ignored.
                handleError(((Result2.Failure2<AccountEntity.AccountInfoResponse>) result).error, stringResolver);
            }
        }));
    }
}
