/*
 * Binds a checkout form layout to a CheckoutViewModel, keeping the card number, CVV, expiry, name
 * and two checkbox views in two-way sync with the model's LiveData, and showing validator errors,
 * terms errors, loading state and the plan price. setVariable stores the model and marks it dirty.
 * executeBindings then takes and clears the dirty bits, re-registers each LiveData it reads under
 * a local field id, and pushes values into the views. onFieldChange turns later LiveData changes
 * back into dirty bits, while inverse listeners and text watchers carry user edits back into the
 * model. Clicks arrive through onClick, where submit validates the form and starts a payment
 * transaction.
 */
package app.ui.binding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orange.esimfortravelers.R;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.payment.PaymentGateway;
import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.listener.ClickHandler;
import config.AppConfig;
import moreabout.Settings2;
import log.Log2;
import plan.PlanInfo;
import android.util.Patterns;
import observe.SingleLiveEvent;
import app.payment2.PaymentResponseObserver;
import app.payment2.CheckoutViewModel;
import app.ui2.ViewBindingAdapter;
import app.ui2.FieldValidator;

/**
 * Dirty-flag layout used by every method below: bit n stands for local field id n (0 to 22), bit
 * 23 for the view model variable and bit 24 for a full invalidation. Every mask tested in
 * executeBindings includes bits 23 and 24, so setting the model or invalidating refreshes that
 * part.
 */
public class PaymentBinding extends BaseDataBinding implements ClickHandler.ClickCallback {
    /**
     * Which included layouts sit under which parent slot of the 37-entry binding array, consumed
     * by mapBindings in the public constructor.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps layout ids of views that carry no binding expression to their slots (26 to 36) in the
     * binding array, so mapBindings can still hand them to the base constructor.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * These five watchers are created lazily in executeBindings and kept for reuse, so a new view
     * model only replaces their viewModel field rather than creating new watcher objects.
     */
    public CvvLengthWatcher cvvWatcher;
    public CardNumberLengthWatcher cardNumberLengthWatcher;
    public CardNumberFormatWatcher cardNumberFormatWatcher;
    public ExpiryFormatWatcher expiryFormatWatcher;
    public ExpiryLengthWatcher expiryLengthWatcher;
    /**
     * Reverse direction of the first checkbox binding: after the user toggles the box, the new
     * checked state is written into the model's firstChecked. When the view model or that field is
     * null, the change is dropped.
     */
    public InverseBindingListener firstCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean s = PaymentBinding.this.firstCheckBox.isChecked();
            CheckoutViewModel vm = viewModel;
            if (vm != null) {
                MutableLiveData<Boolean> firstChecked = vm.firstChecked;
                if (firstChecked != null) {
                    firstChecked.setValue(s);
                }
            }
        }
    };

    /**
     * Same write-back as the first checkbox listener, but from the second checkbox into the
     * model's secondChecked.
     */
    public InverseBindingListener secondCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean s = PaymentBinding.this.secondCheckBox.isChecked();
            CheckoutViewModel vm = viewModel;
            if (vm != null) {
                MutableLiveData<Boolean> secondChecked = vm.secondChecked;
                if (secondChecked != null) {
                    secondChecked.setValue(s);
                }
            }
        }
    };

    /**
     * Attached as the text-changed listener of the card number input, so every edit is copied as a
     * String into the model's cardNumber, which in turn sets dirty bit 8.
     */
    public InverseBindingListener cardNumberTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString reads the input's current text as a String, so the value stored is
            // whatever the view holds after the edit, including any spaces.
            String sUm = TextViewBindingAdapter.getTextString(cardNumberInput);
            CheckoutViewModel vm = viewModel;
            if (vm != null) {
                MutableLiveData<String> cardNumber = vm.cardNumber;
                if (cardNumber != null) {
                    cardNumber.setValue(sUm);
                }
            }
        }
    };

    /**
     * Copies each CVV edit into the model's cvv LiveData, which sets dirty bit 2 and lets the CVV
     * length watcher and validators see the value.
     */
    public InverseBindingListener cvvTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String sUm = TextViewBindingAdapter.getTextString(cvvInput);
            CheckoutViewModel vm = viewModel;
            if (vm != null) {
                MutableLiveData<String> cvv = vm.cvv;
                if (cvv != null) {
                    cvv.setValue(sUm);
                }
            }
        }
    };

    /**
     * Copies each expiry edit into the model's expiryDate. ExpiryFormatWatcher runs before this
     * listener on the same edit, so while that watcher runs, the model still holds the text from
     * the previous edit.
     */
    public InverseBindingListener expiryDateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String sUm = TextViewBindingAdapter.getTextString(expiryInput);
            CheckoutViewModel vm = viewModel;
            if (vm != null) {
                MutableLiveData<String> expiryDate = vm.expiryDate;
                if (expiryDate != null) {
                    expiryDate.setValue(sUm);
                }
            }
        }
    };

    /**
     * Name write-back, the only two-way input with no format or length watcher; executeBindings
     * attaches it once, under the invalidate-all bit.
     */
    public InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String sUm = TextViewBindingAdapter.getTextString(nameInput);
            CheckoutViewModel vm = viewModel;
            if (vm != null) {
                MutableLiveData<String> name = vm.name;
                if (name != null) {
                    name.setValue(sUm);
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with bit 24
     * alone. Reads and writes happen inside synchronized(this), because LiveData callbacks and the
     * rebind pass may touch it at different times.
     */
    public long mDirtyFlags = -1L;
    /**
     * Include at slot 20, assigned after the base constructor; it must be set before invalidateAll
     * runs at the end of the constructor, which calls invalidateAll on it.
     */
    public final ProgressLayoutBinding headerProgressBinding;
    /**
     * Both click listeners route back to onClick on this object with the id passed to
     * ClickHandler: 2 for submit, 1 for clear.
     */
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener clearClickListener;

    static {
        // 37 is the total slot count, slots 0 to 36, matching the count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(37);
        // The root (slot 0) holds three includes, whose bindings land in slots 20, 21 and 25.
        INCLUDES.setIncludes(0, new String[]{"progress_layout_with_message", "toolbar_layout", "payment_terms_bottom_sheet"},
                new int[]{20, 21, 25}, new int[]{R.layout.progress_layout_with_message, R.layout.toolbar_layout, R.layout.payment_terms_bottom_sheet});
        // The view in slot 1 holds one include, whose binding lands in slot 24.
        INCLUDES.setIncludes(1, new String[]{"item_plan_top_up"},
                new int[]{24}, new int[]{R.layout.item_plan_top_up});
        // The view in slot 2 holds two includes, whose bindings land in slots 22 and 23.
        INCLUDES.setIncludes(2, new String[]{"layout_stepper", "layout_plan_stages"},
                new int[]{22, 23}, new int[]{R.layout.layout_stepper, R.layout.layout_plan_stages});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.svPayment, 26);
        VIEW_IDS.put(R.id.tvSelection, 27);
        VIEW_IDS.put(R.id.tvAmount, 28);
        VIEW_IDS.put(R.id.tvPayment, 29);
        VIEW_IDS.put(R.id.tvSecure, 30);
        VIEW_IDS.put(R.id.ivVisa, 31);
        VIEW_IDS.put(R.id.ivMaster, 32);
        VIEW_IDS.put(R.id.ivCvv, 33);
        VIEW_IDS.put(R.id.barrier, 34);
        VIEW_IDS.put(R.id.generalTermsBarrier, 35);
        VIEW_IDS.put(R.id.priceTermsBarrier, 36);
    }

    /**
     * Entry point: mapBindings walks the inflated tree once and fills the 37-slot array, which the
     * private constructor then splits into typed fields.
     */
    public PaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, INCLUDES, VIEW_IDS));
    }

    /**
     * Casts each slot to its view or included-binding type and passes them to the base
     * constructor; 24 is the number of local observable field ids (0 to 23) that onFieldChange
     * handles.
     */
    private PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 24, (Barrier) bindings[34], (ButtonsBindingBase) bindings[25],
                (AppCompatButton) bindings[19], (AppCompatCheckBox) bindings[13], (AppCompatCheckBox) bindings[16],
                (TextInputEditText) bindings[7], (TextInputEditText) bindings[11], (TextInputEditText) bindings[9],
                (TextInputEditText) bindings[5], (Barrier) bindings[35], (AppCompatImageView) bindings[33],
                (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[31],
                (StepperLayoutBinding) bindings[23], (Barrier) bindings[36], (ConstraintLayout) bindings[1],
                (CoordinatorLayoutBinding) bindings[24], (StepViewBinding) bindings[22], (FrameLayout) bindings[2],
                (NestedScrollView) bindings[26], (TextInputLayout) bindings[6], (TextInputLayout) bindings[10],
                (TextInputLayout) bindings[8], (TextInputLayout) bindings[4], (ToolbarLayoutBinding) bindings[21],
                (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[27]);
        // Each included binding is registered as a child so its own bindings and lifecycle follow
        // this one; the null check covers a layout variant where that include is absent.
        if (priceTermsBottomSheet != null) {
            setContainedBinding(priceTermsBottomSheet);
        }
        // Clears the tags the layout used to let mapBindings find each bound view, leaving them
        // free for other use.
        submitButton.setTag(null);
        firstCheckBox.setTag(null);
        secondCheckBox.setTag(null);
        cardNumberInput.setTag(null);
        cvvInput.setTag(null);
        expiryInput.setTag(null);
        nameInput.setTag(null);
        cardNumberIcon.setTag(null);
        headerProgressBinding = (ProgressLayoutBinding) bindings[20];
        if (headerProgressBinding != null) {
            setContainedBinding(headerProgressBinding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        if (stepper != null) {
            setContainedBinding(stepper);
        }
        planContainer.setTag(null);
        if (planItem != null) {
            setContainedBinding(planItem);
        }
        if (stepView != null) {
            setContainedBinding(stepView);
        }
        headerRow.setTag(null);
        cardNumberLayout.setTag(null);
        cvvLayout.setTag(null);
        expiryLayout.setTag(null);
        nameLayout.setTag(null);
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        priceText.setTag(null);
        firstTermsText.setTag(null);
        firstTermsError.setTag(null);
        secondTermsText.setTag(null);
        secondTermsError.setTag(null);
        // Stores this binding on the root under the data binding tag id, so the binding can later
        // be looked up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created once per binding; executeBindings only attaches them under the invalidate-all
        // bit.
        submitClickListener = new ClickHandler(this, 2);
        // invalidateAll runs last, after every field it touches is assigned, and schedules the
        // first full binding pass.
        clearClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            // Clear action: setting clearEvent to null notifies whoever observes that event. With
            // no view model bound, the click is ignored.
            case 1: {
                CheckoutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearEvent.setValue(null);
                }
                return;
            } case 2: {
                // Submit action: stops when no view model is bound or isFormValid returns false,
                // so no transaction is started for an invalid form.
                CheckoutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    if (!viewModel.isFormValid())
                        return;
                }
                else return;
                // Shows the progress state on the view model before the request starts, so the
                // user sees loading while the transaction runs.
                BaseViewModel.showProgress$default(viewModel, true, false, 2, null);
                PaymentGateway gateway = viewModel.gateway;
                // Builds the transaction from the current language, the user id (empty string when
                // null), plan id, prefix and phone from planField (each null when no plan is set),
                // the channel "airtime" when the navigation source tag is "topup" and "esim"
                // otherwise, and this device's IP address. The result is observed on the Android
                // main thread, and PaymentResponseObserver hands it back to the view model. For
                // example, with no plan and source tag "topup", the call gets null, "airtime", the
                // IP, null, null for those arguments.
                viewModel.sendPayment(gateway.initTransaction(
                        moreabout.LanguageSettings.language,
                        Settings2.userId == null ? "" : Settings2.userId,
                        viewModel.planField.get() == null ? null : (viewModel.planField.get()).planId,
                        Objects.equals(viewModel.getNavigationHelper().sourceTag, "topup") ? "airtime" : "esim",
                        getIpAddress(),
                        viewModel.planField.get() == null ? null : (viewModel.planField.get()).prefix,
                        viewModel.planField.get() == null ? null : (viewModel.planField.get()).phone
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentResponseObserver(viewModel, 0)));
            }
        }
    }

    // First non-loopback address of the device that matches the IP pattern, or "" if there is none.
    private static String getIpAddress() {
        try {
            // Collections.list copies the enumeration into a list. If the enumeration cannot be
            // obtained, the resulting exception falls into the catch below and the method returns
            // "".
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                List<InetAddress> addresses = Collections.list(networkInterface.getInetAddresses());
                for (InetAddress address : addresses) {
                    if (!address.isLoopbackAddress()) {
                        // Upper-casing with Locale.ROOT changes only letters, such as hex digits,
                        // so a dotted IPv4 string is unchanged before the pattern test.
                        String hostAddress = address.getHostAddress().toUpperCase(Locale.ROOT);
                        // An address must match the whole Patterns.IP_ADDRESS expression to be
                        // returned; addresses that fail it are skipped and the search goes on to
                        // the next address and interface.
                        if (Patterns.IP_ADDRESS.matcher(hostAddress).matches()) {
                            return hostAddress;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log2.logThrowable(e);
            return "";
        }
        return "";
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock, so a change arriving mid-pass is not
        // cleared by this pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // May be null. Each value below then keeps its default (false or null), and the LiveData
        // registrations are cleared by passing null.
        CheckoutViewModel vm = this.viewModel;
        boolean firstChecked = false;
        boolean detailsVisible = false;
        String nameError = null;
        String cvv = null;
        String cardNumberError = null;
        View.OnFocusChangeListener expiryFocusListener = null;
        CvvLengthWatcher cvvWatcher = null;
        CardNumberLengthWatcher cardNumberLengthWatcher = null;
        CardNumberFormatWatcher cardNumberFormatWatcher = null;
        View.OnFocusChangeListener cardNumberFocusListener = null;
        ExpiryFormatWatcher expiryFormatWatcher = null;
        View.OnFocusChangeListener cvvFocusListener = null;
        View.OnFocusChangeListener nameFocusListener = null;
        ExpiryLengthWatcher expiryLengthWatcher = null;
        String expiryDate = null;
        Boolean stepEnabled = null;
        Boolean stepperActive = null;
        String cardNumber = null;
        PlanInfo plan = null;
        String priceString = null;
        boolean secondChecked = false;
        String name = null;
        boolean secondTermsErrorVisible = false;
        String expiryError = null;
        String cvvError = null;
        boolean firstTermsErrorVisible = false;
        boolean loading = false;
        // This mask covers every bit except 3, 11, 17, 18 and 22, the included-binding ids, so
        // changes in those children never cause values here to be recomputed.
        if ((dirtyFlags & 0x1b9f7f7L) != 0L) {
            if ((dirtyFlags & 0x1800001L) != 0L) {
                LiveData<Boolean> firstCheckedData = null;
                if (vm != null) {
                    firstCheckedData = vm.firstChecked;
                }
                // Re-registering under id 0 swaps the observer onto the current LiveData (or drops
                // it for null), so a later setValue on firstChecked reaches onFieldChange as id 0.
                updateLiveDataRegistration(0, firstCheckedData);
                // safeUnbox turns a null Boolean into false, so an unset firstChecked shows an
                // unchecked box.
                firstChecked = ViewDataBinding.safeUnbox(firstCheckedData != null ? firstCheckedData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800002L) != 0L) {
                LiveData<Boolean> detailsVisibleData = null;
                if (vm != null) {
                    detailsVisibleData = vm.detailsVisible;
                }
                updateLiveDataRegistration(1, detailsVisibleData);
                Boolean detailsVisibleValue = null;
                if (detailsVisibleData != null) {
                    detailsVisibleValue = detailsVisibleData.getValue();
                }
                // A null value leaves detailsVisible false, which hides both checkboxes and both
                // terms texts further down.
                if (detailsVisibleValue != null) {
                    detailsVisible = detailsVisibleValue;
                }
            }
            // Only the errorText LiveData is observed (id 16), not the validator object, so a
            // different nameValidator on the model is picked up only when bit 23 or 24 is set.
            if ((dirtyFlags & 0x1810000L) != 0L) {
                FieldValidator nameValidator = null;
                if (vm != null) {
                    nameValidator = vm.nameValidator;
                }
                LiveData<String> nameErrorData = null;
                if (nameValidator != null) {
                    nameErrorData = nameValidator.errorText;
                }
                updateLiveDataRegistration(16, nameErrorData);
                if (nameErrorData != null) {
                    nameError = nameErrorData.getValue();
                }
            }
            if ((dirtyFlags & 0x1800004L) != 0L) {
                LiveData<String> cvvData = null;
                if (vm != null) {
                    cvvData = vm.cvv;
                }
                updateLiveDataRegistration(2, cvvData);
                if (cvvData != null) {
                    cvv = cvvData.getValue();
                }
            }
            if ((dirtyFlags & 0x1880000L) != 0L) {
                FieldValidator cardNumberValidator = null;
                if (vm != null) {
                    cardNumberValidator = vm.cardNumberValidator;
                }
                LiveData<String> cardNumberErrorData = null;
                if (cardNumberValidator != null) {
                    cardNumberErrorData = cardNumberValidator.errorText;
                }
                updateLiveDataRegistration(19, cardNumberErrorData);
                if (cardNumberErrorData != null) {
                    cardNumberError = cardNumberErrorData.getValue();
                }
            }
            // Runs only when the view model is set or everything is invalidated. With a null view
            // model, all listener and watcher locals stay null, and the setTextWatcher calls below
            // then detach the watchers, which need a non-null viewModel.
            if ((dirtyFlags & 0x1800000L) != 0L && vm != null) {
                expiryFocusListener = vm.expiryFocus;
                // Reuses the cached watcher if one exists and only points it at the current model,
                // so the same instance stays attached across rebinds.
                cvvWatcher = this.cvvWatcher;
                if (cvvWatcher == null) {
                    cvvWatcher = new CvvLengthWatcher();
                    this.cvvWatcher = cvvWatcher;
                }
                cvvWatcher.viewModel = vm;
                cardNumberLengthWatcher = this.cardNumberLengthWatcher;
                if (cardNumberLengthWatcher == null) {
                    cardNumberLengthWatcher = new CardNumberLengthWatcher();
                    this.cardNumberLengthWatcher = cardNumberLengthWatcher;
                }
                cardNumberLengthWatcher.viewModel = vm;
                cardNumberFormatWatcher = this.cardNumberFormatWatcher;
                if (cardNumberFormatWatcher == null) {
                    cardNumberFormatWatcher = new CardNumberFormatWatcher();
                    this.cardNumberFormatWatcher = cardNumberFormatWatcher;
                }
                cardNumberFormatWatcher.viewModel = vm;
                cardNumberFocusListener = vm.cardNumberFocus;
                expiryFormatWatcher = this.expiryFormatWatcher;
                if (expiryFormatWatcher == null) {
                    expiryFormatWatcher = new ExpiryFormatWatcher();
                    this.expiryFormatWatcher = expiryFormatWatcher;
                }
                expiryFormatWatcher.viewModel = vm;
                cvvFocusListener = vm.cvvFocus;
                nameFocusListener = vm.nameFocus;
                expiryLengthWatcher = this.expiryLengthWatcher;
                if (expiryLengthWatcher == null) {
                    expiryLengthWatcher = new ExpiryLengthWatcher();
                    this.expiryLengthWatcher = expiryLengthWatcher;
                }
                expiryLengthWatcher.viewModel = vm;
            }
            if ((dirtyFlags & 0x1800010L) != 0L) {
                LiveData<String> expiryDateData = null;
                if (vm != null) {
                    expiryDateData = vm.expiryDate;
                }
                updateLiveDataRegistration(4, expiryDateData);
                if (expiryDateData != null) {
                    expiryDate = expiryDateData.getValue();
                }
            }
            // Bit 5 tracks the NavigationHelper object and bit 9 its stepEnabled LiveData, so a
            // change to either recomputes stepEnabled.
            if ((dirtyFlags & 0x1800220L) != 0L) {
                NavigationHelper navigationHelper = null;
                if (vm != null) {
                    navigationHelper = vm.getNavigationHelper();
                }
                // updateRegistration observes the helper as an observable object under id 5,
                // separate from the LiveData registration that follows.
                updateRegistration(5, navigationHelper);
                LiveData<Boolean> stepEnabledData = null;
                if (navigationHelper != null) {
                    stepEnabledData = navigationHelper.stepEnabled;
                }
                updateLiveDataRegistration(9, stepEnabledData);
                if (stepEnabledData != null) {
                    stepEnabled = stepEnabledData.getValue();
                }
            }
            if ((dirtyFlags & 0x1800080L) != 0L) {
                LiveData<Boolean> stepperActiveData = null;
                if (vm != null) {
                    stepperActiveData = vm.stepperActive;
                }
                updateLiveDataRegistration(7, stepperActiveData);
                if (stepperActiveData != null) {
                    stepperActive = stepperActiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1800100L) != 0L) {
                LiveData<String> cardNumberData = null;
                if (vm != null) {
                    cardNumberData = vm.cardNumber;
                }
                updateLiveDataRegistration(8, cardNumberData);
                if (cardNumberData != null) {
                    cardNumber = cardNumberData.getValue();
                }
            }
            // Recomputed when planField (id 10) changes. The plan object feeds both the plan item
            // and the price text.
            if ((dirtyFlags & 0x1800400L) != 0L) {
                ObservableField<PlanInfo> planField = null;
                if (vm != null) {
                    planField = vm.planField;
                }
                updateRegistration(10, planField);
                if (planField != null) {
                    plan = planField.get();
                }
                String amount = null;
                String currency = null;
                if (plan != null) {
                    amount = plan.price;
                    currency = plan.currency;
                }
                // Formats currency and amount through the currency_format resource. With no plan,
                // both arguments are null and are still passed to the formatter.
                priceString = this.priceText.getResources().getString(R.string.currency_format, currency, amount);
            }
            if ((dirtyFlags & 0x1801000L) != 0L) {
                LiveData<Boolean> secondCheckedData = null;
                if (vm != null) {
                    secondCheckedData = vm.secondChecked;
                }
                updateLiveDataRegistration(12, secondCheckedData);
                // As with the first checkbox, a null value becomes false.
                secondChecked = ViewDataBinding.safeUnbox(secondCheckedData != null ? secondCheckedData.getValue() : null);
            }
            if ((dirtyFlags & 0x1802000L) != 0L) {
                LiveData<String> nameData = null;
                if (vm != null) {
                    nameData = vm.name;
                }
                updateLiveDataRegistration(13, nameData);
                if (nameData != null) {
                    name = nameData.getValue();
                }
            }
            if ((dirtyFlags & 0x1808000L) != 0L) {
                LiveData<Boolean> secondTermsErrorData = null;
                if (vm != null) {
                    secondTermsErrorData = vm.secondTermsErrorVisible;
                }
                updateLiveDataRegistration(15, secondTermsErrorData);
                Boolean secondTermsErrorValue = null;
                if (secondTermsErrorData != null) {
                    secondTermsErrorValue = secondTermsErrorData.getValue();
                }
                if (secondTermsErrorValue != null) {
                    secondTermsErrorVisible = secondTermsErrorValue;
                }
            }
            if ((dirtyFlags & 0x1804000L) != 0L) {
                FieldValidator expiryValidator = null;
                if (vm != null) {
                    expiryValidator = vm.expiryValidator;
                }
                LiveData<String> expiryErrorData = null;
                if (expiryValidator != null) {
                    expiryErrorData = expiryValidator.errorText;
                }
                updateLiveDataRegistration(14, expiryErrorData);
                if (expiryErrorData != null) {
                    expiryError = expiryErrorData.getValue();
                }
            }
            if ((dirtyFlags & 0x1800040L) != 0L) {
                FieldValidator cvvValidator = null;
                if (vm != null) {
                    cvvValidator = vm.cvvValidator;
                }
                LiveData<String> cvvErrorData = null;
                if (cvvValidator != null) {
                    cvvErrorData = cvvValidator.errorText;
                }
                updateLiveDataRegistration(6, cvvErrorData);
                if (cvvErrorData != null) {
                    cvvError = cvvErrorData.getValue();
                }
            }
            if ((dirtyFlags & 0x1900000L) != 0L) {
                LiveData<Boolean> firstTermsErrorData = null;
                if (vm != null) {
                    firstTermsErrorData = vm.firstTermsErrorVisible;
                }
                updateLiveDataRegistration(20, firstTermsErrorData);
                Boolean firstTermsErrorValue = null;
                if (firstTermsErrorData != null) {
                    firstTermsErrorValue = firstTermsErrorData.getValue();
                }
                if (firstTermsErrorValue != null) {
                    firstTermsErrorVisible = firstTermsErrorValue;
                }
            }
            // loadingState is registered under id 21 and cast to SingleLiveEvent in onFieldChange.
            // A null value leaves loading false.
            if ((dirtyFlags & 0x1a00000L) != 0L) {
                LiveData<Boolean> loadingData = null;
                if (vm != null) {
                    loadingData = vm.loadingState;
                }
                updateLiveDataRegistration(21, loadingData);
                Boolean loadingValue = null;
                if (loadingData != null) {
                    loadingValue = loadingData.getValue();
                }
                if (loadingValue != null) {
                    loading = loadingValue;
                }
            }
        }
        // Model-wide wiring, applied only when the view model is set or on full invalidation: the
        // bottom sheet and toolbar get the model, and each input gets its focus listener and
        // watchers.
        if ((dirtyFlags & 0x1800000L) != 0L) {
            priceTermsBottomSheet.setViewModel(vm);
            cardNumberInput.setOnFocusChangeListener(cardNumberFocusListener);
            // Argument order is before, on and after text changed, then the inverse listener. For
            // card input, the format watcher runs on change and the length check runs after it.
            TextViewBindingAdapter.setTextWatcher(cardNumberInput, null, cardNumberFormatWatcher, cardNumberLengthWatcher, cardNumberTextListener);
            cvvInput.setOnFocusChangeListener(cvvFocusListener);
            // CVV has no on-change formatter, only the after-change length watcher and the
            // write-back listener.
            TextViewBindingAdapter.setTextWatcher(cvvInput, null, null, cvvWatcher, cvvTextListener);
            expiryInput.setOnFocusChangeListener(expiryFocusListener);
            TextViewBindingAdapter.setTextWatcher(expiryInput, null, expiryFormatWatcher, expiryLengthWatcher, expiryDateTextListener);
            nameInput.setOnFocusChangeListener(nameFocusListener);
            toolbar.setViewModel(vm);
        }
        // One-time setup, applied only under the invalidate-all bit: click listeners, checkbox and
        // name write-back listeners, stepper index 1 and a TRUE loading flag on the plan item.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            submitButton.setOnClickListener(submitClickListener);
            CompoundButtonBindingAdapter.setListeners(firstCheckBox, null, firstCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, secondCheckBoxListener);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameTextListener);
            cardNumberIcon.setOnClickListener(clearClickListener);
            stepper.setStepIndex(1);
            planItem.setLoading(Boolean.TRUE);
        }
        // Pushes the model's state into the box. Together with firstCheckBoxListener this forms
        // the two-way binding.
        if ((dirtyFlags & 0x1800001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstCheckBox, firstChecked);
        }
        // One flag drives four views, so checkboxes and their terms texts are shown or hidden
        // together.
        if ((dirtyFlags & 0x1800002L) != 0L) {
            ViewBindingAdapter.setVisible(firstCheckBox, detailsVisible);
            ViewBindingAdapter.setVisible(secondCheckBox, detailsVisible);
            ViewBindingAdapter.setVisible(firstTermsText, detailsVisible);
            ViewBindingAdapter.setVisible(secondTermsText, detailsVisible);
        }
        if ((dirtyFlags & 0x1801000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondCheckBox, secondChecked);
        }
        // Model-to-view half of the card number binding. It runs again whenever
        // CardNumberFormatWatcher stores a reformatted number.
        if ((dirtyFlags & 0x1800100L) != 0L) {
            TextViewBindingAdapter.setText(cardNumberInput, cardNumber);
        }
        if ((dirtyFlags & 0x1800004L) != 0L) {
            TextViewBindingAdapter.setText(cvvInput, cvv);
        }
        if ((dirtyFlags & 0x1800010L) != 0L) {
            TextViewBindingAdapter.setText(expiryInput, expiryDate);
        }
        if ((dirtyFlags & 0x1802000L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, name);
        }
        if ((dirtyFlags & 0x1a00000L) != 0L) {
            // headerProgressBinding is the include from slot 20; it receives the loadingState
            // value.
            headerProgressBinding.setLoading(loading);
        }
        if ((dirtyFlags & 0x1800220L) != 0L) {
            stepper.setStepEnabled(stepEnabled);
        }
        if ((dirtyFlags & 0x1800400L) != 0L) {
            planItem.setViewModel(plan);
            TextViewBindingAdapter.setText(this.priceText, priceString);
        }
        if ((dirtyFlags & 0x1800080L) != 0L) {
            stepView.setActive(stepperActive);
        }
        // Each error text goes onto its TextInputLayout, and a null error string is passed as is.
        if ((dirtyFlags & 0x1880000L) != 0L) {
            ViewBindingAdapter.setError(cardNumberLayout, cardNumberError);
        }
        if ((dirtyFlags & 0x1800040L) != 0L) {
            ViewBindingAdapter.setError(cvvLayout, cvvError);
        }
        if ((dirtyFlags & 0x1804000L) != 0L) {
            ViewBindingAdapter.setError(expiryLayout, expiryError);
        }
        if ((dirtyFlags & 0x1810000L) != 0L) {
            ViewBindingAdapter.setError(nameLayout, nameError);
        }
        if ((dirtyFlags & 0x1900000L) != 0L) {
            ViewBindingAdapter.setVisible(firstTermsError, firstTermsErrorVisible);
        }
        if ((dirtyFlags & 0x1808000L) != 0L) {
            ViewBindingAdapter.setVisible(secondTermsError, secondTermsErrorVisible);
        }
        // Included bindings are run on every pass, whatever the dirty bits, so their own pending
        // changes are applied here.
        executeBindingsOn(headerProgressBinding);
        executeBindingsOn(toolbar);
        executeBindingsOn(stepView);
        executeBindingsOn(stepper);
        executeBindingsOn(planItem);
        executeBindingsOn(priceTermsBottomSheet);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerProgressBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (stepView.hasPendingBindings()) {
            return true;
        }
        if (stepper.hasPendingBindings()) {
            return true;
        }
        if (planItem.hasPendingBindings()) {
            return true;
        }
        if (priceTermsBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000000L;
        }
        headerProgressBinding.invalidateAll();
        toolbar.invalidateAll();
        stepView.invalidateAll();
        stepper.invalidateAll();
        planItem.invalidateAll();
        priceTermsBottomSheet.invalidateAll();
        // Schedules executeBindings rather than running it now, so repeated invalidations before
        // the next pass merge into one.
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeFirstChecked((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeDetailsVisible((MutableLiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeCvv((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                // Ids 3, 11, 17, 18 and 22 belong to included bindings. This class never registers
                // them itself, and their bits are left out of the recompute mask in
                // executeBindings.
                return onChangeStepper((StepperLayoutBinding) object, fieldId);
            }
            case 4: {
                return onChangeExpiryDate((MutableLiveData<String>) object, fieldId);
            }
            case 5: {
                return onChangeNavigationHelper((NavigationHelper) object, fieldId);
            }
            case 6: {
                return onChangeCvvError((MutableLiveData<String>) object, fieldId);
            }
            case 7: {
                return onChangeStepperActive((MutableLiveData<Boolean>) object, fieldId);
            }
            case 8: {
                return onChangeCardNumber((MutableLiveData<String>) object, fieldId);
            }
            case 9: {
                return onChangeStepEnabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 10: {
                return onChangePlanField((ObservableField<PlanInfo>) object, fieldId);
            }
            case 11: {
                return onChangeStepView((StepViewBinding) object, fieldId);
            }
            case 12: {
                return onChangeSecondChecked((MutableLiveData<Boolean>) object, fieldId);
            }
            case 13: {
                return onChangeName((MutableLiveData<String>) object, fieldId);
            }
            case 14: {
                return onChangeExpiryError((MutableLiveData<String>) object, fieldId);
            }
            case 15: {
                return onChangeSecondTermsErrorVisible((MutableLiveData<Boolean>) object, fieldId);
            }
            case 16: {
                return onChangeNameError((MutableLiveData<String>) object, fieldId);
            }
            case 17: {
                return onChangePlanItem((CoordinatorLayoutBinding) object, fieldId);
            }
            case 18: {
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            }
            case 19: {
                return onChangeCardNumberError((MutableLiveData<String>) object, fieldId);
            }
            case 20: {
                return onChangeFirstTermsErrorVisible((MutableLiveData<Boolean>) object, fieldId);
            }
            case 21: {
                // Loading state uses a SingleLiveEvent, unlike the MutableLiveData fields above.
                return onChangeLoadingState((SingleLiveEvent<Boolean>) object, fieldId);
            }
            case 22: {
                return onChangePriceTermsBottomSheet((ButtonsBindingBase) object, fieldId);
            }
            case 23: {
                return onChangeViewModel((CheckoutViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 means the whole observable changed; any other property id is ignored and returns
     * false.
     */
    private boolean onChangeFirstChecked(MutableLiveData<Boolean> firstChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsVisible(MutableLiveData<Boolean> detailsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCvv(MutableLiveData<String> cvv, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepper(StepperLayoutBinding stepper, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpiryDate(MutableLiveData<String> expiryDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavigationHelper(NavigationHelper navigationHelper, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCvvError(MutableLiveData<String> cvvError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepperActive(MutableLiveData<Boolean> stepperActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardNumber(MutableLiveData<String> cardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepEnabled(MutableLiveData<Boolean> stepEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlanField(ObservableField<PlanInfo> planField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepView(StepViewBinding stepView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondChecked(MutableLiveData<Boolean> secondChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(MutableLiveData<String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpiryError(MutableLiveData<String> expiryError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondTermsErrorVisible(MutableLiveData<Boolean> secondTermsErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameError(MutableLiveData<String> nameError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlanItem(CoordinatorLayoutBinding planItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardNumberError(MutableLiveData<String> cardNumberError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstTermsErrorVisible(MutableLiveData<Boolean> firstTermsErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(SingleLiveEvent<Boolean> loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceTermsBottomSheet(ButtonsBindingBase priceTermsBottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 23 is also set directly by setVariable; this path covers change notifications from the
     * view model registered under id 23.
     */
    private boolean onChangeViewModel(CheckoutViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerProgressBinding.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        stepView.setLifecycleOwner(lifecycleOwner);
        stepper.setLifecycleOwner(lifecycleOwner);
        planItem.setLifecycleOwner(lifecycleOwner);
        priceTermsBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (22 == variableId) {
            CheckoutViewModel viewModel = (CheckoutViewModel) value;
            // Observes the view model itself under local id 23 before storing it, which replaces
            // any registration on a previous model.
            updateRegistration(23, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            // Notifies property listeners of variable 22, then schedules the rebind that applies
            // the new model.
            notifyPropertyChanged(22);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    // Moves on to the next field once the expiry date is complete (MM/YY).
    public static class ExpiryLengthWatcher implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * Set by executeBindings before the watcher is attached, and must be non-null whenever
         * text changes.
         */
        public CheckoutViewModel viewModel;

        @Override
        public void afterTextChanged(Editable editable) {
            CheckoutViewModel viewModel = this.viewModel;
            // Five characters is a full "MM/YY" value, for example "08/27". At that length,
            // nextField is set to 2.
            if (editable.length() == 5) {
                viewModel.nextField.setValue(2);
            }
        }
    }

    // Inserts the slash between month and year while the expiry date is typed.
    public static class ExpiryFormatWatcher implements TextViewBindingAdapter.OnTextChanged {
        public CheckoutViewModel viewModel;

        /**
         * Rewrites the model's expiry value as the user types forward. Each rule needs count == 1,
         * a single inserted character, and compares against the stored value, which still holds
         * the text from before this edit.
         */
        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            CheckoutViewModel viewModel = this.viewModel;
            // Reading the previous value lets each rule check that the text grew past a given
            // length, so deleting back over the slash does not re-add it.
            String current = viewModel.expiryDate.getValue();
            int currentLength;
            if (current == null) {
                currentLength = 0;
            } else {
                currentLength = current.length();
            }
            // A first digit other than 0 or 1 becomes a zero-padded month: typing "5" into an
            // empty field stores "05/". Typing "1" or "0" is left alone, waiting for a second
            // digit.
            if (!Objects.equals(sequence.toString(), "1") && !Objects.equals(sequence.toString(), "0") && count == 1 && currentLength < 1) {
                viewModel.expiryDate.setValue("0" + sequence + "/");
            }
            // Second month digit: "12" after "1" stores "12/".
            if (sequence.length() == 2 && count == 1 && currentLength < 2) {
                viewModel.expiryDate.setValue(sequence + "/");
            }
            // Three characters with no slash, such as "123" after the slash was removed, are split
            // into "12/3".
            if (sequence.length() == 3 && count == 1 && !kotlin.text.StringsKt.contains(sequence, "/", false) && currentLength < 3) {
                viewModel.expiryDate.setValue(sequence.subSequence(0, 2) + "/" + kotlin.text.StringsKt.last(sequence));
            }
        }
    }

    // Keeps only digits and groups them by four, separated by spaces.
    public static class CardNumberFormatWatcher implements TextViewBindingAdapter.OnTextChanged {
        public CheckoutViewModel viewModel;

        /**
         * Normalises the whole text each time, whatever the edit position, and writes back only
         * when the result differs from what the view shows.
         */
        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            CheckoutViewModel viewModel = this.viewModel;
            String text = sequence.toString();
            // Removes every non-digit, so spaces, dashes and pasted separators are all dropped
            // before regrouping.
            Pattern nonDigits = Pattern.compile("\\D");
            String digits = nonDigits.matcher(text).replaceAll("");
            Pattern groups = Pattern.compile("(\\d{4})(?=\\d)");
            // A space follows each group of four digits only when another digit comes after it.
            // "12345678" becomes "1234 5678", and "1234 " becomes "1234", losing the trailing
            // space. Sixteen digits give 19 characters, the length CardNumberLengthWatcher checks.
            String formatted = groups.matcher(digits).replaceAll("$1 ");
            // Writing only on a difference stops the loop: the rebind sets text that already
            // equals its formatted form, so the next callback stores nothing.
            if (!Objects.equals(text, formatted)) {
                viewModel.cardNumber.setValue(formatted);
            }
        }
    }

    // Moves on to the next field once the formatted card number is complete.
    public static class CardNumberLengthWatcher implements TextViewBindingAdapter.AfterTextChanged {
        public CheckoutViewModel viewModel;

        @Override
        public void afterTextChanged(Editable editable) {
            CheckoutViewModel viewModel = this.viewModel;
            // 19 characters is sixteen digits in four groups with three spaces. At that length,
            // nextField is set to 1.
            if (editable.length() == 19) {
                viewModel.nextField.setValue(1);
            }
        }
    }

    // Moves on to the next field once the CVV is complete.
    public static class CvvLengthWatcher implements TextViewBindingAdapter.AfterTextChanged {
        public CheckoutViewModel viewModel;

        @Override
        public void afterTextChanged(Editable editable) {
            CheckoutViewModel viewModel = this.viewModel;
            // Three characters complete the CVV, and nextField is set to 3. The CVV input has no
            // formatter, so the length counts every character typed.
            if (editable.length() == 3) {
                viewModel.nextField.setValue(3);
            }
        }
    }
}
