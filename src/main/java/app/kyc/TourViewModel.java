package app.kyc;

import observe.SingleLiveEvent;
import viewmodel.BaseViewModel;

public final class TourViewModel extends BaseViewModel {

    public final SingleLiveEvent<Void> navigationEvent = new SingleLiveEvent<>();
}
