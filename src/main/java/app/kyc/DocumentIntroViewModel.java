package app.kyc;

import document.PassportInfo;
import observe.SingleLiveEvent;
import viewmodel.BaseViewModel;

public final class DocumentIntroViewModel extends BaseViewModel {

    public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    public androidx.databinding.l_2<PassportInfo> scanItems = new androidx.databinding.l_2<>();
}
