/*
 * Maps module ids 0 through 21 to the name prefixes that LicenseChecker looks up in
 * mpaas_licence.properties; several ids share a name and so share one license entry.
 */
package app.license;

import java.util.HashMap;
import java.util.Map;

public final class LicenseModules {
    public static final String TAG = "mpaas_license";
    /**
     * Ids 5 and 6 both map to DriverLicense and 7 and 8 to DrivingLicense; getModuleName then
     * picks the combined, Front or Back prefix. An id not listed gives null.
     */
    public static Map<Integer, String> mModuleName = new HashMap();

    static {
        mModuleName.put(Integer.valueOf(0), "SafeKeyboard");
        mModuleName.put(Integer.valueOf(1), "OCR");
        mModuleName.put(Integer.valueOf(2), "CarLicense");
        mModuleName.put(Integer.valueOf(3), "PassPort");
        mModuleName.put(Integer.valueOf(4), "VinCode");
        mModuleName.put(Integer.valueOf(5), "DriverLicense");
        mModuleName.put(Integer.valueOf(6), "DriverLicense");
        mModuleName.put(Integer.valueOf(7), "DrivingLicense");
        mModuleName.put(Integer.valueOf(8), "DrivingLicense");
        mModuleName.put(Integer.valueOf(9), "GasMeter");
        mModuleName.put(Integer.valueOf(10), "OCR");
        mModuleName.put(Integer.valueOf(11), "OCR");
        mModuleName.put(Integer.valueOf(12), "OCR");
        mModuleName.put(Integer.valueOf(14), "OCR");
        mModuleName.put(Integer.valueOf(13), "OCR");
        mModuleName.put(Integer.valueOf(15), "OCR");
        mModuleName.put(Integer.valueOf(16), "gm_ssl");
        mModuleName.put(Integer.valueOf(17), "THIRD_SSL");
        mModuleName.put(Integer.valueOf(18), "AOPControl");
        mModuleName.put(Integer.valueOf(19), "HarmonySupport");
        mModuleName.put(Integer.valueOf(20), "SecurityStorage");
        mModuleName.put(Integer.valueOf(21), "BusinessLicense");
    }
}
