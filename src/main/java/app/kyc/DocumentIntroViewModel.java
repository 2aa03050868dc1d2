/*
 * Holds the document intro screen's one-shot finish event and an observable slot for the passport
 * details shown there.
 */
package app.kyc;

import document.PassportInfo;
import observe.SingleLiveEvent;
import app.base.BaseViewModel;

public final class DocumentIntroViewModel extends BaseViewModel {

    public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    public androidx.databinding.ObservableField<PassportInfo> scanItems = new androidx.databinding.ObservableField<>();
}
