/*
 * Reads the asset files under the "feature_configuration" folder whose names match the DOC,
 * BARCODE, MRZ and FACE_IDCARD plugin names, and wraps each file's bytes in an RTBuffer.
 * loadFeatureConfigs lists the folder, keeps the matching names and passes each asset path to
 * loadFile, which reads the whole asset into memory.
 */
package com.dramevik.capture.document.wrapper.engine

import android.content.Context
import morpho.urt.msc.models.RTBuffer
import java.io.ByteArrayOutputStream

internal class FeatureConfigLoader(private val context: Context) {
    private val documentTypes = listOf(
        PluginFile.DOC.pluginName,
        PluginFile.BARCODE.pluginName,
        PluginFile.MRZ.pluginName,
        PluginFile.FACE_IDCARD.pluginName
    )

    fun loadFeatureConfigs(): Array<RTBuffer> {

        val filePath = "feature_configuration"
        // A null listing throws IllegalArgumentException. An empty folder or one with no matching
        // names gives an empty array.
        val pluginsPathList = context.resources.assets.list(filePath)
            ?: throw IllegalArgumentException("Can not load plugins for path: $filePath")

        // The result follows the order of the asset listing, not the order of documentTypes.
        return pluginsPathList
            .filter(documentTypes::contains)
            .map { fileName -> "$filePath/$fileName" }
            .map { file -> loadFile(file) }
            .map { bytes -> RTBuffer(bytes, bytes.size) }
            .toTypedArray()
    }

    private fun loadFile(filePath: String): ByteArray {
        val assetManager = context.resources.assets
        val stream = assetManager.open(filePath)
        val buffer = ByteArray(1024)
        val byteBuffer = ByteArrayOutputStream()
        // Reads in chunks of up to 1024 bytes while the stream reports bytes available, and stops
        // early if read signals end of stream.
        while (stream.available() > 0) {
            val len = stream.read(buffer)
            if (len == -1) {
                break
            }
            byteBuffer.write(buffer, 0, len)
        }
        val loadedFile = byteBuffer.toByteArray()
        stream.close()
        byteBuffer.close()
        return loadedFile
    }
}
