/*
 * Account screen. On creation it either launches a pending-payment check, when a non-empty
 * planStatus argument is given, or, for a signed-out user, clears the shown email and opens the
 * sign-in dialog. Once the view exists it shows the stored email; for a signed-in user it also
 * loads the account, reveals two text views and may offer an optional update. Navigation observers
 * are registered in onExit and removed in onEnter, and loadAccountData runs a one-shot fetch
 * through the shared view model's loadEvents.
 */
package com.orange.esimfortravelers.presentation.view.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.account.AccountObserver;
import app.account.EsimActivationViewModel;
import account.PendingPaymentCheck;
import app.account.SignInClickListener;
import account.SignInDialogListener;
import account.SkipUpdateListener;

import kotlin.Unit;

import app.ui.binding.PlanInfoBinding;

import config.ApiConfig;

import app.ui2.EventObserver;

import app.ui.fragment.BaseFragment;

import java.util.List;

import moreabout.Settings2;


import app.screen.ScreenLifecycle;


import app.base.BaseViewModel;
import app.base.NavigationHelper;
import app.base.ToolbarState;

public final class AccountFragment extends BaseFragment<EsimActivationViewModel, PlanInfoBinding> implements ScreenLifecycle {
    public static final int $stable;
    public static final int stabilityFlag = 0;

    static {
        $stable = 0;
    }

    public AccountFragment() {
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EsimActivationViewModel.class));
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
    public void onResume() {
        super.onResume();
        // Marks the shared view model busy on every resume, including returns from other screens.
        getSharedViewModel().setBusy(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String userEmail = Settings2.userEmail;
        // A missing email becomes an empty string here, whereas the sign-in paths below set null.
        getViewModel().phoneNumber.set(userEmail == null ? "" : userEmail);
        if (Settings2.isSignedIn) {
            AppCompatTextView signOutView = getDataBinding().statusText;
            // Account data is requested only when signed in; signed-out users get the two views
            // hidden instead.
            getViewModel().loadAccount();
            signOutView.setVisibility(View.VISIBLE);
            AppCompatTextView emailView = getDataBinding().priceText;
            emailView.setVisibility(View.VISIBLE);

            // The whole version comparison is skipped when the user chose to skip update prompts.
            if (!Settings2.skipUpdatePrompt) {
                // A null latest version is treated as empty, which never triggers the prompt.
                String latestVersion = ApiConfig.lastVersion != null ? ApiConfig.lastVersion : "";
                boolean hasNewerVersion = false;
                int currentIndex = 0;

                // Compares the latest version with "1.0.0" one dot-separated part at a time
                for (int latestIndex = 0; latestIndex < latestVersion.length() || currentIndex < 5; latestIndex++, currentIndex++) {
                    int latestPart = 0;
                    for (; latestIndex < latestVersion.length() && latestVersion.charAt(latestIndex) != '.'; latestIndex++) {
                        // Each digit adds its character code minus 48, the code of '0', building
                        // the part's decimal value.
                        latestPart = latestPart * 10 + (latestVersion.charAt(latestIndex) - 48);
                    }

                    int currentPart = 0;
                    for (; currentIndex < 5 && "1.0.0".charAt(currentIndex) != '.'; currentIndex++) {
                        currentPart = currentPart * 10 + ("1.0.0".charAt(currentIndex) - 48);
                    }

                    // The first differing part decides. For "1.2.0" the parts compare 1 to 1, then
                    // 2 to 0, so a newer version is found. For "1.0.0" all three parts match and
                    // the loop ends with no prompt. An empty string gives 0 against 1 and stops
                    // without a prompt.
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
                    androidx.fragment.app.FragmentManager fragmentManager = getParentFragmentManager();
                    String message = getString(com.orange.esimfortravelers.R.string.msg_new_version);
                    // The dialog is shown on the parent fragment manager with the update-now and
                    // skip labels; SignInClickListener receives this fragment, and
                    // SkipUpdateListener is a shared singleton.
                    viewModel.showOptionalUpdate(fragmentManager, message, "", getString(com.orange.esimfortravelers.R.string.btn_update_now), getString(com.orange.esimfortravelers.R.string.btn_skip_for_now), new SignInClickListener(this), SkipUpdateListener.INSTANCE);
                }
                return;
            }

        } else {
            AppCompatTextView signOutView = getDataBinding().statusText;
            signOutView.setVisibility(View.GONE);
            View emailView = getDataBinding().priceText;
            // INVISIBLE keeps this view's space in the layout, while the view above, set to GONE,
            // gives its space up.
            emailView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the home destination and reports the press as handled, instead of
        // popping the back stack.
        NavigationHelper.navigate$default(getSharedViewModel(), com.orange.esimfortravelers.R.id.home, null, null, 6, null);
        return true;
    }

    public final void showSignInDialog() {
        // The message is chosen before signInPending is cleared, so a pending password or email
        // change shows its own text once, and later dialogs fall back to the sign-in title.
        String message = this.getString(this.getSharedViewModel().signInPending ? com.orange.esimfortravelers.R.string.msg_sign_in_change_pwd_email : com.orange.esimfortravelers.R.string.title_account_sign_in);
        this.getSharedViewModel().signInPending = false;
        // Tags the sign-in as started from this screen and turns off session keeping; both shared
        // fields are set before startSignIn is called.
        this.getSharedViewModel().sourceTag = "account";
        this.getSharedViewModel().keepSession = false;
        final class CancelCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
            @Override
            public Unit invoke() {
                // Cancelling the dialog clears the shown email, leaving the field null.
                AccountFragment.this.getViewModel().phoneNumber.set(null);
                return Unit.INSTANCE;
            }

            public CancelCallback() {
                super(0);
            }
        }
        this.getSharedViewModel().startSignIn(this.getParentFragmentManager(), message, new SignInDialogListener(message, this), new CancelCallback());
    }

    @Override
    public void onEnter() {
        // Removes every observer this fragment owns on the nine streams that onExit subscribes to,
        // so both methods must change together when a stream is added.
        getViewModel().navigateToPaymentSummary.removeObservers(this);
        getViewModel().navigateToConfirmation.removeObservers(this);
        getViewModel().navigateToTour.removeObservers(this);
        getViewModel().navigateToHome.removeObservers(this);
        getViewModel().showLoading.removeObservers(this);
        getViewModel().navigateToActivation.removeObservers(this);
        getViewModel().navigateBack.removeObservers(this);
        getViewModel().hasPendingPayment.removeObservers(this);
        getSharedViewModel().navigateEvents.removeObservers(this);
    }

    @Override
    public void onExit() {
        // Each call adds fresh AccountObserver instances, each given this fragment and a distinct
        // index; calling it twice without onEnter in between would leave two observers on every
        // stream.
        this.getViewModel().navigateToPaymentSummary.observe(this, new AccountObserver(this, 0));
        this.getViewModel().navigateToHome.observe(this, new AccountObserver(this, 1));
        this.getViewModel().navigateToConfirmation.observe(this, new AccountObserver(this, 2));
        this.getViewModel().showLoading.observe(this, new AccountObserver(this, 3));
        this.getViewModel().navigateToActivation.observe(this, new AccountObserver(this, 4));
        this.getViewModel().navigateBack.observe(this, new AccountObserver(this, 5));
        this.getViewModel().navigateToTour.observe(this, new AccountObserver(this, 6));
        this.getViewModel().hasPendingPayment.observe(this, new AccountObserver(this, 7));
        this.getSharedViewModel().navigateEvents.observe(this, new AccountObserver(this, 8));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        boolean shouldCheckPendingPayment = false;
        if (arguments != null) {
            String planStatus = arguments.getString("planStatus");
            if (planStatus != null) {
                // An empty planStatus counts as absent, so only a non-empty value starts the
                // pending-payment check.
                if (planStatus.length() > 0) {
                    shouldCheckPendingPayment = true;
                }
            }
        }

        if (shouldCheckPendingPayment) {
            // The check is deferred until the fragment's lifecycle reaches STARTED.
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new PendingPaymentCheck(this, null));
        } else if (!Settings2.isSignedIn) {
            getViewModel().phoneNumber.set(null);

            showSignInDialog();
        }
    }

    public final void loadAccountData(kotlin.jvm.functions.Function0<Unit> onLoaded) {
        final class PaymentsLoadedCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
            @Override
            public Unit invoke(Object o) {
                List payments = (List) o;
                // The first event handed to this callback removes every loadEvents observer owned
                // by this fragment, so the callback runs at most once per loadAccountData call.
                AccountFragment.this.getSharedViewModel().loadEvents.removeObservers(AccountFragment.this);
                // A null list still removes the observer, but it leaves loading on and does not
                // call onLoaded.
                if (payments != null) {
                    BaseViewModel.setLoading(AccountFragment.this.getViewModel(), false, false, 2, null);
                    onLoaded.invoke();
                }
                return Unit.INSTANCE;
            }

            public PaymentsLoadedCallback() {
                super(1);
            }
        }
        // Clearing the value first means the observer added next starts from null rather than from
        // an earlier result.
        this.getSharedViewModel().loadEvents.setValue(null);
        this.getSharedViewModel().loadEvents.observe(this, new EventObserver<>(new PaymentsLoadedCallback()));
        // Loading is switched on before the fetch starts and switched off only inside the
        // callback.
        BaseViewModel.setLoading(this.getViewModel(), true, false, 2, null);
        NavigationHelper.fetchData$default(this.getSharedViewModel(), 0, false, 2, null);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void observeState(ToolbarState toolbar) {
        super.observeState(toolbar);
        if (toolbar != null) {
            // The account screen hides both the back and menu buttons and sets the
            // title_my_account string as the title.
            toolbar.backVisible.setValue(Boolean.FALSE);
            toolbar.menuVisible.setValue(Boolean.FALSE);
            toolbar.title.setValue(this.getString(com.orange.esimfortravelers.R.string.title_my_account));
        }
    }
}
