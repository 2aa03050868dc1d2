package com.dramevik.capture.document.wrapper.callback.model

/**
 * A kind of engine callback, by the code the engine knows it under.
 */
interface CallbackType {
    /**
     * The engine's numeric code for this callback kind, as listed in MscCodes.
     */
    val code: Int
}
