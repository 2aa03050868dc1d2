/*
 * Resizes a captured image and encodes it as JPEG using the options last passed to setOptions.
 * convert first checks the options, then scales the image so its longer side matches the
 * configured width, then encodes it at the derived quality. Errors from the image library are
 * rethrown as a plain checked Exception.
 */
package com.dramevik.capture.document.wrapper.processing;

import com.dramevik.capture.document.api.model.DocumentImage;
import com.dramevik.capture.document.api.model.DocumentSide;
import com.dramevik.capture.document.api.model.DocumentType;
import com.dramevik.capture.document.wrapper.model.DocumentImageOptions;
import com.dramevik.capture.document.wrapper.msc.DocumentImage2;

import morpho.rt.imageconvert.Image;
import morpho.rt.imageconvert.MorphoImageConvert;
import morpho.rt.imageconvert.SamplingAlgoType;

import kotlin.jvm.internal.Intrinsics;

public final class MorphoImageProcessor implements DocumentImageProcessor {
    /**
     * Null until setOptions is called; each later call replaces it for the conversions that
     * follow.
     */
    private DocumentImageOptions imageOptions;

    @Override // com.dramevik.capture.document.wrapper.processing.DocumentImageProcessor
    public DocumentImage convert(DocumentImage2 documentImage2, DocumentSide documentSide, DocumentType documentType) {
        Intrinsics.checkNotNullParameter(documentImage2, "mscDocumentImage");
        Intrinsics.checkNotNullParameter(documentSide, "side");
        Intrinsics.checkNotNullParameter(documentType, "type");
        DocumentImageOptions documentImageOptions = this.imageOptions;
        if (documentImageOptions != null) {
            // Maps the 0..1 rate to a whole-number quality by truncation: 0.8 gives 80, while
            // 0.005 gives 0 and is rejected below.
            int compressionRate = (int) (documentImageOptions.getCompressionRate() * ((float) 100));
            Image morphoImage = documentImage2.getMorphoImage();
            DocumentImageOptions documentImageOptions2 = this.imageOptions;
            if (documentImageOptions2 != null) {
                // Only the width option is read, and it is used as the limit for the longer side;
                // the height option plays no part here.
                int maxSideLength = documentImageOptions2.getWidth();
                Intrinsics.checkNotNullParameter(morphoImage, "image");
                if (maxSideLength == 0) {
                    throw new IllegalArgumentException("maxSideLengthInPixels is 0");
                }
                // Accepts qualities 1 through 100 inclusive and throws IllegalArgumentException
                // otherwise.
                if (!(1 <= compressionRate && compressionRate <= 100)) {
                    throw new IllegalArgumentException("compression should be in range from 0 to 100.");
                }
                byte[] jpegBytes;
                try {
                    // Lets javac accept the catch of the checked conversion exception below
                    if (false) {
                        throw (morpho.rt.imageconvert.Exception) null;
                    }
                    // The longer side of the image is scaled to maxSideLength, keeping the aspect ratio.
                    float aspectRatio = (float) morphoImage.getWidth() / morphoImage.getHeight();
                    int targetWidth;
                    int targetHeight;
                    // A 4000x3000 image gives a ratio of 1.333, so the output is 1000x750 for a
                    // limit of 1000; 3000x4000 gives 750x1000. A square image takes the else
                    // branch and becomes 1000x1000. The smaller dimension is truncated.
                    if (aspectRatio > 1) {
                        targetWidth = maxSideLength;
                        targetHeight = (int) (maxSideLength / aspectRatio);
                    } else {
                        targetHeight = maxSideLength;
                        targetWidth = (int) (maxSideLength * aspectRatio);
                    }
                    // Nearest-neighbour sampling is chosen for the resize, not an interpolating
                    // filter.
                    Image resizedImage = MorphoImageConvert.DoResize(morphoImage, targetWidth, targetHeight, SamplingAlgoType.LI_SAT_NEAREST);
                    Intrinsics.checkNotNullExpressionValue(resizedImage, "MorphoImageConvert.DoRes\u2026SAT_NEAREST\n            )");
                    jpegBytes = MorphoImageConvert.RAWToJPG(resizedImage, compressionRate);
                    Intrinsics.checkNotNullExpressionValue(jpegBytes, "MorphoImageConvert.RAWToJPG(rawImage, compression)");
                } catch (morpho.rt.imageconvert.Exception e) {
                    throw sneakyThrow(new Exception(e.getMessage()));
                }
                // Wraps the JPEG bytes with the caller's side and type, unchanged.
                DocumentImage documentImage = new DocumentImage(jpegBytes, documentSide, documentType);
                return documentImage;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imageOptions");
            throw null;
        }
        // Reached when convert is called before setOptions; it throws instead of converting.
        Intrinsics.throwUninitializedPropertyAccessException("imageOptions");
        throw null;
    }

    @Override // com.dramevik.capture.document.wrapper.processing.DocumentImageProcessor
    public void setOptions(DocumentImageOptions documentImageOptions) {
        // Rejects null, so a later convert sees non-null options.
        Intrinsics.checkNotNullParameter(documentImageOptions, "options");
        this.imageOptions = documentImageOptions;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
