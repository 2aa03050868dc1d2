/*
 * Holds the identity-verification API, the current liveliness tutorial step (which starts at
 * STEP_1) and a SingleLiveEvent for results; the constructor rejects a null API.
 */
package app.kyc;

import idv.IdvApi;

import moreabout.LivelinessTutorialStep;

import observe.SingleLiveEvent;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class IdvViewModelBase extends BaseViewModel {
    public final IdvApi idvUseCase;
    public LivelinessTutorialStep step;
    public final SingleLiveEvent<Void> resultLiveData;

    public IdvViewModelBase(IdvApi idvApi) {
        Intrinsics.checkNotNullParameter(idvApi, "idVUseCase");
        this.idvUseCase = idvApi;
        this.step = LivelinessTutorialStep.STEP_1;
        this.resultLiveData = new SingleLiveEvent<>();
    }
}
