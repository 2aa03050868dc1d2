/*
 * Immutable data holders for identity verification: a sealed IdVEntity with five subtypes, where
 * the two response types pair a status string with an optional detail subtype. Document data,
 * attributes, bio session and liveness settings are nested value classes that do not extend
 * IdVEntity, so an exhaustive when over IdVEntity covers only the five.
 */
package com.orange.domain.entity.idv

import java.util.Date

sealed class IdVEntity {

    data class KycStatusResponse(val status: String? = null, val detail: KycStatus? = null) :
        IdVEntity()

    data class KycStatus(
        val status: String,
        val identityId: String,
        val IdDocumentData: IdDocumentData?
    ) : IdVEntity()

    data class DocumentStatusResponse(
        val id: String,
        val status: String,
        val type: String
    ) : IdVEntity()

    data class IdDocumentData(
        val idDocumentType: String,
        val idDocumentNumber: String,
        val issuingCountry: String,
        val issuingState: String,
        val issuingDate: Date,
        val expiryDate: Date,
        val personalAttributes: PersonalAttributes
    )

    /**
     * All defaults allow a no-argument instance: an empty givenNames list and unverified, empty
     * single attributes.
     */
    data class PersonalAttributes(
        val givenNames: List<Attribute> = listOf(),
        val surname: Attribute = Attribute(),
        val fullname: Attribute = Attribute(),
        val dateOfBirth: Attribute = Attribute(),
        val placeOfBirth: Attribute = Attribute(),
        val gender: Attribute = Attribute()
    )

    data class Attribute(
        val value: String = "",
        val verified: Boolean = false
    )

    data class KycInitResponse(
        val status: String? = null,
        val detail: KycInit? = null
    ) : IdVEntity()

    data class KycInit(
        val identityId: String? = null,
        val kycServerUrl: String? = null,
        val bioSessionId: BioSession? = null,
        val apikey: String? = null,
        val status: String? = null
    ) : IdVEntity()

    data class BioSession(
        val status: String? = null,
        val type: String? = null,
        val id: String? = null,
        val sessionId: String? = null,
        val livenessParameters: LivenessParameters? = null
    )

    /**
     * Numeric and boolean fields default to 0 or false rather than null, unlike the String and
     * list fields.
     */
    data class LivenessParameters(
        val seed: String? = null,
        val serverRandom: String? = null,
        val certificates: List<String>? = null,
        val timeout: Long? = 0,
        val securityLevel: String? = null,
        val nbChallenge: Int? = 0,
        val useAccurateMatch: Boolean? = false,
        val matchThreshold: Long? = 0,
    )
}
