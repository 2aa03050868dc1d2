package account;

import app.account.ShowMyEsimAction;

import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The account screen opened after a purchase (argument planStatus): once started, the user's plans are loaded and the bought eSIM shown. */
public final class PendingPaymentCheck implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AccountFragment fragment;

    /**
     * The completion continuation is not kept; invoke suspends nothing, so it has no use for it.
     */
    public PendingPaymentCheck(AccountFragment fragment, Continuation<? super Unit> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // The same fragment both loads the data and is given to ShowMyEsimAction.
        fragment.loadAccountData(new ShowMyEsimAction(fragment));
        return Unit.INSTANCE;
    }
}
