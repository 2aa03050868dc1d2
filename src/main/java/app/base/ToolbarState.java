/*
 * Holds toolbar state for screens to observe: toolbar, back-button and menu visibility, the title,
 * and one-shot back and action click events. The later fields are extra names for these objects,
 * so a value set under any name reaches observers of all its aliases.
 */
package app.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import observe.SingleLiveEvent;

public final class ToolbarState extends ViewModel {

    /**
     * toolbarVisible, backButtonVisible and title are not final. Assigning a new object to one of
     * them later would leave its aliases below pointing at the original.
     */
    public MutableLiveData<Boolean> toolbarVisible = new MutableLiveData<>(Boolean.TRUE);

    public MutableLiveData<Boolean> backButtonVisible = new MutableLiveData<>(Boolean.FALSE);

    public MutableLiveData<String> title = new MutableLiveData<>();

    public final SingleLiveEvent<Boolean> backPressed = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> actionClicked = new SingleLiveEvent<>();

    // The toolbar's menu (filter) button.
    public final MutableLiveData<Boolean> menuVisible = new MutableLiveData<>(Boolean.FALSE);

    // The names the screens and the toolbar's binding use for the back button, the menu button and the title.
    public final MutableLiveData<Boolean> backVisible = backButtonVisible;
    public final MutableLiveData<Boolean> showBack = backButtonVisible;
    public final MutableLiveData<Boolean> primaryVisible = backButtonVisible;
    public final MutableLiveData<Boolean> showMenuBack = backButtonVisible;
    public final MutableLiveData<Boolean> showMenu = menuVisible;
    public final MutableLiveData<Boolean> showFilter = menuVisible;
    public final MutableLiveData<Boolean> secondaryVisible = menuVisible;
    public final MutableLiveData<Boolean> showMenuRight = menuVisible;
    public final MutableLiveData<Boolean> showProgress = menuVisible;
    public final MutableLiveData<String> message = title;
    public final MutableLiveData<String> titleMenu = title;
    public final SingleLiveEvent<Boolean> backClick = backPressed;
    public final SingleLiveEvent<Boolean> backClickEvent = backPressed;
    public final SingleLiveEvent<Boolean> menuClickEvent = actionClicked;
}
