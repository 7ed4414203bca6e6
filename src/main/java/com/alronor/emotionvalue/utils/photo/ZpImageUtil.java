/*
 * Reads only the image bounds first to choose a power-of-two sample size, then decodes the smaller
 * bitmap and re-encodes it as JPEG at falling quality until it fits. The result goes to a new
 * cache file; the source file is not written. On a decode or write failure the source is returned
 * instead.
 */
package com.alronor.emotionvalue.utils.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alronor.emotionvalue.utils.MyLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩：按最小宽高采样缩小，再降低 JPEG 质量直到不超过给定的 KB 数
 */
public class ZpImageUtil {

    private static final String TAG = "ZpImageUtil";

    private ZpImageUtil() {
    }

    /**
     * 压缩后的图片写到缓存目录并返回；无法解码或写入时返回原文件
     */
    public static File compressImage(Context context, String path, int minWidth, int minHeight, int maxSizeKb) {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // 采样后宽高仍不小于最小宽高
        while (options.outWidth / (sampleSize * 2) >= minWidth && options.outHeight / (sampleSize * 2) >= minHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps 100, 90 and so on down to 10, and stops there even if the output is still
        // too large. The size is compared in whole KB, so 205,700 bytes counts as 200 KB.
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        // The timestamp in the name gives each call its own file in the internal cache.
        File target = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
            return target;
        } catch (Exception e) {
            MyLogUtils.e(TAG, "compressImage failed", e);
            return source;
        }
    }
}
