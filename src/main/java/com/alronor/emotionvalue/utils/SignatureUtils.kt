/*
 * Reads the signing certificate of the running app and turns it into colon-separated hex digests
 * or a hex dump of its public key. getSignature picks the package-info API by SDK level and
 * returns the first signer's raw bytes. getFingerprint hashes those bytes with a named
 * MessageDigest algorithm, and the MD5, SHA-1 and SHA-256 methods only choose that name.
 * getPublicKey parses the same bytes as an X.509 certificate. Failures are logged and turned into
 * null or an empty string, so callers must treat "" as no result.
 */
package com.alronor.emotionvalue.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object SignatureUtils {

    private const val TAG = "SignatureUtils"

    /**
     * 获取签名信息（适配不同Android版本）
     */
    private fun getSignature(context: Context): ByteArray? {
        try {
            // From API 28 the signing-certificate flag fills signingInfo, and below it the
            // deprecated signatures field is filled. The branch below must test the same level,
            // because each flag fills only its own field.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            } else {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
            }

            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // signingInfo may be null, which makes signatures null and the method return null.
                packageInfo.signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                packageInfo.signatures
            }

            // Only the first signer is used; a null or empty array gives null.
            return signatures?.firstOrNull()?.toByteArray()
        } catch (e: Exception) {
            Log.e(TAG, "获取签名失败", e)
            return null
        }
    }

    /**
     * 生成签名指纹
     */
    private fun getFingerprint(context: Context, algorithm: String): String {
        try {
            val signature = getSignature(context)
            if (signature == null) {
                return ""
            }

            // An unknown algorithm name throws here, is caught below and yields "".
            val messageDigest = MessageDigest.getInstance(algorithm)
            messageDigest.update(signature)
            val digest = messageDigest.digest()

            // Each byte becomes two uppercase hex digits joined by colons, negative bytes
            // included: bytes 0x0A, 0xFF give "0A:FF". A 16-byte MD5 digest gives 32 digits plus
            // 15 colons, 47 characters.
            return digest.joinToString(":") { byte ->
                "%02X".format(byte)
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取签名指纹失败", e)
            return ""
        }
    }

    /**
     * 生成MD5指纹
     */
    fun getMD5Fingerprint(context: Context): String {
        return getFingerprint(context, "MD5")
    }

    /**
     * 获取公钥
     */
    fun getPublicKey(context: Context): String {
        try {
            val signature = getSignature(context)
            if (signature == null) {
                return ""
            }

            val certificateFactory = CertificateFactory.getInstance("X.509")
            val inputStream = ByteArrayInputStream(signature)
            // If parsing fails or the result is not an X509Certificate, the exception is caught
            // below and "" is returned.
            val certificate = certificateFactory.generateCertificate(inputStream) as X509Certificate
            val publicKey = certificate.publicKey

            val encoded = publicKey.encoded
            // No separator here, unlike the fingerprints: the encoded key bytes become one
            // continuous uppercase hex string, two characters per byte.
            return encoded.joinToString("") { byte ->
                "%02X".format(byte)
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取公钥失败", e)
            return ""
        }
    }

    /**
     * 生成SHA1指纹
     */
    fun getSHA1Fingerprint(context: Context): String {
        return getFingerprint(context, "SHA-1")
    }

    /**
     * 生成SHA256指纹
     */
    fun getSHA256Fingerprint(context: Context): String {
        return getFingerprint(context, "SHA-256")
    }

    /**
     * 计算所有签名信息（用于调试）
     */
    fun printSignatureInfo(context: Context) {
        // Each getter calls getSignature again, so the package info is read four times here.
        val md5 = getMD5Fingerprint(context)
        val sha1 = getSHA1Fingerprint(context)
        getSHA256Fingerprint(context)
        val publicKey = getPublicKey(context)
        context.packageName
        md5.replace(":", "")
        sha1.replace(":", "")
        publicKey.length
    }
}
