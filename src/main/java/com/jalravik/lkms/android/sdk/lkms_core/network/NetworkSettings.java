/*
 * A mutable INetworkSettings with public fields. The three TLS objects are null by default and the
 * timeout starts at TIMEOUT.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network;

import java.io.Serializable;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class NetworkSettings implements INetworkSettings, Serializable {

    public SSLSocketFactory sslCertificateSocketFactory = null;

    public X509TrustManager x509TrustManager = null;

    public HostnameVerifier hostnameVerifier = null;

    public long timeoutInSeconds = TIMEOUT;

    /**
     * Static fields are set up when the class loads, before any instance exists, so
     * timeoutInSeconds gets 60 even though TIMEOUT is declared after it. The field is not final,
     * so changing it affects only instances created afterwards.
     */
    private static long TIMEOUT = 60;

    @Override
    public HostnameVerifier getHostNameVerifier() {
        return hostnameVerifier;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return sslCertificateSocketFactory;
    }

    @Override
    public long getTimeoutInSeconds() {
        return timeoutInSeconds;
    }

    @Override
    public X509TrustManager getX509TrustManager() {
        return x509TrustManager;
    }

    @Override
    public void setHostNameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory socketFactory) {
        this.sslCertificateSocketFactory = socketFactory;
    }

    @Override
    public void setTimeoutInSeconds(long timeoutInSeconds) {
        this.timeoutInSeconds = timeoutInSeconds;
    }

    @Override
    public void setX509TrustManager(X509TrustManager x509TrustManager) {
        this.x509TrustManager = x509TrustManager;
    }
}
