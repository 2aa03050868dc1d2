package app.esim.api;

import com.orange.domain.entity.esim.ESimBinaryEntity;
import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.domain.entity.esim.PlanEntity;
import com.orange.domain.entity.esim.TopUpEntity;
import com.orange.domain.entity.esim.TransactionHistoryEntity;

import app.result.ApiResult;

import rx.Observable;

public interface EsimApi {
    Observable<ApiResult<String>> requestLoginToken(String phone);

    Observable<ApiResult<TopUpEntity.TopUpResponse>> requestTopUp(String reference, String messageId);

    Observable<ApiResult<PlanEntity.PlanResponse>> requestPlans(String msisdn, String iccid, String siid);

    Observable<ApiResult<ESimBinaryEntity.ESimBinaryResponse>> requestEsimBinary(String iccid, String da, String ips_da_ccid, String ips_da_eid);

    Observable<ApiResult<EsimPlanEntity.FindPlanDestinationResponse>> findPlanDestinations(String msisdn);

    Observable<ApiResult<TransactionHistoryEntity.TransactionHistoryResponse>> getTransactionHistory(String msisdn, String iccid, int page);
}
