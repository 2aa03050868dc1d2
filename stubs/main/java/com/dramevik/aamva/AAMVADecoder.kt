/*
 * Stand-in for the decoder of US driving licence (AAMVA) barcodes, a separate plug-in that is not part
 * of this project: the document capture only creates it, and it decodes nothing.
 */
package com.dramevik.aamva

import android.content.Context

@Suppress("UNUSED_PARAMETER")
class AAMVADecoder(context: Context)
