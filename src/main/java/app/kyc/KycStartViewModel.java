package app.kyc;

import app.ui2.Event2;
import app.ui2.StringResolver;
import app.scheduler.h1_2;
import com.dramevik.smartsdk.sample.license.LicenseService;
import com.orange.domain.entity.idv.IdVEntity;
import idv.IdvApi;
import observe.SingleLiveEvent;
import viewmodel.BaseViewModel;

public final class KycStartViewModel extends BaseViewModel {
    public h1_2 sessionHandle;
    public LicenseService licenseService;
    public final IdvApi idVUseCase;
    public final StringResolver stringResolver;
    public final SingleLiveEvent<Void> startEvent;
    public final SingleLiveEvent<Void> failEvent;
    public final androidx.lifecycle.w_2<Event2<IdVEntity.KycInitResponse>> initResult;

    public KycStartViewModel(IdvApi idVUseCase, StringResolver stringResolver) {
        super();
        this.idVUseCase = idVUseCase;
        this.stringResolver = stringResolver;
        startEvent = new SingleLiveEvent<>();
        failEvent = new SingleLiveEvent<>();
        initResult = new androidx.lifecycle.w_2<>();
    }
}
