/*
 * Static helpers for picking photos, installing a downloaded APK and ending a login session. Photo
 * selection asks for storage permission and opens the gallery for a request code, and
 * convertPhotoSelectorResult later turns the returned Intent into file paths. Logout runs in
 * stages: loginOutDialog shows a confirm dialog whose DialogClickListener calls
 * onLoginOutConfirmClick, which calls loginOut. loginOut clears user data at once and posts
 * ThreeCaseRunnable kind 2, which runs loginOutAndFinishAll 200 ms later. handlerTokenInvalid
 * gives network code the same cleanup when the server reports an expired token.
 */
package com.alronor.emotionvalue.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.text.TextHelpers;

import com.blankj.utilcode.util.UriUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.login.AccountLoginActivity;
import com.alronor.emotionvalue.base.BaseApplication;
import com.alronor.emotionvalue.base.BaseResponse;
import com.alronor.emotionvalue.dialog.ConfirmDialog;
import com.alronor.emotionvalue.engine.GlideEngine;
import com.alronor.emotionvalue.manager.RongIMManager;
import com.alronor.emotionvalue.manager.UserDataManager;
import com.alronor.emotionvalue.network.RequestUrl;
import com.alronor.emotionvalue.permissions.util.PermissionUtils;
import com.alronor.emotionvalue.utils.common.CleanCacheUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 静态工具方法，涉及：
 *   - 权限申请（PermissionUtils.requestPermissionCallBack）
 *   - PictureSelector 图片选择器（PictureSelector.create / obtainSelectorList）
 *   - APK安装（Intent）
 *   - 登录状态管理
 *   - Handler 定时任务
 *   - ActivityManagerUtils
 *   - ConfirmDialog
 */
public class YqlIntentUtils {

    private static String TAG = "YqlIntentUtils";

    /**
     * 启动图片选择器 - 先申请写存储权限，通过后打开相册选图界面
     *
     * @param maxNum 最大可选图片数量
     */
    public static void startPhotoSelector(final Activity activity, final int maxNum, final int requestCode) {
        // The gallery opens only from onGranted, and no other callback is overridden here, so if
        // permission is refused nothing is shown and no result reaches the activity.
        PermissionUtils.requestPermissionCallBack(
                activity,
                new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // The chosen images come back in the activity's result for requestCode,
                        // where convertPhotoSelectorResult reads them.
                        PictureSelector.create((Context) activity)
                                .openGallery(SelectMimeType.ofImage())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .setMaxSelectNum(maxNum)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .forResult(requestCode);
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    /**
     * 从 Activity Result 中提取选中图片路径列表，无选中时返回 null
     */
    public static ArrayList<String> convertPhotoSelectorResult(Intent data) {
        List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
        // An empty selection yields null rather than an empty list, so callers must check for null
        // before iterating.
        if (mediaList == null || mediaList.size() == 0) {
            return null;
        }

        ArrayList<String> pathList = new ArrayList<>();
        for (LocalMedia media : mediaList) {
            // Each entry keeps its position: a content URI is replaced by its file path, and any
            // other path is added unchanged.
            String path = resolveMediaPath(media.getPath());
            pathList.add(path);
        }
        return pathList;
    }

    /**
     * 将 LocalMedia 列表转换为路径列表，列表为空时返回 null
     */
    public static ArrayList<String> convertPhotoSelectorResultList(ArrayList<LocalMedia> mediaList) {
        if (mediaList == null || mediaList.size() == 0) {
            return null;
        }

        ArrayList<String> pathList = new ArrayList<>();
        for (LocalMedia media : mediaList) {
            String path = resolveMediaPath(media.getPath());
            pathList.add(path);

            // 读取媒体属性，结果未被使用
            boolean isCompress = media.isCompressed();
            String compressPath = media.getCompressPath();
            String realPath = media.getPath();
            boolean isOri = media.isCut();
            String cutPath = media.getCutPath();
            boolean isOriImg = media.isOriginal();
            String oriPath = media.getOriginalPath();
            int w = media.getWidth();
            int h = media.getHeight();
            long size = media.getSize();
            String fileName = media.getFileName();
        }
        return pathList;
    }

    /**
     * 将 content:// 格式 URI 转换为文件绝对路径
     */
    private static String resolveMediaPath(String path) {
        // Null or empty input is returned as is, so a list entry can still be null.
        if (path == null || path.length() == 0) return path;
        Uri uri = Uri.parse(path);
        // Plain paths such as /storage/emulated/0/a.jpg parse with a null scheme and skip
        // conversion; only content URIs are looked up, and if UriUtils finds no file the original
        // URI string is kept.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            File file = UriUtils.uri2File(uri);
            if (file != null) {
                return file.getAbsolutePath();
            }
        }
        return path;
    }

    /**
     * 将 APK 文件转为 Uri 并启动系统安装界面
     */
    private static void doInstallApk(Context context, File apkFile) {
        Uri apkUri = UriUtils.file2Uri(apkFile);
        String uriString = Objects.toString(apkUri);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // setFlags replaces all flags, so it must come before addFlags or the read grant would be
        // lost; NEW_TASK lets a non-Activity context start the installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        // A failure to launch, such as no activity handling the package archive type, is only
        // logged, so callers get no signal that installation did not start.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("YqlIntentUtils", "installApk异常: " + e.getMessage(), e);
        }
    }

    /**
     * 格式化文件大小为可读字符串（B / KB / MB / GB）
     */
    private static String formatFileSize(long size) {
        // Thresholds are powers of 1024: 500 goes to TextHelpers with a B suffix, 1536 becomes 1.5
        // KB and 5242880 becomes 5.0 MB, each formatted with one decimal in the default locale.
        if (size < 1024) {
            return TextHelpers.concatLongString(size, " B");
        } else if (size < 1024 * 1024) {
            return String.format("%.1f KB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format("%.1f MB", size / (1024.0 * 1024.0));
        } else {
            return String.format("%.1f GB", size / (1024.0 * 1024.0 * 1024.0));
        }
    }

    /**
     * 处理网络请求 Token 失效 / 用户不存在的情况
     * 会清空用户数据、断开IM，并发送下线广播 + Token失效广播
     *
     * @param response 网络请求返回的 BaseResponse 对象
     * @return true-token失效已处理；false-无需处理
     */
    public static boolean handlerTokenInvalid(BaseResponse response) {
        // A null response counts as valid and nothing is cleared.
        if (response == null) return false;

        // A null message becomes empty so that the contains check below cannot throw.
        String message = response.getMessage() != null ? response.getMessage() : "";

        // --- 两种失效情形 ---
        boolean token失效 = false;

        // 情形1：message 包含 "用户信息不存在"，且 code == 0
        if (response.code == 0 && message.contains("用户信息不存在")) {
            // The text check applies only when code is 0; the same text under another code is
            // ignored unless that code is the expired-token code.
            token失效 = true;
        }
        // 情形2：code == 100001
        if (response.code == RequestUrl.CODE_TOKEN_EXPIRED) {
            token失效 = true;
        }

        // Either condition alone is enough; when neither holds, no state is touched.
        if (!token失效) return false;

        // ---- 处理：先清空用户信息，再断开IM，最后发广播 ----

        // 1. 清空用户信息并断开IM
        UserDataManager.INSTANCE.clearUserData();
        // User data is cleared before the broadcasts go out, so receivers that react to LOGIN_OUT
        // or TOKEN_EXPIRED find the session already gone.
        if (RongIMManager.INSTANCE.isConnected()) {
            RongIMManager.INSTANCE.disconnect();
        }

        // 2. 发送应用内广播（Action.LOGIN_OUT + Action.TOKEN_EXPIRED）
        if (BaseApplication.getApplication() != null) {
            // Without an application instance the data is still cleared and true is returned, but
            // no receiver is told.
            Intent intent1 = new Intent(Action.LOGIN_OUT);
            LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(intent1);
            // LOGIN_OUT is sent before TOKEN_EXPIRED, and LocalBroadcastManager delivers both
            // asynchronously on the main thread.
            Intent intent2 = new Intent(Action.TOKEN_EXPIRED);
            LocalBroadcastManager.getInstance(BaseApplication.getApplication()).sendBroadcast(intent2);
        }

        // 3. 返回 true 表示已处理
        return true;
    }

    /**
     * 安装下载完成的 APK 文件
     */
    public static void installApk(Context context, File apkFile) {
        // apkFile must be non-null because it is dereferenced before any check; whether the file
        // exists does not change the flow.
        String apkPath = apkFile.getAbsolutePath();
        boolean exists = apkFile.exists();
        long apkSize = apkFile.length();

        // Android 8.0+ 需要先判断是否有安装未知应用权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later, without the install-unknown-apps permission the user is
            // sent to this app's settings page and the method returns without installing, so the
            // caller has to call installApk again once the permission is granted.
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                try {
                    // The package: URI opens the settings screen for this app only; NEW_TASK is
                    // added because context may not be an Activity.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // 如果无法打开设置页面，记录日志
                    Log.e("YqlIntentUtils", "跳转设置页面失败: " + e.getMessage(), e);
                }
                return;
            }
        }

        // 创建Intent进行安装
        doInstallApk(context, apkFile);
    }

    /**
     * 判断异常是否属于网络超时/连接相关错误
     */
    private static boolean isNetworkTimeoutError(Exception e) {
        // Matching uses the exception's simple class name and its message text, and a null
        // exception returns false.
        if (e == null) return false;
        String msg = e.getMessage();
        String simpleName = e.getClass().getSimpleName();
        // Name checks are substring matches on the simple name only; message checks are
        // case-sensitive, so a message of read timeout matches while Connection refused does not.
        return simpleName.contains("SocketTimeoutException")
                || simpleName.contains("ConnectException")
                || simpleName.contains("UnknownHostException")
                || (msg != null && (msg.contains("timeout")
                || msg.contains("connection")
                || msg.contains("network")));
    }

    /**
     * 退出登录：先清空本地用户数据，200ms 后断开IM、发送登出广播并关闭其他页面
     */
    public static void loginOut(final Activity activity) {
        // 1. 清除用户本地数据（token、用户信息等）
        UserDataManager.INSTANCE.clearUserData();

        // 2. 在主线程延迟200毫秒后执行后续退出操作
        new Handler(Looper.getMainLooper()).postDelayed(new ThreeCaseRunnable(activity, 2), 200);
    }

    /**
     * 退出登录对话框 - 弹出确认框，若点击确定则退出
     */
    public static void loginOutDialog(final Activity activity) {
        // Kind 1 makes DialogClickListener call onLoginOutConfirmClick, so only the confirm button
        // starts the logout.
        new ConfirmDialog(
                activity,
                ConfirmDialog.ConfirmType.LOGINOUT,
                new DialogClickListener(activity, 1)
        ).showDialog();
    }

    /**
     * 退出登录（Context版本）- 清除用户数据，跳转登录页并清除图片缓存
     */
    public static void loginOutWithContext(Context context) {
        // 1. 先清除用户本地数据
        UserDataManager.INSTANCE.clearUserData();
        // 2. 以新任务方式跳转到登录页，并清空原任务栈
        Intent intent = new Intent(context, AccountLoginActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK, and the pair drops every existing
        // page of the task before the login page starts; unlike loginOut, this path neither
        // disconnects IM nor sends LOGIN_OUT.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // 3. 清除Glide图片缓存
        CleanCacheUtil.clearImageCache(context);
    }

    /**
     * 对话框按钮点击处理
     * 当点击"确定"按钮时执行退出登录
     *
     * @param activity   当前Activity，用于退出登录时的Context
     * @param clickedView 被点击的视图
     */
    public static void onLoginOutConfirmClick(Activity activity, View clickedView) {
        // Any other view id is ignored, so the dialog's other buttons leave the session intact.
        if (clickedView.getId() == R.id.dialog_confirm_tv_confirm) {
            loginOut(activity);
        }
    }

    /**
     * 断开融云，发送登出广播，关闭除主页外的所有页面
     */
    public static void loginOutAndFinishAll(Activity activity) {
        // 1. 断开融云IM连接
        if (RongIMManager.INSTANCE.isConnected()) {
            // Reached from ThreeCaseRunnable kind 2 after loginOut's 200 ms delay, when user data
            // is already cleared; IM is disconnected only if it reports being connected.
            RongIMManager.INSTANCE.disconnect();
        }
        // 2. 发送"退出登录"广播，通知其他页面刷新UI
        LocalBroadcastManager.getInstance(activity.getApplicationContext())
                .sendBroadcast(new Intent(Action.LOGIN_OUT));
        // 3. 关闭Activity栈中除MainActivity外的所有页面
        ActivityManagerUtils.getInstance().finishAllActivityExceptMain();
    }

    /**
     * 应用内与登录状态相关的广播Action常量
     */
    public static class Action {
        /**
         * 退出登录广播Action
         */
        public static final String LOGIN_OUT = "user.action.loginOut";

        /**
         * 登录广播Action
         */
        public static final String LOGIN_IN = "user.action.loginIn";

        /**
         * Token过期广播Action
         */
        public static final String TOKEN_EXPIRED = "user.action.tokenExpired";
    }
}
