/*
 * Shows a bottom-sheet dialog with three options and hands a click on any of them to one
 * caller-supplied listener before closing. The Dialog is built eagerly in the constructor, and
 * performShow builds it again if that attempt left it null. showDialog and dismiss delegate to the
 * base class's safeShow and safeDismiss, while performShow and performDismiss act directly on the
 * Android Dialog.
 */
package com.alronor.emotionvalue.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.dialog.common.BaseDialog;
import com.alronor.emotionvalue.utils.MyLogUtils;

/**
 * 分享下载文件对话框
 * <p>
 * 提供分享到微信、邮箱或下载文件的选项。 显示为底部弹出式对话框。
 */
public class ShareDownloadFileDialog extends BaseDialog implements View.OnClickListener {
    
    private static final String TAG = "ShareDownloadFileDialog";

    private Dialog mDialog;
    private View.OnClickListener mOnClickListener;

    public ShareDownloadFileDialog(Context context, View.OnClickListener onClickListener) {
        super(context);
        mOnClickListener = onClickListener;
        // Building here means the views exist as soon as the object does. If the context is
        // invalid, mDialog stays null until performShow retries.
        initContentView();
    }
    
    /**
     * 初始化内容视图
     */
    private void initContentView() {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot init content view: context is invalid");
            return;
        }
        
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_share_download_file, null);
        
        contentView.findViewById(R.id.tv_invite_wx).setOnClickListener(this);
        contentView.findViewById(R.id.tv_dump_email).setOnClickListener(this);
        contentView.findViewById(R.id.tv_download_file).setOnClickListener(this);

        initDialog(contentView);
    }
    
    /**
     * 初始化对话框
     */
    private void initDialog(ViewGroup contentView) {
        mDialog = new Dialog(mContext);
        
        configureBottomDialog(
            mDialog,
            contentView,
            R.style.ActionSheetDialogAnimation,
            true
        );
    }

    @Override
    public void destroy() {
        // After these fields are cleared, a click that still arrives finds mOnClickListener null
        // and only dismisses.
        super.destroy();
        
        if (mDialog != null) {
            mDialog = null;
        }
        
        mOnClickListener = null;
        
        MyLogUtils.d(TAG, "ShareDownloadFileDialog destroyed");
    }

    @Override
    public void dismiss() {
        safeDismiss();
    }

    @Override
    public void onClick(View v) {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot handle click: context is invalid");
            return;
        }

        int id = v.getId();
        // Only these three ids are acted on: the listener gets the clicked view first, then the
        // dialog closes. Clicks from any other view are ignored.
        if (id == R.id.tv_invite_wx || id == R.id.tv_dump_email || id == R.id.tv_download_file) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
            dismiss();
        }
    }
    
    @Override
    public void performDismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void performShow() {
        // Covers the case where construction ran with an invalid context and left mDialog null.
        if (mDialog == null) {
            initContentView();
        }
        
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void showDialog() {
        if (!isContextValid()) {
            MyLogUtils.w(TAG, "Cannot show dialog: context is invalid");
            return;
        }
        
        safeShow();
    }
}
