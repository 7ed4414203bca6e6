/*
 * Keeps the platform's default trust setup and sets only the hostname check, which OkHttp's own
 * verifier makes against the certificate's subject alternative names.
 */
package com.alronor.emotionvalue.network.ssl

import javax.net.ssl.SSLSession
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * SSL配置管理
 * 证书使用系统信任库；主机名按证书的 SAN 校验。
 */
object SSLConfigurationManager {

    @JvmStatic
    fun configureSSL(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder.hostnameVerifier { hostname, session -> verifyHostname(hostname, session) }
    }

    @JvmStatic
    fun verifyHostname(hostname: String, session: SSLSession): Boolean {
        return OkHostnameVerifier.verify(hostname, session)
    }
}
