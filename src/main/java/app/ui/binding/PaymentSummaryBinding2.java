/*
 * Binds the payment summary screen to a PaymentViewModel. It shows the transaction's authorisation
 * id, masked card number, merchant id and reference, along with the price and the payment date and
 * time. It also drives the stepper and the progress overlay, and a tap on the continue button
 * sends a back event. Each observed source sets its own bit in mDirtyFlags through onFieldChange.
 * executeBindings then takes and clears those bits, recomputes only the values whose mask is hit,
 * re-registers what it reads and finally runs the included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.ClickHandler;
import observe.SingleLiveEvent;
import org.json.JSONException;
import org.json.JSONObject;
import app.payment2.PaymentViewModel;
import transaction.TransactionResult;
import app.base.NavigationHelper;

public class PaymentSummaryBinding2 extends SimDetailBinding implements ClickHandler.ClickCallback {
    /**
     * This is the same view, from binding slot 7, that the constructor also passes to the
     * superclass; executeBindings writes the authorisation id into it.
     */
    private final AppCompatTextView authorisationText;

    /**
     * Included layouts per parent slot, filled in the static block. The root (slot 0) holds the
     * progress layout at slot 9 and the toolbar layout at slot 10. The view at slot 1 holds the
     * stepper at slot 11 and the plan stages at slot 12.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    /**
     * Maps view ids to binding slots 13–25; slots 1–8 have no entry here and are found through
     * their view tags instead.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public final ProgressLayoutBinding progressLayout;
    /**
     * Click listener for the continue button, attached on a full refresh; ClickHandler calls back
     * into onClick with id 1.
     */
    public final View.OnClickListener mCallback1;
    /**
     * One bit per change source: 0x1 header, 0x2 navigation helper, 0x4 footer, 0x8 transaction
     * details, 0x10 active flag, 0x20 payment and history, 0x40 details, 0x80 loading, 0x100 view
     * model, and 0x200 for a full refresh. The masks in executeBindings combine these; for
     * example, 0x308 means a full refresh, the view model or the transaction details. After
     * construction, reads and writes go through synchronized(this).
     */
    public long mDirtyFlags;
    
    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(26)).setIncludes(0, new String[] { "progress_layout_with_message", "toolbar_layout" }, new int[] { 9, 10 }, new int[] { R.layout.progress_layout_with_message, R.layout.toolbar_layout });
        INCLUDES.setIncludes(1, new String[] { "layout_stepper", "layout_plan_stages" }, new int[] { 11, 12 }, new int[] { R.layout.layout_stepper, R.layout.layout_plan_stages });
        (VIEW_ID_MAP = new SparseIntArray()).put(R.id.svPaymentSummary, 13);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.rootLayout, 14);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.ivPayment, 15);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.tvPayment, 16);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.paymentBarrier, 17);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.paymentSummary, 18);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.tvSummary, 19);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.tvTransaction, 20);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.tvCardNumber, 21);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.tvReferenceNumber, 22);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.tvMerchant, 23);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.tvPrice, 24);
        PaymentSummaryBinding2.VIEW_ID_MAP.put(R.id.tvAuthorization, 25);
    }
    
    /**
     * mapBindings walks the inflated view tree and fills an array of 26 slots with views and
     * included bindings, using INCLUDES, VIEW_ID_MAP and view tags. The private constructor then
     * unpacks that array.
     */
    public PaymentSummaryBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, PaymentSummaryBinding2.INCLUDES, PaymentSummaryBinding2.VIEW_ID_MAP));
    }
    
    private PaymentSummaryBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count of 9 matches the observable slots 0–8 handled in onFieldChange.
        super(bindingComponent, root, 9, (AppCompatButton)bindings[8], (AppCompatImageView)bindings[15], (Barrier)bindings[17], (ConstraintLayout)bindings[18], (StepperLayoutBinding)bindings[12], (ConstraintLayout)bindings[14], (StepViewBinding)bindings[11], (FrameLayout)bindings[1], (NestedScrollView)bindings[13], (ToolbarLayoutBinding)bindings[10], (AppCompatTextView)bindings[25], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[21], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[23], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[16], (AppCompatTextView)bindings[24], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[22], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[19], (AppCompatTextView)bindings[20], (AppCompatTextView)bindings[2]);
        this.authorisationText = (AppCompatTextView) bindings[7];
        this.mDirtyFlags = -1L;
        // The binding tags were only needed to locate these views during mapBindings, so they are
        // cleared.
        this.continueButton.setTag(null);
        this.progressLayout = (ProgressLayoutBinding)bindings[9];
        // Linking the included binding to this parent means a rebind it requests is handled by
        // this binding; the link is skipped when the include was not found.
        if (this.progressLayout != null) {
            setContainedBinding(this.progressLayout);
        }
        ((CoordinatorLayout)bindings[0]).setTag(null);
        final ViewDataBinding binding = this.header;
        if (binding != null) {
            setContainedBinding(binding);
        }
        final ViewDataBinding binding1 = this.details;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        this.spinnerFrame.setTag(null);
        final ViewDataBinding binding2 = this.footer;
        if (binding2 != null) {
            setContainedBinding(binding2);
        }
        this.authorisationText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        this.termsText.setTag(null);
        this.helpText.setTag(null);
        // Storing this binding under the library's tag on the root lets the data-binding library
        // return it for that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new ClickHandler(this, 1);
        // Schedules the first bind; the full-refresh bit it sets is part of every mask in
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The library calls this when an observed object in local slot n changes, where n2 is the
        // changed property id; each handler marks the binding dirty only for property id 0. The
        // return value tells the library whether a rebind is needed, and unknown slots return
        // false.
        switch (n) {
            default: {
                return false;
            }
            case 8: {
                return this.onChangeViewModel((PaymentViewModel)o, n2);
            }
            case 7: {
                return this.onChangeLoading((SingleLiveEvent)o, n2);
            }
            case 6: {
                return this.onChangeDetails((StepViewBinding)o, n2);
            }
            case 5: {
                return this.onChangePaymentAndHistory((ObservableField)o, n2);
            }
            case 4: {
                return this.onChangeActive((MutableLiveData)o, n2);
            }
            case 3: {
                return this.onChangeTransactionDetails((ObservableField)o, n2);
            }
            case 2: {
                return this.onChangeFooter((ToolbarLayoutBinding)o, n2);
            }
            case 1: {
                return this.onChangeNavigationHelper((NavigationHelper)o, n2);
            }
            case 0: {
                return this.onChangeHeader((StepperLayoutBinding)o, n2);
            }
        }
    }

    /**
     * The bit set here is not part of any mask in executeBindings, so it only makes
     * hasPendingBindings report true until the next pass clears it; the footer (0x4) and details
     * (0x40) handlers behave the same way.
     */
    private boolean onChangeHeader(final StepperLayoutBinding header, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires when the NavigationHelper registered in slot 1 changes; bit 0x2 falls in mask 0x312,
     * so the active flag is re-read and the stepper is updated.
     */
    private boolean onChangeNavigationHelper(final NavigationHelper navigationHelper, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(final ToolbarLayoutBinding footer, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reruns the JSON field extraction under mask 0x308 and rewrites the four transaction
     * texts.
     */
    private boolean onChangeTransactionDetails(final ObservableField transactionDetails, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActive(final MutableLiveData active, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 triggers the price and date/time formatting under mask 0x320.
     */
    private boolean onChangePaymentAndHistory(final ObservableField paymentAndHistory, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetails(final StepViewBinding details, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is the view model's loading LiveData; bit 0x80 refreshes the progress overlay through
     * mask 0x380.
     */
    private boolean onChangeLoading(final SingleLiveEvent loading, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is part of every view-model-dependent mask, so a change of the view model itself
     * recomputes all of them.
     */
    private boolean onChangeViewModel(final PaymentViewModel viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 22 is accepted, and it is cast to PaymentViewModel; any other id returns
     * false. Registering the view model in slot 8 before storing it lets its own change
     * notifications reach onChangeViewModel.
     */
    @Override
    public boolean setVariable(final int n, final Object variable) {
        boolean variableSet;
        if (22 == n) {
            final PaymentViewModel viewModel = (PaymentViewModel)variable;
            this.updateRegistration(8, viewModel);
            this.vm = viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            this.notifyPropertyChanged(22);
            this.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops pending partial bits; 0x200 alone already
            // selects every block in executeBindings.
            this.mDirtyFlags = 512L;
        }
        this.progressLayout.invalidateAll();
        this.footer.invalidateAll();
        this.details.invalidateAll();
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.details.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Each of the four included bindings gets the same lifecycle owner, so their LiveData
        // observers follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.details.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * The click id is ignored. With no view model bound the tap does nothing; otherwise null is
     * set on backEvent.
     */
    @Override
    public final void onClick(final int n, final View view) {
        final PaymentViewModel viewModel = this.vm;
        if (viewModel != null) {
            viewModel.backEvent.setValue(null);
        }
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets new bits and schedules another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PaymentViewModel viewModel = this.vm;
        boolean loading = false;
        String reference;
        String maskedPan;
        String timeText;
        Boolean active;
        String authorisationId;
        String priceText;
        String merchantId;
        // 0x3BA covers every source whose value is computed below: navigation helper, active,
        // transaction, payment, loading, view model and full refresh.
        if ((mDirtyFlags & 0x3BAL) != 0x0L) {
            if ((mDirtyFlags & 0x312L) != 0x0L) {
                NavigationHelper navigationHelper;
                if (viewModel != null) {
                    navigationHelper = viewModel.getNavigationHelper();
                } else {
                    navigationHelper = null;
                }
                // Re-registering on each pass moves the observer to the current helper and its
                // active LiveData, so a replaced view model or helper is observed instead of the
                // old one.
                this.updateRegistration(1, navigationHelper);
                LiveData liveData;
                if (navigationHelper != null) {
                    liveData = navigationHelper.active;
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    active = (Boolean)liveData.getValue();
                } else {
                    active = null;
                }
            } else {
                active = null;
            }
            authorisationId = null;
            maskedPan = null;
            merchantId = null;
            reference = null;
            if ((mDirtyFlags & 0x308L) != 0x0L) {
                ObservableField transactionField;
                if (viewModel != null) {
                    transactionField = viewModel.transactionDetails;
                } else {
                    transactionField = null;
                }
                this.updateRegistration(3, transactionField);
                TransactionResult transaction;
                if (transactionField != null) {
                    transaction = (TransactionResult)transactionField.get();
                } else {
                    transaction = null;
                }
                // The three JSON values and the reference are read only when a transaction is
                // present; with none, all four texts are set to null. Each key has its own try
                // block, so one absent key does not stop the others.
                if (transaction != null) {
                    // a missing JSON key leaves the text empty
                    try {
                        authorisationId = ((JSONObject)transaction.data).getString("authorisationId");
                    } catch (JSONException e) {}
                    reference = transaction.getReference();
                    try {
                        maskedPan = ((JSONObject)transaction.data).getString("maskedPan");
                    } catch (JSONException e) {}
                    try {
                        merchantId = ((JSONObject)transaction.data).getString("merchantId");
                    } catch (JSONException e) {}
                }
            }
            if ((mDirtyFlags & 0x320L) != 0x0L) {
                ObservableField paymentField;
                if (viewModel != null) {
                    paymentField = viewModel.paymentAndHistory;
                } else {
                    paymentField = null;
                }
                this.updateRegistration(5, paymentField);
                PaymentEntity.PaymentAndHistory paymentAndHistory;
                if (paymentField != null) {
                    paymentAndHistory = (PaymentEntity.PaymentAndHistory)paymentField.get();
                } else {
                    paymentAndHistory = null;
                }
                Long date;
                PaymentEntity.SimOffer simOffer;
                if (paymentAndHistory != null) {
                    date = paymentAndHistory.getDate();
                    simOffer = paymentAndHistory.getSimOffer();
                } else {
                    simOffer = null;
                    date = null;
                }
                // the date is in seconds
                final long w = ViewDataBinding.safeUnbox(date);
                String currency;
                Double price;
                if (simOffer != null) {
                    currency = simOffer.getCurrency();
                    price = simOffer.getPrice();
                } else {
                    price = null;
                    currency = null;
                }
                // Both formats use Locale.ROOT and the device's default time zone. A null date
                // unboxes to 0, so the epoch instant is shown rather than an empty text.
                final DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT);
                String dateText;
                try {
                    dateText = dateFormat.format(new Date(w * 1000L));
                }
                catch (Exception ex) {
                    dateText = "";
                }
                // The pattern "hh.mm a" gives a 12-hour time such as 02.30 PM, which is lowercased
                // here to 02.30 pm; a formatting failure falls back to an empty string.
                final DateFormat dateFormat2 = new SimpleDateFormat("hh.mm a", Locale.ROOT);
                String hourText;
                try {
                    final String format2 = dateFormat2.format(new Date(1000L * w));
                    hourText = format2.toLowerCase(Locale.ROOT);
                }
                catch (Exception ex) {
                    hourText = "";
                }
                // Price and currency go in as format arguments and may both be null when there is
                // no offer; the string resource decides how they appear. A second resource then
                // joins the date and hour strings into the time text.
                priceText = this.hintText.getResources().getString(R.string.currency_format, price, currency);
                timeText = this.helpText.getResources().getString(R.string.top_up_summary_time_format, dateText, hourText);
            } else {
                timeText = null;
                priceText = null;
            }
            if ((mDirtyFlags & 0x380L) != 0x0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.loading;
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(7, liveData);
                Boolean value;
                if (liveData != null) {
                    value = (Boolean)liveData.getValue();
                } else {
                    value = null;
                }
                // Loading stays false unless the LiveData exists and holds a non-null value.
                if (value != null) {
                    loading = value;
                }
            }
        } else {
            // Reached only when no bit of 0x3BA is set; every mask below is a subset of 0x3BA, so
            // only the included bindings are executed.
            authorisationId = null;
            merchantId = null;
            priceText = null;
            active = null;
            timeText = null;
            maskedPan = null;
            reference = null;
        }
        // 0x200 is set only by invalidateAll, so the listener, step index 3 and the details flag
        // are applied once per full refresh.
        if ((mDirtyFlags & 0x200L) != 0x0L) {
            this.continueButton.setOnClickListener(this.mCallback1);
            this.header.setStepIndex(3);
            this.details.setActive(Boolean.TRUE);
        }
        if ((mDirtyFlags & 0x380L) != 0x0L) {
            this.progressLayout.setLoading(loading);
        }
        if ((mDirtyFlags & 0x312L) != 0x0L) {
            // active is null when there is no view model, helper or value, and it is passed
            // through unchanged.
            this.header.setStepEnabled(active);
        }
        if ((mDirtyFlags & 0x300L) != 0x0L) {
            this.footer.setViewModel(viewModel);
        }
        if ((mDirtyFlags & 0x308L) != 0x0L) {
            // The masked card number goes to subtitleText, the merchant id to errorText and the
            // reference to termsText, whatever their field names suggest.
            TextViewBindingAdapter.setText(this.authorisationText, authorisationId);
            TextViewBindingAdapter.setText(this.subtitleText, maskedPan);
            TextViewBindingAdapter.setText(this.errorText, merchantId);
            TextViewBindingAdapter.setText(this.termsText, reference);
        }
        if ((mDirtyFlags & 0x320L) != 0x0L) {
            TextViewBindingAdapter.setText(this.hintText, priceText);
            TextViewBindingAdapter.setText(this.helpText, timeText);
        }
        // The included bindings run after this binding's own values are set, so they apply the
        // loading flag, view model and step state in the same pass.
        executeBindingsOn(this.progressLayout);
        executeBindingsOn(this.footer);
        executeBindingsOn(this.details);
        executeBindingsOn(this.header);
    }
}
