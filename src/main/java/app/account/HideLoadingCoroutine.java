/*
 * Runs as a coroutine body that calls showLoading with false on its QrCodeViewModel.
 * GenerateQrImageCoroutine launches it on the main dispatcher after every decode attempt, so the
 * change is made on the main thread.
 */
package app.account;

import app.base.BaseViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.orange.esimfortravelers.presentation.view.fragment.account.QrCodeViewModel$generateQrImage$1$1", f = "QrCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final QrCodeViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If resumed with a failure, this stops with it before loading is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        BaseViewModel.showLoading$default(this.this$0, false, false, 2, null);
        return kotlin.Unit.INSTANCE;
    }

    public HideLoadingCoroutine(QrCodeViewModel qrCodeViewModel, kotlin.coroutines.Continuation<? super HideLoadingCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = qrCodeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets a fresh instance, and the only thing the instances share is the view
        // model.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HideLoadingCoroutine(this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds that instance and runs it at once, with Unit as its input.
        return ((HideLoadingCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
