/*
 * Launches the system camera with an output file that the code creates first, passing its Uri as
 * EXTRA_OUTPUT so the photo is written there. Both methods use request code 1, and the calling
 * Activity reads the file once the result arrives. startCamera writes a timestamped .png under the
 * app's internal files directory. startCamera1 reuses one fixed file in the external cache, so
 * each capture replaces the previous one.
 */
package com.alronor.emotionvalue.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtils {
    private static final String TAG = "CameraUtils";
    /**
     * 启动系统相机拍照（兼容旧版本方式）
     */
    public static void startCamera(Activity activity) {
        // 创建照片存储目录
        File photoDir = new File(activity.getFilesDir()+"/ietmDatas", "customPicture");
        // If the directory cannot be created, the method returns without launching the camera and
        // without telling the caller.
        if (!photoDir.exists()) {
            if (!photoDir.mkdirs()) {
                return;
            }
        }
        // 生成唯一文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Names have one-second resolution, so two captures in the same second share a file path.
        String filePath = photoDir.getPath() + "/" + timeStamp + ".png";
        File photoFile = new File(filePath);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The empty file is created before launch so the Uri refers to an existing file.
        FileUtils.createOrExistsFile(photoFile);
        Uri photoUri = UriUtils.file2Uri(photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The flags let the camera app read and write the Uri it is handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 兼容处理：设置横屏提示（部分厂商相机有效）
        intent.putExtra("orientation", 0);
        intent.putExtra("return-data", true);

        try {
            // Only SecurityException is caught. Other launch failures propagate to the caller.
            activity.startActivityForResult(intent, 1);
        } catch (SecurityException e) {
            MyLogUtils.e(TAG, "启动相机失败：权限被撤销", e);
        }
    }


    public static void startCamera1(Activity activity) {
        // 创建拍照 Intent
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The fixed name means the previous photo at this path is overwritten by the next capture.
        File tempPhotoFile = new File(activity.getExternalCacheDir(), "filepath.png");
        FileUtils.createOrExistsFile(tempPhotoFile);

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(tempPhotoFile));
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        try {
            activity.startActivityForResult(cameraIntent, 1);
        } catch (SecurityException e) {
            MyLogUtils.e(TAG, "启动相机失败：权限被撤销", e);
        }
    }
}
