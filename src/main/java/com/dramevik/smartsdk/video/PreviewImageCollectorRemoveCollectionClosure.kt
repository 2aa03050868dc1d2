/*
 * Deletes each preview image file held by the collector, then empties its list, so no entry
 * outlives its deleted file.
 */
package com.dramevik.smartsdk.video

import com.dramevik.capturesdk.PreviewImageCollector
import kotlinx.coroutines.CoroutineScope

internal class PreviewImageCollectorRemoveCollectionClosure(
    private val collector: PreviewImageCollector
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collector.previewImages.forEach {
            it.file.delete()
        }
        collector.previewImages.clear()
    }
}
