/*
 * Declares logger creation per class or object, optionally sub-tagged, and delegated-property
 * access to a logger.
 */
package com.dramevik.android.commons.log

import kotlin.reflect.KProperty

interface LoggerFactory {
    fun <T> create(clazz: Class<T>, subTag: String = ""): Logger

    fun create(obj: Any): Logger

    fun create(obj: Any, subTag: String): Logger

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Logger
}
