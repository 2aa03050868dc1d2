/*
 * Stand-in for the document security-feature detector of the separate ESF plug-in, which is not part
 * of this project: it looks for no security feature, so every capture reports them as unchecked.
 */
package com.dramevik.plugin_esf

import com.dramevik.capture.document.api.model.Detector
import com.dramevik.capture.document.api.model.EsfStatus

class ESFDetector : Detector {
    override fun esfFoundOnAnyPage(): Boolean? = null
}

fun toESFStatus(found: Boolean?): EsfStatus = when (found) {
    true -> EsfStatus.FOUND
    false -> EsfStatus.NOT_FOUND
    null -> EsfStatus.UNCHECKED
}
