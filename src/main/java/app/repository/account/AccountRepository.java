package app.repository.account;

import app.result.Result2;

import com.orange.domain.entity.account.AccountEntity;

import io.reactivex.Observable;

/**
 * Answers come wrapped in Result2: a success with its data, or a failure with its error.
 */
public interface AccountRepository {
    /** The account the auth token names (POST travelersAPI/customer/informations). */
    Observable<Result2<AccountEntity.AccountInfoResponse>> getAccountInfo(String authToken);

    /** Changes the e-mail and/or the password of the account the auth token names (null: unchanged). */
    Observable<Result2<String>> updateAccountDetails(String authToken, String email, String oldPassword, String password);
}
