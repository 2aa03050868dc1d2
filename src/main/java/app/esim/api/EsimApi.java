/*
 * Declares the remote calls behind the eSIM screens: requesting a login token for a phone number,
 * a top-up, the plans and destinations for a line, eSIM binary data, and paged transaction
 * history. Each call returns an RxJava Observable that carries a Result2 wrapping the typed
 * response entity.
 */
package app.esim.api;

import com.orange.domain.entity.esim.ESimBinaryEntity;
import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.domain.entity.esim.PlanEntity;
import com.orange.domain.entity.esim.TopUpEntity;
import com.orange.domain.entity.esim.TransactionHistoryEntity;

import app.result.Result2;

import io.reactivex.Observable;

public interface EsimApi {
    Observable<Result2<String>> requestLoginToken(String phone);

    Observable<Result2<TopUpEntity.TopUpResponse>> requestTopUp(String reference, String messageId);

    Observable<Result2<PlanEntity.PlanResponse>> requestPlans(String msisdn, String iccid, String siid);

    Observable<Result2<ESimBinaryEntity.ESimBinaryResponse>> requestEsimBinary(String iccid, String da, String ips_da_ccid, String ips_da_eid);

    Observable<Result2<EsimPlanEntity.FindPlanDestinationResponse>> findPlanDestinations(String msisdn);

    Observable<Result2<TransactionHistoryEntity.TransactionHistoryResponse>> getTransactionHistory(String msisdn, String iccid, int page);
}
