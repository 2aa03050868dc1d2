/*
 * Implements the app's eSIM interface (app.esim.api.EsimApi) on top of the backend's Retrofit
 * interface of the same simple name. Each method builds a request object from its arguments and
 * passes the API's Observable through ListUtils.applySchedulers. It then maps the reply into a
 * Result2 with a ResponseMapper function. Through onErrorReturn, any error goes to the inherited
 * C, so subscribers receive C's value and completion instead of onError.
 */
package app.esim;

import api.EsimApi;

import app.repository.BaseRepository;
import app.result.Result2;
import app.util.ListUtils;

import com.orange.data.datasource.remote.request.EsimRequest;
import com.orange.domain.entity.esim.ESimBinaryEntity;
import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.domain.entity.esim.PlanEntity;
import com.orange.domain.entity.esim.TopUpEntity;
import com.orange.domain.entity.esim.TransactionHistoryEntity;

import io.reactivex.Observable;

import mapping.ResponseMapper;

// The eSIM offers, orders and eSIM files, from the backend.
public final class EsimRepositoryImpl extends BaseRepository implements app.esim.api.EsimApi {
    /**
     * The backend interface (api.EsimApi), which is a different type from the app.esim.api.EsimApi
     * this class implements.
     */
    public final EsimApi api;

    public EsimRepositoryImpl(EsimApi api) {
        this.api = api;
    }

    @Override
    public Observable<Result2<String>> requestLoginToken(String url) {
        // Fetches the given URL as is, with no request object. ResponseMapper.CONTENT maps the
        // body into a String result.
        return (Observable) ListUtils.applySchedulers(api.fetchUrl(url)).map(ResponseMapper.CONTENT).onErrorReturn(this::C);
    }

    @Override
    public Observable<Result2<TopUpEntity.TopUpResponse>> requestTopUp(String language, String reference) {
        return (Observable) ListUtils.applySchedulers(api.findTopUp(new EsimRequest.FindTopUpRequest(language, reference)))
                .map(ResponseMapper.TOP_UP).onErrorReturn(this::C);
    }

    @Override
    public Observable<Result2<PlanEntity.PlanResponse>> requestPlans(String language, String geoZone, String type) {
        // The request's fourth field is always "digital". Callers choose only the language, the
        // geographic zone and the type.
        return (Observable) ListUtils.applySchedulers(api.findPlans(new EsimRequest.FindPlanRequest(language, geoZone, type, "digital")))
                .map(ResponseMapper.PLANS).onErrorReturn(this::C);
    }

    @Override
    public Observable<Result2<ESimBinaryEntity.ESimBinaryResponse>> requestEsimBinary(String authToken, String language, String orderId, String type) {
        return (Observable) ListUtils.applySchedulers(api.getEsimBinary(new EsimRequest.ESimBinaryRequest(authToken, language, orderId, type)))
                .map(ResponseMapper.ESIM_BINARY).onErrorReturn(this::C);
    }

    @Override
    public Observable<Result2<EsimPlanEntity.FindPlanDestinationResponse>> findPlanDestinations(String language) {
        return (Observable) ListUtils.applySchedulers(api.findPlanDestinations(new EsimRequest.DestinationRequest(language)))
                .map(ResponseMapper.DESTINATIONS).onErrorReturn(this::C);
    }

    @Override
    public Observable<Result2<TransactionHistoryEntity.TransactionHistoryResponse>> getTransactionHistory(String authToken, String language, int page) {
        // The page number goes into the request unchanged, so the caller drives the paging.
        return (Observable) ListUtils.applySchedulers(api.getTransactionHistory(new EsimRequest.TransactionHistoryRequest(authToken, language, page)))
                .map(ResponseMapper.TRANSACTION_HISTORY).onErrorReturn(this::C);
    }
}
