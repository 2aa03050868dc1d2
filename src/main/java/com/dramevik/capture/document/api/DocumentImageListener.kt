package com.dramevik.capture.document.api

/**
 * Listener of the document images of a capture.
 */
interface DocumentImageListener
