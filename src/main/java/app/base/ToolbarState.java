package app.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

import observe.SingleLiveEvent;

public final class ToolbarState extends ViewModel {

    public w_2<Boolean> toolbarVisible = new w_2<>(Boolean.TRUE);

    public w_2<Boolean> backButtonVisible = new w_2<>(Boolean.FALSE);

    public w_2<String> title = new w_2<>();

    public final SingleLiveEvent<Boolean> backPressed = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> actionClicked = new SingleLiveEvent<>();
}
