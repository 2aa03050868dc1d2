package com.jalravik.mph_bio_sdk.android.sdk.msc.data.results

/**
 * Encryption result container
 * @property data Encrypted data
 * @property encryptedMaster Cypher key used to decrypt [data]
 */
data class EncryptedData(
    val data: ByteArray,
    val encryptedMaster: ByteArray
) {
    /**
     * Compares both arrays by content, because ByteArray equality is by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EncryptedData

        if (!data.contentEquals(other.data)) return false
        if (!encryptedMaster.contentEquals(other.encryptedMaster)) return false

        return true
    }

    /**
     * Uses content hashes, matching equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + encryptedMaster.contentHashCode()
        return result
    }
}
