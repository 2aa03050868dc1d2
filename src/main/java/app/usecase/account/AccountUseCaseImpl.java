/*
 * Implements AccountUseCase by forwarding each call unchanged to one of two collaborators. Account
 * information and account detail changes go to the AccountRepository, and top-up offers go to the
 * EsimApi. Password and e-mail changes share the single updateAccountDetails call, each passing
 * null in the slots it does not change.
 */
package app.usecase.account;

import app.esim.api.EsimApi;
import app.repository.account.AccountRepository;
import app.result.Result2;

import com.orange.domain.entity.account.AccountEntity;
import com.orange.domain.entity.esim.TopUpEntity;

import io.reactivex.Observable;

public final class AccountUseCaseImpl implements AccountUseCase {
    public final AccountRepository repository;
    public final EsimApi esimRepository;

    public AccountUseCaseImpl(AccountRepository repository, EsimApi esimRepository) {
        this.repository = repository;
        this.esimRepository = esimRepository;
    }

    @Override
    public Observable<Result2<AccountEntity.AccountInfoResponse>> getAccountInfo(String authToken) {
        return repository.getAccountInfo(authToken);
    }

    @Override
    public Observable<Result2<String>> changePassword(String authToken, String currentPassword, String newPassword) {
        // The e-mail slot is null here, while updateEmail passes null for both password slots. How
        // the repository reads those nulls decides which detail actually changes.
        return repository.updateAccountDetails(authToken, null, currentPassword, newPassword);
    }

    @Override
    public Observable<Result2<String>> updateEmail(String authToken, String email) {
        return repository.updateAccountDetails(authToken, email, null, null);
    }

    @Override
    public Observable<Result2<TopUpEntity.TopUpResponse>> fetchTopUps(String language, String reference) {
        // Language and reference pass through in the same order.
        return esimRepository.requestTopUp(language, reference);
    }
}
