/*
 * Shows an upgrade prompt that starts downloading the new APK during construction and shows the
 * progress. Construction runs init, then initDialog, then upgrade. upgrade deletes any earlier
 * file at the cache path and starts a FileDownloadManagerUtil, whose callbacks reach the handle
 * methods through the static notify methods. On completion the installer is launched and the file
 * is recorded in DiskCacheManager. After completion or failure the install button appears; a tap
 * on it either reinstalls the saved file or hides the button and downloads again.
 */
package com.alronor.emotionvalue.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.bean.common.VersionBean;
import com.alronor.emotionvalue.dialog.common.BaseDialog;
import com.alronor.emotionvalue.manager.DiskCacheManager;
import com.alronor.emotionvalue.utils.AppVersionUtils;
import com.alronor.emotionvalue.utils.MyLogUtils;
import com.alronor.emotionvalue.utils.ViewUtils;
import com.alronor.emotionvalue.utils.YqlIntentUtils;
import com.alronor.emotionvalue.utils.common.FileDownloadManagerUtil;
import com.alronor.emotionvalue.view.NumberProgressBar;

import java.io.File;

/**
 * 升级下载弹框
 */
public class ForceDownloadDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "ForceDownloadDialog";

    /**
     * Replaced on each upgrade call; the previous instance is destroyed first so its callbacks
     * stop.
     */
    private FileDownloadManagerUtil mFileDownloadUtil;
    private NumberProgressBar mProgressBar;
    private TextView mTvInstall;
    /**
     * Set only when a download completes; onClick uses it to choose between install and retry.
     */
    private File mApkFile;

    private Dialog mDialog;
    private VersionBean mVersionBean;


    public ForceDownloadDialog(Context context, VersionBean versionBean) {
        super(context);
        this.mVersionBean = versionBean;
        init();
    }

    /**
     * 初始化UI
     */
    private void init() {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot init: context is invalid");
            return;
        }

        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_force_download, null);
        mProgressBar = (NumberProgressBar) contentView.findViewById(R.id.dialog_force_download_pb);
        mTvInstall = (TextView) contentView.findViewById(R.id.dialog_force_download_tv_install);
        TextView tvVersion = contentView.findViewById(R.id.dialog_upgrade_tv_version);
        // The label joins the current-version string, the installed version name, the
        // update-version string and the bean's app version, with a colon after each label.
        ViewUtils.setText(tvVersion, mContext.getString(R.string.current_version) + ":" + AppVersionUtils.INSTANCE.getVersionName(mContext) + mContext.getString(R.string.update_version) + ":" + mVersionBean.getAppVersion());

        mTvInstall.setOnClickListener(this);

        initDialog(contentView);
        // The download begins here, before showDialog is ever called.
        upgrade();
    }

    /**
     * 初始化DIALOG
     */
    private void initDialog(View view) {
        mDialog = new Dialog(mContext);
        configureStandardDialog(mDialog, view, 311, -1,
                R.style.NoAnimationDialog, false);
    }

    /**
     * Takes the dialog as an argument and only forwards to its private handler; the download
     * callbacks set up in upgrade call these.
     */
    public static void notifyDownloadComplete(ForceDownloadDialog dialog, String path, String notice) {
        dialog.handleDownloadComplete(path, notice);
    }

    public static void notifyDownloadProgress(ForceDownloadDialog dialog, long totalBytes, long downloadedBytes, int percentage) {
        dialog.handleDownloadProgress(totalBytes, downloadedBytes, percentage);
    }

    public static void notifyDownloadFailed(ForceDownloadDialog dialog, String notice) {
        dialog.handleDownloadFailed(notice);
    }

    private void handleDownloadComplete(String path, String notice) {
        MyLogUtils.d(TAG, "下载完成: " + notice);
        mApkFile = new File(path);
        // Forces the bar to full even if the last progress callback reported less.
        mProgressBar.setProgress(100);

        // 安装APK
        YqlIntentUtils.installApk(mContext, mApkFile);
        // Records the file in the disk cache under the download URL, passing the saved path for
        // both path arguments.
        DiskCacheManager.getInstance().flushFile(mVersionBean.getDownloadUrl(), path, path);

        // Shown so the user can open the installer again if it was closed.
        mTvInstall.setVisibility(View.VISIBLE);
    }

    private void handleDownloadProgress(long totalBytes, long downloadedBytes, int percentage) {
        mProgressBar.setProgress(percentage);
    }

    private void handleDownloadFailed(String errorMessage) {
        MyLogUtils.e(TAG, "APK下载失败: " + errorMessage);
        // The user sees only a generic toast. The button shown next acts as retry whenever no
        // downloaded file exists.
        Toaster.showShort(mContext.getString(R.string.download_file_error));
        mTvInstall.setVisibility(View.VISIBLE);
    }

    /**
     * 升级
     */
    private void upgrade() {
        // The path comes from the download URL, so every retry writes to the same location.
        String savePath = DiskCacheManager.getInstance().getDiskPath(mVersionBean.getDownloadUrl(), ".apk");
        Log.d("upgrade()======", "diskPath ==============" + savePath);
        mProgressBar.setProgress(0);
        if (mFileDownloadUtil != null) {
            mFileDownloadUtil.destroy();
        }
        // 删除原有文件
        File saveFile = new File(savePath);
        // A leftover file from an earlier attempt is removed first; the delete result is not
        // checked.
        if (saveFile.exists()) {
            saveFile.delete();
        }

        // 创建文件下载工具类
        mFileDownloadUtil = new FileDownloadManagerUtil(mContext,
                notice -> notifyDownloadComplete(this, savePath, notice));
        mFileDownloadUtil.setOnDownloadProgressListener(
                (totalBytes, downloadedBytes, percentage) -> notifyDownloadProgress(this, totalBytes, downloadedBytes, percentage));
        mFileDownloadUtil.setOnDownloadFailureListener(notice -> notifyDownloadFailed(this, notice));

        // 开始下载
        mFileDownloadUtil.startDownload(mVersionBean.getDownloadUrl(), savePath);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the download is stopped and every reference is dropped.
        super.destroy();

        if (mFileDownloadUtil != null) {
            mFileDownloadUtil.destroy();
            mFileDownloadUtil = null;
        }

        if (mDialog != null) {
            mDialog = null;
        }

        mProgressBar = null;
        mTvInstall = null;
        mVersionBean = null;
        mApkFile = null;

        MyLogUtils.d(TAG, "ForceDownloadDialog destroyed");
    }

    @Override
    public void showDialog() {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot show dialog: context is invalid");
            return;
        }
        safeShow();
    }

    @Override
    public void dismiss() {
        safeDismiss();
    }

    @Override
    public void performDismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void performShow() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot handle click: context is invalid");
            return;
        }

        if (view.getId() == R.id.dialog_force_download_tv_install) {
            // Installs only if a completed file is still on disk. Otherwise the button hides and
            // the download restarts, and the button comes back on the next completion or failure.
            if (mApkFile != null && mApkFile.exists()) {
                YqlIntentUtils.installApk(mContext, mApkFile);
            } else {
                view.setVisibility(View.GONE);
                upgrade();
            }
        }
    }
}
