/*
 * Passes feature bytes through unchanged, returning the same array; a batch is mapped element by
 * element into a new outer array.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.datConfiguration

import com.dramevik.plugin.core.features.FeatureDataConverter

class InitBlockPluginConverter : FeatureDataConverter {
    override fun convertFeatureData(data: ByteArray) = data

    override fun convertFeaturesData(features: Array<ByteArray>) =
        features.map { convertFeatureData(it) }.toTypedArray()
}
