package app.account;

import android.graphics.BitmapFactory;
import android.util.Base64;

@hb.e_2(c = "com.orange.esimfortravelers.presentation.view.fragment.account.QrCodeViewModel$generateQrImage$1", f = "QrCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class GenerateQrImageCoroutine extends hb.i_2 implements nb.p_2 {
    public final String $encodedImage;
    public final QrCodeViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        w4.g_2.R(obj);
        try {
            byte[] decode = Base64.decode(this.$encodedImage, 0);
            this.this$0.mutableQrBitmap.l(BitmapFactory.decodeByteArray(decode, 0, decode.length));
        } catch (Exception exception) {
            qd.g1_2.q(k3.a_2.d(this.this$0), he.p_2.a, 0, new HideLoadingCoroutine(this.this$0, null), 2, null);
            return bb.m_2.a;
        } catch (Throwable error) {
            qd.g1_2.q(k3.a_2.d(this.this$0), he.p_2.a, 0, new HideLoadingCoroutine(this.this$0, null), 2, null);
            throw error;
        }
        qd.g1_2.q(k3.a_2.d(this.this$0), he.p_2.a, 0, new HideLoadingCoroutine(this.this$0, null), 2, null);
        return bb.m_2.a;
    }

    public GenerateQrImageCoroutine(String encodedImage, QrCodeViewModel qrCodeViewModel, fb.d_2<? super GenerateQrImageCoroutine> continuation) {
        super(2, (fb.d_2) continuation);
        this.$encodedImage = encodedImage;
        this.this$0 = qrCodeViewModel;
    }

    @Override
    public final fb.d_2<bb.m_2> create(Object obj, fb.d_2<?> continuation) {
        return (fb.d_2<bb.m_2>) (fb.d_2) new GenerateQrImageCoroutine(this.$encodedImage, this.this$0, (fb.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GenerateQrImageCoroutine) create((ce.g0_2) scope, (fb.d_2) completion)).invokeSuspend(bb.m_2.a);
    }
}
