package com.dramevik.logging.storage

import java.io.File

/**
 * Keeps the stored data in a file, one entry a line.
 */
internal class FileEventStorage(private val file: File) : EventStorage {

    @Synchronized
    override fun readAll(): List<String> =
        if (file.exists()) file.readLines().filter { it.isNotBlank() } else emptyList()

    @Synchronized
    override fun append(data: String) {
        file.parentFile?.mkdirs()
        // Each entry must fit on one line; a newline inside the data would split it when read.
        file.appendText(data + "\n")
    }

    @Synchronized
    override fun truncate() {
        // Deletes the file; the next append creates it again.
        file.delete()
    }
}
