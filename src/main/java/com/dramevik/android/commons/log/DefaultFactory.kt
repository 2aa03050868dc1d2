/*
 * Builds loggers whose tag joins an optional prefix, the class's simple name and an optional
 * sub-tag with dots. Each logger is backed by Logcat when a one-time test write to it succeeds,
 * and by SystemLogger otherwise. The factory also serves as a property delegate.
 */
package com.dramevik.android.commons.log

import kotlin.reflect.KProperty

@Suppress("MemberVisibilityCanPrivate")
class DefaultFactory(private val tagPrefix: String = "") : LoggerFactory {

    private companion object {
        // Checked once: Logcat is used only if logging through it does not fail
        val canUseLogcat by lazy {
            try {
                Logcat("").v("Logger initialized")
                true
            } catch (e: RuntimeException) {
                false
            }
        }
    }

    override fun <T> create(clazz: Class<T>, subTag: String): Logger =
        createLogger(clazz.simpleName, subTag)

    override fun create(obj: Any): Logger = create(obj, "")

    override fun create(obj: Any, subTag: String): Logger = create(obj.javaClass, subTag)

    private fun createLogger(className: String, subTag: String): Logger {
        val tag = StringBuilder().apply {
            if (tagPrefix.isNotEmpty())
                append("$tagPrefix.")
            append(className)
            if (subTag.isNotEmpty())
                append(".$subTag")
        }.toString()
        return if (canUseLogcat) Logcat(tag) else SystemLogger(tag)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Logger {
        // With no receiver the tag is only the prefix, e.g. prefix app gives "app." because the
        // empty class name is still appended.
        return if (thisRef != null) create(thisRef.javaClass) else createLogger("", "")
    }
}
