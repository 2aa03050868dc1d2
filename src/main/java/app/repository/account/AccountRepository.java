package app.repository.account;

import app.result.Result2;

import io.reactivex.Observable;

public interface AccountRepository {
    /** Changes the e-mail and/or the password of the account the auth token names (null: unchanged). */
    Observable<Result2<String>> updateAccountDetails(String authToken, String email, String oldPassword, String password);
}
