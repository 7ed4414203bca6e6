/*
 * Produces request signatures from a SignRequest's content and app secret, picking the algorithm
 * from signType: 3 is HMAC-SHA256 keyed by the secret, 5 is SM3, 4 is SHA-256 and any other value
 * is MD5. The last three hash the string appSec + "&" + content. A missing secret is filled from
 * the mpaas_appsec manifest meta-data and written back into the request; if it is still empty,
 * error 7014.4 is returned. Digests are rendered as lowercase hex by toHex or, for HMAC, by an
 * equivalent loop.
 */
package signing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.netsdkextdependapi.security.SignRequest;
import com.alipay.mobile.common.netsdkextdependapi.security.SignResult;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SM3Digest;

import core.AppContext;

public abstract class SignUtil {

    /**
     * Lowercase hex digits, indexed by a 4-bit nibble value from 0 to 15.
     */
    public final static char[] hexDigits = "0123456789abcdef".toCharArray();

    public static SignResult sign(SignRequest param) {
        String appKey;
        if (TextUtils.isEmpty(param.appSec)) {
            Context appContext = AppContext.getContext();
            try {
                ApplicationInfo appInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                Object value = appInfo.metaData.get("mpaas_appsec");
                String appKeyValue = value != null ? value.toString() : null;
                if (!TextUtils.isEmpty(appKeyValue)) {
                    LoggerFactory.getTraceLogger().info("ClientSignUtil", "getAppKeyFromMetaData. appsec=[***]");
                    appKey = appKeyValue;
                } else  {
                    appKey = "";
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn("ClientSignUtil", "getAppKeyFromMetaData get appsec fail", e);
                appKey = "";
            }
            // Writing the secret back into param lets later calls with the same request skip the
            // lookup; on failure an empty string is written, so the lookup runs again next time.
            param.appSec = appKey;
        }
        if (TextUtils.isEmpty(param.appSec)) {
            SignResult errorResult = new SignResult();
            errorResult.setErrorCode("7014.4");
            errorResult.setSuccess(false);
            return errorResult;
        }
        SignResult result;
        switch (param.signType) {
            case 3:
                result = new SignResult();
                result.signType = param.signType;
                try {
                    // Here the secret is the HMAC key and is not prepended to the content.
                    String sig = hmacSha256(param.content, param.appSec);
                    result.sign = sig;
                    result.setSuccess(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Error codes differ per branch: 701 for HMAC, 702 for SM3 and 704 for MD5;
                    // the SHA-256 branch sets none.
                    result.setErrorCode("701");
                    result.setSuccess(false);
                }
                return result;
            case 5:
                // For content "a=1" and appSec "k", the hashed string is "k&a=1", encoded as
                // UTF-8.
                String content = new StringBuilder(param.appSec).append("&").append(param.content).toString();
                LoggerFactory.getTraceLogger().debug("ClientSignUtil", param.content);
                result = new SignResult();
                result.signType = param.signType;
                try {
                    byte[] paramBytes = content.getBytes(StandardCharsets.UTF_8);
                    SM3Digest sm3 = new SM3Digest();
                    sm3.update(paramBytes, 0, paramBytes.length);
                    // The output buffer is sized by the digest itself, 32 bytes for SM3, which
                    // gives 64 hex characters.
                    byte[] sm3hash = new byte[sm3.getDigestSize()];
                    sm3.doFinal(sm3hash, 0);
                    String sig = toHex(sm3hash);
                    result.sign = sig;
                    result.setSuccess(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    result.setErrorCode("702");
                    result.setSuccess(false);
                }
                return result;
            case 4:
                String cont = param.appSec + "&" + param.content;
                LoggerFactory.getTraceLogger().debug("ClientSignUtil", param.content);
                result = new SignResult();
                result.signType = param.signType;
                String result2 = null;
                try {
                    byte[] bytes = cont.getBytes("utf-8");
                    MessageDigest sha256;
                    try {
                        // A missing SHA-256 provider becomes an unchecked IllegalArgumentException
                        // that is not caught here, so it leaves sign() entirely.
                        sha256 = MessageDigest.getInstance("SHA-256");
                    } catch (NoSuchAlgorithmException $noSuchError) {
                        throw new IllegalArgumentException($noSuchError);
                    }
                    byte[] messageDigest = sha256.digest(bytes);
                    result2 = toHex(messageDigest);
                    result.setSuccess(true);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Only an encoding failure lands here; sign then stays null and success is
                    // false.
                    result.setSuccess(false);
                }
                result.sign = result2;
                return result;
            default:
                String m_content = param.appSec + "&" + param.content;
                LoggerFactory.getTraceLogger().debug("ClientSignUtil", param.content);
                result = new SignResult();
                result.signType = param.signType;
                result2 = null;
                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    byte[] bytes = m_content.getBytes("utf-8");
                    result2 = toHex(md5.digest(bytes));
                    result.setSuccess(true);
                } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                    result.setErrorCode("704");
                    result.setSuccess(false);
                }
                result.sign = result2;
                return result;
        }
    }

    /**
     * Each byte is OR-ed with 0x100 so that toHexString always yields three digits, and
     * substring(1, 3) keeps the last two: byte 0x0a gives "10a" and then "0a", and byte -1 gives
     * "1ff" and then "ff".
     */
    public static String hmacSha256(String content, String key) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("hmacsha256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "hmacsha256"));
        byte[] bytes = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b: bytes) {
            sb.append(Integer.toHexString(0x100 | (b & 0xff)).substring(1, 3));
        }
        return sb.toString().toLowerCase();
    }

    public static String toHex(byte[] bytes) {
        // Each byte becomes two characters, high nibble first: byte 0xa7 (-89) gives (0xa7 & 240)
        // >>> 4 = 10, which is 'a', and 0xa7 & 15 = 7, which is '7', so the result is "a7".
        char[] ret = new char[bytes.length << 1];
        int index = 0;
        for (int i = 0; i < bytes.length; ++i) {
            ret[index++] = hexDigits[(bytes[i] & 240) >>> 4];
            ret[index++] = hexDigits[bytes[i] & 15];
        }

        return new String(ret);
    }
}
