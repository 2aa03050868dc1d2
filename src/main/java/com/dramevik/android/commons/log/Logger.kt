package com.dramevik.android.commons.log

/** A tagged logger, one method a level. */
interface Logger {
    fun v(message: String)

    fun i(message: String)

    fun d(message: String)

    fun e(message: String)

    /**
     * Logs the message with the throwable's stack trace at error level.
     */
    fun e(message: String, e: Throwable)
}
