/*
 * Forwards each eSIM request (plans, destinations, history pages and eSIM binaries) to the
 * matching EsimApi method and returns its Observable unchanged. The two binary methods share one
 * request and differ only by the type string the caller passes, such as "csv" or "qrcode".
 */
package app.usecase.esim;

import app.esim.api.EsimApi;
import app.locale.LocaleRepository;
import app.result.Result2;

import com.orange.domain.entity.esim.ESimBinaryEntity;
import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.domain.entity.esim.PlanEntity;
import com.orange.domain.entity.esim.TransactionHistoryEntity;

import io.reactivex.Observable;

public final class EsimUseCaseImpl implements EsimUseCase, LocaleRepository {
    public final EsimApi repository;

    public EsimUseCaseImpl(EsimApi repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Result2<PlanEntity.PlanResponse>> findPlans(String language, String geoZone, String type) {
        // findPlans is served by requestPlans, with language, zone and type in the same order.
        return repository.requestPlans(language, geoZone, type);
    }

    @Override
    public Observable<Result2<EsimPlanEntity.FindPlanDestinationResponse>> findPlanDestinations(String language) {
        return repository.findPlanDestinations(language);
    }

    @Override
    public Observable<Result2<TransactionHistoryEntity.TransactionHistoryResponse>> getTransactionHistory(String authToken, String language, int page) {
        // The page number is passed through without bounds checking here.
        return repository.getTransactionHistory(authToken, language, page);
    }

    @Override
    public Observable<Result2<ESimBinaryEntity.ESimBinaryResponse>> downloadPaymentHistory(String authToken, String language, String orderId, String type) {
        return repository.requestEsimBinary(authToken, language, orderId, type);
    }

    @Override
    public Observable<Result2<ESimBinaryEntity.ESimBinaryResponse>> fetchEsimData(String authToken, String language, String orderId, String type) {
        // Same call as downloadPaymentHistory; getEsimBinary's default also lands here.
        return repository.requestEsimBinary(authToken, language, orderId, type);
    }
}
