/*
 * Keeps a list of strings as one ':'-joined UTF-8 text in an encrypted file and holds the last
 * text read or written in memory. A read decrypts the whole file only when nothing is cached, and
 * every write replaces the file and then refreshes the cache.
 */
package com.dramevik.capturesdk

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.charset.StandardCharsets

// Stores ':'-separated entries in an encrypted file, caching the decrypted content
class EncryptedStringStore @Throws(java.io.IOException::class) constructor(appContext: Context, masterKey: MasterKey, private val file: File) : CaptureDelayStorage {
    private val encryptedFile = EncryptedFile.Builder(appContext, file, masterKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build()
    private var cachedContent: String? = null

    override fun getPendingAttempts(): List<String> {
        // A missing file reads as empty but is not cached, so the next call checks the file again.
        val content = cachedContent ?: if (!file.exists()) {
            ""
        } else {
            val bout = ByteArrayOutputStream()
            val reader = encryptedFile.openFileInput()
            bout.write(reader.readBytes())
            reader.close()
            bout.toString(StandardCharsets.UTF_8.name()).also { cachedContent = it }
        }

        // Empty text gives an empty list, not [""]; a stored value that contains ':' comes back as
        // several entries.
        return if (content.isEmpty()) emptyList() else content.split(":")
    }

    private fun writeRaw(content: String) {
        // The cache is cleared first, so if the write fails, later reads go back to the file.
        cachedContent = null
        // EncryptedFile will not open an existing file for output, so the old file must be removed
        // first.
        file.delete()
        val writer = encryptedFile.openFileOutput()
        writer.write(content.toByteArray(StandardCharsets.UTF_8))
        writer.flush()
        writer.close()
        cachedContent = content
    }

    override fun appendAttempt(value: String) {
        // For example, stored "a:b" plus "c" rewrites the whole file as "a:b:c".
        val newItems = getPendingAttempts() + value
        writeRaw(newItems.joinToString(separator = ":"))
    }

    override fun saveAttempts(values: List<String>) {
        writeRaw(values.joinToString(separator = ":"))
    }
}
