/*
 * Provides File helpers for writing text and bytes. The append variants open the file in append
 * mode, and the dump variants truncate and overwrite it. Strings are encoded as UTF-8, and the
 * Bitmap dump compresses into memory and then uses the byte dump.
 */
package com.dramevik.capture.document.wrapper.utils

import android.graphics.Bitmap
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

private const val TAG = "FileExt"
private const val BEST_QUALITY = 100

internal fun File.append(data: String) {
    val out = FileOutputStream(this, true)
    val stream = OutputStreamWriter(out, StandardCharsets.UTF_8)
    stream.append(data)
    // Closing the writer flushes its buffered UTF-8 bytes into out before out is used again.
    stream.close()

    out.flush()
    out.close()
}

internal fun File.append(data: ByteArray) {
    val out = FileOutputStream(this, true)
    out.write(data)
    out.flush()
    out.close()
}

@Suppress("unused")
internal fun File.dump(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int = BEST_QUALITY) {
    val byteArrayOS = ByteArrayOutputStream()
    bitmap.compress(format, quality, byteArrayOS)
    val bytes = byteArrayOS.toByteArray()
    dump(bytes)
}

internal fun File.dump(data: String) {
    Log.d(TAG, "Dumping text data into $path")
    val out = FileOutputStream(this)
    val stream = OutputStreamWriter(out, StandardCharsets.UTF_8)
    stream.append(data)
    stream.close()

    out.flush()
    out.close()
}

internal fun File.dump(data: ByteArray) {
    val out = FileOutputStream(this)
    out.write(data)
    out.close()
}
