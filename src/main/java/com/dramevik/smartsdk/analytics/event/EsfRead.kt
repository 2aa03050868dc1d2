package com.dramevik.smartsdk.analytics.event

/**
 * Found and both scores are separate inputs; nothing here links a score to found, and equality
 * compares every field.
 */
data class EsfRead(
    /** Indicates whether the document has been correctly read (true) or not (false). */
    val found: Boolean,

    /** Version of ESF library. */
    val esfLibraryVersion: String,

    /** Time taken by the ESF reading. */
    val duration: Long,

    /**
     * Primary score of the ESF reading.
     */
    val primaryScore: Int,

    /**
     * Secondary score of the ESF reading.
     */
    val secondaryScore: Int,

    /** Document orientation.*/
    val documentOrientation: DocumentOrientation,
)
