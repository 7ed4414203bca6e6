/*
 * Provides hybrid encryption, Base64 helpers, RSA key helpers and an SM3 hash. encryptJson makes a
 * random 16-character string and uses its bytes as an AES key. It encrypts the content with that
 * key, encrypts the key with the given RSA key, and returns both as Base64 in a JSON object with
 * "key" and "value" fields. decrypt takes those two Base64 strings and a private key: it recovers
 * the AES key with RSA, then decrypts the value with it. Most helpers return null for null or
 * empty input, and that null passes down the chain instead of throwing at once.
 */
package com.alronor.emotionvalue.utils.encryption;

import android.util.Base64;

import org.bouncycastle.crypto.digests.SM3Digest;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;

/**
 * 加解密工具类
 */

public class EscyEncryptUtils {

    /**
     * Key length in bits, used only by createRSAKeyPair.
     */
    private static final int RSA_KEY_SIZE = 1024;

    private static final String CHARSET_NAME = "UTF-8";

    /**
     * BASE64解码
     * @param src 待解码字符串
     * @return 解码后的字节数组，输入为空时返回null
     * @throws UnsupportedEncodingException
     */
    public static byte[] base64Decode(final String src) throws UnsupportedEncodingException {
        // Null or empty input gives null, so a caller such as decrypt passes null on to the next
        // step.
        if (src == null || src.length() == 0) {
            return null;
        }
        // Base64.DEFAULT decoding accepts the line-wrapped text that base64Encode produces.
        return Base64.decode(src.getBytes("UTF-8"), Base64.DEFAULT);
    }

    /**
     * BASE64编码
     * @param src 待编码字节数组
     * @return 编码后的字符串，输入为空时返回null
     * @throws UnsupportedEncodingException
     */
    public static String base64Encode(final byte[] src) throws UnsupportedEncodingException {
        // Empty arrays give null, not an empty string.
        if (src == null || src.length == 0) {
            return null;
        }
        // With Base64.DEFAULT the output is wrapped every 76 characters and ends with a newline,
        // so long values carry line breaks.
        String s = new String(Base64.encode(src, Base64.DEFAULT), "UTF-8");
        return s;
    }

    /**
     * 创建AES密钥
     * @return AES密钥
     */
    private static SecretKey createAESKey() throws NoSuchAlgorithmException {
        KeyGenerator kg = KeyGenerator.getInstance("AES");
        kg.init(128);
        SecretKey sk = kg.generateKey();
        return sk;
    }

    /**
     * 创建RSA密钥对，并打印私钥和公钥的BASE64编码
     */
    public static void createRSAKeyPair() throws Exception {
        KeyPairGenerator kpg;
        kpg = KeyPairGenerator.getInstance("RSA");
        // RSA_KEY_SIZE sets the modulus size, which caps how many bytes encryptRSA can take in one
        // call; the 16-byte AES keys from encrypt fit.
        kpg.initialize(RSA_KEY_SIZE);
        KeyPair kp = kpg.generateKeyPair();
        Key publicKey = kp.getPublic();
        Key privateKey = kp.getPrivate();
        PrintStream out = System.out;
        // getEncoded gives PKCS#8 bytes for the private key, the format getRSAPri reads back, and
        // X.509 bytes for the public key.
        out.println("秘钥：" + base64Encode(privateKey.getEncoded()));
        out.println("公钥：" + base64Encode(publicKey.getEncoded()));
    }

    /**
     * 解密
     *
     * @param privateKey RSA私钥
     * @param key        RSA加密后的AES密钥（BASE64）
     * @param value      AES加密后的内容（BASE64）
     * @return 解密后的字符串
     * @throws Exception
     */
    public static String decrypt(final Key privateKey, final String key, final String value) throws Exception {
        // The order matters: the AES key must be recovered from the RSA part before the value can
        // be decrypted.
        byte[] keyB = base64Decode(key);
        // An empty key makes decryptRSA and getAESKey return null, and decryptAES then fails when
        // it initialises the cipher for any non-empty value.
        SecretKey aesKey = getAESKey(decryptRSA(privateKey, keyB));
        byte[] valueB = base64Decode(value);
        byte[] rt = decryptAES(aesKey, valueB);
        // Null when value is null or empty, because decryptAES returns null then.
        return rt == null ? null : new String(rt, "UTF-8");
    }

    /**
     * 解密AES加密过的字符串
     *
     * @param AESKey  AES密钥
     * @param content 加密后的字符串
     * @return 解密后的字符串
     */
    private static byte[] decryptAES(final SecretKey AESKey, final byte[] content) throws Exception {
        if (content == null || content.length == 0) {
            return null;
        }
        //用AES密钥解密字符串
        //解密对象
        Cipher cipher;
        //实例化
        cipher = Cipher.getInstance("AES");
        //使用密钥初始化，设置为解密模式
        cipher.init(Cipher.DECRYPT_MODE, AESKey);
        //执行操作
        byte[] result = cipher.doFinal(content);
        return result;
    }

    /**
     * 解密RSA加密过的字符串
     *
     * @param RSAKey  RSA密钥
     * @param content 待解密内容
     * @return 解密后的字符串
     */
    private static byte[] decryptRSA(final Key RSAKey, final byte[] content) throws Exception {
        if (content == null || content.length == 0) {
            return null;
        }

        // Uses the same bare "RSA" transformation as encryptRSA, so the padding matches on both
        // sides.
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, RSAKey);
        return cipher.doFinal(content);
    }

    /**
     * 加密AES
     *
     * @param AESKey  AES密钥
     * @param content 明文
     * @return 密文，输入为空时返回null
     * @throws Exception
     */
    private static byte[] encryAES(SecretKey AESKey, byte[] content) throws Exception {
        if (content == null || content.length == 0) {
            return null;
        }

        // Cipher负责完成加密或解密工作
        Cipher cipher = Cipher.getInstance("AES");
        // 对Cipher初始化，加密模式
        cipher.init(Cipher.ENCRYPT_MODE, AESKey);
        // 加密，生成密文
        byte[] cipherText = cipher.doFinal(content);
        return cipherText;
    }

    /**
     * 使用随机AES密钥加密字符串，并用RSA密钥加密该AES密钥
     *
     * @param RSAKey  RSA密钥
     * @param content 明文
     * @return [0]：RSA加密后的AES密钥（BASE64），[1]：AES加密后的内容（BASE64）
     */
    private static String[] encrypt(Key RSAKey, String content) throws Exception {
        // Null or empty content yields null, which encryptJson turns into a null result.
        if (content == null || content.length() == 0) {
            return null;
        }
        String[] rtStrS = new String[2];
        //创建AES密钥
        SecretKey AESKey = getAESKey(getRandomString(16).getBytes());
        //保存AES密钥做为加密字符串的密钥
        rtStrS[0] = base64Encode(encryptRSA(RSAKey, AESKey.getEncoded()));
        // 用AES密钥加密字符串
        rtStrS[1] = base64Encode(encryAES(AESKey, content.getBytes("UTF-8")));
        return rtStrS;
    }

    /**
     * json加密
     */
    public static String encryptJson(Key RSAKey, String content) throws Exception {
        // Whatever RSA key is passed here must pair with the private key later given to decrypt.
        String[] contentEnc = encrypt(RSAKey, content);
        if (contentEnc == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        // The field names "key" and "value" are the contract with whoever decrypts; the two values
        // match decrypt's key and value arguments.
        obj.put("key", contentEnc[0]);
        obj.put("value", contentEnc[1]);
        return obj.toString();
    }

    /**
     * 加密RSA
     *
     * @param RSAKey  RSA密钥
     * @param content 明文
     * @return 密文，输入为空时返回null
     * @throws Exception
     */
    private static byte[] encryptRSA(final Key RSAKey, final byte[] content) throws Exception {
        if (content == null || content.length == 0) {
            return null;
        }
        //创建RSA加密对象
        Cipher cipher = Cipher.getInstance("RSA");
        //使用RSA密钥初始化，设置为加密模式
        cipher.init(Cipher.ENCRYPT_MODE, RSAKey);
        //执行操作
        return cipher.doFinal(content);

    }

    /**
     * 将字节数组转换为AES密钥
     *
     * @param content 字节数组
     * @return AES密钥
     */
    private static SecretKey getAESKey(byte[] content) {
        // Null or empty bytes give null; SecretKeySpec wraps the bytes as they are, with no
        // derivation.
        if (content == null || content.length == 0) {
            return null;
        }
        //生成密钥
        return new SecretKeySpec(content, "AES");
    }

    /**
     * 返回私钥
     */
    public static PrivateKey getRSAPri(String privacy) throws Exception {
        // Expects the Base64 PKCS#8 text printed by createRSAKeyPair; a null or empty string makes
        // base64Decode return null, and the spec constructor then throws.
        PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(base64Decode(privacy));
        KeyFactory keyf = KeyFactory.getInstance("RSA");
        return keyf.generatePrivate(priPKCS8);
    }

    /**
     * 将字节数组转换为RSA公钥
     *
     * @param content 字节数组
     * @return RSA公钥
     */
    private static PublicKey getRSAPub(final byte[] content) throws Exception {
        X509EncodedKeySpec pubKS = new X509EncodedKeySpec(content);
        KeyFactory fact = KeyFactory.getInstance("RSA");
        PublicKey pubKEY = fact.generatePublic(pubKS);
        return pubKEY;
    }

    /**
     * Each character is drawn uniformly by SecureRandom from the 62 letters and digits; for
     * example, length 16 gives 16 characters from that set.
     */
    public static String getRandomString(int length) { //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 加密初始化sm3
     */
    public static String initEncryption(String params) {
        // SM3 produces a 256-bit digest, so md1 needs exactly 32 bytes.
        byte[] md1 = new byte[32];
        // getBytes uses the platform default charset, and a null params throws here.
        byte[] msg1 = params.getBytes();
        SM3Digest sm3 = new SM3Digest();
        sm3.update(msg1, 0, msg1.length);
        sm3.doFinal(md1, 0);
        // Hex.encode turns the 32 bytes into 64 lowercase hex characters.
        return new String(Hex.encode(md1));
    }

    /**
     * Demo entry point that prints the Base64 encoding of a sample JSON text and the decoding of a
     * fixed Base64 string; it uses none of the encryption methods.
     */
    public static void main(String[] args) throws Exception {
        PrintStream out = System.out;
        out.println("base64后：" + base64Encode("{\"clientdescription\":\"iOS\",\"timestamp\":1533273090184,\"clienttype\":1,\"clientversion\":\"1.0.04\",\"commonversion\":1,\"format\":0}{\"sessionkey\":\"SESSION_KEY_PLACEHOLDER\",\"authip\":\"http://203.0.113.51:8890/mcloud/cloudclub/cloudService\",\"code\":0,\"invitation_devicename\":\"\",\"homecover_url\":\"\",\"function\":\"103\",\"bindlist\":[{\"inner_ssid\":\"CloudBar-003\",\"master_userid\":\"13800000000\",\"yunbangclassify\":3,\"inner_ip\":\"192.168.43.1\",\"autoupload\":0,\"last_time\":1516201748000,\"master_user_name\":\"示例管理员\",\"yunbangstatus\":2,\"outer_ssid\":\"CloudBar-003\",\"outer_ip\":\"192.168.1.1\",\"yunbangname\":\"CloudBar-003\",\"master_meiid\":866,\"mainsn\":\"C001B00010000003\",\"yunbangnick\":\"CloudBar-003\"}],\"message\":\"登录成功\",\"username\":\"示例用户\",\"invitation_userid\":\"\",\"invitation_name\":\"\",\"subversion\":7,\"meiid\":1000105,\"email\":\"user@mail.example\",\"faceid\":0,\"faceurl\":\"http://203.0.113.33:8084/mcfs/storage/2015-12-15/1000105_711093.png\",\"mobile\":\"\"}".getBytes("UTF-8")));
        out.println("base64解码后：".concat(new String(base64Decode("eyJjbGllbnRkZXNjcmlwdGlvbiI6ImlPUyIsInRpbWVzdGFtcCI6MTUzMzI3MzA5MDE4NCwiY2xpZW50dHlwZSI6MSwiY2xpZW50dmVyc2lvbiI6IjEuMC4wNCIsImNvbW1vbnZlcnNpb24iOjEsImZvcm1hdCI6MH17InNlc3Npb25rZXkiOiJCNkYzN0VBNTUwRTYxNkQxQjgxQzM2RjYzQjNFNTkzRSIsImF1dGhpcCI6Imh0dHA6Ly8xOTIuMTY4LjIuNTE6ODg5MC9tY2xvdWQvY2xvdWRjbHViL2Nsb3VkU2VydmljZSIsImNvZGUiOjAsImludml0YXRpb25fZGV2aWNlbmFtZSI6IiIsImhvbWVjb3Zlcl91cmwiOiIiLCJmdW5jdGlvbiI6IjEwMyIsImJpbmRsaXN0IjpbeyJpbm5lcl9zc2lkIjoiQ2xvdWRCYXItMDAzIiwibWFzdGVyX3VzZXJpZCI6IjEzNzYwMjAxMTE4IiwieXVuYmFuZ2NsYXNzaWZ5IjozLCJpbm5lcl9pcCI6IjE5Mi4xNjguNDMuMSIsImF1dG91cGxvYWQiOjAsImxhc3RfdGltZSI6MTUxNjIwMTc0ODAwMCwibWFzdGVyX3VzZXJfbmFtZSI6IuiwouWHr+iQqOavlCIsInl1bmJhbmdzdGF0dXMiOjIsIm91dGVyX3NzaWQiOiJDbG91ZEJhci0wMDMiLCJvdXRlcl9pcCI6IjE5Mi4xNjguMS4xIiwieXVuYmFuZ25hbWUiOiJDbG91ZEJhci0wMDMiLCJtYXN0ZXJfbWVpaWQiOjg2NiwibWFpbnNuIjoiQzAwMUIwMDAxMDAwMDAwMyIsInl1bmJhbmduaWNrIjoiQ2xvdWRCYXItMDAzIn1dLCJtZXNzYWdlIjoi55m75b2V5oiQ5YqfIiwidXNlcm5hbWUiOiLkupHmt6Hpo47ovbsiLCJpbnZpdGF0aW9uX3VzZXJpZCI6IiIsImludml0YXRpb25fbmFtZSI6IiIsInN1YnZlcnNpb24iOjcsIm1laWlkIjoxMDAwMTA1LCJlbWFpbCI6InouZmVuZ2h1YUBtZWliZWlrZS5jb20iLCJmYWNlaWQiOjAsImZhY2V1cmwiOiJodHRwOi8vMTkyLjE2OC4yLjMzOjgwODQvbWNmcy9zdG9yYWdlLzIwMTUtMTItMTUvMTAwMDEwNV83MTEwOTMucG5nIiwibW9iaWxlIjoiIn0="), "UTF-8")));

    }
}
