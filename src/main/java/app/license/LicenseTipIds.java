/*
 * Holds Android string resource ids for license log messages; LicenseChecker formats the illegal,
 * overdue and trial tips with the module name as argument.
 */
package app.license;

import com.mpaas.control.R;

public final class LicenseTipIds {
    public static int license_tip_illegal = R.string.license_tip_illegal;
    public static int license_tip_illegal_overdue = R.string.license_tip_illegal_overdue;
    public static int license_tip_illegal_properties = R.string.license_tip_illegal_properties;
    public static int license_tip_illegal_success = R.string.license_tip_illegal_success;
    public static int license_tip_illegal_trial = R.string.license_tip_illegal_trial;
    public static int license_tip_illegal_version = R.string.license_tip_illegal_version;
}
