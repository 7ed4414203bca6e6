package onelogin;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public abstract class RsaKeyUtils {
  /**
   * 解析RSA公钥
   * @param pemKey "-----BEGIN PUBLIC KEY-----" 和 "-----END PUBLIC KEY-----" 包括在内的公钥
   */
  public static RSAPublicKey parsePublicKey(String pemKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
    StringBuilder publicKeyPEM = new StringBuilder();
    String[] lines = pemKey.split("\n");

    for(String line:lines) {
      // Skips the BEGIN/END lines. An empty line inside the key makes charAt(0) throw.
      if (line.charAt(0) != '-') {
        publicKeyPEM.append(line).append('\r');
      }
    }

    // The default mode skips the line breaks joined in above.
    byte[] publicKeyBytes = Base64.decode(publicKeyPEM.toString(), Base64.DEFAULT);
    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
    KeyFactory kf = KeyFactory.getInstance("RSA");
    return (RSAPublicKey)kf.generatePublic(keySpec);
  }
}
