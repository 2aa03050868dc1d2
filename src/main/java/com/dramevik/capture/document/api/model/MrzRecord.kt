package com.dramevik.capture.document.api.model

/**
 * The fields read from a document's machine readable zone.
 */
data class MrzRecord(
    val documentType: DocumentType,
    val countryOfNationality: String,
    val countryOfIssuance: String,
    val documentNumber: String,
    val firstNames: String,
    val lastName: String,
    val age: Int,
    val dateOfBirth: String,
    val dateOfExpiry: String,
    val gender: Gender
)
