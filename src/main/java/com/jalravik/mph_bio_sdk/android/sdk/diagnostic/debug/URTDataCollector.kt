/*
 * Gathers debug output for one capture session. startCollectingSession creates a session directory
 * and two log files only when some debug setting asks for output, and then sets sessionStarted.
 * storeImages and the runIf helpers run work only when that flag and a per-call condition are both
 * true. Images are encoded to JPEG and written on a background coroutine, one file each. The
 * lateinit log files and RTV containers are assigned by startCollectingSession or by the closures
 * that take this collector, so they must not be read before those run.
 */
package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug

import com.dramevik.capturesdk.CaptureMarker
import com.dramevik.capturesdk.ContextHolder2
import com.dramevik.capturesdk.SessionStorage
import com.dramevik.capturesdk.writeBytesToFile
import com.jalravik.mph_bio_sdk.android.sdk.common.LogLevel
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugDataSettings
import com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug.settings.DebugOption
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import morpho.rt.rtv.Container
import java.io.File

internal class URTDataCollector (
    @JvmField val settings: DebugDataSettings,
    val captureMode: String,
    storagePathProvider: ContextHolder2
): CaptureMarker {

    /**
     * captureMode defaults to an empty string, so the RTV closures then name their files plain
     * ".rtv" and "-postMortem.rtv".
     */
    constructor(settings: DebugDataSettings, storagePathProvider: ContextHolder2) : this(settings, "", storagePathProvider)

    val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * The data directory is ensured as soon as the collector is built, whether or not a session
     * later starts.
     */
    val sessionStorage = SessionStorage(storagePathProvider, settings.storingType, settings.dataDirectoryPath, captureMode).also { it.ensureDataDirectory() }

    @JvmField val debugSettings = settings

    @JvmField var sessionStarted: Boolean = false

    lateinit var mscLogsFile: File
    lateinit var matcherLogsFile: File

    lateinit var rtvRecordFile: Container
    lateinit var rtvPostmortemRecordFile: Container

    override fun startCollectingSession() {
        // Any one enabled option is enough; with all of them disabled nothing is created and
        // sessionStarted stays false, so every gated call does nothing.
        if (settings.logLevel != LogLevel.DISABLE || settings.saveCapturedImages == DebugOption.ENABLED || settings.recordRtv == DebugOption.ENABLED || settings.recordPostmortemRtv == DebugOption.ENABLED) {
            sessionStorage.initiateSessions()
            sessionStorage.startNewSession()
            mscLogsFile = sessionStorage.createLogsFile()
            matcherLogsFile = sessionStorage.createMatcherLogsFile()
            sessionStarted = true
        }
    }

    /**
     * Both public names call the same check, so they behave identically.
     */
    fun runIfEnabled(condition: Boolean, block: () -> Unit) = runIfSessionStarted(condition, block)

    fun runIf(condition: Boolean, block: () -> Unit) = runIfSessionStarted(condition, block)

    private fun runIfSessionStarted(condition: Boolean, block: () -> Unit) {
            if (sessionStarted && condition) {
                block()
            }
        }

    override fun storeImages(vararg images: IImage) {
        runIfSessionStarted(settings.saveCapturedImages == DebugOption.ENABLED) {
            val imagesList = listOf(*images)
            saveImages(imagesList)
        }
    }

    fun saveImages(images: List<IImage>) {
        // The call returns at once; each image is converted and written later on
        // Dispatchers.Default, in list order within this coroutine.
        coroutineScope.launch {
            images.forEach {
                val imageData = it.toJPEG()
                val file =
                    SessionStorage.createBinaryFile(
                        sessionStorage.getSessionDirectory(),
                        sessionStorage.getNextImageName(),
                    )
                writeBytesToFile(file, imageData)
            }
        }
    }



}
