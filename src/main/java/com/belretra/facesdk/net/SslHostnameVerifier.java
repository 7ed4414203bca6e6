/*
 * Hostname verifier that delegates the TLS hostname check: code 0 goes to
 * RetrofitManager.verifyHost and any other code to SSLConfigurationManager.verifyHostname. The
 * connection's hostname passes only when the chosen method returns true.
 */
package com.belretra.facesdk.net;

import com.alronor.emotionvalue.network.ssl.SSLConfigurationManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class SslHostnameVerifier implements HostnameVerifier {
    public final int type;

    public SslHostnameVerifier(int type) {
        this.type = type;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        switch (type) {
            case 0:
                return RetrofitManager.verifyHost(hostname, session);
            default:
                return SSLConfigurationManager.verifyHostname(hostname, session);
        }
    }
}
