package com.jalravik.mph_bio_sdk.android.sdk.content_provider.async

import android.annotation.SuppressLint
import android.os.AsyncTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/**
 * Coroutines based implementation of the [AsyncAction] runner.
 * Allows [AsyncAction]s to be run on an [Executor] from within the [CoroutinesAsyncEngine]'s scope.
 */
object CoroutinesAsyncEngine {

    internal val dispatcher = AsyncTask.THREAD_POOL_EXECUTOR.asCoroutineDispatcher()
    /**
     * SupervisorJob keeps one failing action from cancelling the shared scope and every other
     * running action.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Runs the action with callbacks of its result type, as the SDK's entry points hand them in.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(action: AsyncAction<*>, callbacks: AsyncCallbacks<*>) =
        submit(action as AsyncAction<Any?>, callbacks as AsyncCallbacks<Any?>)

    /**
     * Submits the [AsyncAction] to the [CoroutineScope]
     */
    @SuppressLint("LogNotTimber")
    fun <A : Any?> submit(action: AsyncAction<A>, callbacks: AsyncCallbacks<A>): Unit {
        val maybeJob = Job()
        // Callbacks run on the main dispatcher, while the action itself runs on the thread pool.
        val job = CoroutineScope(maybeJob + Dispatchers.Main)
        job.launch {
            try {
                callbacks.onPreExecute()
                // await rethrows any exception from action.call here, so it reaches onError
                // instead of crashing the scope.
                val result = scope.async { action.call() }.await()
                callbacks.onSuccess(result)
            } catch (e: CancellationException) {
                // a real cancellation is propagated
                throw e
            } catch (e: Exception) {
                // Other exceptions from onPreExecute or onSuccess also end up here.
                callbacks.onError(e)
            }
        }
    }
}
