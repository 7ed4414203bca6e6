/*
 * Shows a two-part prompt that sends the user to system settings for permissions that were not
 * granted. Like PermissionTipsContent, it flags permission groups by substring match and takes
 * title, tips and content from a fixed priority chain. It starts from the generic alert strings
 * and a default sentence. A non-empty content argument replaces the chosen content, and any blank
 * field falls back to its default. The title and content go to a TopDialog, while a bottom confirm
 * popup carries the title and tips; confirming opens the permission settings page and cancelling
 * only dismisses the TopDialog.
 */
package com.alronor.emotionvalue.permissions.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.dialog.common.TopDialog;
import com.alronor.emotionvalue.utils.CommonUtils;

import java.util.List;

public class PermissionUtilsDialog {

    /**
     * A requestCode of -1 means settings open without a request code; list names the permissions
     * whose settings page is opened; content may override the derived explanation.
     */
    public static void showPermissionUtilsDialog(Activity activity, int requestCode, List<String> list, String content) {
        String tips;
        String title;
        FragmentActivity appCompatActivity = (FragmentActivity) activity;


        // The generic alert title and hint are the starting values, so they remain when no group
        // matches, for example for a list holding only an unrecognised permission.
        title = appCompatActivity.getString(R.string.common_permission_alert);
        tips = appCompatActivity.getString(R.string.common_permission_manual_fail_hint);

        LogUtils.d("Permissions", "Requested permissions: " + list.toString());

        // 使用标志变量
        boolean containsCamera = false;
        boolean containsManageExternalStorage = false;
        boolean containsFindLocation = false;
        boolean containsFindPreciseLocation = false;
        boolean containsReadContacts = false;
        boolean containsCallPhone = false;
        boolean containsRecordAudio = false;
        boolean coordsNotification = false;

        // 遍历权限列表检查顺序
        for (String permission : list) {
            if (permission.contains("CAMERA")) {
                containsCamera = true;
            }
            // Full storage access, media image reads or legacy write access each count as storage;
            // when CAMERA is also present, the combined camera and storage texts win over the
            // storage-only ones.
            if (permission.contains("MANAGE_EXTERNAL_STORAGE") || permission.contains("READ_MEDIA_IMAGES") || permission.contains("WRITE_EXTERNAL_STORAGE")) {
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

        // The default explanation, kept when no branch below assigns one.
        String permissionContent = "用于保障核心业务功能正常使用";

        // 根据标志变量选择合适的提示内容
        if (containsFindLocation || containsFindPreciseLocation) {
            title = appCompatActivity.getString(R.string.open_location_permission_title);
            tips = appCompatActivity.getString(R.string.open_location_permission_tips);
            permissionContent = appCompatActivity.getString(R.string.open_location_permission_content);

            LogUtils.d("Permissions", "Contains ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // Priority order matters here: location, then camera plus storage, then storage, camera,
        // contacts, call, audio and notifications. Only the first match applies.
        else if (containsCamera && containsManageExternalStorage) {
            title = appCompatActivity.getString(R.string.please_open_camera_and_storage_permissions_title);
            tips = appCompatActivity.getString(R.string.please_open_camera_and_storage_permissions);
            permissionContent = appCompatActivity.getString(R.string.please_open_camera_and_storage_permissions_content);

            LogUtils.d("Permissions", "Contains both CAMERA and MANAGE_EXTERNAL_STORAGE");
        } else if (containsManageExternalStorage) {
            title = appCompatActivity.getString(R.string.please_open_storage_permissions_title);
            tips = appCompatActivity.getString(R.string.please_open_storage_permissions_tips);
            permissionContent = appCompatActivity.getString(R.string.please_open_storage_permissions_content);

            LogUtils.d("Permissions", "Contains MANAGE_EXTERNAL_STORAGE");
        } else if (containsCamera) {
            title = appCompatActivity.getString(R.string.please_open_camera_permissions_title);
            tips = appCompatActivity.getString(R.string.please_open_camera_permissions_tips);
            permissionContent = appCompatActivity.getString(R.string.please_open_camera_permissions_content);

            LogUtils.d("Permissions", "Contains CAMERA");
        } else if (containsReadContacts) {
            title = appCompatActivity.getString(R.string.please_open_contacts_permissions_title);
            tips = appCompatActivity.getString(R.string.please_open_contacts_permissions_tips);
            permissionContent = appCompatActivity.getString(R.string.please_open_contacts_permissions_content);

            LogUtils.d("Permissions", "Contains READ_CONTACTS");
        } else if (containsCallPhone) {
            title = appCompatActivity.getString(R.string.please_open_callphone_permissions_title);
            tips = appCompatActivity.getString(R.string.please_open_callphone_permissions_tips);
            permissionContent = appCompatActivity.getString(R.string.please_open_callphone_permissions_content);

            LogUtils.d("Permissions", "Contains CALL_PHONE");
        } else if (containsRecordAudio) {
            title = appCompatActivity.getString(R.string.please_open_recordaudio_permissions_title);
            tips = appCompatActivity.getString(R.string.please_open_recordaudio_permissions_tips);
            permissionContent = appCompatActivity.getString(R.string.please_open_recordaudio_permissions_content);

            LogUtils.d("Permissions", "Contains RECORD_AUDIO");
        } else if (coordsNotification) {
            LogUtils.d("Permissions", "Contains POST_NOTIFICATIONS");
            // Notifications use fixed literal texts rather than string resources.
            title = "开启通知权限";
            tips = "建议开启通知权限，及时接收重要消息提醒";
            permissionContent = "用于接收订单状态、物流、客服回复、系统公告等通知";
        }

        // 传入的内容优先
        if (!CommonUtils.isEmpty(content)) {
            permissionContent = content;
        }
        // 未获取到内容时使用默认文案
        if (CommonUtils.isEmpty(title)) {
            title = appCompatActivity.getString(R.string.common_permission_alert);
        }
        if (CommonUtils.isEmpty(tips)) {
            tips = appCompatActivity.getString(R.string.common_permission_manual_fail_hint);
        }
        if (CommonUtils.isEmpty(permissionContent)) {
            permissionContent = "用于保障核心业务功能正常使用";
        }


        // The TopDialog is added with tag 1 through the activity's support fragment manager; both
        // popup actions dismiss it.
        TopDialog topDialog = new TopDialog(title, permissionContent);
        topDialog.show(appCompatActivity.getSupportFragmentManager(), "1");
        // The first lambda is the confirm action and the second the cancel action; each of them
        // ends by dismissing the TopDialog.
        new XPopup.Builder(appCompatActivity)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(Boolean.FALSE) // 不允许触摸取消
                .asConfirm(title, tips,
                        appCompatActivity.getString(R.string.cancel),
                        appCompatActivity.getString(R.string.confirm),
                        () -> openPermissionSettings(requestCode, appCompatActivity, list, topDialog),
                        () -> dismissDialog(topDialog),
                        false)
                .show(); // 放最后，当所有数据将就绪后，再显示Popup

    }

    private static void dismissDialog(TopDialog topDialog) {
        topDialog.dismiss();
    }

    /**
     * Launches the XXPermissions settings screen for list and passes requestCode only when it is
     * not -1, so the activity can receive that code on return; it then closes the TopDialog.
     */
    private static void openPermissionSettings(int requestCode, FragmentActivity appCompatActivity, List<String> list, TopDialog topDialog) {
        if (requestCode == -1) {
            XXPermissions.startPermissionActivity(appCompatActivity, list);
        } else {
            XXPermissions.startPermissionActivity(appCompatActivity, list, requestCode);
        }
        topDialog.dismiss();

    }
}
