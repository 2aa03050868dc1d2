/*
 * Wraps the MSC engine for a document capture. Construction initialises it with the options' app,
 * preset, capture mode and log level plus the asset plug-ins, binds the context, and pushes the
 * additional options and camera side. startPreview registers handlers before starting the preview.
 * The replay flag decides whether startCapture and stopCapture drive a live capture or a recorded
 * replay. Every engine call that returns a status goes through check, which throws the converted
 * error on a negative code, so a failure stops the sequence at that step.
 */
package com.dramevik.capture.document.wrapper

import android.content.Context
import android.preference.PreferenceManager
import com.dramevik.capture.document.wrapper.DocumentCaptureListener2.DocumentCaptureConverters
import com.dramevik.capture.document.wrapper.codes.CaptureAction
import com.dramevik.capture.document.wrapper.codes.ParameterKey
import com.dramevik.capture.document.wrapper.d.CaptureOptions
import com.dramevik.capture.document.wrapper.engine.FeatureConfigLoader
import com.dramevik.capture.document.wrapper.util.diagnostic.LowLevelLogger
import com.dramevik.capture.document.wrapper.util.diagnostic.ReplayPreferences
import morpho.urt.msc.models.MSCCallback
import morpho.urt.msc.models.RTBuffer
import morpho.urt.msc.models.RTImage
import morpho.urt.msc.mscengine.MSCEngine

/**
 * The MSC capture engine set up for a document capture: started in the capture mode of the
 * [options] with the document plug-ins of the app's assets, its low-level log kept by [logger].
 * A failing engine call throws the [com.dramevik.capture.document.wrapper.errors.MscException] of its code.
 */
open class MscEngine(
    context: Context,
    private val options: CaptureOptions,
    private val logger: LowLevelLogger
) {

    private val engine: MSCEngine = MSCEngine.getInstance()
    /**
     * Reads the replay flags from the app's default shared preferences.
     */
    private val replay = ReplayPreferences(PreferenceManager.getDefaultSharedPreferences(context))

    init {
        val configuration = options.captureConfiguration
        val plugins = FeatureConfigLoader(context).loadFeatureConfigs()
        // Flushes the logger before Init begins sending engine log messages into it through the
        // adapter below.
        logger.flush()
        // Init must succeed before any parameter is set; a negative return throws here in the
        // constructor, so the caller never receives an engine whose Init failed.
        check(
            MSCEngine.Init(
                MSC_API_VERSION,
                configuration.app.code,
                configuration.preset.code,
                configuration.captureMode.code,
                null,
                MscLogCallbackAdapter { _: Any?, message: Any? -> logger.log(message.toString()) },
                configuration.logLevel.code,
                plugins
            )
        )
        // The context is bound only after Init has succeeded, on the same instance that every
        // later call uses.
        engine.setContext(context)
        val additionalOptions = options.additionalOptions
        setInt(ParameterKey.TIMEOUT, additionalOptions.timeout)
        // minDPI is optional: when it is null, no MIN_DPI parameter is set at all.
        additionalOptions.minDPI?.let { setInt(ParameterKey.MIN_DPI, it) }
        setInt(ParameterKey.OCR, additionalOptions.getOCR().code)
        setInt(ParameterKey.RECTIFICATION, additionalOptions.rectification.code)
        setInt(ParameterKey.SHOOT_STILL, additionalOptions.shootStill.code)
        setInt(ParameterKey.QUALITY_LEVEL, additionalOptions.qualityLevel.code)
        // The camera side comes from the camera options, not from the additional options.
        setInt(ParameterKey.CAMERA_SELECTION, options.camera.cameraSide.code)
    }

    /**
     * Registers the callbacks the engine itself needs before its preview starts.
     */
    open fun registerHandlers() {
    }

    /**
     * A failed registration throws, so a subclass that registers callbacks in registerHandlers
     * stops startPreview before the preview starts.
     */
    fun registerCallback(code: Int, callback: MSCCallback) {
        check(engine.RegisterCallback(code, callback))
    }

    /**
     * The getters return the engine's values as they are; unlike the setters and triggers, they
     * are not run through check.
     */
    fun getIntParameter(code: Int): Int = engine.GetInt32Parameter(code)

    fun getDoubleParameter(code: Int): Double = engine.GetDoubleParameter(code)

    fun getStringParameter(code: Int): String? = engine.GetStringParameter(code)

    fun getBufferParameter(code: Int): RTBuffer? = engine.GetBufferParameter(code)

    fun getImageParameter(code: Int): RTImage? = engine.GetImageParameter(code)

    /**
     * Handlers are registered first so that callbacks exist before the preview begins; after the
     * preview starts, the torch setting is set as the camera action and applied with a separate
     * trigger.
     */
    fun startPreview() {
        registerHandlers()
        trigger(CaptureAction.START_PREVIEW)
        setInt(ParameterKey.CAMERA_ACTION, options.camera.torch.code)
        trigger(CaptureAction.APPLY_CAMERA_ACTION)
    }

    /**
     * Starts the capture, or the replay of a recorded session when the app's settings ask for one.
     */
    fun startCapture() {
        // stopCapture picks its action from the same flag, so start and stop send matching actions
        // only while the flag stays the same in between.
        if (replay.isMscMockEnabled) {
            replay.open()
            check(engine.SetPointerParameter(ParameterKey.REPLAY_RTV.code, replay.container.nativeHandle))
            trigger(CaptureAction.START_REPLAY)
        } else {
            trigger(CaptureAction.START_CAPTURE)
        }
    }

    fun stopCapture() {
        trigger(if (replay.isMscMockEnabled) CaptureAction.STOP_REPLAY else CaptureAction.STOP_CAPTURE)
    }

    /**
     * Stops the preview and then closes the replay; the engine itself stays open until close.
     */
    fun release() {
        trigger(CaptureAction.STOP_PREVIEW)
        replay.close()
    }

    /**
     * Closes the engine before the logger, so messages logged during Close still reach an open
     * logger.
     */
    fun close() {
        engine.Close()
        logger.close()
    }

    private fun setInt(key: ParameterKey, value: Int) {
        check(engine.SetInt32Parameter(key.code, value))
    }

    private fun trigger(action: CaptureAction) {
        check(engine.TriggerEvent(action.code))
    }

    /**
     * Only negative results count as failures: -1 throws the converted error, while 0 or 1 returns
     * normally.
     */
    private fun check(result: Int) {
        if (result < 0) {
            throw DocumentCaptureConverters.errorFromCode(result)
        }
    }

    private companion object {
        const val MSC_API_VERSION = 3
    }
}
