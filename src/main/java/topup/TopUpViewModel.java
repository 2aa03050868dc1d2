/*
 * Holds the state of the top-up screens: the plans list, the phone prefix and number (both start
 * as empty strings), a title and subtitle, a visibility flag that starts false, the chosen
 * PlanInfo and its label, and three one-shot events. The constructor only checks that its three
 * collaborators are non-null and stores them. PlansSubscriber fills plans and passes
 * stringResolver to handleError, and TopUpDetailsObserver reads planInfo when it moves on to
 * payment.
 */
package topup;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.ui2.AppContextHolder;
import app.ui2.StringResolver;
import app.usecase.account.AccountUseCase;

import com.orange.domain.entity.common.PlanAndTopUpEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import observe.SingleLiveEvent;

import plan.PlanInfo;

/**
 * The top-up screens: the top-ups offered for the user's eSIM (fetched through {@link #planApi}),
 * the number they are for, and the chosen top-up's details.
 */
public final class TopUpViewModel extends BaseViewModel {
    public final AppContextHolder colorProvider;
    public final StringResolver stringResolver;
    public final AccountUseCase planApi;

    public final MutableLiveData<List<PlanAndTopUpEntity>> plans = new MutableLiveData<>();
    public final ObservableField<String> prefixField = new ObservableField<>("");
    public final ObservableField<String> phoneField = new ObservableField<>("");
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.FALSE);
    public final ObservableField<PlanInfo> planInfo = new ObservableField<>();
    public final ObservableField<String> planLabel = new ObservableField<>();

    // A top-up is chosen in the list.
    public final SingleLiveEvent<Void> topUpEvent = new SingleLiveEvent<>();
    /**
     * This is an alias, not a second event: clickEvent and topUpEvent are the same object, so a
     * value sent through either reaches the observers of both.
     */
    public final SingleLiveEvent<Void> clickEvent = topUpEvent;
    // The details screen's two buttons: go on with the top-up, and the help.
    public final SingleLiveEvent<Void> detailsStatus = new SingleLiveEvent<>();
    /**
     * Same aliasing: primaryClick is the detailsStatus object itself.
     */
    public final SingleLiveEvent<Void> primaryClick = detailsStatus;
    public final SingleLiveEvent<Void> helpStatus = new SingleLiveEvent<>();
    /**
     * And secondaryClick is the helpStatus object.
     */
    public final SingleLiveEvent<Void> secondaryClick = helpStatus;

    public TopUpViewModel(AppContextHolder colorProvider, StringResolver stringResolver, AccountUseCase planApi) {
        Intrinsics.checkNotNullParameter(colorProvider, "colorProvider");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        Intrinsics.checkNotNullParameter(planApi, "planApi");
        this.colorProvider = colorProvider;
        this.stringResolver = stringResolver;
        this.planApi = planApi;
    }
}
