/*
 * Holds the tour screen's one-shot navigation event, with no other state.
 */
package app.kyc;

import observe.SingleLiveEvent;
import app.base.BaseViewModel;

public final class TourViewModel extends BaseViewModel {

    public final SingleLiveEvent<Void> navigationEvent = new SingleLiveEvent<>();
}
