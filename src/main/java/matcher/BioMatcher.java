/*
 * Turns an image into face templates by asking the injected handler to detect a frontal face, and
 * hands the result to a callback rather than returning it. A success carrying a null list and an
 * error both reach the callback as an empty list, so callers only need to check for emptiness.
 */
package matcher;

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBioMatcherHandler;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.async.BioMatcherAsyncCallbacks;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.DetectBiometricsOptions;
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The face on a scanned identity document: the biometric SDK's matcher finds the face's templates
 * in the document's image. No face (or a failure) gives an empty list.
 */
public final class BioMatcher {
    public final IBioMatcherHandler handler;

    public BioMatcher(IBioMatcherHandler handler) {
        this.handler = handler;
    }

    public void extractTemplates(IImage image, Function1<List<? extends IMorphoTemplate>, Unit> onTemplates) {
        DetectBiometricsOptions options = new DetectBiometricsOptions(BiometricLocation.FACE_FRONTAL, BiometricModality.FACE);
        // The result reaches the caller only through these callbacks, never as the return value of
        // extractTemplates.
        handler.detectBiometric(options, image, new BioMatcherAsyncCallbacks<List<IMorphoTemplate>>() {
            @Override
            public void onSuccess(List<IMorphoTemplate> templates) {
                onTemplates.invoke(templates == null ? Collections.emptyList() : templates);
            }

            @Override
            public void onError(Exception error) {
                // The exception is dropped, so to the caller an error looks the same as an image
                // with no face.
                onTemplates.invoke(Collections.emptyList());
            }

            // The callback type requires this method; it does nothing here.
            @Override
            public void onPreExecute() {
            }
        });
    }
}
