/*
 * LiveData observer for HomeActivity whose kind, fixed at construction, selects one reaction. The
 * reactions are the error dialogs, the follow-up to a top-up event, bottom-navigation visibility,
 * the no-plan and session-expiry dialogs, routing of navigation requests, returning home after an
 * event, and opening top-up from loaded payment details. Each kind casts the value it receives to
 * its own type, so pairing a kind with the wrong LiveData fails with ClassCastException. The
 * reactions work through the activity's view model, its shared NavigationHelper and its
 * navController.
 */
package app.esim.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import app.ui.binding.MainNavigationBinding;

import moreabout.Settings2;

import kotlin.jvm.internal.Intrinsics;

import moreabout.NavigationData;

import app.base.BaseViewModel;
import app.base.NavigationHelper;

final public class HomeObserver implements Observer {
    public final int kind;
    public final HomeActivity activity;
    
    /**
     * Every kind stores the same activity; the switch has only a default branch.
     */
    public HomeObserver(HomeActivity activity, int kind) {
        this.kind = kind;
        switch(kind) {
            default:
                this.activity = activity;
            break;
        }
    }
    
    @Override
    public final void onChanged(Object param) {
        switch(kind) {
            case 0: {
                HomeActivity tmp0 = this.activity;
                // Kind 0: the value is the error message shown in the dialog body.
                String tmp1 = (String) param;
                int tmp2 = HomeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "this$0");
                // Clears loading first so the spinner does not stay behind the modal dialog.
                BaseViewModel.setLoading(tmp0.getViewModel(), false, false, 2, null);
                // Clearing the flag stops PaymentsListHandler from continuing a top-up flow after
                // this error.
                tmp0.getSharedViewModel().pendingTopUpNavigation = false;
                String tmp3 = tmp0.getString(R.string.title_error);
                String tmp4 = tmp0.getString(R.string.action_ok);
                Intrinsics.checkNotNullExpressionValue(tmp4, "getString(R.string.action_ok)");
                DismissClickListener tmp5 = DismissClickListener.INSTANCE;
                android.app.AlertDialog tmp6 = new android.app.AlertDialog.Builder(tmp0).setTitle(tmp3).setMessage(tmp1).setPositiveButton(tmp4, tmp5).create();
                // Not cancelable, so only the OK button, which just dismisses, closes it.
                tmp6.setCancelable(false);
                tmp6.show();
                return;
            }
            case 1: {
                HomeActivity tmp0 = this.activity;
                String tmp1 = (String) param;
                int tmp2 = HomeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "this$0");
                String tmp3 = tmp0.getString(R.string.title_error);
                String tmp4 = tmp0.getString(R.string.action_try_again);
                Intrinsics.checkNotNullExpressionValue(tmp4, "getString(R.string.action_try_again)");
                // Kind 1: the try-again button uses DialogClickRouter kind 0, which dismisses and
                // then calls retry on the activity's view model.
                DialogClickRouter tmp5 = new DialogClickRouter((HomeActivity) tmp0);
                android.app.AlertDialog tmp6 = new android.app.AlertDialog.Builder(tmp0).setTitle(tmp3).setMessage(tmp1).setPositiveButton(tmp4, tmp5).create();
                tmp6.setCancelable(false);
                tmp6.show();
                return;
            }
            case 2: {
                HomeActivity tmp0 = this.activity;
                Void tmp1 = (Void) param;
                int tmp2 = HomeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "this$0");
                // Kind 2: a pending top-up resumes through handleStartup with no arguments and
                // stack clearing; otherwise topUpEvent is set to null, which notifies its
                // observers.
                if ((tmp0.getSharedViewModel().pendingTopUpNavigation)) {
                    tmp0.handleStartup(null, true);
                } else {
                    tmp0.getSharedViewModel().topUpEvent.setValue(null);
                }
                return;
            }
            case 3: {
                HomeActivity tmp0 = this.activity;
                Boolean tmp1 = (Boolean) param;
                int tmp2 = HomeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "this$0");
                // Kind 3: a null value is ignored; visibility 0 is View.VISIBLE and 8 is
                // View.GONE.
                if (tmp1 != null) {
                    boolean tmp3 = (tmp1).booleanValue();
                    MainNavigationBinding tmp4 = (MainNavigationBinding) tmp0.getDataBinding();
                    BottomNavigationView tmp5 = tmp4.navigationView;
                    Intrinsics.checkNotNullExpressionValue(tmp5, "dataBinding.bottomNav");
                    // Acts only on a change. For example, true while the bar is GONE makes it
                    // VISIBLE and animates it, whereas true while it is already VISIBLE does
                    // nothing.
                    if (tmp3 != (tmp5.getVisibility() == 0)) {
                        MainNavigationBinding tmp6 = (MainNavigationBinding) tmp0.getDataBinding();
                        BottomNavigationView tmp7 = tmp6.navigationView;
                        Intrinsics.checkNotNullExpressionValue(tmp7, "dataBinding.bottomNav");
                        tmp7.setVisibility(tmp3 ? 0 : 8);
                        // Slide the bottom navigation in or out from the bottom edge
                        Transition tmp8 = new Slide(80);
                        BottomNavigationView tmp9 = ((MainNavigationBinding) tmp0.getDataBinding()).navigationView;
                        tmp8.addTarget(tmp9);
                        TransitionManager.beginDelayedTransition(((MainNavigationBinding) tmp0.getDataBinding()).rootLayout, tmp8);
                        ((MainNavigationBinding) tmp0.getDataBinding()).executePendingBindings();
                    }
                }

                return;
            }

            case 4: {
                HomeActivity tmp0 = this.activity;
                Void tmp1 = (Void) param;
                int tmp2 = HomeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "this$0");
                BaseViewModel tmp3 = tmp0.getViewModel();
                FragmentManager tmp4 = tmp0.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(tmp4, "supportFragmentManager");
                String tmp5 = tmp0.getString(R.string.title_no_plan_dialog);
                String tmp6 = tmp0.getString(R.string.subtitle_no_plan_dialog);
                String tmp7 = tmp0.getString(R.string.title_find_plan);
                String tmp8 = tmp0.getString(R.string.action_cancel);
                // Kind 4: the confirm button runs OpenPlanAction, which asks the shared view model
                // to navigate to the plan destination; the other button is labelled cancel.
                BaseViewModel.showDialog(tmp3, tmp4, tmp5, tmp6, tmp7, tmp8, new OpenPlanAction(tmp0), null, 64, null);
                return;
            }
                
            case 5: {
                HomeActivity tmp0 = this.activity;
                Void tmp1 = (Void) param;
                int tmp2 = HomeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "this$0");
                BaseViewModel.setLoading(tmp0.getViewModel(), false, false, 2, null);
                // The session expiry dialog is shown only once
                if (!tmp0.hasNavigated) {
                    // The flag is set before the dialog is built, so repeat expiry events while it
                    // is true only clear loading.
                    tmp0.hasNavigated = true;
                    BaseViewModel tmp3 = tmp0.getViewModel();
                    FragmentManager tmp4 = tmp0.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(tmp4, "supportFragmentManager");
                    String tmp5 = tmp0.getString(R.string.title_error);
                    String tmp6 = tmp0.getString(R.string.msg_user_session_expiry);
                    String tmp7 = tmp0.getString(R.string.action_ok);
                    OpenSignInAction tmp8 = new OpenSignInAction(tmp0);
                    // Confirming runs OpenSignInAction; the negative button text is empty.
                    BaseViewModel.showDialog(tmp3, tmp4, tmp5, tmp6, tmp7, "", tmp8, null, 64, null);
                }
                return;
            }

            case 6: {
                HomeActivity tmp0 = this.activity;
                NavigationData tmp1 = (NavigationData) param;
                int tmp2 = HomeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "this$0");
                // Kind 6 routes by tab: plan goes to handleDeepLink, top_up goes to handleStartup,
                // and any other tab goes to navigateToDestination.
                if ((tmp1.tabId) != R.id.plan) {
                    if ((tmp1.tabId) != R.id.top_up) {
                        int tmp3 = tmp1.tabId;
                        Bundle tmp4 = tmp1.arguments;
                        Boolean tmp5 = tmp1.shouldClearStack;
                        // A null shouldClearStack defaults to true; for example, a top_up request
                        // with arguments b and a null flag calls handleStartup(b, true).
                        boolean tmp6 = tmp5 != null ? (boolean)(tmp5) : true;
                        tmp0.navigateToDestination(tmp3, tmp6, tmp4);
                    } else {
                        Bundle tmp4 = tmp1.arguments;
                        Boolean tmp5 = tmp1.shouldClearStack;
                        boolean tmp6 = tmp5 != null ? (boolean)(tmp5) : true;
                        tmp0.handleStartup(tmp4, tmp6);
                    }
                } else {
                    Bundle tmp4 = tmp1.arguments;
                    Boolean tmp5 = tmp1.shouldClearStack;
                    boolean tmp6 = tmp5 != null ? (boolean)(tmp5) : true;
                    tmp0.handleDeepLink(tmp4, tmp6);
                }

                return;
            }

            case 7: {
                HomeActivity tmp0 = this.activity;
                Boolean tmp1 = (Boolean) param;
                int tmp2 = HomeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "this$0");
                // Kind 7: a null value throws here; only true resets Settings2.isActive and
                // reloads plans and payments.
                Intrinsics.checkNotNullExpressionValue(tmp1, "it");
                if (tmp1) {
                    Settings2.isActive = false;
                    tmp0.getSharedViewModel().reloadPlans();
                    tmp0.getSharedViewModel().reloadPayments();
                }

                NavigationHelper tmp4 = tmp0.getSharedViewModel();
                // Runs for both true and false: the bar is shown and the app returns home.
                tmp4.setBottomNavVisible(true);
                // Pops the back stack up to and including home, then navigates to home, which
                // leaves one fresh home entry; -1 means no custom animations.
                NavOptions tmp5 = new NavOptions(false, false, R.id.home, true, false, -1, -1, -1, -1);
                NavController tmp6 = tmp0.navController;
                if(tmp6 != null) {
                    tmp6.navigate(R.id.home, null, tmp5);
                    tmp0.getSharedViewModel().currentTab = "home";
                } else {
                    // Navigating before HomeActivity has set navController throws instead of doing
                    // nothing.
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                return;
            }

            default: {
                HomeActivity tmp0 = this.activity;
                // Default, used as kind 8 by PaymentsListHandler: the value is the loaded payment
                // details.
                PaymentEntity.PaymentAndHistory tmp1 = (PaymentEntity.PaymentAndHistory) param;
                int tmp2 = HomeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tmp0, "this$0");
                BaseViewModel.setLoading(tmp0.getViewModel(), false, false, 2, null);
                // Removing the activity's observers from paymentDetails makes this a one-shot
                // reaction, even when the value is null.
                tmp0.getSharedViewModel().paymentDetails.removeObservers(tmp0);

                
                    if (tmp1 != null) {
                        NavigationHelper tmp3 = tmp0.getSharedViewModel();
                        PaymentEntity.SimOffer tmp4 = tmp1.getSimOffer();
                        String tmp5 = tmp4 == null ? null : tmp4.getReference();
                        // Missing reference, phone and prefix become empty strings, so top-up
                        // reads non-null values; the country is copied as it is.
                        String tmp6 = tmp5 == null ? "" : tmp5;
                        tmp3.reference = tmp6;
                        tmp3 = tmp0.getSharedViewModel();
                        String tmp7 = tmp1.getPhone();
                        if (tmp7 == null) tmp7 = "";
                        tmp3.phone = tmp7;
                        tmp3 = tmp0.getSharedViewModel();
                        String tmp8 = tmp1.getPrefix();
                        if (tmp8 == null) tmp8 = "";
                        tmp3.prefix = tmp8;
                        tmp3.selectedCountry = tmp1.getCountry();

                        // Opens top-up with stack clearing only when details arrived; a null value
                        // just ends the loading state.
                        tmp0.navigateToDestination(R.id.top_up, true, null);
                    }
            }

        }
    }
}
