/*
 * Holds the state that several screens share: navigation requests, the user's paid plans, the
 * chosen payment, flow flags and UI switches, published through LiveData and SingleLiveEvent
 * fields. Many fields are second names for one object, linked in the constructor or by field
 * initializers, so a value set under one name reaches observers of all of them. Navigation is
 * posted as NavigationData on navigationEvents. Plans are fetched through esimUseCase and stored
 * by PaymentHistoryCallback, and a payment's history file is fetched the same way and handed to
 * HistoryDownloadCallback. Static methods taking an int mask swap some arguments for fixed
 * defaults when certain bits are set.
 */
package app.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.domain.entity.idv.IdVEntity;
import com.orange.domain.entity.payment.PaymentEntity;

import config.ApiConfig;
import moreabout.LanguageSettings;
import moreabout.NavigationData;
import moreabout.PlanFilter;
import moreabout.Settings2;

import download.HistoryDownloadCallback;

import app.usecase.esim.EsimUseCase;

import kotlin.jvm.functions.Function0;

import observe.SingleLiveEvent;

import app.ui2.Event2;
import app.ui2.StringResolver;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public  class NavigationHelper extends BaseViewModel  {

    public final StringResolver stringResolver;

    public String lastError;
    public final MutableLiveData<PlanFilter> dialogState;
    public final LiveData<PlanFilter> dialogStateView;
    public boolean sharing;
    public String email;
    public MutableLiveData<Boolean> loading;
    public String shareUrl;
    public String downloadUrl;
    public final EsimUseCase esimUseCase;
    public EsimPlanEntity.Country selectedCountry;
    public boolean biometricRequired;
    public PaymentEntity.PaymentAndHistory selectedPayment;
    public boolean downloading;
    public Object verification;
    public String activationCode;
    public IdVEntity.BioSession bioSession;
    public final MutableLiveData<Boolean> primaryVisible;
    public final LiveData<Boolean> primaryVisibleView;
    public final MutableLiveData<Event2<List<PaymentEntity.PaymentAndHistory>>> paymentPlans;
    public final SingleLiveEvent<PaymentEntity.PaymentAndHistory> paymentSelected;
    public final LiveData<PaymentEntity.PaymentAndHistory> paymentSelectedView;
    public SingleLiveEvent<NavigationData> navigationEvents;
    public final LiveData<NavigationData> navigationEvents2;
    public final SingleLiveEvent<Void> refreshEvents;
    public final SingleLiveEvent<Void> downloadEvents;
    public final SingleLiveEvent<Void> shareEvents;
    public final SingleLiveEvent<Boolean> loadingEvents;
    public final SingleLiveEvent<Void> errorEvents;
    public boolean pendingPayment;
    public List<EsimPlanEntity.Country> countries;
    public List<String> countryCodes;
    public boolean hasSelectedCountry;

    public final SingleLiveEvent<Void> navigateEvents;
    public final SingleLiveEvent<Void> navigateEvent;
    public boolean canNavigate = true;

    /**
     * Starts as Kotlin's shared empty list and is replaced, not changed in place, by
     * PaymentHistoryCallback and resetState, so readers get a list rather than null before the
     * first load.
     */
    public List<PaymentEntity.PaymentAndHistory> plans = EmptyList.INSTANCE;

    public NavigationHelper(EsimUseCase esimUseCase,StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(esimUseCase, "esimUseCase");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.esimUseCase = esimUseCase;
        this.stringResolver = stringResolver;
        // loading starts false. postLoading does not write it; postLoading writes loadingEvents
        // instead.
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.errorEvents = new SingleLiveEvent<Void>();
        this.dialogState = new MutableLiveData<>();
        // In each view pair the second field is the same object as the first, so observers of
        // either see every value posted to the mutable one.
        this.dialogStateView = this.dialogState;
        this.primaryVisible = new MutableLiveData<>(Boolean.TRUE);
        this.primaryVisibleView = this.primaryVisible;
        this.paymentPlans = new MutableLiveData<>();
        this.paymentSelected = new SingleLiveEvent<>();
        this.paymentSelectedView = this.paymentSelected;
        this.navigateEvents = new SingleLiveEvent<>();
        this.navigateEvent = this.navigateEvents;
        this.refreshEvents = new SingleLiveEvent<>();
        this.downloadEvents = new SingleLiveEvent<>();
        this.shareEvents = new SingleLiveEvent<>();
        this.loadingEvents = new SingleLiveEvent<>();
        // The one event object is kept in two fields, and postNavigation writes through
        // navigationEvents. If navigationEvents were reassigned later, navigationEvents2,
        // placeOrderEvent and navigationEvent would keep pointing at this original object.
        SingleLiveEvent singleLiveEvent = new SingleLiveEvent();
        this.navigationEvents = singleLiveEvent;
        this.navigationEvents2 = singleLiveEvent;
        // These fields are declared further down without initializers, so these assignments are
        // what link them. After this, setSessionExpired's post on errorEvents reaches
        // alertDialogEvent observers, and loaded plans reach loadEvents and paymentListEvent.
        this.alertDialogEvent = this.errorEvents;
        this.placeOrderEvent = this.navigationEvents;
        this.navigationEvent = this.navigationEvents;
        this.loadEvents = this.paymentPlans;
        this.paymentListEvent = this.paymentPlans;
        this.paymentDetails = this.paymentSelected;
        this.paymentDetailEvent = this.paymentSelected;
        this.detailEvents = this.paymentSelected;
        this.planFilter = this.dialogState;
        this.headerVisible = this.primaryVisible;
    }

    public final void postNavigation(int i, Boolean z, Bundle bundle) {
        NavigationData navigationData = new NavigationData(i, z, bundle);
        this.navigationEvents.setValue(navigationData);
    }
    /**
     * Mask bit 2 replaces bool with true, and mask bit 4 replaces bundle with null. For example,
     * mask 6 with destination d posts NavigationData(d, true, null), while mask 0 posts the given
     * arguments unchanged.
     */
    public static void postNavigationDefaults(NavigationHelper navigationHelper, int i, Boolean bool, Bundle bundle, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            bool = true;
        }
        if ((i2 & 4) != 0) {
            bundle = null;
        }
        NavigationData navigationData = new NavigationData(i, bool, bundle);
        navigationHelper.navigationEvents.setValue(navigationData);
    }

    /**
     * primaryVisible is also headerVisible, so this shows or hides whatever observes either name.
     */
    public final void setPrimaryVisible(boolean isVisible) {
        this.primaryVisible.setValue(Boolean.valueOf(isVisible));
    }

    public final void postLoading(boolean isLoading) {
        this.loadingEvents.setValue(Boolean.valueOf(isLoading));
    }
    /**
     * paymentPlans is not touched here, so its observers keep the last posted list until a reload
     * posts a new one.
     */
    public final void resetState() {
        this.selectedCountry = null;
        this.hasSelectedCountry = false;
        this.plans = EmptyList.INSTANCE;
    }
    /**
     * title and action must be non-null, while cancelAction is passed on unchecked and may be
     * null. The prompt has no message, and its two buttons read action_signin and action_cancel
     * through stringResolver.
     */
    public final void showSignInDialog(FragmentManager fragmentManager, String title, Function0<Unit> action, Function0<Unit> cancelAction) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(action, "action");
        BaseViewModel.showPromptWithDefaults(this, fragmentManager, title, null, this.stringResolver.resolve(com.orange.esimfortravelers.R.string.action_signin), this.stringResolver.resolve(com.orange.esimfortravelers.R.string.action_cancel), action, cancelAction, 4, null);
    }

    /**
     * Fetches page i of the transaction history, and mask bit 2 forces z, the silent flag, to
     * false. A missing Settings2.userId is sent as an empty string, and the second argument is the
     * current LanguageSettings.language. PaymentHistoryCallback receives the result on the main
     * thread, and the subscription is handed to addDisposable.
     */
    public static void loadPlans(NavigationHelper navigationHelper, int i, boolean z, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            z = false;
        }
        EsimUseCase esimUseCase = navigationHelper.esimUseCase;
        String str = Settings2.userId;
        if (str == null) {
            str = "";
        }
        ApiConfig apiConfig = ApiConfig.INSTANCE;
        String userId = LanguageSettings.language;
        PaymentHistoryCallback paymentHistoryCallback = new PaymentHistoryCallback(navigationHelper, z);
        navigationHelper.addDisposable(esimUseCase.getTransactionHistory(str, userId, i).observeOn(AndroidSchedulers.mainThread()).subscribe(paymentHistoryCallback));

    }
    /**
     * Returns a new list holding only the plans whose service is exactly "esim". areEqual compares
     * null-safely, so a plan with no service is dropped rather than failing. For plans with
     * services esim, other and esim, it returns the first and the third.
     */
    public final List<PaymentEntity.PaymentAndHistory> filterEsimPlans() {
        try {
            Iterable iterable = this.plans;
            Collection filtered = new ArrayList();
            for (Object element : iterable) {
                if (Intrinsics.areEqual(((PaymentEntity.PaymentAndHistory) element).getService(), "esim")) {
                    filtered.add(element);
                }
            }
            return (List) filtered;
        } catch (NoSuchElementException e) {
            e.printStackTrace();
            return EmptyList.INSTANCE;
        }
    }

    /**
     * Mask bit 2 forces silent to false; otherwise z is kept. A null payment starts nothing, and a
     * payment with a null id fails at checkNotNull before any request is made. The file is
     * requested in csv format, and HistoryDownloadCallback receives the result on the main thread
     * together with the silent flag and the payment.
     */
    public static void downloadHistoryCsv(NavigationHelper navigationHelper, PaymentEntity.PaymentAndHistory paymentAndHistory, boolean z, int i, Object obj) {
        boolean z2 = (i & 2) == 0 ? z : false;
        if (paymentAndHistory != null) {
            EsimUseCase useCase = navigationHelper.esimUseCase;
            String hardwareID = Settings2.userId;
            if (hardwareID == null) {
                hardwareID = "";
            }
            ApiConfig apiConfig = ApiConfig.INSTANCE;
            String userId = LanguageSettings.language;
            String id = paymentAndHistory.getId();
            Intrinsics.checkNotNull(id);
            HistoryDownloadCallback callback = new HistoryDownloadCallback(navigationHelper, z2, paymentAndHistory);
            navigationHelper.addDisposable(useCase.downloadPaymentHistory(hardwareID, userId, id, "csv").observeOn(AndroidSchedulers.mainThread()).subscribe(callback));
        }
    }



    // ---- What the screens keep and read here, under the names they use ----

    // The flow the user is in ("plan", "topup", "account", "updateDetails"...) and where a screen was opened from.
    public String flow;
    public String flowType;
    public String planType;
    public String purchaseType;
    public String screenKey;
    public String origin;
    public String navigationSource;
    public String navigationOrigin;
    public String sourceTag;
    public String currentTab;
    public String paymentMethod;
    public String paymentRef;
    public String selectedPlan;
    // The eSIM to top up: its plan's reference and its number.
    public String reference;
    public String phone;
    public String prefix;
    public String topUpReference;
    public String topUpPhone;
    public String topUpPrefix;
    public EsimPlanEntity.Country chosenCountry;
    public List<EsimPlanEntity.Country> destinations;
    public PaymentEntity.PaymentAndHistory paymentAndHistory;
    public response.PaymentResponse paymentResponse;
    public PaymentEntity.PaymentAndHistory paymentInfo;
    public PaymentEntity.PaymentAndHistory paymentEntity;
    public PaymentEntity.PaymentAndHistory historyEntity;
    // The identity check's liveness session.
    public String serverRandom;
    public List<String> certificates;
    /**
     * Cleared by resetNavigation together with backStack.
     */
    public Bundle pendingDeepLink;

    /**
     * Of these flags, resetFlow clears stepViewInitialized, hasSelectedPlan, skipPlan and
     * fromPlan; the others keep their values.
     */
    public boolean stepViewInitialized;
    public boolean topUpPending;
    public boolean pendingTopUp;
    public boolean pendingTopUpNavigation;
    public boolean pendingInstall;
    public boolean topUpVisible;
    public boolean paymentsLoaded;
    public boolean startedProcessingKYC;
    public boolean kycReady;
    public boolean skipPlan;
    public boolean fromPlan;
    public boolean fromLogin;
    public boolean hasSelectedPlan;
    public boolean showPlanDetails;
    public boolean signInPending;
    public boolean returnToAccount;
    public boolean keepSession;
    public boolean accountUpdated;
    public boolean isInProgress;
    public boolean isActive;

    // The paid plans (app.base.PaymentHistoryCallback keeps them in plans).
    public List<PaymentEntity.PaymentAndHistory> getPaymentHistories() {
        // Returns the field itself, not a copy, and the field is replaced when a load succeeds or
        // resetState runs.
        return plans;
    }

    /**
     * Final and returned as-is by getBackStack, so callers change this very list. resetNavigation
     * empties it.
     */
    public final List<Integer> backStack = new ArrayList<>();

    // The bottom bar's current entry, under the name the home activity uses.
    public final String getCurrentNavigationEntry() {
        return currentTab;
    }

    public final void setCurrentNavigationEntry(String entry) {
        currentTab = entry;
    }

    public final List<Integer> getBackStack() {
        return backStack;
    }

    // The home screen's events: an error's text, the plan tab, the bottom bar's visibility, no plan to top up,
    // the session's end (BaseViewModel.handleError posts errorEvents), a navigation, and going home.
    public final SingleLiveEvent<String> defaultEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> navigateToPlanEvent = new SingleLiveEvent<>();
    /**
     * Starts true, so the bar counts as shown until setBottomBarVisible or setBottomNavVisible
     * writes false.
     */
    public final MutableLiveData<Boolean> snackbarEvent = new MutableLiveData<>(Boolean.TRUE);
    public final SingleLiveEvent<Void> openUrlEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> alertDialogEvent;
    public SingleLiveEvent<NavigationData> placeOrderEvent;
    public SingleLiveEvent<NavigationData> navigationEvent;
    public final SingleLiveEvent<Boolean> homeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> topUpEvent = new SingleLiveEvent<>();
    // The top-up found no eSIM (posted as noPlanEvent, the home activity observes openUrlEvent).
    public final SingleLiveEvent<Void> noPlanEvent = openUrlEvent;
    public final SingleLiveEvent<Void> consumedEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> filterEvent = new SingleLiveEvent<>();
    public MutableLiveData<Event2<List<PaymentEntity.PaymentAndHistory>>> loadEvents;
    public MutableLiveData<Event2<List<PaymentEntity.PaymentAndHistory>>> paymentListEvent;
    public final MutableLiveData<Object> paymentsList = new MutableLiveData<>();
    public SingleLiveEvent<PaymentEntity.PaymentAndHistory> paymentDetails;
    public SingleLiveEvent<PaymentEntity.PaymentAndHistory> paymentDetailEvent;
    public SingleLiveEvent<PaymentEntity.PaymentAndHistory> detailEvents;
    public MutableLiveData<PlanFilter> planFilter;
    public final MutableLiveData<Boolean> filterOpen = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> detailsChanged = new MutableLiveData<>(Boolean.FALSE);
    // The step bars' and buttons' state.
    public final MutableLiveData<Boolean> stepEnabled = new MutableLiveData<>(Boolean.TRUE);
    /**
     * Each alias takes the value of a field declared above it when the object is built. An alias
     * declared before its source would be null. nextEnabled, priceEnabled and stateData are all
     * stepEnabled, so disabling one disables them all.
     */
    public final MutableLiveData<Boolean> nextEnabled = stepEnabled;
    public final MutableLiveData<Boolean> priceEnabled = stepEnabled;
    public final MutableLiveData<Boolean> stateData = stepEnabled;
    public MutableLiveData<Boolean> headerVisible;
    public final MutableLiveData<Boolean> active = new MutableLiveData<>(Boolean.FALSE);
    /**
     * enabled and active are one object that starts false. It is separate from the isActive
     * boolean that setActive and setScreenActive write.
     */
    public final MutableLiveData<Boolean> enabled = active;

    /**
     * Same as postNavigation. The static overloads below all pass the mask to
     * postNavigationDefaults, where bit 2 makes clear true and bit 4 drops the bundle.
     */
    public final void navigateTo(int tabId, Boolean clear, Bundle bundle) {
        postNavigation(tabId, clear, bundle);
    }

    public static void navigateTo(NavigationHelper navigationHelper, int tabId, Boolean clear, Bundle bundle, int mask, Object marker) {
        postNavigationDefaults(navigationHelper, tabId, clear, bundle, mask, marker);
    }

    public static void navigateTo$default(NavigationHelper navigationHelper, int tabId, Boolean clear, Bundle bundle, int mask, Object marker) {
        postNavigationDefaults(navigationHelper, tabId, clear, bundle, mask, marker);
    }

    public static void navigate$default(NavigationHelper navigationHelper, int tabId, Boolean clear, Bundle bundle, int mask, Object marker) {
        postNavigationDefaults(navigationHelper, tabId, clear, bundle, mask, marker);
    }

    public static void navigateWithDefaults$default(NavigationHelper navigationHelper, int tabId, Boolean clear, Bundle bundle, int mask, Object marker) {
        postNavigationDefaults(navigationHelper, tabId, clear, bundle, mask, marker);
    }

    public final void setBottomBarVisible(boolean visible) {
        snackbarEvent.setValue(visible);
    }

    public final void setBottomNavVisible(boolean visible) {
        snackbarEvent.setValue(visible);
    }

    /**
     * canNavigate starts true, and setBackEnabled and setNavigationEnabled both write it.
     */
    public final void setBackEnabled(boolean enabled) {
        canNavigate = enabled;
    }

    public final void setNavigationEnabled(boolean enabled) {
        canNavigate = enabled;
    }

    public final void setFilterEnabled(boolean enabled) {
        filterOpen.setValue(enabled);
    }

    public final void setActive(boolean active) {
        isActive = active;
    }

    public final void setScreenActive(boolean active) {
        isActive = active;
    }

    public final void setBusy(boolean busy) {
        postLoading(busy);
    }

    public final void showProgress(boolean visible) {
        postLoading(visible);
    }

    /**
     * downloading holds the opposite value: true marks the installation as done and clears it, and
     * false sets it.
     */
    public final void setInstallationComplete(boolean complete) {
        downloading = !complete;
    }

    /**
     * Only true posts anything: a null value on the Void event errorEvents, which observers also
     * see as alertDialogEvent. false leaves everything as it is.
     */
    public final void setSessionExpired(boolean expired) {
        if (expired) {
            errorEvents.setValue(null);
        }
    }

    // Leaves the plan or top-up flow (after the eSIM's installation, or when it is abandoned).
    public final void closeFlow(boolean keep) {
        // With keep false, resetFlow clears the flow fields first. Home is posted with clear set
        // to true in both cases.
        if (!keep) {
            resetFlow();
        }
        postNavigation(com.orange.esimfortravelers.R.id.home, true, null);
    }

    /**
     * Clears only the flow identity and the plan-step flags. currentTab, backStack, the payments
     * and the top-up fields keep their values.
     */
    public final void resetFlow() {
        flow = null;
        flowType = null;
        planType = null;
        purchaseType = null;
        sourceTag = null;
        hasSelectedPlan = false;
        skipPlan = false;
        fromPlan = false;
        stepViewInitialized = false;
    }

    public final void resetNavigation(int tab) {
        // Empties backStack and drops any pending deep link.
        backStack.clear();
        pendingDeepLink = null;
    }

    public final void requestSignIn(FragmentManager fragmentManager, String title, Function0<Unit> action, Function0<Unit> cancelAction) {
        // requestSignIn and startSignIn are other names for showSignInDialog.
        showSignInDialog(fragmentManager, title, action, cancelAction);
    }

    public final void startSignIn(FragmentManager fragmentManager, String title, Function0<Unit> action, Function0<Unit> cancelAction) {
        showSignInDialog(fragmentManager, title, action, cancelAction);
    }

    // The user's paid plans, loaded again (the first page).
    public final void reloadPlans() {
        loadPlans(this, 0, true, 0, null);
    }

    public final void reloadPayments() {
        // reloadPlans, reloadPayments and reloadUser make the same call. Mask 0 keeps silent true,
        // so on failure PaymentHistoryCallback clears paymentPlans without calling handleError.
        loadPlans(this, 0, true, 0, null);
    }

    public final void reloadUser() {
        loadPlans(this, 0, true, 0, null);
    }

    public static void fetchData$default(NavigationHelper navigationHelper, int page, boolean silent, int mask, Object marker) {
        // Passes page, silent and mask straight to loadPlans, so mask 2 forces silent to false.
        loadPlans(navigationHelper, page, silent, mask, marker);
    }

    public static void selectPayment$default(NavigationHelper navigationHelper, PaymentEntity.PaymentAndHistory payment, boolean silent, int mask, Object marker) {
        // Stores the payment and posts it on paymentSelected, which is also seen as
        // paymentSelectedView, paymentDetails, paymentDetailEvent and detailEvents. A null payment
        // is stored and posted too.
        navigationHelper.selectedPayment = payment;
        navigationHelper.paymentSelected.setValue(payment);
    }

    // The eSIM file of the chosen payment.
    public static void loadPaymentDetails(NavigationHelper navigationHelper, PaymentEntity.PaymentAndHistory payment, boolean silent, int mask, Object marker) {
        // Follows downloadHistoryCsv's rules: mask bit 2 forces silent to false, and a null
        // payment starts nothing.
        downloadHistoryCsv(navigationHelper, payment, silent, mask, marker);
    }
}
