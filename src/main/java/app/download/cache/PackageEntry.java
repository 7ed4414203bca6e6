/*
 * Immutable snapshot of one installed package and the time it was collected. The version name and
 * app label are lowercased once here, or kept null, so matching can compare them directly; the
 * package name is stored as given.
 */
package app.download.cache;

/**
 * 已安装应用包条目
 */
public final class PackageEntry {
    public final String packageName;
    public final int versionCode;
    public final String versionNameLower;
    public final String appLabelLower;
    public final long timestamp; // 收集时间戳，用于过期判断

    public PackageEntry(String packageName, int versionCode, String versionName, String appLabel, long timestamp) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionNameLower = versionName != null ? versionName.toLowerCase() : null;
        this.appLabelLower = appLabel != null ? appLabel.toLowerCase() : null;
        this.timestamp = timestamp;
    }
}
