/*
 * Stand-in for the document security-feature detector of the separate ESF plug-in, which is not part
 * of this project: it looks for no security feature, so every image reports them as unchecked.
 */
package com.dramevik.esf

import android.graphics.Bitmap
import com.dramevik.plugin.core.features.document.esf.Detector
import com.dramevik.plugin.core.features.document.esf.ESFStatus
import com.dramevik.plugin.core.features.document.esf.EsfData

class ESFDetector : Detector {
    override fun detectESF(image: Bitmap): EsfData = EsfData(ESFStatus.UNCHECKED, 0, 0)

    override fun detectESF(bitmap: ByteArray, width: Int, height: Int): EsfData = EsfData(ESFStatus.UNCHECKED, 0, 0)
}
