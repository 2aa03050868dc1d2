/*
 * Appends the string, UTF-8 encoded, to the collector's MSC log file, opening and closing the
 * streams on each call; no newline is added.
 */
package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug

import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

internal class URTDataCollectorUpdateMSCLogsClosure(private val collector: URTDataCollector, private val logLine: String) : () -> Unit {

    override fun invoke() {
        val fos = FileOutputStream(collector.mscLogsFile, true)
        val osw = OutputStreamWriter(fos, StandardCharsets.UTF_8)
        osw.append(logLine)
        osw.close()
        fos.flush()
        fos.close()
    }

}
