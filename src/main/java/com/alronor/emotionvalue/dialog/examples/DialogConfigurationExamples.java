/*
 * Creates an android.app.Dialog in one of six ways. Each way inflates a layout with a null parent
 * into a new Dialog, then either hands it to a BaseDialog configure helper or, in
 * createCustomDialog, sets up its window directly. Every create method replaces mDialog, and
 * performShow and performDismiss act on whichever dialog was created last. showDialog shows only
 * when isContextValid passes.
 */
package com.alronor.emotionvalue.dialog.examples;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.dialog.common.BaseDialog;
import com.alronor.emotionvalue.utils.DensityUtils;

/**
 * 对话框配置示例类
 * 该类展示了如何创建和配置不同类型的对话框
 */
public class DialogConfigurationExamples extends BaseDialog {
    private static final String TAG = "DialogConfigurationExamples";

    /**
     * Holds only the most recently created dialog. Each create method overwrites it without
     * dismissing the previous one, so call dismiss before creating another.
     */
    private Dialog mDialog;

    /**
     * 构造函数
     * @param context 上下文
     */
    public DialogConfigurationExamples(Context context) {
        super(context);
    }

    /**
     * 创建标准尺寸对话框
     */
    public void createStandardDialog() {
        // 创建对话框视图
        View view =
                LayoutInflater.from(mContext)
                        .inflate(R.layout.dialog_cancle_account_tips, null);

        // 使用BaseDialog提供的方法配置标准对话框
        mDialog = new Dialog(mContext);
        configureStandardDialog(mDialog,
                view,
                321, // 固定宽度
                -1,
                R.style.NoAnimationDialog,
                true);
    }

    /**
     * 创建居中对话框
     */
    public void createCenterDialog() {
        // 创建对话框视图
        View view =
                LayoutInflater.from(mContext)
                        .inflate(R.layout.dialog_cancle_account_tips, null);

        // 使用BaseDialog提供的方法配置居中对话框
        mDialog = new Dialog(mContext);
        configureCenterDialog(mDialog,
                view,
                300, // 固定宽度
                -1,
                R.style.NoAnimationDialog,
                true);
    }

    /**
     * 创建底部对话框
     */
    public void createBottomDialog() {
        // 创建对话框视图
        View view =
                LayoutInflater.from(mContext)
                        .inflate(R.layout.dialog_share_download_file, null);

        // 使用BaseDialog提供的方法配置底部对话框
        mDialog = new Dialog(mContext);
        // The bottom variant uses a different layout and animation style and takes no width
        // argument.
        configureBottomDialog(mDialog,
                view,
                R.style.ActionSheetDialogAnimation,
                true);
    }

    /**
     * 创建全屏对话框
     */
    public void createFullScreenDialog() {
        // 创建对话框视图
        View view =
                LayoutInflater.from(mContext)
                        .inflate(R.layout.dialog_cancle_account_tips, null);

        // 使用BaseDialog提供的方法配置全屏对话框
        mDialog = new Dialog(mContext);
        configureFullScreenDialog(mDialog,
                view,
                R.style.NoAnimationDialog,
                true);
    }

    /**
     * 创建自定义尺寸对话框
     */
    public void createCustomDialog() {
        // 创建对话框视图
        View view =
                LayoutInflater.from(mContext)
                        .inflate(R.layout.dialog_cancle_account_tips, null);

        // 创建对话框并直接配置
        mDialog = new Dialog(mContext);
        // When the context check fails, mDialog is still assigned but gets no content or window
        // setup, and showDialog will refuse to show it because of the same check.
        if (isContextValid()) {
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(view);
            mDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // setLayout takes pixels, so the 350 dp width passes through DensityUtils.dip2px
            // first; the height wraps the content.
            int width = DensityUtils.dip2px(350.0F); // 自定义宽度为350dp
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setLayout(width, height);
            mDialog.getWindow().setGravity(Gravity.CENTER); // 自定义居中方式
            mDialog.getWindow().setWindowAnimations(R.style.NoAnimationDialog);
            // With both flags false, neither the back key nor a touch outside the window closes
            // this dialog, so code has to dismiss it.
            mDialog.setCancelable(false); // 不可取消
            mDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 创建自定义样式的加载对话框
     */
    public void createLoadingDialog() {
        // 创建加载对话框视图
        View view =
                LayoutInflater.from(mContext)
                        .inflate(R.layout.dialog_convert_pdf_loading, null);

        // 使用BaseDialog提供的方法配置加载对话框
        mDialog = new Dialog(mContext);
        // Unlike the other helpers, configureLoadingDialog gets no animation style and no trailing
        // flag.
        configureLoadingDialog(mDialog,
                view,
                200, // 固定宽度
                -1);
    }

    @Override
    public void performShow() {
        // 实现对话框显示逻辑
        if (mDialog != null && !mDialog.isShowing()) {
            // Skipped when no create method has run yet or the dialog is already up, so repeated
            // calls do nothing.
            mDialog.show();
        }
    }

    @Override
    public void performDismiss() {
        // 实现对话框关闭逻辑
        if (mDialog != null && mDialog.isShowing()) {
            // Likewise, this does nothing when no dialog was created or the dialog is already
            // hidden.
            mDialog.dismiss();
        }
    }

    @Override
    public void showDialog() {
        // Showing is refused when the context check fails, while dismiss below runs without that
        // check.
        if (!isContextValid()) {
            return;
        }
        safeShow();
    }

    @Override
    public void dismiss() {
        safeDismiss();
    }
}
