/*
 * Converts one or many raw dat-file byte arrays into feature objects.
 */
package com.dramevik.plugin.core.features;

public interface FeatureDataConverter {
    Object convertFeatureData(byte[] datFileData);

    Object[] convertFeaturesData(byte[][] datFilesData);
}
