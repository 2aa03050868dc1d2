/*
 * Converts one raw RTImage to JPEG bytes and writes them to the given file, doing nothing if the
 * scope is no longer active. Frames wider than 720 px pass through a resize and compress step
 * before writing; narrower frames are written exactly as converted.
 */
package com.dramevik.smartsdk.video

import com.dramevik.capturesdk.PreviewImageCollector
import com.dramevik.capturesdk.writeBytesToFile
import com.jalravik.mph_bio_sdk.android.sdk.utils.image.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import morpho.urt.msc.models.RTImage
import java.io.File

internal class PreviewImageCollectorSaveImageClosure(
    private val collector: PreviewImageCollector,
    private val image: RTImage,
    private val file: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Checked once before any conversion, so a cancelled scope writes nothing.
        if (scope.isActive) {
            val colorSpaceVf = ImageUtils.getColorSpace(image.colorSpace)

            val buffImgBytes = ImageUtils.convertRAWToJPEG(colorSpaceVf, image.width, image.height, image.stride, image.resolutionDPI, image.data.data)

            var buffImg : ByteArray

            // Wide frames are downscaled to 720 px and compressed to at most 1200 KB
            if (image.width > 720) {
                val morphoImage = ImageUtils.toMorphoImage(buffImgBytes, null, null)
                buffImg = ImageUtils.resizeAndCompressToByteArray(morphoImage, 720, 1200)
            } else {
                buffImg = buffImgBytes
            }

            writeBytesToFile(file, buffImg)
        }
    }
}
