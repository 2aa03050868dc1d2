/*
 * State for the KYC start screen: the identity verification API, string lookup, one-shot start and
 * fail events, and a LiveData for the session init response. TourObserver reads idVUseCase and
 * getSharedState from it to start a session.
 */
package app.kyc;

import app.ui2.Event2;
import app.ui2.StringResolver;
import app.base.NavigationHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import com.dramevik.smartsdk.sample.license.LicenseService;
import com.orange.domain.entity.idv.IdVEntity;
import idv.IdvApi;
import observe.SingleLiveEvent;
import app.base.BaseViewModel;

public final class KycStartViewModel extends BaseViewModel {
    public Job sessionHandle;
    public LicenseService licenseService;
    public final IdvApi idVUseCase;
    public final StringResolver stringResolver;
    public final SingleLiveEvent<Void> startEvent;
    public final SingleLiveEvent<Void> failEvent;
    public final androidx.lifecycle.MutableLiveData<Event2<IdVEntity.KycInitResponse>> initResult;

    public KycStartViewModel(IdvApi idVUseCase, StringResolver stringResolver) {
        super();
        this.idVUseCase = idVUseCase;
        this.stringResolver = stringResolver;
        startEvent = new SingleLiveEvent<>();
        // Field initializers run before this body, so actionClickEvent already exists here and
        // both names share one event object.
        failEvent = actionClickEvent; // the tour's button starts the KYC session
        initResult = new androidx.lifecycle.MutableLiveData<>();
    }

    // The tour's button, the scope the licence is fetched in, and the session's shared state.
    public final SingleLiveEvent<Void> actionClickEvent = new SingleLiveEvent<>();
    public final CoroutineScope coroutineScope = getScope();

    /**
     * Exposes the shared view model; TourObserver takes the current payment from it.
     */
    public final NavigationHelper getSharedState() {
        return getSharedViewModel();
    }
}
