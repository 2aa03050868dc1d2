/*
 * Reads and changes the signed-in user's account through the backend's AccountApi. Each method
 * puts its arguments and the auth token into a request object and passes the API's Observable
 * through ListUtils.applySchedulers. It then maps the reply into a Result2 with a ResponseMapper
 * function. Through onErrorReturn, any error goes to the inherited C, so subscribers get C's value
 * and completion instead of onError.
 */
package app.account;

import api.AccountApi;

import app.repository.BaseRepository;
import app.repository.account.AccountRepository;
import app.result.Result2;
import app.util.ListUtils;

import com.orange.data.datasource.remote.request.AccDetailsReq;
import com.orange.data.datasource.remote.request.AccountRequest;
import com.orange.domain.entity.account.AccountEntity;

import io.reactivex.Observable;

import mapping.ResponseMapper;

public final class AccountRepositoryImpl extends BaseRepository implements AccountRepository {
    public final AccountApi api;

    public AccountRepositoryImpl(AccountApi api) {
        this.api = api;
    }

    @Override
    public Observable<Result2<AccountEntity.AccountInfoResponse>> getAccountInfo(String authToken) {
        return (Observable) ListUtils.applySchedulers(api.getAccountInfo(new AccountRequest.GetAccountRequest(authToken)))
                .map(ResponseMapper.ACCOUNT_INFO).onErrorReturn(this::C);
    }

    @Override
    public Observable<Result2<String>> updateAccountDetails(String authToken, String email, String oldPassword, String password) {
        return (Observable) ListUtils.applySchedulers(api.updateAccountDetails(new AccDetailsReq.UpdateAccDetailsRequest(authToken, email, oldPassword, password)))
                .map(ResponseMapper.ACCOUNT_UPDATE).onErrorReturn(this::C);
    }
}
