/*
 * Holds a face template's values exactly as given at construction and returns them through the
 * BiometricsData accessors. The face format is a public property that toTemplate reads back.
 */
package com.dramevik.smartsdk.experimental.api.biostore

import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.TemplateSource
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face.MorphoFaceTemplateFormat
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality
import java.util.UUID

/**
 * A face template of a user as the biometric store keeps it.
 */
class FaceBiometrics(
    private val id: UUID,
    private val userId: UUID,
    private val buffer: ByteArray,
    private val location: BiometricLocation,
    private val modality: BiometricModality,
    private val source: TemplateSource,
    val format: MorphoFaceTemplateFormat,
) : BiometricsData() {
    override fun getId() = id
    override fun getUserId() = userId
    /**
     * Returns the same array it was given, so a change to its bytes is seen by this object too.
     */
    override fun getBuffer() = buffer
    override fun getLocation() = location
    override fun getModality() = modality
    override fun getSource() = source
}
