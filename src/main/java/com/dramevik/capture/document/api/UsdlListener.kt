package com.dramevik.capture.document.api

/**
 * Listener of the US driving licence data read from a barcode.
 */
interface UsdlListener
