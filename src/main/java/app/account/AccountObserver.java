/*
 * Reacts to LiveData events on the account screen, with the actionId given at construction
 * choosing one of nine reactions. Cases 0 and 1 pass ShowMyEsimAction or ShowPurchaseHistoryAction
 * to loadAccountData. Those actions either navigate or fill the view model's errorMessage and
 * warningMessage. Case 2 reads those two messages back into a prompt whose follow-up is
 * SignOutOrLoginAction. The other cases open the language dialog (whose choice goes to
 * LanguageChangeAction), open the email or password change screen, show the sign-in dialog,
 * recreate the activity, or fire and drop the pending navigation event.
 */
package app.account;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;

import observe.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

import app.ui.fragment.BaseFragment;

import app.base.BaseViewModel;

/**
 * One instance is built per observed stream, so the same class can serve several LiveData fields
 * of the same fragment.
 */
public final class AccountObserver implements Observer {
    /**
     * Values 0 to 7 select a case; any other value, including a negative one, runs the default
     * branch.
     */
    public final int actionId;
    public final AccountFragment fragment;

    public AccountObserver(AccountFragment esimActivationFragment, int i) {
        this.actionId = i;
        this.fragment = esimActivationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each branch casts the payload to the type its stream carries (Void in most cases,
        // Boolean in cases 3 and 7), so attaching an instance to a stream of another type throws
        // ClassCastException.
        switch (this.actionId) {
            case 0:
                AccountFragment fragment = this.fragment;
                Void r3 = (Void) obj;
                int i = AccountFragment.stabilityFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // ShowMyEsimAction navigates to the eSIM detail screen when the shared plans list
                // is non-empty, and otherwise posts a no-plan message and a buy-plan label.
                fragment.loadAccountData(new ShowMyEsimAction(fragment));
                return;
            case 1:
                AccountFragment fragment2 = this.fragment;
                Void r32 = (Void) obj;
                int i2 = AccountFragment.stabilityFlag;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.loadAccountData(new ShowPurchaseHistoryAction(fragment2));
                return;
            case 2:
                AccountFragment fragment3 = this.fragment;
                Void r33 = (Void) obj;
                int i3 = AccountFragment.stabilityFlag;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // A null errorMessage becomes "" so SignOutOrLoginAction always gets a non-null
                // message; that action picks its destination by comparing this text with known
                // string resources.
                String errorMessage = ((EsimActivationViewModel) fragment3.getViewModel()).errorMessage.getValue();
                BaseViewModel.showPromptWithDefaults$default(fragment3.getViewModel(), fragment3.getParentFragmentManager(), ((EsimActivationViewModel) fragment3.getViewModel()).errorMessage.getValue(), null, ((EsimActivationViewModel) fragment3.getViewModel()).warningMessage.getValue(), fragment3.getString(R.string.action_cancel), new SignOutOrLoginAction(errorMessage == null ? "" : errorMessage, fragment3), null, 68, null);
                return;
            case 3:
                AccountFragment fragment4 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i4 = AccountFragment.stabilityFlag;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // The chosen language code reaches LanguageChangeAction. Because the dialog is
                // cancelable, dismissing it without a choice changes nothing.
                LanguageDialogFragment languageDialogFragment = new LanguageDialogFragment(new LanguageChangeAction(fragment4), null, 2);
                languageDialogFragment.setCancelable(true);
                languageDialogFragment.show(fragment4.getParentFragmentManager(), "SelectLanguageDialog");
                return;
            case 4:
                AccountFragment fragment5 = this.fragment;
                Void r34 = (Void) obj;
                int i5 = AccountFragment.stabilityFlag;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                // Cases 4 and 5 navigate to the same destination and differ only in the
                // "changeDetails" argument, "email" or "password", which tells the target screen
                // which field to edit.
                Bundle bundle = new Bundle();
                bundle.putString("changeDetails", "email");
                NavHostFragment.findNavController(fragment5).navigate(R.id.action_account_to_changeAccDetailsFragment, bundle);
                return;
            case 5:
                AccountFragment fragment6 = this.fragment;
                Void r35 = (Void) obj;
                int i6 = AccountFragment.stabilityFlag;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                Bundle bundle2 = new Bundle();
                bundle2.putString("changeDetails", "password");
                NavHostFragment.findNavController(fragment6).navigate(R.id.action_account_to_changeAccDetailsFragment, bundle2);
                return;
            case 6:
                AccountFragment fragment7 = this.fragment;
                Void r36 = (Void) obj;
                int i7 = AccountFragment.stabilityFlag;
                Intrinsics.checkNotNullParameter(fragment7, "this$0");
                fragment7.showSignInDialog();
                return;
            case 7:
                AccountFragment fragment8 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i8 = AccountFragment.stabilityFlag;
                Intrinsics.checkNotNullParameter(fragment8, "this$0");
                // getActivity returns null when the fragment is detached, so the recreate step is
                // skipped then; the loading flag is cleared in either case.
                Activity activity = fragment8.getActivity();
                if (activity != null) {
                    activity.recreate();
                }
                fragment8.getSharedViewModel().postLoading(false);
                return;
            default:
                AccountFragment baseFragment = this.fragment;
                Void r0 = (Void) obj;
                int i9 = AccountFragment.stabilityFlag;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // The pending event is fired once and its reference is then dropped, so a later
                // default event finds null and fires nothing again.
                SingleLiveEvent<Void> singleLiveEvent = ((EsimActivationViewModel) baseFragment.getViewModel()).pendingNavigation;
                if (singleLiveEvent != null) {
                    singleLiveEvent.setValue(null);
                }
                ((EsimActivationViewModel) baseFragment.getViewModel()).pendingNavigation = null;
                return;
        }
    }
}
