package app.usecase.esim;

import app.result.Result2;

import com.orange.domain.entity.esim.ESimBinaryEntity;
import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.domain.entity.esim.PlanEntity;
import com.orange.domain.entity.esim.TransactionHistoryEntity;

import io.reactivex.Observable;

/**
 * eSIM calls of the plan, history and installation screens. Each call answers with a Result2, a
 * success or a failure.
 */
public interface EsimUseCase {
    Observable<Result2<PlanEntity.PlanResponse>> findPlans(String language, String geoZone, String type);

    /** The countries plans are sold for. */
    Observable<Result2<EsimPlanEntity.FindPlanDestinationResponse>> findPlanDestinations(String language);

    /**
     * The page number is passed on as given, one page per call.
     */
    Observable<Result2<TransactionHistoryEntity.TransactionHistoryResponse>> getTransactionHistory(String authToken, String language, int page);

    /** The order's eSIM file as CSV ("csv"). */
    Observable<Result2<ESimBinaryEntity.ESimBinaryResponse>> downloadPaymentHistory(String authToken, String language, String orderId, String type);

    /** The order's eSIM data, e.g. its QR code ("qrcode"). */
    Observable<Result2<ESimBinaryEntity.ESimBinaryResponse>> fetchEsimData(String authToken, String language, String orderId, String type);

    /** The order's eSIM file, in the form the installation screen asks for it (type "csv"). */
    default Observable<Result2<ESimBinaryEntity.ESimBinaryResponse>> getEsimBinary(String authToken, String language, String orderId, String type) {
        // This goes through fetchEsimData, so an implementation that overrides fetchEsimData
        // changes this call as well.
        return fetchEsimData(authToken, language, orderId, type);
    }
}
