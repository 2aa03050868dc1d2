package com.jalravik.mph_bio_sdk.android.sdk.msc.data.results;

import cb.m_2;

import com.dramevik.capturesdk.BytesReader;

import ia.KeySession;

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
        List<byte[]> decodedCertificates = new ArrayList<>(m_2.b0(certificates, 10));
        Iterator<String> iterator = certificates.iterator();

        while (iterator.hasNext()) {
            String certificate = iterator.next();

            byte[] decodedCertificate = decoder.readBytes(certificate);
            decodedCertificates.add(decodedCertificate);
        }
        byte[] decodedRandom = decoder.readBytes(random);
        KeySession keySession = new KeySession(decodedRandom, decodedCertificates);
        byte[] masterSecret = keySession.masterSecret();
        byte[] data = this.data;
        KeySession.clear(data);
        byte[] encrypted = keySession.cipher.encrypt(data, null);
        return new EncryptedData(encrypted, masterSecret);
    }

    public final byte[] getData() {
        return data;
    }
}
