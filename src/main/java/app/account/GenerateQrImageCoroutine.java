/*
 * Runs as a coroutine body that decodes a Base64 QR image into a Bitmap for a QrCodeViewModel and
 * posts it to mutableQrBitmap. After success, after an Exception and after any other Throwable, it
 * launches HideLoadingCoroutine on the main dispatcher in the view model's scope to turn loading
 * off. create makes a fresh instance bound to a new continuation, and invoke runs that instance
 * straight away.
 */
package app.account;

import android.graphics.BitmapFactory;
import android.util.Base64;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.orange.esimfortravelers.presentation.view.fragment.account.QrCodeViewModel$generateQrImage$1", f = "QrCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class GenerateQrImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $encodedImage;
    public final QrCodeViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any decoding.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which the
            // Exception branch catches.
            byte[] decode = Base64.decode(this.$encodedImage, 0);
            // postValue is used because this body may run off the main thread. decodeByteArray
            // returns null for bytes that are not an image, and that null is posted as it is.
            this.this$0.mutableQrBitmap.postValue(BitmapFactory.decodeByteArray(decode, 0, decode.length));
        } catch (Exception exception) {
            // After an Exception the bitmap is left unchanged; loading is still hidden and the
            // coroutine completes normally.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.this$0), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new HideLoadingCoroutine(this.this$0, null));
            return kotlin.Unit.INSTANCE;
        } catch (Throwable error) {
            // A Throwable that is not an Exception also hides loading and is then rethrown.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.this$0), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new HideLoadingCoroutine(this.this$0, null));
            throw error;
        }
        // On success, loading is hidden only after the bitmap has been posted.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.this$0), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new HideLoadingCoroutine(this.this$0, null));
        return kotlin.Unit.INSTANCE;
    }

    public GenerateQrImageCoroutine(String encodedImage, QrCodeViewModel qrCodeViewModel, kotlin.coroutines.Continuation<? super GenerateQrImageCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$encodedImage = encodedImage;
        this.this$0 = qrCodeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The new instance carries the same encoded image and view model, so each start decodes
        // the same input.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GenerateQrImageCoroutine(this.$encodedImage, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GenerateQrImageCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
