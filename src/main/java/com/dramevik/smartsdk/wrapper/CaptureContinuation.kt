/*
 * Turns a Continuation into success and failure callbacks for subclasses, and every resumeWith
 * delivers its result through a coroutine launched on the main dispatcher.
 */
package com.dramevik.smartsdk.wrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class CaptureContinuation<T> : Continuation<T> {
    override val context: CoroutineContext = Dispatchers.Main

    override fun resumeWith(result: Result<T>) {
        GlobalScope.launch(context) {
            // A failed result goes to onFailure; any other result is cast to T, so a null success
            // value reaches onSuccess as null.
            result.exceptionOrNull()?.let {
                onFailure(it)
            } ?: onSuccess(result.getOrNull() as T)
        }
    }

    abstract fun onSuccess(value: T)

    abstract fun onFailure(throwable: Throwable)
}
