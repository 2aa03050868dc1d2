package app.usecase.account;

import app.repository.account.AccountRepository;
import app.result.Result2;

import io.reactivex.Observable;

public final class AccountUseCaseImpl implements AccountUseCase {
    public final AccountRepository repository;

    public AccountUseCaseImpl(AccountRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Result2<String>> changePassword(String authToken, String currentPassword, String newPassword) {
        return repository.updateAccountDetails(authToken, null, currentPassword, newPassword);
    }

    @Override
    public Observable<Result2<String>> updateEmail(String authToken, String email) {
        return repository.updateAccountDetails(authToken, email, null, null);
    }
}
