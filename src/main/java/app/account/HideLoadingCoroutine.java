package app.account;

import viewmodel.BaseViewModel;

@hb.e_2(c = "com.orange.esimfortravelers.presentation.view.fragment.account.QrCodeViewModel$generateQrImage$1$1", f = "QrCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends hb.i_2 implements nb.p_2 {
    public final QrCodeViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        w4.g_2.R(obj);
        BaseViewModel.showLoading$default(this.this$0, false, false, 2, null);
        return bb.m_2.a;
    }

    public HideLoadingCoroutine(QrCodeViewModel qrCodeViewModel, fb.d_2<? super HideLoadingCoroutine> continuation) {
        super(2, (fb.d_2) continuation);
        this.this$0 = qrCodeViewModel;
    }

    @Override
    public final fb.d_2<bb.m_2> create(Object obj, fb.d_2<?> continuation) {
        return (fb.d_2<bb.m_2>) (fb.d_2) new HideLoadingCoroutine(this.this$0, (fb.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HideLoadingCoroutine) create((ce.g0_2) scope, (fb.d_2) completion)).invokeSuspend(bb.m_2.a);
    }
}
