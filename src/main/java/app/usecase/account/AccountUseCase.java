package app.usecase.account;

import app.result.Result2;

import io.reactivex.Observable;

public interface AccountUseCase {
    Observable<Result2<String>> changePassword(String authToken, String currentPassword, String newPassword);

    Observable<Result2<String>> updateEmail(String authToken, String email);
}
