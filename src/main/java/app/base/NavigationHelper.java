package app.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.w_2;

import bb.m_2;

import app.collections.s_2;

import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.domain.entity.idv.IdVEntity;
import com.orange.domain.entity.payment.PaymentEntity;

import config.ApiConfig;
import moreabout.NavigationData;
import moreabout.PlanFilter;
import moreabout.Settings2;

import download.HistoryDownloadCallback;

import esim.EsimUseCase;

import nb.a_2;

import observe.SingleLiveEvent;

import app.ui2.Event2;
import app.ui2.StringResolver;

import zb.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public  class NavigationHelper extends BaseViewModel  {

    public final StringResolver stringResolver;

    public String lastError;
    public final w_2<PlanFilter> dialogState;
    public final LiveData<PlanFilter> dialogStateView;
    public boolean sharing;
    public String email;
    public w_2<Boolean> loading;
    public String shareUrl;
    public String downloadUrl;
    public final EsimUseCase esimUseCase;
    public EsimPlanEntity.Country selectedCountry;
    public boolean biometricRequired;
    public PaymentEntity.PaymentAndHistory selectedPayment;
    public boolean downloading;
    public ga.b_2 verification;
    public String activationCode;
    public IdVEntity.BioSession bioSession;
    public final w_2<Boolean> primaryVisible;
    public final LiveData<Boolean> primaryVisibleView;
    public final w_2<Event2<List<PaymentEntity.PaymentAndHistory>>> paymentPlans;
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
    public boolean canNavigate = true;

    public List<PaymentEntity.PaymentAndHistory> plans = s_2.a;

    public NavigationHelper(EsimUseCase esimUseCase,StringResolver stringResolver) {
        f_2.i(esimUseCase, "esimUseCase");
        f_2.i(stringResolver, "stringResolver");
        this.esimUseCase = esimUseCase;
        this.stringResolver = stringResolver;
        this.loading = new w_2<>(Boolean.FALSE);
        this.errorEvents = new SingleLiveEvent<Void>();
        this.dialogState = new w_2<>();
        this.dialogStateView = this.dialogState;
        this.primaryVisible = new w_2<>(Boolean.TRUE);
        this.primaryVisibleView = this.primaryVisible;
        this.paymentPlans = new w_2<>();
        this.paymentSelected = new SingleLiveEvent<>();
        this.paymentSelectedView = this.paymentSelected;
        this.navigateEvents = new SingleLiveEvent<>();
        this.refreshEvents = new SingleLiveEvent<>();
        this.downloadEvents = new SingleLiveEvent<>();
        this.shareEvents = new SingleLiveEvent<>();
        this.loadingEvents = new SingleLiveEvent<>();
        SingleLiveEvent singleLiveEvent = new SingleLiveEvent();
        this.navigationEvents = singleLiveEvent;
        this.navigationEvents2 = singleLiveEvent;
    }

    public final void postNavigation(int i, Boolean z, Bundle bundle) {
        NavigationData navigationData = new NavigationData(i, z, bundle);
        this.navigationEvents.k(navigationData);
    }
    public static void postNavigationDefaults(NavigationHelper navigationHelper, int i, Boolean bool, Bundle bundle, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            bool = true;
        }
        if ((i2 & 4) != 0) {
            bundle = null;
        }
        NavigationData navigationData = new NavigationData(i, bool, bundle);
        navigationHelper.navigationEvents.k(navigationData);
    }

    public final void setPrimaryVisible(boolean isVisible) {
        this.primaryVisible.k(Boolean.valueOf(isVisible));
    }

    public final void postLoading(boolean isLoading) {
        this.loadingEvents.k(Boolean.valueOf(isLoading));
    }
    public final void resetState() {
        this.selectedCountry = null;
        this.hasSelectedCountry = false;
        this.plans = s_2.a;
    }
    public final void showSignInDialog(FragmentManager fragmentManager, String title, a_2<m_2> action, a_2<m_2> cancelAction) {
        f_2.i(fragmentManager, "fragmentManager");
        f_2.i(title, "title");
        f_2.i(action, "action");
        BaseViewModel.showPromptWithDefaults(this, fragmentManager, title, null, this.stringResolver.resolve(com.orange.esimfortravelers.R.string.action_signin), this.stringResolver.resolve(com.orange.esimfortravelers.R.string.action_cancel), action, cancelAction, 4, null);
    }

    public static void loadPlans(NavigationHelper navigationHelper, int i, boolean z, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            z = false;
        }
        EsimUseCase esimUseCase = navigationHelper.esimUseCase;
        String str = Settings2.hardwareId;
        if (str == null) {
            str = "";
        }
        ApiConfig apiConfig = ApiConfig.INSTANCE;
        String userId = ApiConfig.userId;
        PaymentHistoryCallback paymentHistoryCallback = new PaymentHistoryCallback(navigationHelper, z);
        navigationHelper.addDisposable(esimUseCase.getTransactionHistory(str, userId, i).e().a(paymentHistoryCallback));

    }
    public final List<PaymentEntity.PaymentAndHistory> filterEsimPlans() {
        try {
            Iterable iterable = this.plans;
            Collection filtered = new ArrayList();
            for (Object element : iterable) {
                if (f_2.b(((PaymentEntity.PaymentAndHistory) element).getService(), "esim")) {
                    filtered.add(element);
                }
            }
            return (List) filtered;
        } catch (NoSuchElementException e) {
            e.printStackTrace();
            return s_2.a;
        }
    }

    public static void downloadHistoryCsv(NavigationHelper navigationHelper, PaymentEntity.PaymentAndHistory paymentAndHistory, boolean z, int i, Object obj) {
        boolean z2 = (i & 2) == 0 ? z : false;
        if (paymentAndHistory != null) {
            EsimUseCase useCase = navigationHelper.esimUseCase;
            String hardwareID = Settings2.hardwareId;
            if (hardwareID == null) {
                hardwareID = "";
            }
            ApiConfig apiConfig = ApiConfig.INSTANCE;
            String userId = ApiConfig.userId;
            String id = paymentAndHistory.getId();
            f_2.g(id);
            HistoryDownloadCallback callback = new HistoryDownloadCallback(navigationHelper, z2, paymentAndHistory);
            navigationHelper.addDisposable(useCase.downloadPaymentHistory(hardwareID, userId, id, "csv").e().a(callback));
        }
    }


}
