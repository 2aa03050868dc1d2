/*
 * Coroutine body that puts a ready Bitmap on an ImageView. BinaryImageLoader launches it on the
 * main dispatcher, where view changes must happen. A null view is skipped, and a null bitmap is
 * handed to the view as given.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.orange.esimfortravelers.utils.Utils$getImageFromBinary$1$1",
        f = "Utils.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ImageSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final ImageView imageView;

    @Override
    public Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure($result);
        ImageView $this$let = this.imageView;
        if ($this$let != null) {
            $this$let.setImageBitmap(this.bitmap);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies both fields into a fresh instance tied to the new completion.
        return (Continuation)(new ImageSetter(this.imageView, this.bitmap, completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ImageSetter)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    public ImageSetter(ImageView $imageView, Bitmap $bitmap, Continuation completion) {
        super(2, completion);
        this.imageView = $imageView;
        this.bitmap = $bitmap;
    }
}
