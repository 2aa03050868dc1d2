/*
 * Translates templates in both directions between the matcher's IMorphoTemplate types and the
 * store's BiometricsData types, either one element or a whole list at a time. The kind of template
 * picks the target class and carries its format across. Ids, owner and source are copied too, so a
 * round trip keeps them. A template that is neither finger nor face is stored as a face with MOC
 * format, so it comes back as a MorphoFaceTemplate.
 */
package com.dramevik.smartsdk.experimental.api.biostore

import com.dramevik.capturesdk.FingerPositionImpl
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.IMorphoTemplate
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.MorphoTemplate
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face.IMorphoFaceTemplate
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face.MorphoFaceTemplate
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.IMorphoFingerTemplate
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.MorphoFingerTemplate
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.face.MorphoFaceTemplateFormat
import com.jalravik.mph_bio_sdk.android.sdk.morpholite.data.templates.finger.MorphoFingerTemplateFormat

/**
 * Converts between the matcher's templates and the biometric store's data.
 */
fun IMorphoTemplate.toBiometricData(): BiometricsData = when (this) {
    is IMorphoFingerTemplate -> FingerBiometrics(uuid, uuidUser, buffer, biometricLocation, biometricModality, source, FingerPositionImpl(), format)
    is IMorphoFaceTemplate -> FaceBiometrics(uuid, uuidUser, buffer, biometricLocation, biometricModality, source, format)
    else -> FaceBiometrics(uuid, uuidUser, buffer, biometricLocation, biometricModality, source, MorphoFaceTemplateFormat.MOC)
}

fun BiometricsData.toTemplate(): IMorphoTemplate {
    // Stored finger and face data get the matching template subclass with their saved format. Any
    // other subclass of BiometricsData gets a plain MorphoTemplate with no format.
    val template: MorphoTemplate = when (this) {
        is FingerBiometrics -> MorphoFingerTemplate(location, modality, buffer).apply { setFormat(this@toTemplate.format) }
        is FaceBiometrics -> MorphoFaceTemplate(location, modality, buffer).apply { setFormat(this@toTemplate.format) }
        else -> MorphoTemplate(location, modality, buffer)
    }
    // Overwrites the random id that every new MorphoTemplate gets, so the template keeps the
    // stored id. Owner and source are restored the same way, since the constructors set only
    // location, modality and buffer.
    template.uuid = id
    template.uuidUser = userId
    template.source = source
    return template
}

/**
 * Converts element by element and keeps the order; an empty list gives an empty list.
 */
val toBiometricDataCollection: (List<IMorphoTemplate>) -> List<BiometricsData> = { templates -> templates.map { it.toBiometricData() } }

val toTemplateCollection: (List<BiometricsData>) -> List<IMorphoTemplate> = { data -> data.map { it.toTemplate() } }
