package app.usecase.account;

import app.result.Result2;

import com.orange.domain.entity.account.AccountEntity;
import com.orange.domain.entity.esim.TopUpEntity;

import io.reactivex.Observable;

public interface AccountUseCase {
    /** The signed-in account as the backend has it (POST travelersAPI/customer/informations). */
    Observable<Result2<AccountEntity.AccountInfoResponse>> getAccountInfo(String authToken);

    /**
     * Goes through the same account update as updateEmail, with the e-mail left null.
     */
    Observable<Result2<String>> changePassword(String authToken, String currentPassword, String newPassword);

    /**
     * Goes through the same account update as changePassword, with both password fields left null.
     */
    Observable<Result2<String>> updateEmail(String authToken, String email);

    /** The top-ups offered for the plan with the given reference (POST travelersAPI/simProfiles/offer/topup). */
    Observable<Result2<TopUpEntity.TopUpResponse>> fetchTopUps(String language, String reference);
}
