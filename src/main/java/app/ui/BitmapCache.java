/*
 * Lazily created singleton holding icon bitmaps by app id in an eight-entry LruBitmapMap. load
 * starts a BitmapLoadTask only for a non-empty URL with nothing cached yet, and the task writes
 * its result back into lruMap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.dl;

public final class BitmapCache {
    public static volatile BitmapCache instance;
    public LruBitmapMap lruMap;

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    BitmapCache obj = new BitmapCache();
                    obj.lruMap = null;
                    obj.lruMap = new LruBitmapMap(8, 4);
                    instance = obj;
                }
            }
        }
        return instance;
    }

    public Bitmap get(int appId) {
        return (Bitmap) lruMap.get(appId);
    }

    public void load(int appId, String iconUrl) {
        if (!TextUtils.isEmpty(iconUrl) && get(appId) == null) {
            dl.wp().submit(new BitmapLoadTask(this, iconUrl, appId));
        }
    }

    /**
     * Returns 1 if the image fits within the target width and height, else the smaller of the
     * rounded width and height ratios; a 400x400 image with a 132x132 target gives ratios rounding
     * to 3, so 3.
     */
    public static int calculateInSampleSize(int i, int i2, BitmapFactory.Options options) {
        int i3 = options.outWidth;
        int i4 = options.outHeight;
        if (i3 <= i && i4 <= i2) {
            return 1;
        }
        return Math.min(Math.round(((float) i3) / ((float) i)), Math.round(((float) i4) / ((float) i2)));
    }
}
