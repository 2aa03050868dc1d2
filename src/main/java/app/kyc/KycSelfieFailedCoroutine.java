package app.kyc;

import bb.Unit;

import app.scheduler.CoroutineScope;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment;

import fb.Continuation;

import hb.DebugMetadata;
import hb.SuspendLambda;

import nb.Function2;

@DebugMetadata(c = "com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckFragment$showKycSelfieFailed$1$1", f = "LivelinessCheckFragment.kt", l = {}, m = "invokeSuspend")
public final class KycSelfieFailedCoroutine extends SuspendLambda implements Function2 {
    public final LivelinessCheckFragment fragment;

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((KycSelfieFailedCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w4.g_2.R(result);
        LivelinessCheckFragment livelinessCheckFragment = fragment;
        androidx.appcompat.widget.r_2.j(livelinessCheckFragment)
                .k(R.id.action_liveliness_scan_to_liveliness, null, null);
        return Unit.INSTANCE;
    }

    public KycSelfieFailedCoroutine(LivelinessCheckFragment livelinessCheckFragment, Continuation<? super KycSelfieFailedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = livelinessCheckFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new KycSelfieFailedCoroutine(this.fragment, (Continuation) continuation);
    }
}
