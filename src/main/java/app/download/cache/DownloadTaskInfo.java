/*
 * Plain data holder for one download's URL, path, names, extra text and request headers, with two
 * long values resolved by getEffectiveValue.
 */
package app.download.cache;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO: download data
 */
public final class DownloadTaskInfo {
    public long primaryValue;
    public long fallbackValue;

    public String versionName;
    public String appName;

    public String url;
    public String path;

    public String fileName;
    public String extra;

    /**
     * Header pairs
     */
    public final List<Pair<String, String>> headers = new ArrayList<>();

    /**
     * Returns a when it is positive, else b: (5, 7) gives 5, (0, 7) gives 7 and (-1, -2) gives -2.
     */
    public static long pickPositive(long a, long b) {
        return a > 0 ? a : b;
    }

    public long getEffectiveValue() {
        return pickPositive(primaryValue, fallbackValue);
    }
}
