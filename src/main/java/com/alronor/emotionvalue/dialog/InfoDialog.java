/*
 * Shows a confirmation dialog with an information text, user agreement and privacy policy links,
 * and confirm and cancel buttons. The Android Dialog and its views are built lazily on the first
 * showDialog call, so text and listeners set beforehand wait in fields and are applied when the
 * layout is inflated. Link clicks hand off to UrlIntentUtils and leave the dialog open. Confirm
 * runs the caller's listener and then always dismisses, and cancel only dismisses. The Builder
 * collects text and listeners and either returns the instance or also shows it. destroy dismisses
 * and drops references, and the methods that check mIsDestroyed refuse to work after that.
 */
package com.alronor.emotionvalue.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.dialog.common.BaseDialog;
import com.alronor.emotionvalue.utils.MyLogUtils;
import com.alronor.emotionvalue.utils.UrlIntentUtils;
import com.alronor.emotionvalue.utils.ViewUtils;

/**
 * 信息确认对话框
 * <p>
 * 显示信息内容和用户协议、隐私政策链接的对话框。 用户可以点击用户协议或隐私政策查看详细内容，也可以确认或取消操作。
 */
public class InfoDialog extends BaseDialog implements View.OnClickListener {
    
    private static final String TAG = "InfoDialog";

    /**
     * Stays null until showDialog first runs initContentView, and again after cleanup, so show and
     * dismiss check it before use.
     */
    private Dialog mDialog;
    /**
     * Kept even before the views exist, so setupViews can apply text given to the constructor or
     * to setInfo before the first show.
     */
    private String mInfo;
    
    // 视图引用
    private TextView mTvInfo;
    private TextView mTvUserProtocol;
    private TextView mTvPrivacyPolicy;
    private TextView mTvSure;
    private TextView mTvCancel;
    
    // 回调
    private View.OnClickListener mOnClickListener;

    public InfoDialog(Context context, String info, View.OnClickListener listener) {
        super(context);
        mInfo = info;
        mOnClickListener = listener;
    }

    /**
     * 获取构建器
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }
    
    /**
     * 清理资源
     */
    private void cleanupInfoDialogResources() {
        safeCleanupDialog(mDialog, TAG);
        mDialog = null;
        mOnClickListener = null;
        mInfo = null;
        
        cleanupViews(mTvUserProtocol, mTvPrivacyPolicy, mTvSure, mTvCancel);
    }
    
    /**
     * 处理取消点击
     */
    private void handleCancelClick() {
        dismiss();
    }
    
    /**
     * 处理隐私政策点击
     */
    private void handlePrivacyPolicyClick() {
        // A failure to start the page is caught and logged, and the dialog is not dismissed, so
        // the user returns to it afterwards.
        try {
            UrlIntentUtils.startPrivacyPolicy(mContext);
            MyLogUtils.d(TAG, "Privacy policy clicked");
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to start privacy policy", e);
        }
    }
    
    /**
     * 处理确认点击
     */
    private void handleSureClick(View v) {
        // The listener receives the confirm button view. The finally block dismisses even when the
        // listener is null or throws, because the exception is caught and logged first.
        try {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error in sure click listener", e);
        } finally {
            dismiss();
        }
    }

    /**
     * 处理用户协议点击
     */
    private void handleUserProtocolClick() {
        try {
            UrlIntentUtils.startUserAgreement(mContext);
            MyLogUtils.d(TAG, "User protocol clicked");
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to start user agreement", e);
        }
    }
    
    /**
     * 初始化内容视图
     */
    private void initContentView() {
        // With an invalid context nothing is built and mDialog stays null. performShow then does
        // nothing, and the next showDialog call tries to build it again.
        if (!isContextValid()) {
            MyLogUtils.e(TAG, "Cannot initialize dialog: context is invalid");
            return;
        }
        
        // Exceptions are logged, not thrown. One raised inside initDialog after the Dialog is
        // created leaves mDialog set, so later shows skip rebuilding.
        try {
            ViewGroup contentView = (ViewGroup) LayoutInflater.from(mContext)
                    .inflate(R.layout.dialog_info, null);
            
            setupViews(contentView);
            initDialog(contentView);
            
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Failed to initialize dialog", e);
        }
    }
    
    /**
     * 初始化对话框
     */
    private void initDialog(ViewGroup contentView) {
        mDialog = new Dialog(mContext);
        
        configureStandardDialog(
            mDialog,
            contentView,
            321,
            -1,
            R.style.ActionSheetDialogAnimation,
            false
        );
        
        // A cancel listener registered before the Dialog existed, for example through the Builder,
        // is attached here.
        if (mOnCancelListener != null) {
            mDialog.setOnCancelListener(mOnCancelListener);
        }
    }
    
    /**
     * 设置视图
     */
    private void setupViews(ViewGroup contentView) {
        mTvInfo = contentView.findViewById(R.id.dialog_confirm_tv_info);
        mTvUserProtocol = contentView.findViewById(R.id.tv_user_protocol);
        mTvPrivacyPolicy = contentView.findViewById(R.id.tv_privacy_policy);
        mTvSure = contentView.findViewById(R.id.tv_sure);
        mTvCancel = contentView.findViewById(R.id.tv_cancle);
        
        // Applies whatever mInfo holds at build time, including a value from an earlier setInfo
        // call.
        ViewUtils.setText(mTvInfo, mInfo);
        
        // 设置点击事件
        mTvUserProtocol.setOnClickListener(this);
        mTvPrivacyPolicy.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void destroy() {
        // Makes repeated destroy calls no-ops.
        if (mIsDestroyed) {
            return;
        }
        
        // Dismissing has to come before cleanup, because cleanup nulls mDialog and leaves nothing
        // to dismiss.
        safeDismiss();
        cleanupInfoDialogResources();
        super.destroy();
    }

    @Override
    public void dismiss() {
        safeDismiss();
    }

    public String getInfo() {
        return mInfo;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive after destruction are dropped, because the listener and view
        // references may already be cleared.
        if (mIsDestroyed) {
            MyLogUtils.w(TAG, "Cannot handle click: dialog is destroyed");
            return;
        }

        int id = v.getId();
        
        // Only confirm and cancel dismiss the dialog. Any handler exception is logged here instead
        // of reaching the view system.
        try {
            if (id == R.id.tv_user_protocol) {
                handleUserProtocolClick();
            } else if (id == R.id.tv_privacy_policy) {
                handlePrivacyPolicyClick();
            } else if (id == R.id.tv_sure) {
                handleSureClick(v);
            } else if (id == R.id.tv_cancle) {
                handleCancelClick();
            } else {
                MyLogUtils.w(TAG, "Unknown view clicked: " + id);
            }
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error handling click for view: " + id, e);
        }
    }
    
    @Override
    public void performDismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
                MyLogUtils.d(TAG, "InfoDialog dismissed");
            } catch (Exception e) {
                MyLogUtils.e(TAG, "Failed to dismiss dialog", e);
            }
        }
    }

    @Override
    public void performShow() {
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
                MyLogUtils.d(TAG, "InfoDialog shown");
            } catch (Exception e) {
                MyLogUtils.e(TAG, "Failed to show dialog", e);
                // A failed show clears the showing flag, so the base class does not treat the
                // dialog as visible.
                mIsShowing = false; // 重置标志
            }
        }
    }

    /**
     * 设置信息
     */
    public void setInfo(String info) {
        if (mIsDestroyed) {
            MyLogUtils.w(TAG, "Cannot set info: dialog is destroyed");
            return;
        }
        
        // Before the first show mTvInfo is null. The text is still stored and a warning is logged,
        // and setupViews applies the text when the layout is inflated.
        mInfo = info;
        if (mTvInfo != null) {
            ViewUtils.setText(mTvInfo, info);
        } else {
            MyLogUtils.w(TAG, "Cannot set info: TextView is null");
        }
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        super.setOnCancelListener(onCancelListener);
        // Before the Dialog exists only the base class is updated, and initDialog attaches the
        // listener later.
        if (mDialog != null) {
            mDialog.setOnCancelListener(onCancelListener);
        }
    }

    /**
     * 设置确认点击监听
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void showDialog() {
        if (mIsDestroyed) {
            MyLogUtils.w(TAG, "Cannot show dialog: dialog is destroyed");
            return;
        }
        
        // The Dialog is built on the first show only, and later calls reuse it and its views.
        if (mDialog == null) {
            initContentView();
        }
        safeShow();
    }


    /**
     * 构建器
     */
    public static class Builder {
        private Context mContext;
        private String mInfo;

        private View.OnClickListener mOnClickListener;
        private DialogInterface.OnCancelListener mOnCancelListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 构建对话框实例
         * 
         * @return 对话框实例
         */
        public InfoDialog build() {
            // The cancel listener is stored before any Dialog exists, so it takes effect when
            // showDialog builds the view.
            InfoDialog dialog = new InfoDialog(mContext, mInfo, mOnClickListener);
            if (mOnCancelListener != null) {
                dialog.setOnCancelListener(mOnCancelListener);
            }
            return dialog;
        }

        /**
         * 设置信息文本
         * 
         * @param info 信息文本内容
         * @return 构建器实例
         */
        public Builder setInfo(String info) {
            mInfo = info;
            return this;
        }

        /**
         * 设置取消监听器
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        /**
         * 设置确认点击监听器
         * 
         * @param onClickListener 点击监听器
         * @return 构建器实例
         */
        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
            return this;
        }

        /**
         * 构建并显示对话框
         * 
         * @return 对话框实例
         */
        public InfoDialog show() {
            InfoDialog dialog = build();
            // show differs from build only in this call, which inflates the layout and displays
            // the dialog at once.
            dialog.showDialog();
            return dialog;
        }
    }
}
