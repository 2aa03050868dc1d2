/*
 * Coroutine body that turns a Base64 string into a Bitmap and passes it to ImageSetter, launched
 * on the main dispatcher, to show in an ImageView. Decoding runs in whatever context this
 * coroutine was started in, and only the view update moves to the main thread. Any exception while
 * decoding or launching is logged and swallowed, which leaves the view unchanged.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import log.Log2;

@DebugMetadata(
        c = "com.orange.esimfortravelers.utils.Utils$getImageFromBinary$1",
        f = "Utils.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BinaryImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String base64;
    public final ImageView imageView;

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which the
        // catch below logs.
        try {
            // Decode the Base64 image, then set it on the main dispatcher
            byte[] dec = Base64.decode(this.base64, 0);
            // decodeByteArray returns null for bytes that are not an image, and that null is
            // passed on to ImageSetter as it is.
            Bitmap bitmap = BitmapFactory.decodeByteArray(dec, 0, dec.length);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new ImageSetter(this.imageView, bitmap, (Continuation)null)));
        } catch (Exception e) {
            Log2.logThrowable((Throwable)e);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance with the same string and view each time the coroutine is
        // started.
        return (Continuation)(new BinaryImageLoader (this.base64, this.imageView, completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each call runs a new instance instead of reusing this one.
        return ((BinaryImageLoader)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    public BinaryImageLoader(String $base64, ImageView $imageView, Continuation completion) {
        super(2, completion);
        this.base64 = $base64;
        this.imageView = $imageView;
    }
}
