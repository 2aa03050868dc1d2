/*
 * Continuation for the suspending captureSafely call of LivelinessCheckViewModel: on resume it
 * keeps the result and re-enters captureSafely with itself.
 */
package app.kyc;

import fb.Continuation;

import hb.ContinuationImpl;
import hb.DebugMetadata;

@DebugMetadata(c = "com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckViewModel", f = "LivelinessCheckViewModel.kt", l = {165}, m = "tryAndCatchMscException")
public final class TryAndCatchMscContinuation extends ContinuationImpl {
    public Object data;
    public Object result;
    public int label;
    public final LivelinessCheckViewModel viewModel;

    public TryAndCatchMscContinuation(LivelinessCheckViewModel livelinessCheckViewModel, Continuation<? super TryAndCatchMscContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = livelinessCheckViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption; the remaining bits of label hold
        // the resume point.
        this.label |= Integer.MIN_VALUE;
        return LivelinessCheckViewModel.captureSafely(this.viewModel, null, this);
    }
}
