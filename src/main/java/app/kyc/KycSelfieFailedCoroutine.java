/*
 * Suspend lambda that navigates the given LivelinessCheckFragment along
 * action_liveliness_scan_to_liveliness with no arguments. It has no suspension points, so
 * invokeSuspend finishes in one step and returns Unit. invoke builds a fresh instance through
 * create and runs it immediately.
 */
package app.kyc;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment$showKycSelfieFailed$1$1", f = "LivelinessCheckFragment.kt", l = {}, m = "invokeSuspend")
public final class KycSelfieFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LivelinessCheckFragment fragment;

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((KycSelfieFailedCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any navigation happens.
        kotlin.ResultKt.throwOnFailure(result);
        LivelinessCheckFragment livelinessCheckFragment = fragment;
        NavHostFragment.findNavController(livelinessCheckFragment)
                .navigate(R.id.action_liveliness_scan_to_liveliness, null, null);
        return Unit.INSTANCE;
    }

    public KycSelfieFailedCoroutine(LivelinessCheckFragment livelinessCheckFragment, Continuation<? super KycSelfieFailedCoroutine> continuation) {
        // The arity of 2 matches the (scope, continuation) form used by invoke.
        super(2, (Continuation) continuation);
        this.fragment = livelinessCheckFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the fragment and the new continuation are carried
        // into the copy.
        return (Continuation<Unit>) (Continuation) new KycSelfieFailedCoroutine(this.fragment, (Continuation) continuation);
    }
}
