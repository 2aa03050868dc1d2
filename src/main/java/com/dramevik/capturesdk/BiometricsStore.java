/*
 * Contract for adding, reading, listing, updating and removing BiometricsData entries keyed by
 * UUID. Listings can be narrowed by BiometricModality.
 */
package com.dramevik.capturesdk;

import android.net.Uri;

import com.dramevik.smartsdk.experimental.api.biostore.BiometricsData;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.List;
import java.util.UUID;

public interface BiometricsStore {
    Uri addBiometricsData(BiometricsData biometricsData);

    void clear();

    BiometricsData getBiometricData(UUID uuid);

    List<BiometricsData> listBiometricsData(UUID uuid);

    /**
     * Overload that also restricts the listing to one BiometricModality.
     */
    List<BiometricsData> listBiometricsData(UUID uuid, BiometricModality biometricModality);

    void removeTemplate(UUID uuid);

    int removeTemplateByUserId(UUID uuid);

    int updateBiometricsData(BiometricsData biometricsData);
}
