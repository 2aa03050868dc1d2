/*
 * Shows a top-up summary for a MyEsimDetailViewModel. The view model's name, price and usage
 * strings go into three text views, and its top-up timestamp, in seconds, becomes a date-and-time
 * string in a fourth. Observable changes set bits in mDirtyFlags through onFieldChange, and
 * executeBindings clears them under the lock and refreshes only the views whose masks they hit. A
 * progress include follows the loading LiveData and an included toolbar receives the view model.
 * Both includes are invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.account.MyEsimDetailViewModel;
import com.orange.esimfortravelers.R;
import kotlin.jvm.internal.Intrinsics;
import observe.SingleLiveEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PaymentSummaryBinding extends SummaryBindingBase {

    /**
     * The root, at index 0, holds two includes: the progress layout at index 5 and the toolbar at
     * index 6. sViewsWithIds adds six views by id at indices 7 to 12, giving 13 slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Binding for the progress include, which is fed only the loading flag.
     */
    public final ProgressLayoutBinding mboundView1;
    /**
     * Bits are 1 topupTimestamp, 2 toolbar, 4 detailUsage, 8 detailPrice, 16 detailName, 32
     * loading, 64 viewModel and 128 full refresh. The value starts at -1 until the constructor's
     * invalidateAll sets it to 128, which every mask below contains.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"progress_layout_with_message", "toolbar_layout"}, new int[]{5, 6}, new int[]{R.layout.progress_layout_with_message, R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentSummary, 7);
        sViewsWithIds.put(R.id.tvSummary, 8);
        sViewsWithIds.put(R.id.tvTransaction, 9);
        sViewsWithIds.put(R.id.tvReferenceNumber, 10);
        sViewsWithIds.put(R.id.referenceNumberBarrier, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
    }

    public PaymentSummaryBinding(DataBindingComponent dataBindingComponent, View view) {
        // Slot 0 is the root CoordinatorLayout, 1 to 4 are further text views, 5 and 6 are the
        // includes, and 7 to 12 come from sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private PaymentSummaryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // There are 7 observable slots, matching onFieldChange cases 0 to 6.
        super(dataBindingComponent, view, 7, (ConstraintLayout) objArr[7], (Barrier) objArr[11], (ToolbarLayoutBinding) objArr[6], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[2]);
        this.mboundView1 = (ProgressLayoutBinding) objArr[5];
        setContainedBinding(this.mboundView1);
        ((CoordinatorLayout) objArr[0]).setTag((Object) null);
        setContainedBinding(this.toolbar);
        this.labelText.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.detailText.setTag((Object) null);
        this.actionText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        String str;
        String str3;
        String str4;
        String str5;
        long mDirtyFlags;
        // The flags are taken and cleared under the lock, so changes made during this pass set
        // bits for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyEsimDetailViewModel myEsimDetailViewModel = this.viewModel;
        boolean z = false;
        // 253 is every bit except 2, so a toolbar change alone needs no value from the view model.
        if ((mDirtyFlags & 253) != 0) {
            // 193 is 128|64|1. A null view model or field unboxes to 0 seconds.
            if ((mDirtyFlags & 193) != 0) {
                ObservableField bindingFieldStatus3;
                if (myEsimDetailViewModel != null) {
                    bindingFieldStatus3 = myEsimDetailViewModel.topupTimestamp;
                } else {
                    bindingFieldStatus3 = null;
                }
                updateRegistration(0, bindingFieldStatus3);
                // The timestamp is in seconds
                long time = ViewDataBinding.safeUnbox(bindingFieldStatus3 != null ? (Long) bindingFieldStatus3.get() : null);
                // Locale.ROOT fixes the pattern symbols, but the time zone is the JVM default. For
                // example, 0 seconds in a UTC zone gives 1970/01/01 here.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT);
                String str2;
                try {
                    // Seconds are multiplied to milliseconds for Date. If formatting throws,
                    // including a failed null check, the date part becomes an empty string.
                    str2 = simpleDateFormat.format(new Date(time * 1000));
                    Intrinsics.checkNotNullExpressionValue(str2, "{\n            targetForm…(time * 1000L))\n        }");
                } catch (Exception e) {
                    str2 = "";
                }
                // The 12-hour time is lowercased, so 0 seconds in a UTC zone yields 12.00 am. On
                // failure the time part is empty.
                DateFormat simpleDateFormat2 = new SimpleDateFormat("hh.mm a", Locale.ROOT);
                String timeText;
                try {
                    String formatted = simpleDateFormat2.format(new Date(1000 * time));
                    Intrinsics.checkNotNullExpressionValue(formatted, "targetFormat.format(Date(time * 1000L))");
                    String lowerCase = formatted.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    timeText = lowerCase;
                } catch (Exception unused) {
                    timeText = "";
                }
                // Both parts fill the top_up_summary_time_format string, read through actionText's
                // resources, so an empty part still leaves the template's other text.
                str4 = this.actionText.getResources().getString(R.string.top_up_summary_time_format, str2, timeText);
            } else {
                str4 = null;
            }
            // 196, 200 and 208 each pair one string field (usage, price or name) with 128|64. Each
            // field is re-registered in its slot so the listener follows the current view model,
            // and a missing field gives null text.
            if ((mDirtyFlags & 196) != 0) {
                ObservableField bindingFieldStatus2;
                if (myEsimDetailViewModel != null) {
                    bindingFieldStatus2 = myEsimDetailViewModel.detailUsage;
                } else {
                    bindingFieldStatus2 = null;
                }
                updateRegistration(2, bindingFieldStatus2);
                str = bindingFieldStatus2 != null ? (String) bindingFieldStatus2.get() : null;
            } else {
                str = null;
            }
            if ((mDirtyFlags & 200) != 0) {
                ObservableField bindingFieldStatus;
                if (myEsimDetailViewModel != null) {
                    bindingFieldStatus = myEsimDetailViewModel.detailPrice;
                } else {
                    bindingFieldStatus = null;
                }
                updateRegistration(3, bindingFieldStatus);
                str3 = bindingFieldStatus != null ? (String) bindingFieldStatus.get() : null;
            } else {
                str3 = null;
            }
            if ((mDirtyFlags & 208) != 0) {
                ObservableField bindingFieldStatus;
                if (myEsimDetailViewModel != null) {
                    bindingFieldStatus = myEsimDetailViewModel.detailName;
                } else {
                    bindingFieldStatus = null;
                }
                updateRegistration(4, bindingFieldStatus);
                str5 = bindingFieldStatus != null ? (String) bindingFieldStatus.get() : null;
            } else {
                str5 = null;
            }
            // 224 is 128|64|32. Slot 5 is a LiveData registration, so it needs a lifecycle owner
            // to observe, and a null value keeps the flag false.
            if ((mDirtyFlags & 224) != 0) {
                LiveData liveData;
                if (myEsimDetailViewModel != null) {
                    liveData = myEsimDetailViewModel.loading;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                Boolean bool;
                if (liveData != null) {
                    bool = (Boolean) liveData.getValue();
                } else {
                    bool = null;
                }
                if (bool != null) {
                    z = bool;
                }
            }
        } else {
            // No mask that reads the view model is hit here, so every setText below is skipped as
            // well.
            str = null;
            str5 = null;
            str3 = null;
            str4 = null;
        }
        // Each view is written only when its own mask is hit, so a price change, bit 8, touches
        // valueText alone.
        if ((mDirtyFlags & 224) != 0) {
            this.mboundView1.setLoading(z);
        }
        // The toolbar gets the view model only on a full refresh or a new view model.
        if ((mDirtyFlags & 192) != 0) {
            this.toolbar.setViewModel(myEsimDetailViewModel);
        }
        if ((mDirtyFlags & 208) != 0) {
            TextViewBindingAdapter.setText(this.labelText, str5);
        }
        if ((mDirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.valueText, str3);
        }
        if ((mDirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.detailText, str);
        }
        if ((mDirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.actionText, str4);
        }
        // The includes run after this binding's own values are set, and a toolbar change, bit 2,
        // reaches only these calls.
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.toolbar);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Mark every binding of this layout as dirty
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        // The includes are invalidated as well, so they redo their full binding on the next pass.
        this.mboundView1.invalidateAll();
        this.toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelTopupTimestamp((ObservableField) obj, i2);
            case 1:
                return onChangeToolbarLayout((ToolbarLayoutBinding) obj, i2);
            case 2:
                return onChangeViewModelDetailUsage((ObservableField) obj, i2);
            case 3:
                return onChangeViewModelDetailPrice((ObservableField) obj, i2);
            case 4:
                return onChangeViewModelDetailName((ObservableField) obj, i2);
            case 5:
                return onChangeViewModelLoading((SingleLiveEvent) obj, i2);
            case 6:
                return onChangeViewModel((MyEsimDetailViewModel) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTopupTimestamp(ObservableField args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutBinding args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelDetailUsage(ObservableField args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelDetailPrice(ObservableField args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelDetailName(ObservableField args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(SingleLiveEvent args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }


    private boolean onChangeViewModel(MyEsimDetailViewModel args, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable id 22 carries the view model
        if (22 != i) {
            return false;
        }
        MyEsimDetailViewModel detailViewModel = (MyEsimDetailViewModel) obj;
        // Slot 6 routes the view model's own notifications to onChangeViewModel. Bit 64 is in
        // every mask, so the next pass rereads all fields, re-registers them on the new model and
        // hands the model to the toolbar.
        updateRegistration(6, detailViewModel);
        this.viewModel = detailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(22);
        requestRebind();
        return true;
    }
}
