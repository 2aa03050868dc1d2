/*
 * Holds captured metadata bytes along with a BytesReader, and seals those bytes for a set of
 * certificates. encrypt decodes the random string and each certificate string through the reader
 * and builds a MetaDataSealer from them. It then validates the stored bytes, encrypts them, and
 * returns the ciphertext together with the sealer's wrapped secret.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data.results;

import kotlin.collections.CollectionsKt;


import com.dramevik.capturesdk.BytesReader;

import garravia.MetaDataSealer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Metadata {
    private final byte[] data;

    private final BytesReader decoder;

    public Metadata(byte[] data, BytesReader decoder) {
        this.data = data;
        this.decoder = decoder;
    }

    public final EncryptedData encrypt(String random, List<String> certificates) {
        // collectionSizeOrDefault yields the list's own size here, because a List is a Collection;
        // the value only presizes the array list.
        List<byte[]> decodedCertificates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(certificates, 10));
        Iterator<String> iterator = certificates.iterator();

        while (iterator.hasNext()) {
            String certificate = iterator.next();

            byte[] decodedCertificate = decoder.readBytes(certificate);
            decodedCertificates.add(decodedCertificate);
        }
        byte[] decodedRandom = decoder.readBytes(random);
        MetaDataSealer keySession = new MetaDataSealer(decodedRandom, decodedCertificates);
        byte[] masterSecret = keySession.wrapSecret();
        byte[] data = this.data;
        MetaDataSealer.validateMetaData(data);
        byte[] encrypted = keySession.encryptor.encrypt(data, null);
        return new EncryptedData(encrypted, masterSecret);
    }

    public final byte[] getData() {
        return data;
    }
}
