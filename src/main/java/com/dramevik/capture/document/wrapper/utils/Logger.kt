/*
 * Tagged logging at info, error and debug levels; errors carry the throwable.
 */
package com.dramevik.capture.document.wrapper.utils

/**
 * The capture wrapper's log.
 */
interface Logger {
    fun i(tag: String, message: String)

    fun e(tag: String, message: String, error: Throwable)

    fun d(tag: String, message: String)
}
