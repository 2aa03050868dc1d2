package app.esim.observer;

import android.os.Parcelable;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.ui2.PlanStepsBuilder;
import app.ui2.StringResolver;
import app.usecase.esim.EsimUseCase;

import com.orange.domain.entity.esim.ESimBinaryEntity;
import com.orange.esimfortravelers.R;

import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import moreabout.PlanSteps;

import observe.SingleLiveEvent;

/**
 * The eSIM's installation (PIN, download onto the device, confirmation): the order's eSIM file,
 * fetched through {@link #api}, and the steps' events. Posting {@link #secondaryMessageNotifier}
 * starts the download of the file's activation code while {@link #downloadState} is true.
 */
public final class LanguageViewModel extends BaseViewModel {
    public final EsimUseCase api;
    public final StringResolver stringResolver;

    public ESimBinaryEntity.ESimBinaryDetail esimBinaryDetail;
    public ESimBinaryEntity.ESimBinaryDetail esimDetail;
    public final MutableLiveData<Boolean> downloadState = new MutableLiveData<>(Boolean.FALSE);
    public final ObservableField<String> planName = new ObservableField<>("");
    public final ObservableField<String> planValidity = new ObservableField<>("");
    public final ObservableField<String> secondaryMessageTrackingNotifier = new ObservableField<>("");
    // The eSIM's PIN, shown on the PIN screen once the file has come.
    public final ObservableField<String> pincode = new ObservableField<>("");
    // The installed eSIM's details, handed on to the next step.
    public final MutableLiveData<Parcelable> esimInstallationDetailLive = new MutableLiveData<>();

    public final SingleLiveEvent<Void> secondaryMessageNotifier = new SingleLiveEvent<>();
    // The activation screen's button (the layout posts backEvent): on to the confirmation.
    public final SingleLiveEvent<Void> networkNameTrackingNotifier = backEvent;
    public final SingleLiveEvent<Void> imageStatus = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> hideSupportTrackingNotifier = new SingleLiveEvent<>();
    // The confirmation's buttons: to the account with the plan active, and done.
    public final SingleLiveEvent<Void> firstEvent = hideSupportTrackingNotifier;
    public final SingleLiveEvent<Void> secondEvent = imageStatus;

    // What the PIN and activation layouts read: the plan's name and the PIN, the button once the
    // file has come, the download onto the device, and the plan's steps.
    public final ObservableField<String> title = planName;
    public final ObservableField<String> subtitle = pincode;
    public final ObservableField<Boolean> buttonEnabled = new ObservableField<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> downloading = new MutableLiveData<>(Boolean.FALSE);
    public final ItemBinding<PlanSteps> priceLabel = ItemBinding.of(6, R.layout.item_ques_ans);
    public final ObservableArrayList<PlanSteps> stages = new ObservableArrayList<>();

    public LanguageViewModel(EsimUseCase api, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.api = api;
        this.stringResolver = stringResolver;
        PlanStepsBuilder.INSTANCE.buildPlanSteps(stages, stringResolver, "");
    }

    /** The order's eSIM file has come: its activation code can be downloaded onto the device. */
    public final void setEsimBinary(ESimBinaryEntity.ESimBinaryDetail detail) {
        this.esimBinaryDetail = detail;
        this.esimDetail = detail;
        this.pincode.set(detail.getPincode());
        this.downloadState.setValue(Boolean.TRUE);
        this.buttonEnabled.set(Boolean.TRUE);
    }

    public final void setProgressVisible(boolean visible) {
        setLoading(visible, false);
        if (!visible) {
            downloading.setValue(Boolean.FALSE);
        }
    }

    /** The PIN screen's button: the eSIM file's activation code is downloaded onto the device. */
    public final void onContinue() {
        downloading.setValue(Boolean.TRUE);
        retryDownload();
    }

    /** Downloads the eSIM file's activation code again. */
    public final void retryDownload() {
        secondaryMessageNotifier.setValue(null);
    }
}
