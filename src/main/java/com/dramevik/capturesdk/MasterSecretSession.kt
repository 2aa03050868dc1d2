package com.dramevik.capturesdk

import com.dramevik.smartsdk.capture.ServerCertificates
import com.dramevik.smartsdk.error.VerificationException
import dramevik.bioserver.metadata.android.common.GarraViaException
import garravia.MetaDataSealer

/**
 * The session secrets of a remote face capture, sealed for the server: a fresh master secret wrapped
 * with the server's certificate, and the keys derived from it that encrypt the metadata and the device id.
 */
class MasterSecretSession(certificates: ServerCertificates, private val decoder: BytesReader) {
    /**
     * Built at construction, so an unreadable server random or certificate makes the constructor
     * fail.
     */
    private val sealer = MetaDataSealer(decoder.readBytes(certificates.serverRandom), certificates.certificates.map(decoder::readBytes))

    /**
     * Wrapped once at construction; every read returns the same bytes.
     */
    val encryptedMasterSecret: ByteArray = sealer.wrapSecret()

    fun encrypt(data: ByteArray): ByteArray = sealer.encryptor.encrypt(data, null)

    /**
     * Unlike metadata, which is encrypted with a null key id, the device id is encrypted under
     * idKey.
     */
    fun encryptDeviceId(deviceId: ByteArray, idKey: String): ByteArray = sealer.encryptor.encrypt(deviceId, idKey)

    /**
     * Checks the server's signature of the device id.
     */
    @Throws(VerificationException::class)
    fun verify(deviceId: String, signature: String, idKey: String) {
        try {
            // The device id is checked as its UTF-8 bytes.
            sealer.verifyMac(listOf(deviceId.toByteArray()), decoder.readBytes(signature), idKey)
        } catch (e: GarraViaException) {
            // Only the sealer's GarraViaException becomes a VerificationException; other failures
            // pass through unchanged.
            throw VerificationException("Device id verification failed", e)
        }
    }
}
