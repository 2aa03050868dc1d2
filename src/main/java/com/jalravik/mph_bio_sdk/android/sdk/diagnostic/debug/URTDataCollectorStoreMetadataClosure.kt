/*
 * Writes the bytes to the session directory's metadata file, which
 * SessionStorage.createMetadataFile provides; no session check is made here.
 */
package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug

import com.dramevik.capturesdk.SessionStorage
import com.dramevik.capturesdk.writeBytesToFile

internal class URTDataCollectorStoreMetadataClosure(private val collector: URTDataCollector, private val data: ByteArray) : () -> Unit {

    override fun invoke() {
        val metadataFile = SessionStorage.createMetadataFile(collector.sessionStorage.getSessionDirectory())
        writeBytesToFile(metadataFile, data)
    }

}
