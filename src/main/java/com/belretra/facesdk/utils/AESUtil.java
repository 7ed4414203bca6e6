package com.belretra.facesdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the SDK key as the secret: decrypts the Base64 text of the licence
 * and of the licence server's answers. A key of the wrong length or a text that was not made with
 * the key throws.
 */
public final class AESUtil {
    private AESUtil() {
    }

    public static String decrypt(String key, String data) throws Exception {
        if (key == null || data == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
