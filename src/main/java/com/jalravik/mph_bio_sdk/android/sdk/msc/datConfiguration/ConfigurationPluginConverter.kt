/*
 * Wraps each feature byte array in an RTBuffer whose length is the whole array size; a batch is
 * converted element by element, keeping its order.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.datConfiguration

import com.dramevik.plugin.core.features.FeatureDataConverter
import morpho.urt.msc.models.RTBuffer

class ConfigurationPluginConverter : FeatureDataConverter {
    override fun convertFeatureData(data: ByteArray) = RTBuffer(data, data.size)

    override fun convertFeaturesData(features: Array<ByteArray>) =
        features.map { convertFeatureData(it) }.toTypedArray()

}
