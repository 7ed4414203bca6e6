/*
 * Maps a list of requested permission names to one sentence that explains them to the user. It
 * scans every name once and sets a flag per permission group by substring match. A fixed if-else
 * chain then lets only the highest-priority group supply the text, read from string resources;
 * notifications, which come last, use a literal sentence instead. When no group matched, or the
 * chosen text is blank, the generic default sentence is returned, so the result is never null.
 */
package com.alronor.emotionvalue.permissions.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.alronor.emotionvalue.R;

import java.util.List;

public class PermissionTipsContent {

    /**
     * Returns the explanation text for the given permission names; the list must not be null, and
     * an empty list yields the generic default.
     */
    public static String getContent(Activity activity, List<String> list) {
        // The caller must pass a FragmentActivity, since the cast throws ClassCastException for
        // any other Activity.
        FragmentActivity appCompatActivity = (FragmentActivity) activity;

        LogUtils.d("Permissions", "Requested permissions: " + list.toString());

        // 使用标志变量
        boolean containsCamera = false;
        // Set for full storage access, legacy write access or media image reads, so any one of the
        // three counts as storage.
        boolean containsManageExternalStorage = false;
        boolean containsFindLocation = false;
        boolean containsFindPreciseLocation = false;
        boolean containsReadContacts = false;
        boolean containsCallPhone = false;
        boolean containsRecordAudio = false;
        boolean coordsNotification = false;

        // Stays null when no branch below matches, which the final blank check turns into the
        // default text.
        String content = null;

        // 遍历权限列表检查顺序
        for (String permission : list) {
            // Matching is by substring, so the full name android.permission.CAMERA sets this flag;
            // for example, [android.permission.CAMERA, android.permission.READ_MEDIA_IMAGES] sets
            // both the camera and storage flags and later selects the combined camera and storage
            // branch.
            if (permission.contains("CAMERA")) {
                containsCamera = true;
            }
            if (permission.contains("MANAGE_EXTERNAL_STORAGE") || permission.contains("WRITE_EXTERNAL_STORAGE") || permission.contains("READ_MEDIA_IMAGES")) {
                containsManageExternalStorage = true;
            }
            if (permission.contains("ACCESS_FINE_LOCATION")) {
                containsFindLocation = true;
            }
            if (permission.contains("ACCESS_COARSE_LOCATION")) {
                containsFindPreciseLocation = true;
            }
            if (permission.contains("READ_CONTACTS")) {
                containsReadContacts = true;
            }
            if (permission.contains("CALL_PHONE")) {
                containsCallPhone = true;
            }
            if (permission.contains("RECORD_AUDIO")) {
                containsRecordAudio = true;
            }
            if (permission.contains("POST_NOTIFICATIONS")) {
                coordsNotification = true;
            }
        }

        // 根据标志变量选择合适的提示内容
        if (containsFindLocation || containsFindPreciseLocation) {
            String title = appCompatActivity.getString(R.string.open_location_permission_title);
            String tips = appCompatActivity.getString(R.string.open_location_permission_tips);
            content = appCompatActivity.getString(R.string.open_location_permission_content);

            LogUtils.d("Permissions", "Contains ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // The order of the chain sets priority: location, then camera plus storage, then storage,
        // camera, contacts, call, audio and notifications. Only the first match applies.
        else if (containsCamera && containsManageExternalStorage) {
            String title = appCompatActivity.getString(R.string.please_open_camera_and_storage_permissions_title);
            String tips = appCompatActivity.getString(R.string.please_open_camera_and_storage_permissions);
            content = appCompatActivity.getString(R.string.please_open_camera_and_storage_permissions_content);

            LogUtils.d("Permissions", "Contains both CAMERA and MANAGE_EXTERNAL_STORAGE");
        } else if (containsManageExternalStorage) {
            String title = appCompatActivity.getString(R.string.please_open_storage_permissions_title);
            String tips = appCompatActivity.getString(R.string.please_open_storage_permissions_tips);
            content = appCompatActivity.getString(R.string.please_open_storage_permissions_content);

            LogUtils.d("Permissions", "Contains MANAGE_EXTERNAL_STORAGE");
        } else if (containsCamera) {
            String title = appCompatActivity.getString(R.string.please_open_camera_permissions_title);
            String tips = appCompatActivity.getString(R.string.please_open_camera_permissions_tips);
            content = appCompatActivity.getString(R.string.please_open_camera_permissions_content);

            LogUtils.d("Permissions", "Contains CAMERA");
        } else if (containsReadContacts) {
            String title = appCompatActivity.getString(R.string.please_open_contacts_permissions_title);
            String tips = appCompatActivity.getString(R.string.please_open_contacts_permissions_tips);
            content = appCompatActivity.getString(R.string.please_open_contacts_permissions_content);

            LogUtils.d("Permissions", "Contains READ_CONTACTS");
        } else if (containsCallPhone) {
            String title = appCompatActivity.getString(R.string.please_open_callphone_permissions_title);
            String tips = appCompatActivity.getString(R.string.please_open_callphone_permissions_tips);
            content = appCompatActivity.getString(R.string.please_open_callphone_permissions_content);

            LogUtils.d("Permissions", "Contains CALL_PHONE");
        } else if (containsRecordAudio) {
            String title = appCompatActivity.getString(R.string.please_open_recordaudio_permissions_title);
            String tips = appCompatActivity.getString(R.string.please_open_recordaudio_permissions_tips);
            content = appCompatActivity.getString(R.string.please_open_recordaudio_permissions_content);

            LogUtils.d("Permissions", "Contains RECORD_AUDIO");
        } else if (coordsNotification) {
            LogUtils.d("Permissions", "Contains POST_NOTIFICATIONS");
            // Notifications read no string resource here, so a fixed sentence is used; this branch
            // is reached only when none of the earlier groups matched.
            content = "用于接收订单状态、物流、客服回复、系统公告等通知";
        }

        // Besides the no-match case, this also catches a resource that resolves to an empty or
        // whitespace-only string, so callers always get visible text.
        if (content == null || content.trim().isEmpty()) {
            content = "用于保障核心业务功能正常使用";
        }

        return content;
    }


}
