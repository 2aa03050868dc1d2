/*
 * Appends raw bytes to the matcher log file and closes it on each call; matcherLogsFile must
 * already have been set by startCollectingSession.
 */
package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug

import java.io.FileOutputStream

internal class URTDataCollectorUpdateMatcherLogsClosure(private val collector: URTDataCollector, private val data: ByteArray) : () -> Unit {

    override fun invoke() {
        val matcherLogsFile = collector.matcherLogsFile
        val fos = FileOutputStream(matcherLogsFile, true)
        fos.write(data)
        fos.flush()
        fos.close()
    }

}
