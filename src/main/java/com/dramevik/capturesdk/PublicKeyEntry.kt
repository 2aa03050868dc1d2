package com.dramevik.capturesdk

import java.security.PublicKey

/**
 * The key that signs capture configuration files, the data that prefixes the signed content, and the
 * signature of the file being checked.
 */
internal class PublicKeyEntry(val publicKey: PublicKey, val data: ByteArray) {
    /**
     * Empty until the signature of the file being checked is set.
     */
    var signature: ByteArray = ByteArray(0)
}
