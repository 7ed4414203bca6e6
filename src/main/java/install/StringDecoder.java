/*
 * Decodes text by passing it through m_2.z and then standard Base64; one variant also XORs each
 * decoded byte with a repeating key.
 */
package install;

import android.text.TextUtils;
import android.util.Base64;

import com.ss.android.socialbase.downloader.pf.m_2;

public abstract class StringDecoder {
    public static String decodeXorBase64(String base64String, String key) {
        if (TextUtils.isEmpty(base64String)) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String urlSafe = m_2.z(base64String);
        byte[] bytes = Base64.decode(urlSafe, Base64.DEFAULT);
        int keyLength = key.length();
        int bytesSize = bytes.length;
        int i = 0;
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < bytesSize; ++j) {
            // Wraps the key index so the key repeats: with a 3-character key, the fourth byte (j =
            // 3) reuses key index 0.
            if (i >= keyLength) {
                i %= keyLength;
            }
            sb.append((char) (key.charAt(i++) ^ bytes[j]));
        }
        return sb.toString();
    }

    public static String decodeBase64(String base64String) {
        if (TextUtils.isEmpty(base64String)) {
            return null;
        }
        String urlSafe = m_2.z(base64String);
        byte[] bytes = Base64.decode(urlSafe, Base64.DEFAULT);
        // Empty input returns null; otherwise the bytes are turned into a string with the default
        // charset.
        return new String(bytes);
    }
}
