/*
 * Binds an eSIM detail screen's views to a MyEsimDetailViewModel held in mPresenter. It watches
 * the view model's status, phone number and prefix, loading flag and payment history, and rewrites
 * only the views tied to whichever of them changed. Change callbacks set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, reads the
 * needed values, applies them to the views, and finally runs the two included layouts' bindings.
 * Three click listeners route taps through onClick to navigation fields on the view model. Until
 * setVariable supplies a view model, texts are null and status-driven visibility is passed false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.account.MyEsimDetailViewModel;
import app.ui2.ViewBindingAdapter;
import app.listener.ClickHandler;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;
import errors.EuiccErrorCodes;
import observe.SingleLiveEvent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ClickHandler.ClickCallback so that each ClickHandler built in the constructor calls
 * back onClick with its own source id.
 */
public class PaymentSummaryBinding3 extends CheckoutBinding2 implements ClickHandler.ClickCallback {
    /**
     * These seven fields are second names for views the parent constructor already stored.
     * phoneText is amountText, dataText is totalText, nameText is taxText, planTypeText is
     * discountText, priceText is balanceText, smsText is helperText and statusLayout is
     * detailsLayout.
     */
    private final AppCompatTextView phoneText;
    private final AppCompatTextView dataText;
    private final AppCompatTextView nameText;
    private final AppCompatTextView planTypeText;
    private final AppCompatTextView priceText;
    private final AppCompatTextView smsText;
    private final ConstraintLayout statusLayout;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // Sized for 47 binding slots. Slot 0, the root, includes two layouts whose bindings land
        // at slots 15 and 16, and the constructor casts those to ProgressLayoutBinding and
        // ToolbarLayoutBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(47);
        includedLayouts.setIncludes(0,
                new String[]{"progress_layout_with_message", "toolbar_layout"},
                new int[]{15, 16},
                new int[]{R.layout.progress_layout_with_message,
                        R.layout.toolbar_layout});

        // Maps view ids to slots 17 through 46 so that mapBindings can place views that have an id
        // but no binding expression. Each slot number must match the index the constructor reads
        // for that view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.myEsimScrollView, 17);
        viewsWithIds.put(R.id.phoneNumberLayout, 18);
        viewsWithIds.put(R.id.uninstallProfileLayout, 19);
        viewsWithIds.put(R.id.ivInformation, 20);
        viewsWithIds.put(R.id.ifUninstallsEsim, 21);
        viewsWithIds.put(R.id.dividerUninstall, 22);
        viewsWithIds.put(R.id.ivInfo, 23);
        viewsWithIds.put(R.id.tvFollowing, 24);
        viewsWithIds.put(R.id.dividerView, 25);
        viewsWithIds.put(R.id.phonePlanLayout, 26);
        viewsWithIds.put(R.id.tvPhonePlan, 27);
        viewsWithIds.put(R.id.ivSuggestion, 28);
        viewsWithIds.put(R.id.knowYourConsumption, 29);
        viewsWithIds.put(R.id.priceLayout, 30);
        viewsWithIds.put(R.id.tvPriceKey, 31);
        viewsWithIds.put(R.id.divider, 32);
        viewsWithIds.put(R.id.tvSeePaymentReceipt, 33);
        viewsWithIds.put(R.id.paymentArrow, 34);
        viewsWithIds.put(R.id.validityLayout, 35);
        viewsWithIds.put(R.id.tvValidityKey, 36);
        viewsWithIds.put(R.id.dataLayout, 37);
        viewsWithIds.put(R.id.tvDataKey, 38);
        viewsWithIds.put(R.id.callLayout, 39);
        viewsWithIds.put(R.id.tvCallTextKey, 40);
        viewsWithIds.put(R.id.textLayout, 41);
        viewsWithIds.put(R.id.tvTextKey, 42);
        viewsWithIds.put(R.id.tvNeedTopup, 43);
        viewsWithIds.put(R.id.chooseTopUpMainLayout, 44);
        viewsWithIds.put(R.id.chooseTopUpLayout, 45);
        viewsWithIds.put(R.id.flHelpSection, 46);
    }


    // views
    public final RelativeLayout rootLayout;

    /**
     * Bit set of pending work: 0x1 header include, 0x2 esimStatus, 0x4 phoneNumber, 0x8 toolbar
     * include, 0x10 phonePrefix, 0x20 loading, 0x40 paymentHistory, 0x80 presenter replaced, 0x100
     * full invalidation. The -1 start value is replaced by 0x100 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;
    /**
     * The three listeners are built in the constructor with source ids 3, 1 and 2. executeBindings
     * attaches them to payButton, cancelButton and rootLayout in that order.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;

    public PaymentSummaryBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 47-element array indexed by the
        // slot numbers above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, includedLayouts, viewsWithIds));
    }

    private PaymentSummaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observed local fields and matches slots 0 to 7 in onFieldChange.
        // The view arguments are positional, so they must follow the parent constructor's
        // parameter order. Swapping two slots of the same type would still compile but would bind
        // the wrong view.
        super(bindingComponent, root, 8
                , (AppCompatButton) bindings[14]
                , (AppCompatButton) bindings[2]
                , (ConstraintLayout) bindings[39]
                , (LinearLayout) bindings[45]
                , (ConstraintLayout) bindings[44]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[37]
                , (View) bindings[32]
                , (View) bindings[22]
                , (View) bindings[25]
                , (FrameLayout) bindings[46]
                , (AppCompatTextView) bindings[21]
                , (AppCompatImageView) bindings[23]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[28]
                , (AppCompatTextView) bindings[29]
                , (NestedScrollView) bindings[17]
                , (ConstraintLayout) bindings[13]
                , (AppCompatImageView) bindings[34]
                , (LinearLayout) bindings[18]
                , (ConstraintLayout) bindings[26]
                , (ConstraintLayout) bindings[30]
                , (ProgressLayoutBinding) bindings[15]
                , (ConstraintLayout) bindings[41]
                , (ToolbarLayoutBinding) bindings[16]
                , (AppCompatTextView) bindings[40]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[38]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[24]
                , (TextView) bindings[43]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                ,(AppCompatTextView) bindings[31]
                ,(AppCompatTextView) bindings[33]
                ,(AppCompatTextView) bindings[42]
                ,(AppCompatTextView) bindings[12]
                ,(AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[36]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[35]
        );
        // These are final fields, assigned once from views the parent stored. The setTag calls and
        // the binding code below reach those views through these names.
        this.phoneText = amountText;
        this.dataText = totalText;
        this.nameText = taxText;
        this.planTypeText = discountText;
        this.priceText = balanceText;
        this.smsText = helperText;
        this.statusLayout = detailsLayout;
        // Clears the tags mapBindings used to find views that carry bound values. Views reached
        // only by id keep their tags.
        payButton.setTag(null);
        cancelButton.setTag(null);
        summaryLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        rootLayout = (RelativeLayout) bindings[8];
        rootLayout.setTag(null);
        statusLayout.setTag(null);
        // Registers each included binding as contained in this one, so that its rebind requests go
        // through this binding.
        setContainedBinding(headerInclude);
        setContainedBinding(toolbarInclude);
        titleText.setTag(null);
        subtitleText.setTag(null);
        phoneText.setTag(null);
        dataText.setTag(null);
        nameText.setTag(null);
        planTypeText.setTag(null);
        priceText.setTag(null);
        smsText.setTag(null);
        footerText.setTag(null);
        // Stores this binding under the data binding tag so it can be looked up later from its
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        firstClickListener = new ClickHandler(this, 3);
        secondClickListener = new ClickHandler(this, 1);
        thirdClickListener = new ClickHandler(this, 2);
        // Sets only 0x100, and every mask in executeBindings includes that bit. The first pass
        // therefore fills every bound view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                MyEsimDetailViewModel presenter = this.mPresenter;
                if ((presenter != null)) {
                    presenter.navigateToInstall.setValue(null);
                }
                break;
            case 2:
                MyEsimDetailViewModel presenter1 = this.mPresenter;
                if ((presenter1 != null)) {
                    presenter1.navigateToPurchaseReceipt.setValue(null);
                }
                break;
            case 3:
                MyEsimDetailViewModel presenter2 = this.mPresenter;
                if ((presenter2 != null)) {
                    presenter2.navigateToTopUp.setValue(null);
                }
                break;
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyEsimDetailViewModel presenter = this.mPresenter;
        // Defaults for skipped sections or null sources are false for booleans and null for
        // strings. A value is applied to views only under the same mask that read it.
        boolean simOfferNotNull = false;
        boolean presenterEsimStatusEqualsActive = false;
        boolean priceVisible = false;
        boolean presenterLoading = false;
        String presenterPhonePrefix = null;
        String presenterPhoneNumber = null;
        String simOfferName = null;
        String simOfferData = null;
        String simOfferCall = null;
        String simOfferSms = null;
        String simOfferValidity = null;
        String planTitle = null;
        String priceWithCurrency = null;

        // 0x1f6 is the union of the four read masks below. The include bits 0x1 and 0x8 are not in
        // it, because those changes need only the includes' own passes at the end.
        if ((dirtyFlags & 0x1f6L) != 0) {
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<EuiccErrorCodes.PaymentStatus> presenterEsimStatus = null;
                if (presenter != null) {
                    // read presenter.esimStatus
                    presenterEsimStatus = presenter.esimStatus;
                }
                // Re-registering on every read keeps slot 1 pointed at the current presenter's
                // field. Passing a null field drops the listener for that slot.
                updateRegistration(1, presenterEsimStatus);

                // read presenter.esimStatus.get() == PaymentStatus.ACTIVE
                presenterEsimStatusEqualsActive = (presenterEsimStatus != null ? presenterEsimStatus.get() : null)
                        == EuiccErrorCodes.PaymentStatus.ACTIVE;
            }
            if ((dirtyFlags & 0x194L) != 0) {
                ObservableField<String> presenterPhoneNumberField = null;
                ObservableField<String> presenterPhonePrefixField = null;
                if (presenter != null) {
                    // read presenter.phoneNumber
                    presenterPhoneNumberField = presenter.phoneNumber;
                    // read presenter.phonePrefix
                    presenterPhonePrefixField = presenter.phonePrefix;
                }
                // Both fields are registered and read together because the phone view takes prefix
                // and number in one call.
                updateRegistration(2, presenterPhoneNumberField);
                updateRegistration(4, presenterPhonePrefixField);

                if (presenterPhoneNumberField != null) {
                    presenterPhoneNumber = presenterPhoneNumberField.get();
                }
                if (presenterPhonePrefixField != null) {
                    presenterPhonePrefix = presenterPhonePrefixField.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> presenterLoadingLiveData = null;
                if (presenter != null) {
                    // read presenter.loading
                    presenterLoadingLiveData = presenter.loading;
                }
                // LiveData registration in slot 5. Its value is only observed once a lifecycle
                // owner is set, which setLifecycleOwner provides.
                updateLiveDataRegistration(5, presenterLoadingLiveData);

                Boolean presenterLoadingValue = null;
                if (presenterLoadingLiveData != null) {
                    presenterLoadingValue = presenterLoadingLiveData.getValue();
                }
                // Any null along the way (no presenter, no LiveData, or no value yet) leaves
                // presenterLoading false.
                if (presenterLoadingValue != null) {
                    presenterLoading = presenterLoadingValue;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<PaymentEntity.PaymentAndHistory> presenterPaymentHistory = null;
                if (presenter != null) {
                    // read presenter.paymentHistory
                    presenterPaymentHistory = presenter.paymentHistory;
                }
                updateRegistration(6, presenterPaymentHistory);

                PaymentEntity.PaymentAndHistory paymentHistory = null;
                if (presenterPaymentHistory != null) {
                    paymentHistory = presenterPaymentHistory.get();
                }
                boolean paymentHistoryNotNull = paymentHistory != null;

                PaymentEntity.SimOffer simOffer = null;
                if (paymentHistory != null) {
                    simOffer = paymentHistory.getSimOffer();
                }

                String simOfferCurrency = null;
                Double simOfferPrice = null;
                Boolean simOfferDataOnly = null;
                // With no sim offer, every offer string stays null, and price and currency are
                // null as well.
                if (simOffer != null) {
                    simOfferName = simOffer.getName();
                    simOfferData = simOffer.getData();
                    simOfferCall = simOffer.getCall();
                    simOfferDataOnly = simOffer.isDataOnly();
                    simOfferCurrency = simOffer.getCurrency();
                    simOfferSms = simOffer.getSms();
                    simOfferValidity = simOffer.getValidity();
                    simOfferPrice = simOffer.getPrice();
                }
                simOfferNotNull = simOffer != null;

                // safeUnbox turns a null isDataOnly into false, so a missing flag selects the
                // all-inclusive title.
                boolean dataOnly = ViewDataBinding.safeUnbox(simOfferDataOnly);
                // This string is built even when simOffer is null, with null price and currency
                // passed to the format. priceVisible below decides whether it is shown.
                priceWithCurrency = this.priceText.getResources()
                        .getString(R.string.currency_format, simOfferPrice, simOfferCurrency);
                // A non-null simOffer can only come from a non-null paymentHistory, so this equals
                // simOfferNotNull. For example, a history whose getSimOffer() is null gives true &
                // false = false.
                priceVisible = paymentHistoryNotNull & simOfferNotNull;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    dirtyFlags |= dataOnly ? 0x400L : 0x200L;
                }
                // Example: isDataOnly true selects title_data_only, while false or null selects
                // title_all_inclusive_plan.
                planTitle = this.planTypeText.getResources()
                        .getString(dataOnly ? R.string.title_data_only : R.string.title_all_inclusive_plan);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on full invalidation (0x100), not when the presenter is
            // swapped. That is enough because onClick reads mPresenter at tap time.
            this.payButton.setOnClickListener(firstClickListener);
            this.cancelButton.setOnClickListener(secondClickListener);
            this.rootLayout.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // summaryLayout, statusLayout and phoneText all follow the same ACTIVE test.
            ViewBindingAdapter.setVisible(this.summaryLayout, presenterEsimStatusEqualsActive);
            ViewBindingAdapter.setVisible(this.statusLayout, presenterEsimStatusEqualsActive);
            ViewBindingAdapter.setVisible(this.phoneText, presenterEsimStatusEqualsActive);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // rootLayout also carries the purchase-receipt click, and it is shown only when a sim
            // offer exists. titleText receives the call text, while subtitleText and dataText both
            // receive the data text.
            ViewBindingAdapter.setVisible(this.rootLayout, simOfferNotNull);
            TextViewBindingAdapter.setText(this.titleText, simOfferCall);
            TextViewBindingAdapter.setText(this.subtitleText, simOfferData);
            TextViewBindingAdapter.setText(this.dataText, simOfferData);
            TextViewBindingAdapter.setText(this.nameText, simOfferName);
            TextViewBindingAdapter.setText(this.planTypeText, planTitle);
            TextViewBindingAdapter.setText(this.priceText, priceWithCurrency);
            ViewBindingAdapter.setVisible(this.priceText, priceVisible);
            TextViewBindingAdapter.setText(this.smsText, simOfferSms);
            TextViewBindingAdapter.setText(this.footerText, simOfferValidity);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Forwarded to the progress include's loading variable only when loading, the
            // presenter or everything changed.
            this.headerInclude.setLoading(presenterLoading);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The toolbar include receives the whole view model, and only when the presenter is
            // replaced or everything is invalidated.
            this.toolbarInclude.setViewModel(presenter);
        }
        if ((dirtyFlags & 0x194L) != 0) {
            // Combines prefix and number in one adapter call. Either one may be null when its
            // field or the presenter is missing.
            ViewBindingAdapter.setPhonePrefixAndNumber(this.phoneText, presenterPhonePrefix, presenterPhoneNumber);
        }
        // Called on every pass whatever bits were set, after this binding's own views are updated.
        executeBindingsOn(headerInclude);
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        headerInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            MyEsimDetailViewModel presenter = (MyEsimDetailViewModel) variable;
            updateRegistration(7, presenter);
            this.mPresenter = presenter;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderInclude((ProgressLayoutBinding) object, fieldId);
            case 1:
                return onChangePresenterEsimStatus((ObservableField<EuiccErrorCodes.PaymentStatus>) object, fieldId);
            case 2:
                return onChangePresenterPhoneNumber((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeToolbarInclude((ToolbarLayoutBinding) object, fieldId);
            case 4:
                return onChangePresenterPhonePrefix((ObservableField<String>) object, fieldId);
            case 5:
                return onChangePresenterLoading((SingleLiveEvent) object, fieldId);
            case 6:
                return onChangePresenterPaymentHistory((ObservableField<PaymentEntity.PaymentAndHistory>) object, fieldId);
            case 7:
                return onChangePresenter((MyEsimDetailViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler marks its bit only for fieldId 0, the whole-object change, and returns false
     * for any other property id. The header and toolbar bits (0x1, 0x8) match no section mask.
     * Their effect is to make hasPendingBindings true, so a pass runs the includes.
     */
    private boolean onChangeHeaderInclude(ProgressLayoutBinding HeaderInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterEsimStatus(ObservableField<EuiccErrorCodes.PaymentStatus> PresenterEsimStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterPhoneNumber(ObservableField<String> PresenterPhoneNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbarInclude(ToolbarLayoutBinding ToolbarInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterPhonePrefix(ObservableField<String> PresenterPhonePrefix, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterLoading(SingleLiveEvent PresenterLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenterPaymentHistory(ObservableField<PaymentEntity.PaymentAndHistory> PresenterPaymentHistory, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePresenter(MyEsimDetailViewModel Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }
}
