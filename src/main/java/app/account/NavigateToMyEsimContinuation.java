/*
 * Coroutine body that runs navigation to the eSIM detail screen. It first marks the fragment's own
 * arguments with CALL_TXN_HISTORY = true, then passes those same arguments to the navigation call,
 * and finally clears them. After the step the fragment's arguments no longer carry the flag or any
 * other entry.
 */
package app.account;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.orange.esimfortravelers.presentation.view.fragment.account.AccountFragment$navigateToMyESim$1", f = "AccountFragment.kt", l = {}, m = "invokeSuspend")
public final class NavigateToMyEsimContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountFragment fragment;

    public NavigateToMyEsimContinuation(AccountFragment accountFragment, Continuation<? super NavigateToMyEsimContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = accountFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NavigateToMyEsimContinuation(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously on a new instance that uses obj2 as its continuation; obj is
        // ignored and the call always yields Unit.
        NavigateToMyEsimContinuation continuation = new NavigateToMyEsimContinuation(this.fragment, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the value it is resumed with is a failure, this rethrows that failure before any
        // navigation happens.
        ResultKt.throwOnFailure(obj);
        Bundle bundle = this.fragment.getArguments();
        // With no arguments bundle nothing is flagged, and navigate receives null arguments.
        if (bundle != null) {
            bundle.putBoolean("CALL_TXN_HISTORY", true);
        }
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_titleAccount_to_myEsimDetailFragment, this.fragment.getArguments(), null);
        Bundle bundle2 = this.fragment.getArguments();
        if (bundle2 != null) {
            bundle2.clear();
        }
        return Unit.INSTANCE;
    }
}
