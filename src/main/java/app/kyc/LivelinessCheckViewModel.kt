/*
 * Drives a face liveness capture and the KYC upload that follows it. The UI observes the events
 * and the `statusMessage` field, while the screen supplies `faceCaptureHandler`. When faces
 * arrive, `onFacesCaptured` stops the capture and submits two stored images. A
 * `KycStatusConsumer`, imported under the alias `CaptureParameters`, handles the result on the
 * main thread. `captureSafely` wraps capture actions so that an `MSCException` becomes a
 * `failureEvent`. `fetchPaymentHistory` polls the KYC status until its consumer clears the shared
 * stop flag.
 */
package app.kyc

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.ui2.Event2
import app.ui2.StringResolver
import com.dramevik.smartsdk.wrapper.capture.CaptureFailure
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate
import com.jalravik.mph_bio_sdk.android.sdk.msc.FaceCaptureHandler
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.exceptions.MSCException
import com.orange.esimfortravelers.R
import document.PassportInfo
import idv.IdvApi
import moreabout.Settings2.identityId as kycDocumentId
import moreabout.Settings2.kycServerUrl as kycOwnerId
import moreabout.Settings2.userId as kycStatusId
import com.orange.domain.entity.idv.IdVEntity.KycStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref
import app.kyc.KycStatusConsumer as CaptureParameters
import observe.SingleLiveEvent
import java.util.concurrent.TimeUnit

class LivelinessCheckViewModel(
        @JvmField val idVUseCase: IdvApi,
        @JvmField val stringResolver: StringResolver,
) : BaseViewModel() {

    @JvmField val messageEvent = SingleLiveEvent<String>()
    @JvmField val failureEvent = SingleLiveEvent<CaptureFailure>()
    @JvmField val loadingEvent = SingleLiveEvent<Boolean>()
    @JvmField val finishedEvent = SingleLiveEvent<Boolean>()
    @JvmField val permissionEvent = SingleLiveEvent<Event2<Boolean>>()
    @JvmField var passportInfo : PassportInfo? = null
    @JvmField var faceCaptureHandler: FaceCaptureHandler? = null
    val statusMessage = ObservableField("")
    @JvmField var attempts = 0

    /**
     * The capture is released before uploading so the handler stops and drops both listeners.
     * Nothing is submitted when `kycDocumentId` is null, and a null `kycOwnerId` is sent as an
     * empty string.
     */
    val onFacesCaptured: (List<IMorphoTemplate>) -> Unit = { faces ->
        statusMessage.set(stringResolver.resolve(R.string.msg_uploading_face_capture))
        loadingState.value = true
        releaseCapture()
        kycDocumentId?.let { documentId ->
            val ownerId = kycOwnerId ?: ""
            // Requires `imageStore` and both named entries to be present, because each `!!` throws
            // a NullPointerException otherwise.
            val masterSecretData : ByteArray = imageStore?.getImageData("MASTER_SECRET")!!
            val metaData : ByteArray = imageStore?.getImageData("META_DATA")!!
            // Registering the subscription through `addDisposable` ties it to the view model's
            // disposables. The consumer receives this view model and the value 1.
            addDisposable(idVUseCase.submitKycDocuments( ownerId, documentId, masterSecretData, metaData).observeOn(AndroidSchedulers.mainThread()).subscribe(CaptureParameters(this, 1)))
        }
    }

    /**
     * Stops the capture and detaches both listeners. Any exception is printed and swallowed, so
     * callers such as `onFacesCaptured` and `captureSafely` always carry on.
     */
    fun releaseCapture() {
        try {
            faceCaptureHandler?.stopCapture()
            faceCaptureHandler?.setFaceCaptureResultListener(null)
            faceCaptureHandler?.setBioCaptureFeedbackListener(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object{
        /**
         * On success it returns straight away. Only an `MSCException` falls through to release the
         * capture and post a failure with `CaptureError.UNKNOWN` and a message made of the
         * exception's simple class name, a space and its string form. Other exceptions propagate
         * unchanged.
         */
        internal suspend fun LivelinessCheckViewModel.captureSafely(action: suspend () -> Unit) {
            val failure : CaptureFailure
            try {
                return action()
            } catch (mscException: MSCException) {
                failure = CaptureFailure(
                    CaptureError.UNKNOWN,
                    mscException.javaClass.simpleName + " " + mscException
                )
            }
            releaseCapture()
            failureEvent.value = failure
        }

        @JvmStatic fun LivelinessCheckViewModel.fetchPaymentHistory(){
            // These `Ref` boxes are mutable holders shared with `KycPollingConsumer`, so the poll
            // count, the stop flag and the last status persist across repeated rounds.
            val numOfPolls = Ref.IntRef(); val keepPolling = Ref.BooleanRef().apply { element = true }; val kycStatus = Ref.ObjectRef<KycStatus?>()
            // Each round is one `getKycStatus` request, with its result delayed 2 s on the main
            // thread. `repeatUntil` then checks `keepPolling` after each round completes and
            // resubscribes to the whole chain while it is still true. For example, if the consumer
            // clears the flag on the third result, three requests are made, adding about 6 s of
            // delay in total.
            addDisposable(
                idVUseCase.getKycStatus(kycStatusId?:"", session().paymentAndHistory?.id, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .repeatUntil { !keepPolling.element }
                    .subscribe(
                        KycPollingConsumer(
                            numOfPolls,
                            keepPolling,
                            this,
                            kycStatus
                        )
                    )
            )
        }
    }
}
