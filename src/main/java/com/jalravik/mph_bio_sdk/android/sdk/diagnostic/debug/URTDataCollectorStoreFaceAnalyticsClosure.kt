/*
 * Writes the given bytes into a new binary file in the current session directory, named by the
 * storage's next session file name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug

import com.dramevik.capturesdk.SessionStorage
import com.dramevik.capturesdk.writeBytesToFile

internal class URTDataCollectorStoreFaceAnalyticsClosure(private val collector: URTDataCollector, private val data: ByteArray) : () -> Unit {

    override fun invoke() {
        val faceAnalytics = SessionStorage.createBinaryFile(collector.sessionStorage.getSessionDirectory(), collector.sessionStorage.getNextSessionFileName())
        writeBytesToFile(faceAnalytics, data)
    }

}
