/*
 * Gson models of the identity verification responses. KycInitResponse and KycStatusResponse wrap
 * their payload in detail beside the shared status. DocumentStatusResponse keeps id, status and
 * type at the top level. Every property is nullable and has a default, so each class gets a
 * no-argument constructor, and Gson leaves a missing key at its default.
 */
package com.orange.data.datasource.remote.dto

import com.google.gson.annotations.SerializedName

sealed class IdVDto {
    /**
     * detail stays null when the key is absent.
     */
    data class KycInitResponse(
        @SerializedName("status") override val status: String? = null,
        @SerializedName("detail") val detail: KycInit? = null
    ) : BaseResponseDto()

    /**
     * The session payload. Its status is separate from the response's status, and bioSessionId
     * holds a whole BioSession object rather than an id string.
     */
    data class KycInit(
        @SerializedName("identityId") val identityId: String? = null,
        @SerializedName("kycServerUrl") val kycServerUrl: String? = null,
        @SerializedName("bioSessionId") val bioSessionId: BioSession? = null,
        @SerializedName("apikey") val apikey: String? = null,
        @SerializedName("status") val status: String? = null
    )

    data class BioSession(
        @SerializedName("status") val status: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("sessionId") val sessionId: String? = null,
        @SerializedName("livenessParameters") val livenessParameters: LivenessParameters? = null
    )

    /**
     * The numeric and boolean parameters default to 0 or false, so an absent key reads as zero or
     * false rather than null. An explicit JSON null still gives null.
     */
    data class LivenessParameters(
        @SerializedName("seed") val seed: String? = null,
        @SerializedName("serverRandom") val serverRandom: String? = null,
        @SerializedName("certificates") val certificates: List<String>? = null,
        @SerializedName("timeout") val timeout: Long? = 0,
        @SerializedName("securityLevel") val securityLevel: String? = null,
        @SerializedName("nbChallenge") val nbChallenge: Int? = 0,
        @SerializedName("useAccurateMatch") val useAccurateMatch: Boolean? = false,
        @SerializedName("matchThreshold") val matchThreshold: Long? = 0
    )

    data class DocumentStatusResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("status") override val status: String? = null,
        @SerializedName("type") val type: String? = null
    ) : BaseResponseDto()

    data class KycStatusResponse(
        @SerializedName("status") override val status: String? = null,
        @SerializedName("detail") val detail: KycStatus? = null
    ) : BaseResponseDto()

    /**
     * The JSON key IdDocumentData is capitalised, unlike the other keys, and maps to
     * idDocumentData.
     */
    data class KycStatus(
        @SerializedName("status") val status: String? = null,
        @SerializedName("identityId") val identityId: String? = null,
        @SerializedName("IdDocumentData") val idDocumentData: IdDocumentData? = null
    )

    data class IdDocumentData(
        @SerializedName("idDocumentType") val idDocumentType: String? = null,
        @SerializedName("idDocumentNumber") val idDocumentNumber: String? = null,
        @SerializedName("issuingCountry") val issuingCountry: String? = null,
        @SerializedName("issuingState") val issuingState: String? = null,
        @SerializedName("issuingDate") val issuingDate: String? = null,
        @SerializedName("expiryDate") val expiryDate: String? = null,
        @SerializedName("personalAttributes") val personalAttributes: PersonalAttributes? = null
    )

    /**
     * givenNames is a list of Attribute, while every other field is a single Attribute.
     */
    data class PersonalAttributes(
        @SerializedName("givenNames") val givenNames: List<Attribute>? = null,
        @SerializedName("surname") val surname: Attribute? = null,
        @SerializedName("fullname") val fullname: Attribute? = null,
        @SerializedName("dateOfBirth") val dateOfBirth: Attribute? = null,
        @SerializedName("placeOfBirth") val placeOfBirth: Attribute? = null,
        @SerializedName("gender") val gender: Attribute? = null
    )

    /**
     * A value with its verified flag; verified stays null when the key is absent.
     */
    data class Attribute(
        @SerializedName("value") val value: String? = null,
        @SerializedName("verified") val verified: Boolean? = null
    )
}
