/*
 * Holds the converted images and the video file of a remote capture, and builds an upload payload
 * of SHA-256 hashes. storeSettings must come first, because it sets the image options and derives
 * the expected sides from the URLs that are present. Each stored image then takes the next
 * expected side in order. clear drops the images and deletes the video but keeps the settings for
 * the next attempt.
 */
package com.dramevik.capture.document.wrapper.adjudication

import android.util.Base64
import com.dramevik.capture.document.api.model.DocumentImage
import com.dramevik.capture.document.api.model.DocumentSide
import com.dramevik.capture.document.api.model.DocumentType
import com.dramevik.capture.document.wrapper.a.c.a.AdjudicationItem
import com.dramevik.capture.document.wrapper.a.c.a.AdjudicationItems
import com.dramevik.capture.document.wrapper.model.AdjudicationSettings
import com.dramevik.capture.document.wrapper.msc.DocumentImage2
import com.dramevik.capture.document.wrapper.processing.DocumentImageProcessor
import java.io.File
import java.security.MessageDigest

/**
 * Keeps the images and the video of the remote capture, in the form they are uploaded in,
 * and the hashes the session's end is checked against.
 */
internal class ResourceHandler(private val imageProcessor: DocumentImageProcessor) {

    private val sides = mutableListOf<DocumentSide>()
    private val images = mutableListOf<DocumentImage>()
    private var videoFile: File? = null
    private var videoExpected = false

    fun storeSettings(settings: AdjudicationSettings) {
        imageProcessor.setOptions(settings.imageOptions)
        // Clears the sides before rebuilding them, so storing settings twice does not list a side
        // twice.
        sides.clear()
        if (settings.urls.front != null) sides += DocumentSide.FRONT
        if (settings.urls.back != null) sides += DocumentSide.BACK
        videoExpected = settings.urls.video != null
    }

    fun storeImage(image: DocumentImage2) {
        // Sides are assigned by arrival order: with front and back URLs, the first image is FRONT,
        // the second BACK, and a third gets UNKNOWN.
        val side = sides.getOrElse(images.size) { DocumentSide.UNKNOWN }
        images += imageProcessor.convert(image, side, DocumentType.UNKNOWN)
    }

    fun getImages(): List<DocumentImage> = images.toList()

    fun frontImage(): ByteArray = image(DocumentSide.FRONT)

    fun backImage(): ByteArray = image(DocumentSide.BACK)

    fun storeVideo(path: String) {
        videoFile = File(path)
    }

    /**
     * A video that was never stored yields an empty array; a stored path whose file does not exist
     * makes readBytes throw.
     */
    fun video(): ByteArray = videoFile?.readBytes() ?: ByteArray(0)

    /**
     * Each image entry is the first image of its side, or null if there is none; the video entry
     * is present only when a video was stored and the settings carry a video URL.
     */
    fun buildPayload(): AdjudicationItems = AdjudicationItems(
        images.firstOrNull { it.side == DocumentSide.FRONT }?.let { item(it.data, IMAGE_TYPE) },
        images.firstOrNull { it.side == DocumentSide.BACK }?.let { item(it.data, IMAGE_TYPE) },
        videoFile?.takeIf { videoExpected }?.let { item(video(), VIDEO_TYPE) }
    )

    fun clear() {
        images.clear()
        // Deletes the file on disk as well as forgetting its path; sides and videoExpected stay as
        // they were.
        videoFile?.delete()
        videoFile = null
    }

    /**
     * Uses first, so it throws NoSuchElementException when no image of that side was stored; this
     * affects frontImage and backImage.
     */
    private fun image(side: DocumentSide): ByteArray =
        images.first { it.side == side }.data

    private fun item(data: ByteArray, type: String): AdjudicationItem {
        // The item carries the SHA-256 digest of the bytes, Base64-encoded without line breaks,
        // along with the MIME type; its third field is always null here.
        val hash = MessageDigest.getInstance("SHA-256").digest(data)
        return AdjudicationItem(Base64.encodeToString(hash, Base64.NO_WRAP), type, null)
    }

    private companion object {
        const val IMAGE_TYPE = "image/jpeg"
        const val VIDEO_TYPE = "video/mp4"
    }
}
