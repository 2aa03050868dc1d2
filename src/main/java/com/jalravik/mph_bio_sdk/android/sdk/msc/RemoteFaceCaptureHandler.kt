/*
 * Runs a face capture through an inner FaceCaptureHandler and returns each result's metadata both
 * in plain form and encrypted by a MasterSecretSession built from the server certificates. The
 * constructor turns the remote options into FaceCaptureOptions, opens the encryption session, and
 * only then creates the inner handler. Device id and master secret are handed out in encrypted
 * form. startCapture(String) checks a signature over the device id before capturing. Most other
 * methods pass straight through to the inner handler, while the result listener is wrapped so that
 * successful captures are encrypted before the caller sees them.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc

import android.content.Context
import android.os.Bundle
import com.dramevik.capturesdk.Base64Decoder
import com.dramevik.capturesdk.DeviceIdentifier
import com.dramevik.capturesdk.MasterSecretSession
import com.dramevik.capturesdk.toMscException
import com.dramevik.smartsdk.capture.PreviewStatusListener
import com.dramevik.smartsdk.capture.results.EncryptedMetadata
import com.dramevik.smartsdk.error.VerificationException
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.IBiometricInfo
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureHandlerStatus
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.ICaptureOptions
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Torch
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.FaceLiveness
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.FaceImage
import com.jalravik.mph_bio_sdk.android.sdk.msc.error.BioCaptureHandlerError
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureCR2DListener
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.BioCaptureFeedbackListener
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureResultListener
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceCaptureTrackingListener
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.FaceVideoPassiveListener
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.RemoteFaceCaptureResultListener
import com.jalravik.mph_bio_sdk.android.sdk.msc.listeners.VideoRecordingReadyForGenerationListener
import dramevik.bioserver.metadata.android.common.InvalidInputException
import dramevik.bioserver.metadata.android.common.GarraViaException

/**
 * Face capture handler that delegates the capture to [FaceCaptureHandler] and returns the captured metadata
 * encrypted with [IRemoteFaceCaptureOptions.serverCertificates]. To start it call [startCapture].
 * To receive data about capture process set the callback listeners [RemoteFaceCaptureResultListener],
 * [BioCaptureFeedbackListener], [BioCaptureCR2DListener], [FaceCaptureTrackingListener]
 * or some of them.
 *
 * @property [deviceId] - object holding the device id
 * @property [masterSecretSession] - object for encrypting captured data
 * @property [handler] - object that performs face capture according to options
 */
class RemoteFaceCaptureHandler(context: Context, private val options: IRemoteFaceCaptureOptions) : IRemoteFaceCaptureHandler{
    private val TAG = RemoteFaceCaptureHandler::class.toString()
    private val deviceId: DeviceIdentifier
    private val masterSecretSession: MasterSecretSession
    private val handler: FaceCaptureHandler

    init {
        deviceId = DeviceIdentifier(context)
        // HIGH liveness builds the options from the CR2D configuration alone, so the liveness
        // level comes from that constructor; every other level, for example a lower one, is passed
        // to FaceCaptureOptions directly and no CR2D configuration is copied.
        val repackOptions = if(options.liveness == FaceLiveness.HIGH){
            FaceCaptureOptions(options.cr2dConfiguration)
        }else{
            FaceCaptureOptions(options.liveness)
        }
        // Copies the remaining remote settings onto the repacked options. maxCapturesBeforeDelay
        // is always set to -1 here, whatever the remote options hold.
        repackOptions.apply {
            camera = options.camera
            captureTimeout = options.captureTimeout
            videoRecordingOptions = options.videoRecordingOptions
            seed = options.seed
            setDebugDataSettings(options.debugSettings)
            overlay = options.overlay
            torch = options.torch
            maxCapturesBeforeDelay = -1
        }

        // Both InvalidInputException and GarraViaException from building the session become the
        // same MSC_ERR_PARAMETERS exception, so the constructor fails with one error kind. The
        // original exception is not passed on to toMscException.
        masterSecretSession = try {
                MasterSecretSession(options.serverCertificates, Base64Decoder())
        } catch (error: InvalidInputException) {
                throw BioCaptureHandlerError.MSC_ERR_PARAMETERS.toMscException()
        } catch (error: GarraViaException) {
                throw BioCaptureHandlerError.MSC_ERR_PARAMETERS.toMscException()
        }
        // Built last, so a certificate problem above throws before the inner handler and its
        // camera resources are created.
        handler = FaceCaptureHandler(context, repackOptions, true)
    }

    /**
     * Get device id in encrypted format
     */
    override fun getDeviceId(): ByteArray {
        // Encrypts the device id's String bytes (UTF-8 by Kotlin default) together with its idKey.
        // The same id and key are what startCapture(String) verifies against.
        return masterSecretSession.encryptDeviceId(deviceId.deviceId.toByteArray(), deviceId.idKey)
    }

    override fun getMasterSecretKey(): ByteArray {
        // copyOf hands out a fresh array, so a caller changing the returned bytes does not alter
        // the session's encrypted master secret.
        return  masterSecretSession.encryptedMasterSecret.copyOf()
    }

    /**
     * verifies [deviceId] and [deviceIdSignature] and starts face capture process after successful verification
     * if verification fails then exception is thrown
     *
     * @param deviceIdSignature signature for device id
     * @throws VerificationException if verification of [deviceId] and [deviceIdSignature] failed
     */
    @Throws(VerificationException::class)
    override fun startCapture(deviceIdSignature: String){
            // If verify throws VerificationException, the exception leaves this method before the
            // inner capture is started.
            masterSecretSession.verify(deviceId.deviceId, deviceIdSignature, deviceId.idKey)
            handler.startCapture()
    }

    override fun destroy() {
        handler.destroy()
    }

    override fun forceCapture() {
        handler.forceCapture()
    }

    override fun getCaptureOptions(): ICaptureOptions {
        // Returns the remote options given to the constructor, not the repacked FaceCaptureOptions
        // that the inner handler uses.
        return options
    }

    override fun getCaptureStatus(): CaptureHandlerStatus {
        return  handler.getCaptureStatus()
    }

    override fun setBioCaptureCR2DListener(listener: BioCaptureCR2DListener) {
        handler.setBioCaptureCR2DListener(listener)
    }

    override fun setBioCaptureFeedbackListener(listener: BioCaptureFeedbackListener) {
        handler.setBioCaptureFeedbackListener(listener)
    }

    override fun setFaceTrackingListener(listener: FaceCaptureTrackingListener) {
        handler.setFaceTrackingListener(listener)
    }

    override fun setFaceVideoPassiveListener(listener: FaceVideoPassiveListener) {
        handler.setFaceVideoPassiveListener(listener)
    }

    override fun setOverlay(overlay: Overlay) {
        handler.setOverlay(overlay)
    }

    /**
     * sets listener to get callback with captured data encrypted according to [masterSecretSession]
     */
    override fun setRemoteFaceCaptureResultListener(listener: RemoteFaceCaptureResultListener) {
        // Installs a new wrapping FaceCaptureResultListener on the inner handler on each call,
        // bound to the listener passed in.
        handler.setFaceCaptureResultListener(object : FaceCaptureResultListener{

            override fun onCaptureSuccess(image: FaceImage) {
                // Encryption runs before either callback. If it throws, the listener receives
                // neither result; otherwise it gets two onCaptureSuccess calls, plain metadata
                // first and the encrypted copy second.
                val encryptedData = masterSecretSession.encrypt(image.metadata.data)
                listener.onCaptureSuccess(image.metadata)
                listener.onCaptureSuccess(EncryptedMetadata(encryptedData))
            }

            override fun onCaptureFailure(captureError: CaptureError, biometricInfo: IBiometricInfo, extraInfo: Bundle) {
                // Only the capture error reaches the remote listener; biometricInfo and extraInfo
                // are dropped.
                listener.onCaptureFailure(captureError)
            }
        })

    }

    override fun setTorch(torch: Torch) {
        handler.setTorch(torch)
    }

    override fun setVideoRecordingReadyForGenerationListener(listener: VideoRecordingReadyForGenerationListener) {
        handler.setVideoRecordingReadyForGenerationListener(listener)
    }

    /**
     * Starts the inner capture directly, without the signature check done in startCapture(String).
     */
    override fun startCapture() {
        handler.startCapture()
    }

    override fun startPreview(previewStatusListener: PreviewStatusListener) {
        handler.startPreview(previewStatusListener)
    }

    override fun stopCapture() {
        handler.stopCapture()
    }

    override fun stopPreview() {
        handler.stopPreview()
    }

    override fun switchCamera(camera: Camera) {
        handler.switchCamera(camera)
    }
}
