/*
 * Ties the views of the test_permission layout to typed fields: a NestedScrollView root holding
 * twenty-four buttons that must all be present. The inflate overloads build the view tree from
 * that layout and pass it to bind. bind looks up each button id in a fixed order and hands the
 * buttons, with the root, to the private constructor. Every field is final and set only in the
 * constructor, so a binding's views never change. If any id is absent, bind stops at the first
 * missing one and throws a NullPointerException naming it, so a half-filled binding is never
 * returned.
 */
package com.alronor.emotionvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alronor.emotionvalue.R;

/**
 * 说明：测试页面权限请求视图绑定类
 */
public final class TestPermissionBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind fills it by casting the view it was
     * given, so the layout's top element must be a NestedScrollView. Otherwise the cast fails with
     * a ClassCastException, and only after every button lookup has succeeded.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Like every button field below, this is public and final, so callers reach the button
     * directly. It can never be null once a binding exists, because bind refuses to build one with
     * a missing view.
     */
    @NonNull
    public final Button btnMainRequestAccessNotificationPolicyPermission;

    @NonNull
    public final Button btnMainRequestActivityRecognitionPermission;

    @NonNull
    public final Button btnMainRequestBindNotificationListenerPermission;

    @NonNull
    public final Button btnMainRequestBindVpnServicePermission;

    @NonNull
    public final Button btnMainRequestBluetoothPermission;

    @NonNull
    public final Button btnMainRequestGetInstalledAppsPermission;

    @NonNull
    public final Button btnMainRequestGroupPermission;

    @NonNull
    public final Button btnMainRequestIgnoreBatteryOptimizationsPermission;

    @NonNull
    public final Button btnMainRequestInstallPackagesPermission;

    @NonNull
    public final Button btnMainRequestLocationPermission;

    @NonNull
    public final Button btnMainRequestManageStoragePermission;

    @NonNull
    public final Button btnMainRequestNotificationServicePermission;

    @NonNull
    public final Button btnMainRequestPictureInPicturePermission;

    /**
     * Unlike the other request buttons, its name has no Permission ending. It matches the id
     * btn_main_request_post_notification that bind looks up.
     */
    @NonNull
    public final Button btnMainRequestPostNotification;

    @NonNull
    public final Button btnMainRequestReadMediaLocationPermission;

    @NonNull
    public final Button btnMainRequestReadMediaPermission;

    @NonNull
    public final Button btnMainRequestScheduleExactAlarmPermission;

    @NonNull
    public final Button btnMainRequestSensorsPermission;

    @NonNull
    public final Button btnMainRequestSinglePermission;

    @NonNull
    public final Button btnMainRequestSystemAlertWindowPermission;

    @NonNull
    public final Button btnMainRequestUsageStatsPermission;

    @NonNull
    public final Button btnMainRequestWifiDevicesPermission;

    @NonNull
    public final Button btnMainRequestWriteSettingsPermission;

    /**
     * The last button and also the last id bind checks, so it is reported missing only when every
     * other button was found.
     */
    @NonNull
    public final Button btnMainStartPermissionActivity;

    /**
     * Private, so instances come only from bind. It takes the root and the buttons in the order
     * the fields are declared and does no checks of its own, relying on bind to pass non-null
     * views.
     */
    private TestPermissionBinding(
            @NonNull NestedScrollView rootView,  // 根视图（NestedScrollView）
            @NonNull Button btnMainRequestAccessNotificationPolicyPermission,  // 请求通知策略权限按钮
            @NonNull Button btnMainRequestActivityRecognitionPermission,  // 请求活动识别权限按钮
            @NonNull Button btnMainRequestBindNotificationListenerPermission,  // 请求绑定通知监听权限按钮
            @NonNull Button btnMainRequestBindVpnServicePermission,  // 请求绑定 VPN 服务权限按钮
            @NonNull Button btnMainRequestBluetoothPermission,  // 请求蓝牙权限按钮
            @NonNull Button btnMainRequestGetInstalledAppsPermission,  // 请求获取已安装应用权限按钮
            @NonNull Button btnMainRequestGroupPermission,  // 请求权限组按钮
            @NonNull Button btnMainRequestIgnoreBatteryOptimizationsPermission,  // 请求忽略电池优化权限按钮
            @NonNull Button btnMainRequestInstallPackagesPermission,  // 请求安装包权限按钮
            @NonNull Button btnMainRequestLocationPermission,  // 请求定位权限按钮
            @NonNull Button btnMainRequestManageStoragePermission,  // 请求存储管理权限按钮
            @NonNull Button btnMainRequestNotificationServicePermission,  // 请求通知服务权限按钮
            @NonNull Button btnMainRequestPictureInPicturePermission,  // 请求画中画权限按钮
            @NonNull Button btnMainRequestPostNotification,  // 请求发送通知权限按钮
            @NonNull Button btnMainRequestReadMediaLocationPermission,  // 请求读取媒体位置权限按钮
            @NonNull Button btnMainRequestReadMediaPermission,  // 请求读取媒体权限按钮
            @NonNull Button btnMainRequestScheduleExactAlarmPermission,  // 请求精确闹钟权限按钮
            @NonNull Button btnMainRequestSensorsPermission,  // 请求传感器权限按钮
            @NonNull Button btnMainRequestSinglePermission,  // 请求单个权限按钮
            @NonNull Button btnMainRequestSystemAlertWindowPermission,  // 请求系统悬浮窗权限按钮
            @NonNull Button btnMainRequestUsageStatsPermission,  // 请求使用统计权限按钮
            @NonNull Button btnMainRequestWifiDevicesPermission,  // 请求 WiFi 设备权限按钮
            @NonNull Button btnMainRequestWriteSettingsPermission,  // 请求写入系统设置权限按钮
            @NonNull Button btnMainStartPermissionActivity  // 启动权限申请页面按钮
    ) {
        // 根视图赋值
        this.rootView = rootView;

        // 依次为所有权限按钮赋值
        this.btnMainRequestAccessNotificationPolicyPermission = btnMainRequestAccessNotificationPolicyPermission;
        // Each assignment copies the same-named argument. The argument order here must match the
        // constructor call in bind: all of them are Button, so a swap would still compile but
        // would tie a field to the wrong view.
        this.btnMainRequestActivityRecognitionPermission = btnMainRequestActivityRecognitionPermission;
        this.btnMainRequestBindNotificationListenerPermission = btnMainRequestBindNotificationListenerPermission;
        this.btnMainRequestBindVpnServicePermission = btnMainRequestBindVpnServicePermission;
        this.btnMainRequestBluetoothPermission = btnMainRequestBluetoothPermission;
        this.btnMainRequestGetInstalledAppsPermission = btnMainRequestGetInstalledAppsPermission;
        this.btnMainRequestGroupPermission = btnMainRequestGroupPermission;
        this.btnMainRequestIgnoreBatteryOptimizationsPermission = btnMainRequestIgnoreBatteryOptimizationsPermission;
        this.btnMainRequestInstallPackagesPermission = btnMainRequestInstallPackagesPermission;
        this.btnMainRequestLocationPermission = btnMainRequestLocationPermission;
        this.btnMainRequestManageStoragePermission = btnMainRequestManageStoragePermission;
        this.btnMainRequestNotificationServicePermission = btnMainRequestNotificationServicePermission;
        this.btnMainRequestPictureInPicturePermission = btnMainRequestPictureInPicturePermission;
        this.btnMainRequestPostNotification = btnMainRequestPostNotification;
        this.btnMainRequestReadMediaLocationPermission = btnMainRequestReadMediaLocationPermission;
        this.btnMainRequestReadMediaPermission = btnMainRequestReadMediaPermission;
        this.btnMainRequestScheduleExactAlarmPermission = btnMainRequestScheduleExactAlarmPermission;
        this.btnMainRequestSensorsPermission = btnMainRequestSensorsPermission;
        this.btnMainRequestSinglePermission = btnMainRequestSinglePermission;
        this.btnMainRequestSystemAlertWindowPermission = btnMainRequestSystemAlertWindowPermission;
        this.btnMainRequestUsageStatsPermission = btnMainRequestUsageStatsPermission;
        this.btnMainRequestWifiDevicesPermission = btnMainRequestWifiDevicesPermission;
        this.btnMainRequestWriteSettingsPermission = btnMainRequestWriteSettingsPermission;
        this.btnMainStartPermissionActivity = btnMainStartPermissionActivity;
    }

    /**
     * 返回当前 NestedScrollView 作为根视图
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView instance on every call; this is the view the caller
        // places on screen.
        return rootView;
    }

    /**
     * 静态方法：从 layout 中 inflate 出视图并绑定
     */
    @NonNull
    public static TestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no parent supplies layout params and the view is
        // added nowhere. The caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * 静态方法：带 parent 的 inflate 方法
     */
    @NonNull
    public static TestPermissionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // 加载布局文件（test_permission.xml）
        View root = inflater.inflate(R.layout.test_permission, parent, false);
        // The inflater call above always uses attachToRoot false, so the parent only supplies
        // layout params for the root. Attaching is done here by hand so that bind still receives
        // the layout root, not the parent that LayoutInflater returns when it attaches.
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; with a null parent
            // this line throws a NullPointerException before any binding is made.
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing a required button fails in bind the
        // same way a tree built by hand would.
        return bind(root);
    }

    /**
     * 静态方法：将一个已存在的 View 树绑定为此布局
     */
    @NonNull
    public static TestPermissionBinding bind(@NonNull View root) {
        // Holds the id of the current lookup. It is declared outside the labeled block so that,
        // after a break, it still names the view that was not found, which the message after the
        // block reports.
        int id;

        // 尝试查找每一个按钮并赋值，如有缺失则跳出并抛出异常
        missingId:
        {
            // Lookups run in field declaration order and each one breaks out on null, so only the
            // first missing id is reported and later ids are not checked. For example, if the
            // bluetooth button were absent, the first four lookups succeed and the fifth returns
            // null. id then still holds R.id.btn_main_request_bluetooth_permission, and the
            // exception names that id.
            id = R.id.btn_main_request_access_notification_policy_permission;
            Button btnMainRequestAccessNotificationPolicyPermission = ViewBindings.findChildViewById(root, id);
            // break missingId skips the rest of the block, including the return, and lands on the
            // getResourceName line below; it is the only way control reaches the throw.
            if (btnMainRequestAccessNotificationPolicyPermission == null) break missingId;

            id = R.id.btn_main_request_activity_recognition_permission;
            Button btnMainRequestActivityRecognitionPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestActivityRecognitionPermission == null) break missingId;

            id = R.id.btn_main_request_bind_notification_listener_permission;
            Button btnMainRequestBindNotificationListenerPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestBindNotificationListenerPermission == null) break missingId;

            id = R.id.btn_main_request_bind_vpn_service_permission;
            Button btnMainRequestBindVpnServicePermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestBindVpnServicePermission == null) break missingId;

            id = R.id.btn_main_request_bluetooth_permission;
            Button btnMainRequestBluetoothPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestBluetoothPermission == null) break missingId;

            id = R.id.btn_main_request_get_installed_apps_permission;
            Button btnMainRequestGetInstalledAppsPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestGetInstalledAppsPermission == null) break missingId;

            id = R.id.btn_main_request_group_permission;
            Button btnMainRequestGroupPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestGroupPermission == null) break missingId;

            id = R.id.btn_main_request_ignore_battery_optimizations_permission;
            Button btnMainRequestIgnoreBatteryOptimizationsPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestIgnoreBatteryOptimizationsPermission == null) break missingId;

            id = R.id.btn_main_request_install_packages_permission;
            Button btnMainRequestInstallPackagesPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestInstallPackagesPermission == null) break missingId;

            id = R.id.btn_main_request_location_permission;
            Button btnMainRequestLocationPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestLocationPermission == null) break missingId;

            id = R.id.btn_main_request_manage_storage_permission;
            Button btnMainRequestManageStoragePermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestManageStoragePermission == null) break missingId;

            id = R.id.btn_main_request_notification_service_permission;
            Button btnMainRequestNotificationServicePermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestNotificationServicePermission == null) break missingId;

            id = R.id.btn_main_request_picture_in_picture_permission;
            Button btnMainRequestPictureInPicturePermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestPictureInPicturePermission == null) break missingId;

            id = R.id.btn_main_request_post_notification;
            Button btnMainRequestPostNotification = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestPostNotification == null) break missingId;

            id = R.id.btn_main_request_read_media_location_permission;
            Button btnMainRequestReadMediaLocationPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestReadMediaLocationPermission == null) break missingId;

            id = R.id.btn_main_request_read_media_permission;
            Button btnMainRequestReadMediaPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestReadMediaPermission == null) break missingId;

            id = R.id.btn_main_request_schedule_exact_alarm_permission;
            Button btnMainRequestScheduleExactAlarmPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestScheduleExactAlarmPermission == null) break missingId;

            id = R.id.btn_main_request_sensors_permission;
            Button btnMainRequestSensorsPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestSensorsPermission == null) break missingId;

            id = R.id.btn_main_request_single_permission;
            Button btnMainRequestSinglePermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestSinglePermission == null) break missingId;

            id = R.id.btn_main_request_system_alert_window_permission;
            Button btnMainRequestSystemAlertWindowPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestSystemAlertWindowPermission == null) break missingId;

            id = R.id.btn_main_request_usage_stats_permission;
            Button btnMainRequestUsageStatsPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestUsageStatsPermission == null) break missingId;

            id = R.id.btn_main_request_wifi_devices_permission;
            Button btnMainRequestWifiDevicesPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestWifiDevicesPermission == null) break missingId;

            id = R.id.btn_main_request_write_settings_permission;
            Button btnMainRequestWriteSettingsPermission = ViewBindings.findChildViewById(root, id);
            if (btnMainRequestWriteSettingsPermission == null) break missingId;

            // The final lookup; once it passes, every local button is non-null and the constructor
            // call can be built from them.
            id = R.id.btn_main_start_permission_activity;
            Button btnMainStartPermissionActivity = ViewBindings.findChildViewById(root, id);
            if (btnMainStartPermissionActivity == null) break missingId;

            // 全部绑定成功后返回 binding 实例
            return new TestPermissionBinding(
                    (NestedScrollView) root,
                    btnMainRequestAccessNotificationPolicyPermission,
                    btnMainRequestActivityRecognitionPermission,
                    btnMainRequestBindNotificationListenerPermission,
                    btnMainRequestBindVpnServicePermission,
                    btnMainRequestBluetoothPermission,
                    btnMainRequestGetInstalledAppsPermission,
                    btnMainRequestGroupPermission,
                    btnMainRequestIgnoreBatteryOptimizationsPermission,
                    btnMainRequestInstallPackagesPermission,
                    btnMainRequestLocationPermission,
                    btnMainRequestManageStoragePermission,
                    btnMainRequestNotificationServicePermission,
                    btnMainRequestPictureInPicturePermission,
                    btnMainRequestPostNotification,
                    btnMainRequestReadMediaLocationPermission,
                    btnMainRequestReadMediaPermission,
                    btnMainRequestScheduleExactAlarmPermission,
                    btnMainRequestSensorsPermission,
                    btnMainRequestSinglePermission,
                    btnMainRequestSystemAlertWindowPermission,
                    btnMainRequestUsageStatsPermission,
                    btnMainRequestWifiDevicesPermission,
                    btnMainRequestWriteSettingsPermission,
                    btnMainStartPermissionActivity
            );
        }

        // 获取未能绑定的控件 id 名称并抛出异常
        String missingId = root.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows which XML id is missing rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
