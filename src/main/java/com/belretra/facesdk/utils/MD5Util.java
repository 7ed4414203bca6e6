/*
 * Hashes UTF-8 text with MD5 and writes each digest byte as two hex digits.
 */
package com.belretra.facesdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a text, as 32 lower-case hex digits.
 */
public final class MD5Util {
    private MD5Util() {
    }

    public static String md5Encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking makes the byte unsigned, so -1 prints as ff and 10 as 0a, always two
                // digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
