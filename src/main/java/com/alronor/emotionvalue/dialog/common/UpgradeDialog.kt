/*
 * Builds an upgrade prompt from a VersionBean: the version label, one line of text per line of the
 * release note, and skip and upgrade buttons, where force mode hides skip and blocks cancelling.
 * Tapping upgrade sends URLs that end in ".apk" to an in-app download and all other URLs to
 * AppStoreUtils. During the download the buttons give way to a progress bar and the dialog cannot
 * be cancelled. The companion callbacks update the bar. On success they start the install and show
 * an install button, and on failure they restore the buttons. Showing and hiding act on an inner
 * Dialog built once in initContentView, and destroy releases the downloader and the held
 * references.
 */
package com.alronor.emotionvalue.dialog.common

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.common.VersionBean
import com.alronor.emotionvalue.manager.DiskCacheManager
import com.alronor.emotionvalue.utils.AppStoreUtils
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.ViewUtils
import com.alronor.emotionvalue.utils.YqlIntentUtils
import com.alronor.emotionvalue.utils.common.FileDownloadManagerUtil
import com.alronor.emotionvalue.view.NumberProgressBar

import java.io.File

class UpgradeDialog : BaseDialog, View.OnClickListener {

    /**
     * The callbacks take the dialog as a parameter and reach its private fields, which a companion
     * object may do.
     */
    companion object {
        private const val TAG = "UpgradeDialog"    
            /**
             * Installs from diskPath, the path chosen in downloadApk, and not from the filePath
             * the downloader reports. The install button is then shown so that a later tap
             * installs again through onClick.
             */
            private fun onDownloadSuccess(diskPath: String, dialog: UpgradeDialog, downloadUrl: String, filePath: String) {
                MyLogUtils.d(TAG, "下载成功, filePath=$filePath, diskPath=$diskPath")

                if (filePath.startsWith("file://")) {
                    filePath.removePrefix("file://")
                }
                dialog.mApkFile = File(diskPath)
                MyLogUtils.d(TAG, "mApkFile=${dialog.mApkFile?.absolutePath}, exists=${dialog.mApkFile?.exists()}")

    
                dialog.mProgressBar?.progress = 100
    
                DiskCacheManager.getInstance().flushFile(downloadUrl, diskPath, diskPath)
                YqlIntentUtils.installApk(dialog.mContext, dialog.mApkFile)
                dialog.mTvInstall?.visibility = View.VISIBLE
            }
        
            /**
             * 处理下载进度更新
             */
            @JvmStatic
            fun onDownloadProgress(dialog: UpgradeDialog, downloaded: Long, total: Long, progress: Int) {
                dialog.mProgressBar?.progress = progress
            }
            
            @JvmStatic
            fun onDownloadFailure(dialog: UpgradeDialog, errorMsg: String?) {
                MyLogUtils.e(TAG, "APK下载失败: $errorMsg")
                Toaster.showShort(dialog.mContext?.getString(com.alronor.emotionvalue.R.string.download_file_error))
                dialog.mDownloadArea?.visibility = View.GONE
                dialog.mButtonArea?.visibility = View.VISIBLE
                dialog.mDialog?.setCancelable(!dialog.mForceMode)
                dialog.mDialog?.setCanceledOnTouchOutside(!dialog.mForceMode)
            }
    }

    private var mVersionBean: VersionBean? = null
    private var mClickListener: View.OnClickListener? = null
    /**
     * When true, the skip button is hidden and the dialog can never be cancelled.
     */
    private var mForceMode: Boolean = false
    /**
     * Built in initContentView; it stays null if that returned early, and then show and dismiss do
     * nothing.
     */
    private var mDialog: Dialog? = null
    private var mScrollView: View? = null
    private var mButtonArea: View? = null
    private var mDownloadArea: View? = null
    private var mProgressBar: NumberProgressBar? = null
    private var mTvInstall: TextView? = null
    /**
     * Set only by a successful download; the install button checks it before installing.
     */
    private var mApkFile: File? = null
    /**
     * Only one downloader is kept; each new download destroys and replaces the previous one.
     */
    private var mFileDownloadUtil: FileDownloadManagerUtil? = null
    constructor(context: Context, versionBean: VersionBean) : this(context, versionBean, false)
    constructor(context: Context, versionBean: VersionBean, forceMode: Boolean) : super(context) {
        mVersionBean = versionBean
        mForceMode = forceMode
        initContentView()
    }

    /**
     * The listener runs before the built-in handling of the skip and upgrade taps, but not for the
     * install tap.
     */
    constructor(context: Context, versionBean: VersionBean, listener: View.OnClickListener?) : super(context) {
        mVersionBean = versionBean
        mClickListener = listener
        mForceMode = false
        initContentView()
    }

    private fun addInfoView(container: LinearLayout, text: String?, topMargin: Int) {
        val context = mContext ?: return
        // The top margin is given in dp and converted to pixels by DensityUtils.dip2px.
        val tv = TextView(context).apply {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { this.topMargin = DensityUtils.dip2px(topMargin) }
            layoutParams = params
            setText(text)
            textSize = 14f
            setTextColor(context.resources.getColor(R.color.c_333333))
        }
        container.addView(tv)
    }

    /**
     * 下载APK文件（使用系统DownloadManager）
     */
    private fun downloadApk(context: Context, downloadUrl: String) {
        // The same path is the download target, the success callback's install file and the file
        // deleted below.
        val diskPath = DiskCacheManager.getInstance().getDiskPath(downloadUrl, ".apk")
        MyLogUtils.d(TAG, "开始下载APK文件，使用系统DownloadManager")

        mProgressBar?.progress = 0

        // Destroyed before replacement so that a second download, for example after the install
        // button retries, does not leave two active.
        mFileDownloadUtil?.destroy()
        mFileDownloadUtil = FileDownloadManagerUtil(context) { filePath ->
            UpgradeDialog.onDownloadSuccess(diskPath, this, downloadUrl, filePath!!)
        }.apply {
            setOnDownloadProgressListener { downloaded, total, progress ->
                onDownloadProgress(this@UpgradeDialog, downloaded, total, progress)
            }
        }
        mFileDownloadUtil?.setOnDownloadFailureListener { errorMsg ->
            onDownloadFailure(this@UpgradeDialog, errorMsg)
        }

        val file = File(diskPath)
        // A leftover file from an earlier download is removed before the new one starts.
        if (file.exists()) {
            file.delete()
        }

        mFileDownloadUtil?.startDownload(downloadUrl, diskPath)
    }

    private fun handleNotUpgradeClick(v: View) {
        mClickListener?.onClick(v)
        dismiss()
    }

    private fun handleUpgradeClick(v: View) {
        mClickListener?.onClick(v)
        upgrade()
    }

    /**
     * Returns without building mDialog when the context is invalid or the bean is missing.
     */
    private fun initContentView() {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot init content view: context is invalid")
            return
        }
        
        val context = mContext ?: return
        val versionBean = mVersionBean ?: return
        
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, null)

        val tvNotUpgrade: View = view.findViewById(R.id.dialog_upgrade_tv_not_upgrade)
        tvNotUpgrade.setOnClickListener(this)
        view.findViewById<TextView>(R.id.dialog_upgrade_tv_now_upgrade).setOnClickListener(this)

        val tvVersion: TextView = view.findViewById(R.id.dialog_upgrade_tv_version)
        val version = versionBean.appVersion
        // For example, "2.3" becomes "V2.3", "v2.3" stays as it is and null stays null.
        val formattedVersion = if (version != null && !version.startsWith("V") && !version.startsWith("v")) {
            "V$version"
        } else {
            version
        }
        ViewUtils.setText(tvVersion, formattedVersion)

        val llContainer: LinearLayout = view.findViewById(R.id.dialog_upgrade_ll_container)
        val note = versionBean.note
        if (!TextUtils.isEmpty(note) && note != null && note.isNotEmpty()) {
            // For example, the note "Faster\nFixes" adds two TextViews with top margins of 0 dp
            // and 8 dp.
            val lines = note.split(Regex("\\n"))
            for (i in lines.indices) {
                addInfoView(llContainer, lines[i], if (i > 0) 8 else 0)
            }
        }

        if (mForceMode) {
            tvNotUpgrade.visibility = View.GONE
        }

        mScrollView = view.findViewById(R.id.dialog_upgrade_sv)
        mButtonArea = view.findViewById(R.id.dialog_upgrade_ll_buttons)
        mDownloadArea = view.findViewById(R.id.dialog_upgrade_ll_download)
        mProgressBar = view.findViewById(R.id.dialog_upgrade_pb)
        mTvInstall = view.findViewById(R.id.dialog_upgrade_tv_install)
        mTvInstall?.setOnClickListener(this)

        val dialog = Dialog(context)
        mDialog = dialog
        // The last argument is !mForceMode, the same value the failure handler restores for
        // cancelling.
        configureStandardDialog(
            dialog,
            view,
            311,
            -1,
            R.style.NoAnimationDialog,
            !mForceMode
        )
    }

    /**
     * 打开应用商店进行升级
     */
    private fun openInBrowser(context: Context, url: String) {
        try {
            // A false return and a thrown exception end in the same failure toast.
            if (AppStoreUtils.openAppStore(context)) {
                MyLogUtils.d(TAG, "已打开应用商店或应用宝链接")
            } else {
                MyLogUtils.e(TAG, "所有打开方式均失败")
                Toaster.showShort("打开链接失败")
            }
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "打开链接失败: ${e.message}")
            Toaster.showShort("打开链接失败")
        }
    }

    private fun switchToDownloadView() {
        mButtonArea?.visibility = View.GONE
        mDownloadArea?.visibility = View.VISIBLE
        // Locked so the user cannot dismiss the dialog in the middle of a download;
        // onDownloadFailure unlocks it.
        mDialog?.setCancelable(false)
        mDialog?.setCanceledOnTouchOutside(false)
    }

    private fun upgrade() {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot upgrade: context is invalid")
            return
        }
        
        val context = mContext ?: return
        val versionBean = mVersionBean ?: return
        // Without a download URL the tap does nothing.
        val downloadUrl = versionBean.downloadUrl ?: return
        
        // Decided by suffix alone: a URL ending in "app.apk" is downloaded, but one ending in
        // "app.apk?v=2" goes to the app store.
        val isApkFile = downloadUrl.endsWith(".apk")
        
        if (isApkFile) {
            switchToDownloadView()
            MyLogUtils.d(TAG, "下载链接是 APK 文件，开始下载")
            downloadApk(context, downloadUrl)
        } else {
            MyLogUtils.d(TAG, "下载链接不是 APK 文件，跳转浏览器: $downloadUrl")
            openInBrowser(context, downloadUrl)
        }
    }

    override fun destroy() {
        super.destroy()
        // Downloader cleanup runs after the base class's destroy, and then the references are
        // cleared. The callbacks reach the fields only through safe calls.
        mFileDownloadUtil?.destroy()
        mFileDownloadUtil = null
        mDialog = null
        mVersionBean = null
        mClickListener = null
        mProgressBar = null
        mTvInstall = null
        mApkFile = null
        MyLogUtils.d(TAG, "UpgradeDialog destroyed")
    }

    override fun dismiss() {
        safeDismiss()
    }
    override fun onClick(v: View) {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot handle click: context is invalid")
            return
        }
        
        when (v.id) {
            R.id.dialog_upgrade_tv_not_upgrade -> handleNotUpgradeClick(v)

            R.id.dialog_upgrade_tv_now_upgrade -> handleUpgradeClick(v)

            R.id.dialog_upgrade_tv_install -> {
                // A local copy lets the null check smart-cast for the install call.
                val mApkFile = this.mApkFile
                MyLogUtils.d(TAG, "安装按钮点击, mApkFile=${mApkFile?.absolutePath ?: "null"}, exists=${mApkFile?.exists() ?: false}")
                if (mApkFile != null && mApkFile.exists()) {
                    YqlIntentUtils.installApk(mContext, mApkFile)
                } else {
                    // A missing file hides the install button and runs upgrade again, which
                    // downloads the file anew.
                    Toaster.showShort("文件不存在，重新下载")
                    v.visibility = View.GONE
                    upgrade()
                }
            }
            
            else -> {
                MyLogUtils.w(TAG, "Unknown view clicked: ${v.id}")
            }
        }
    }

    override fun performDismiss() {
        // The isShowing checks make repeated dismiss or show calls do nothing.
        mDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun performShow() {
        mDialog?.takeIf { !it.isShowing }?.show()
    }

    override fun showDialog() {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot show dialog: context is invalid")
            return
        }
        // Showing passes through the base class's safeShow, as dismiss passes through safeDismiss.
        safeShow()
    }
}
