/*
 * Settings for network requests: a hostname verifier, an SSL socket factory, an X509 trust manager
 * and a timeout in seconds, each with a setter and a getter.
 */
package com.jalravik.lkms.android.sdk.lkms_core.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface INetworkSettings {

    void setHostNameVerifier(HostnameVerifier hostnameVerifier);

    void setSSLSocketFactory(SSLSocketFactory socketFactory);

    void setX509TrustManager(X509TrustManager x509TrustManager);

    void setTimeoutInSeconds(long timeoutInSeconds);

    HostnameVerifier getHostNameVerifier();

    SSLSocketFactory getSSLSocketFactory();

    X509TrustManager getX509TrustManager();

    long getTimeoutInSeconds();

}
