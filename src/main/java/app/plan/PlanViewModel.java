/*
 * Keeps the top-up sheet's state as observable fields. plans holds the purchased plans as
 * payment-and-history entries, errors carries a message string, and selectEvent is a signal with
 * no payload. None of them is written inside this class.
 */
package app.plan;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.ui2.StringResolver;
import app.usecase.esim.EsimUseCase;

import com.orange.domain.entity.payment.PaymentEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import observe.SingleLiveEvent;

/** The sheet that picks the active eSIM to top up: the user's bought plans, and the loading's error. */
public final class PlanViewModel extends BaseViewModel {
    public final EsimUseCase esimUseCase;
    public final StringResolver stringResolver;

    /**
     * Holds no value until it is first set, so observers get nothing before then; no list and an
     * empty list are distinct states.
     */
    public final MutableLiveData<List<PaymentEntity.PaymentAndHistory>> plans = new MutableLiveData<>();
    public final SingleLiveEvent<String> errors = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> selectEvent = new SingleLiveEvent<>();

    public PlanViewModel(EsimUseCase esimUseCase, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(esimUseCase, "esimUseCase");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.esimUseCase = esimUseCase;
        this.stringResolver = stringResolver;
    }
}
