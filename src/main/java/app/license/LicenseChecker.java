/*
 * Checks whether the app holds a license for a numeric module id by reading
 * mpaas_licence.properties from the assets. licenceValid turns the id into a name through
 * LicenseModules, narrows it with getModuleName, then requires that the module's .Key,
 * RSA-decrypted with the embedded public key, equals the MD5 hex of the package name,
 * signing-certificate fingerprint, module name, expiry date, extra data and trial flag. It then
 * rejects expired entries and logs failures using LicenseTipIds messages, returning one of the int
 * codes declared below.
 */
package app.license;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import javax.crypto.Cipher;

public final class LicenseChecker {
    public static final int LICENSE_CHECK_INVALID = 5;
    public static final int LICENSE_CHECK_INVALID_EXCEPTION = 4;
    public static final int LICENSE_CHECK_INVALID_FILEFORMAT = 1;
    public static final int LICENSE_CHECK_INVALID_OVERDUE = 2;
    public static final int LICENSE_CHECK_INVALID_VERSION = 3;
    public static final int LICENSE_CHECK_VALID = 0;
    public static final int LICENSE_MODULE_ID_INVALID = 6;

    /**
     * Picks the properties key prefix for a module id. Ids named DriverLicense or DrivingLicense
     * are narrowed to whichever of the combined, Front or Back prefix has a .Key entry, tried in
     * that order; if none exists the base name is kept and the later .Key check returns 5. The id
     * must be in the table, which licenceValid checks before calling.
     */
    public static String getModuleName(int moduleId, Properties properties) {
        String moduleName = LicenseModules.mModuleName.get(moduleId);
        if (moduleName.startsWith("DriverLicense")) {
            if (properties.containsKey("DriverLicense.Key")) {
                moduleName = "DriverLicense";
            } else if (properties.containsKey("DriverLicenseFront.Key")) {
                moduleName = "DriverLicenseFront";
            } else if (properties.containsKey("DriverLicenseBack.Key")) {
                moduleName = "DriverLicenseBack";
            }
        } else if (moduleName.startsWith("DrivingLicense")) {
            if (properties.containsKey("DrivingLicense.Key")) {
                moduleName = "DrivingLicense";
            } else if (properties.containsKey("DrivingLicenseFront.Key")) {
                moduleName = "DrivingLicenseFront";
            } else if (properties.containsKey("DrivingLicenseBack.Key")) {
                moduleName = "DrivingLicenseBack";
            }
        }
        return moduleName;
    }

    /**
     * Synchronized on the class, so concurrent checks run one at a time. extraData is part of the
     * hashed content, so it must equal the value used when the key was made. Any exception in the
     * try, such as a missing asset, bad Base64 or an unparsable date, ends in the catch and
     * returns 5.
     */
    public static synchronized int licenceValid(Context context, int moduleId, String extraData) {
        // Ids absent from the table give null, which isEmpty treats as empty, so unknown ids
        // return 6 before the assets are opened.
        if (TextUtils.isEmpty(LicenseModules.mModuleName.get(moduleId))) {
            return 6;
        }
        InputStream stream = null;
        String moduleName = null;
        try {
            if (context == null) {
                LoggerFactory.getTraceLogger().error("mpaas_license", "verify license exception : context null");
                return 4;
            }
            stream = context.getAssets().open("mpaas_licence.properties");
            Properties properties = new Properties();
            properties.load(stream);
            if (properties.size() <= 0) {
                LoggerFactory.getTraceLogger().error("mpaas_license", "verify license exception : properties null");
                closeStream(stream);
                return 1;
            }
            moduleName = getModuleName(moduleId, properties);
            if (TextUtils.isEmpty(moduleName)) {
                closeStream(stream);
                return 6;
            }
            if (!properties.containsKey(moduleName.concat(".Key"))) {
                closeStream(stream);
                return 5;
            }

            // SHA-1 fingerprint of the signing certificate, upper-case hex separated by colons
            byte[] signature = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0]
                    .toByteArray();
            byte[] sha1 = MessageDigest.getInstance("SHA1").digest(signature);
            StringBuffer fingerprint = new StringBuffer();
            // Each digest byte is masked to 0..255 and written as two upper-case hex digits, with
            // colons between bytes: bytes 0x0A and 0xFF give 0A:FF, and the 20-byte SHA-1 gives 59
            // characters.
            for (int index = 0; index < sha1.length; index++) {
                String hex = Integer.toHexString(sha1[index] & 0xff).toUpperCase(Locale.US);
                if (hex.length() == 1) {
                    fingerprint.append("0");
                }
                fingerprint.append(hex);
                if (index != sha1.length - 1) {
                    fingerprint.append(":");
                }
            }

            // The license key is the RSA-encrypted MD5 of this content
            String content = context.getPackageName() + fingerprint.toString() + moduleName
                    + properties.getProperty(moduleName + ".ExpireDate") + extraData
                    + properties.getProperty(moduleName + ".Trial");
            // A missing ExpireDate or Trial entry makes getProperty return null, and the
            // concatenation then inserts the text null.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(content.getBytes());
            // BigInteger drops leading zeros, so a digest starting with a zero nibble yields fewer
            // than 32 digits; the loop pads it back to 32 lower-case hex digits to match the
            // decrypted text.
            String expected = new BigInteger(1, md5).toString(16);
            while (expected.length() < 32) {
                expected = "0" + expected;
            }

            byte[] publicKeyBytes = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArnA4bnw4akxQfIjiY8zX\n5WM1hmvWJVxUWR/leglkDHV2IwSNFaUn71zpK18YSSS1b/O2XJOAEeBkjF+a1Mi9\nhpyx2UFPA5XJRbeyzI8xY0tSpeERj3oJCsk4qlC4I3nqJNkhO3rCla6iUcp0D9mh\nLf1AEyUxhqVn0HHL8+m5EAKxS5KGL36GMqRNnF1q5DlzVHsQAColZIK5OlWatA7A\ngHWSVVthlA+aRvrgCRnXqlgKbqPowDpJc+DOaTcEhG6bM10Iz6KdxR8bcMqFbMWv\nwIhMAMhtlcp6kofnKXnayxkZm8Uk90mgXEzJOo6jGpxITvkkAt4sKOT2exd+i/nE\nkwIDAQAB",
                    Base64.NO_WRAP);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyBytes);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(spec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The Base64 .Key value is decrypted and compared as UTF-8 text with the expected
            // hash; a value that fails to decrypt throws and also ends with 5.
            byte[] decrypted = cipher.doFinal(Base64.decode(properties.getProperty(moduleName + ".Key"),
                    Base64.NO_WRAP));
            if (!expected.equals(new String(decrypted, "utf-8"))) {
                String tip = context.getResources().getString(LicenseTipIds.license_tip_illegal, moduleName);
                LoggerFactory.getTraceLogger().error("mpaas_license", tip);
                closeStream(stream);
                return 5;
            }

            // Today is formatted and reparsed to drop the time of day, so an ExpireDate equal to
            // today's date gives a difference of 0 and passes; only an earlier date returns 2.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date expireDate = format.parse(properties.getProperty(moduleName + ".ExpireDate"));
            Date today = format.parse(format.format(new Date()));
            if (expireDate.getTime() - today.getTime() < 0L) {
                String tip = context.getResources()
                        .getString(LicenseTipIds.license_tip_illegal_overdue, moduleName);
                LoggerFactory.getTraceLogger().error("mpaas_license", tip);
                closeStream(stream);
                return 2;
            }
            // A trial entry (Trial equal to 1) still returns 0 but logs the trial tip followed by
            // the expiry date.
            if ("1".equals(properties.getProperty(moduleName + ".Trial"))) {
                String tip = context.getResources()
                        .getString(LicenseTipIds.license_tip_illegal_trial, moduleName)
                        + properties.getProperty(moduleName + ".ExpireDate");
                LoggerFactory.getTraceLogger().error("mpaas_license", tip);
                closeStream(stream);
                return 0;
            }
            closeStream(stream);
            return 0;
        } catch (Throwable e) {
            try {
                LoggerFactory.getTraceLogger().error("mpaas_license", "verify license exception : " + e.toString());
            } finally {
                closeStream(stream);
            }
            String tip = context.getResources().getString(LicenseTipIds.license_tip_illegal, moduleName);
            LoggerFactory.getTraceLogger().error("mpaas_license", tip);
            return 5;
        }
    }

    /**
     * A close failure is only logged, so callers never see it.
     */
    private static void closeStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                LoggerFactory.getTraceLogger()
                        .error("mpaas_license", "verify license io exception : " + e.toString());
            }
        }
    }
}
