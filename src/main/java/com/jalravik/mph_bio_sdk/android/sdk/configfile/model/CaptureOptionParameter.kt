/*
 * Holds one capture option: a value supplied at construction is locked against change, and
 * otherwise the option starts at the default and can be set later.
 */
package com.jalravik.mph_bio_sdk.android.sdk.configfile.model

import com.jalravik.mph_bio_sdk.android.sdk.configfile.exception.ImmutableParameterException

internal class CaptureOptionParameter<T>(value: T?, defaultValue: T?) {

    /**
     * Only the constructor's value decides locking: CaptureOptionParameter(5, 1) is locked at 5,
     * while (null, 1) starts at 1 and accepts set(7).
     */
    private val immutable = value != null

    private var value = if (value == null) {
        defaultValue
    } else {
        value
    }

    @Suppress("UNCHECKED_CAST")
    fun get(): T = value as T

    fun set(value: T?) {
        if (immutable) {
            throw ImmutableParameterException("Configuration file options can not be overwritten")
        }
        this.value = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CaptureOptionParameter<*>

        if (immutable != other.immutable) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = immutable.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
