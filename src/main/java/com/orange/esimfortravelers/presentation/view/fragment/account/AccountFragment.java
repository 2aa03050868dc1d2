package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import account.AccountObserver;
import app.account.EsimActivationViewModel;
import account.PendingPaymentCheck;
import app.account.SignInClickListener;
import account.SignInDialogListener;
import account.SkipUpdateListener;

import bb.m_2;

import app.ui.binding.PlanInfoBinding;

import common.AppState;

import app.ui2.EventObserver;

import app.ui.fragment.BaseFragment;

import java.util.List;

import moreabout.Settings2;
import moreabout.VersionInfo;

import ob.a0_2;

import app.screen.ScreenLifecycle;

import util.ListUtils;

import viewmodel.BaseViewModel;
import viewmodel.NavigationHelper;
import viewmodel.ToolbarState;

public final class AccountFragment extends BaseFragment<EsimActivationViewModel, PlanInfoBinding> implements ScreenLifecycle {
    public static final int $stable;

    static {
        $stable = 0;
    }

    public AccountFragment() {
        super(ob.y_2.a(EsimActivationViewModel.class));
    }

    @Override
    public int getLayoutId() {
        return com.orange.esimfortravelers.R.layout.fragment_account;
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    @Override
    public ScreenLifecycle getToolbarController() {
        return this;
    }

    @Override
    public void W() {
        R = true;
        getSharedViewModel().setBusy(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        zb.f_2.i(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String userEmail = Settings2.userEmail;
        getViewModel().navigateToPincode.d(userEmail == null ? "" : userEmail);
        if (Settings2.isSignedIn) {
            AppCompatTextView signOutView = getDataBinding().statusText;
            zb.f_2.h(signOutView, "dataBinding.tvSignOut");
            ListUtils.show(signOutView);
            AppCompatTextView emailView = getDataBinding().priceText;
            zb.f_2.h(emailView, "dataBinding.tvEmail");
            ListUtils.show(emailView);

            if (!AppState.versionChecked) {
                String latestVersion = VersionInfo.latestVersion != null ? VersionInfo.latestVersion : "";
                boolean hasNewerVersion = false;
                int currentIndex = 0;

                // Compares the latest version with "1.0.0" one dot-separated part at a time
                for (int latestIndex = 0; latestIndex < latestVersion.length() || currentIndex < 5; latestIndex++, currentIndex++) {
                    int latestPart = 0;
                    for (; latestIndex < latestVersion.length() && latestVersion.charAt(latestIndex) != '.'; latestIndex++) {
                        latestPart = latestPart * 10 + (latestVersion.charAt(latestIndex) - 48);
                    }

                    int currentPart = 0;
                    for (; currentIndex < 5 && "1.0.0".charAt(currentIndex) != '.'; currentIndex++) {
                        currentPart = currentPart * 10 + ("1.0.0".charAt(currentIndex) - 48);
                    }

                    if (latestPart > currentPart) {
                        hasNewerVersion = true;
                        break;
                    }

                    if (currentPart > latestPart) {
                        break;
                    }
                }

                if (hasNewerVersion) {
                    EsimActivationViewModel viewModel = getViewModel();
                    androidx.fragment.app.y_2 fragmentManager = u();
                    String message = y(com.orange.esimfortravelers.R.string.msg_new_version);
                    ListUtils.empty(a0_2.a);
                    viewModel.showDialog(fragmentManager, message, "", y(com.orange.esimfortravelers.R.string.btn_update_now), y(com.orange.esimfortravelers.R.string.btn_skip_for_now), new SignInClickListener(this), SkipUpdateListener.INSTANCE);
                }
                return;
            }

        } else {
            AppCompatTextView signOutView = getDataBinding().statusText;
            zb.f_2.h(signOutView, "dataBinding.tvSignOut");
            ListUtils.hide(signOutView);
            View emailView = getDataBinding().priceText;
            zb.f_2.h(emailView, "dataBinding.tvEmail");
            emailView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        NavigationHelper.navigate$default(getSharedViewModel(), com.orange.esimfortravelers.R.id.home, null, null, 6, null);
        return true;
    }

    public final void showSignInDialog() {
        String message = this.y(this.getSharedViewModel().signInPending ? com.orange.esimfortravelers.R.string.msg_sign_in_change_pwd_email : com.orange.esimfortravelers.R.string.title_account_sign_in);
        zb.f_2.h(message, "getString(\n            i…account_sign_in\n        )");
        this.getSharedViewModel().signInPending = false;
        this.getSharedViewModel().origin = "account";
        this.getSharedViewModel().keepSession = false;
        final class CancelCallback extends ob.i_2 implements nb.a_2 {
            @Override
            public Object invoke() {
                AccountFragment.this.getViewModel().phoneNumber = null;
                return m_2.a;
            }

            public CancelCallback() {
                super(0);
            }
        }
        this.getSharedViewModel().startSignIn(this.u(), message, new SignInDialogListener(message, this), new CancelCallback());
    }

    @Override
    public void onEnter() {
        getViewModel().navigateToPaymentSummary.j(this);
        getViewModel().navigateToConfirmation.j(this);
        getViewModel().navigateToTour.j(this);
    }

    @Override
    public void onExit() {
        this.getViewModel().navigateToPaymentSummary.e(this, new AccountObserver(this, 0));
        this.getViewModel().navigateToHome.e(this, new AccountObserver(this, 1));
        this.getViewModel().navigateToConfirmation.e(this, new AccountObserver(this, 2));
        this.getViewModel().showLoading.e(this, new AccountObserver(this, 3));
        this.getViewModel().navigateToActivation.e(this, new AccountObserver(this, 4));
        this.getViewModel().navigateBack.e(this, new AccountObserver(this, 5));
        this.getViewModel().navigateToTour.e(this, new AccountObserver(this, 6));
        this.getViewModel().hasPendingPayment.e(this, new AccountObserver(this, 7));
        this.getSharedViewModel().navigationEvents.e(this, new AccountObserver(this, 8));
    }

    @Override
    public void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
        Bundle arguments = this.f_4;
        boolean shouldCheckPendingPayment = false;
        if (arguments != null) {
            String planStatus = arguments.getString("planStatus");
            if (planStatus != null) {
                if (planStatus.length() > 0) {
                    shouldCheckPendingPayment = true;
                }
            }
        }

        if (shouldCheckPendingPayment) {
            b0.e_2.g(this).h(new PendingPaymentCheck(this, null));
        } else if (!Settings2.isSignedIn) {
            if (getViewModel().phoneNumber != null) {
                getViewModel().phoneNumber = null;
            }

            showSignInDialog();
        }
    }

    public final void loadAccountData(nb.a_2<m_2> onLoaded) {
        final class PaymentsLoadedCallback extends ob.i_2 implements nb.l_2 {
            @Override
            public Object invoke(Object o) {
                List payments = (List) o;
                AccountFragment.this.getSharedViewModel().loadEvents.j(AccountFragment.this);
                if (payments != null) {
                    BaseViewModel.setLoading$default(AccountFragment.this.getViewModel(), false, false, 2, null);
                    onLoaded.invoke();
                }
                return m_2.a;
            }

            public PaymentsLoadedCallback() {
                super(1);
            }
        }
        this.getSharedViewModel().loadEvents.e(this, new EventObserver<>(new PaymentsLoadedCallback()));
        BaseViewModel.setLoading$default(this.getViewModel(), true, false, 2, null);
        NavigationHelper.fetchData$default(this.getSharedViewModel(), 0, false, 2, null);
    }

    @Override
    public void onRefresh() {
        zb.f_2.i(this, "this");
    }

    @Override
    public void observeState(ToolbarState toolbar) {
        super.observeState(toolbar);
        if (toolbar != null) {
            toolbar.backVisible.k(Boolean.FALSE);
            toolbar.menuVisible.k(Boolean.FALSE);
            toolbar.title.k(this.y(com.orange.esimfortravelers.R.string.title_my_account));
        }
    }
}
