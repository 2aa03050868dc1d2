/*
 * Starts the face preview and, once it is running, schedules the capture. `startPreview` runs
 * inside `captureSafely`, so an `MSCException` thrown while starting the preview becomes a failure
 * event. When the preview reports it has started, a 500 ms main-thread delay is followed by a 3 s
 * countdown whose finish starts the capture. Preview errors are only logged.
 * `StartPreviewCoroutine` forwards to `startPreview`.
 */
package app.kyc

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import app.kyc.LivelinessCheckViewModel.Companion.captureSafely
import com.dramevik.smartsdk.capture.PreviewStatusListener
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException
import log.Log2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun LivelinessCheckViewModel.startPreview() {
    // Only exceptions thrown synchronously by the `startPreview` call reach `captureSafely`.
    // Errors delivered later through `onError` are just logged.
    captureSafely {
        faceCaptureHandler?.startPreview(object : PreviewStatusListener{
            override fun onStarted() {
                // `CountDownTimer` needs a Looper on the thread that creates it. Posting to the
                // main looper ensures it is built there, whatever thread `onStarted` arrives on.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    {
                        // Only `onFinish` acts, so the capture starts about 500 + 3000 = 3500 ms
                        // after `onStarted`.
                        object : CountDownTimer(3000L, 1000){
                            override fun onTick(millisUntilFinished: Long) {
                            }
                            override fun onFinish() {
                                // This code runs later on the main thread, outside
                                // `captureSafely`'s try, so failures from `startCapture` are
                                // caught and printed here.
                                try {
                                    faceCaptureHandler?.startCapture()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }.start()
                    } ,500
                )
            }

            override fun onError(exception: MSCException) {
                Log2.logThrowable(exception)
            }

        })
    }
}

/** The face preview as the liveness screen launches it in the view model's scope: the block that runs [startPreview]. */
class StartPreviewCoroutine(private val viewModel: LivelinessCheckViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.startPreview()
}
