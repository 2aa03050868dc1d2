/*
 * Calls saveImages, so the images are written asynchronously and no session or settings check
 * happens here.
 */
package com.jalravik.mph_bio_sdk.android.sdk.diagnostic.debug

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.results.IImage

internal class URTDataCollectorStoreImagesClosure2(private val collector: URTDataCollector, private val images: List<IImage>) : () -> Unit {

    override fun invoke() {
        collector.saveImages(images)
    }

}
