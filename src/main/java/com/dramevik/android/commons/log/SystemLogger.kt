/*
 * Writes log lines to standard output, each stamped with a millisecond timestamp, the tag and the
 * upper-cased level letter.
 */
package com.dramevik.android.commons.log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SystemLogger(private val tag: String) : Logger {
    override fun v(message: String) = log("v", message)

    override fun i(message: String) = log("i", message)

    override fun d(message: String) = log("d", message)

    override fun e(message: String) = log("e", message)

    override fun e(message: String, e: Throwable) {
        // The throwable's message and then every stack frame follow the text, one per line.
        log("e", "$message - ${e.message}\n${e.stackTrace.joinToString("\n")}")
    }

    private fun log(level: String, message: String) {
        val date = dateFormat.format(Date())
        // For example, tag Net, level d and message hi print [timestamp][Net/D] hi.
        println("[$date][$tag/${level.uppercase(Locale.getDefault())}] $message")
    }

    private companion object {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
    }
}
