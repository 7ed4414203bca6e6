/*
 * Walks through dialog use in two ways. One goes through the DialogManager held in mDialogManager
 * for loading, confirm and info dialogs, configuration and cleanup. The other constructs
 * WaitDialog, ConfirmDialog, InfoDialog and an IosStyleDialog builder directly. Button clicks go
 * to CertificateMenuClickListener objects told apart by an integer. errorHandlingExample shows a
 * loading dialog and starts a thread with it; runErrorHandlingOnUi sleeps, then posts a
 * WaitDialogRunnable with index 1 to the UI thread, which closes the dialog through
 * dismissIfShowing.
 */
package com.alronor.emotionvalue.dialog.examples;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.alronor.emotionvalue.activity.certificate.CertificateMenuClickListener;
import com.alronor.emotionvalue.activity.model3d.ModelDispatchRunnable;
import com.alronor.emotionvalue.dialog.ConfirmDialog;
import com.alronor.emotionvalue.dialog.InfoDialog;
import com.alronor.emotionvalue.dialog.common.DialogConfig;
import com.alronor.emotionvalue.dialog.common.DialogManager;
import com.alronor.emotionvalue.dialog.common.IosStyleDialog;
import com.alronor.emotionvalue.dialog.common.WaitDialog;
import com.alronor.emotionvalue.dialog.common.WaitDialogRunnable;

/**
 * 对话框使用示例类
 * 展示了如何使用DialogManager来管理各种类型的对话框
 */
public class DialogUsageExamples {
    private DialogManager mDialogManager;
    private Activity mActivity;

    /**
     * 构造函数
     * @param activity 当前使用该示例的Activity
     */
    public DialogUsageExamples(Activity activity) {
        this.mActivity = activity;
        // The manager comes from DialogManager.getInstance rather than a constructor, so every
        // example here uses the instance it returns.
        this.mDialogManager = DialogManager.getInstance();
    }

    /**
     * 显示Loading对话框示例
     * 展示了如何显示加载状态对话框，并处理超时和取消事件
     */
    public void showLoadingExample() {
        // 显示默认样式的Loading对话框
        mDialogManager.showLoading(mActivity);

        // 显示自定义提示文本的Loading对话框
        WaitDialog loadingDialog =
                mDialogManager.showLoading(mActivity, "正在处理中...");

        // 设置超时时间
        loadingDialog.setLoadingTimeout(15000); // 15秒后超时

        // 设置取消事件监听器
        loadingDialog.setOnCancelListener(dialog -> {
            // 处理Loading取消事件
        });
    }

    // 供监听器回调的空实现
    public static void onLoadingCancel(DialogInterface dialog) {

    }

    /**
     * 显示确认对话框示例
     * 展示了如何显示带有确认按钮的对话框
     */
    public void showConfirmExample() {
        // 显示预设样式确认对话框
        mDialogManager.showConfirm(mActivity,
                ConfirmDialog.ConfirmType.LOGINOUT,
                new CertificateMenuClickListener(11));

        // 显示自定义内容确认对话框
        mDialogManager.showConfirm(mActivity, "确定要删除这个文件吗？",
                new CertificateMenuClickListener(12));
    }

    public static void onConfirmExampleClick(View view) {

    }

    public static void onConfirmExampleDeleteClick(View view) {

    }

    /**
     * 显示信息对话框示例
     * 展示了如何显示仅包含信息内容的对话框
     */
    public void showInfoExample() {
        mDialogManager.showInfo(mActivity, "欢迎使用我们的应用！",
                new CertificateMenuClickListener(13));
    }

    public static void onInfoExampleClick(View view) {

    }

    /**
     * 显示iOS风格对话框示例
     * 展示了如何使用IOSStyleDialog构建器模式创建对话框
     */
    public void showIosStyleExample() {
        // 使用IOSStyleDialog构建器创建自定义对话框
        IosStyleDialog.builder(mActivity)
                .title("提示")
                .message("这是一个iOS风格的对话框")
                .positiveButton("确定", new CertificateMenuClickListener(9)) // 设置确定按钮
                .negativeButton("取消", new CertificateMenuClickListener(10)) // 设置取消按钮
                .cancelable(true)
                .onCancelListener(
                        dialog -> onIosStyleCancel(dialog)) // 设置取消监听器
                .show(); // 显示对话框
    }

    /**
     * Called from the cancel listener in showIosStyleExample. Its empty body means cancelling that
     * dialog does nothing beyond the cancel itself.
     */
    public static void onIosStyleCancel(DialogInterface dialog) {

    }

    public static void onIosStyleButtonClick(View view) {

    }

    public static void onIosStyleNegativeClick(View view) {

    }

    /**
     * 配置DialogManager示例
     * 展示了如何自定义DialogManager的默认配置
     */
    public void configureDialogManager() {
        // 创建自定义配置
        DialogConfig config = DialogConfig.builder()
                .loadingTimeout(20000)             // 设置Loading超时时间20秒
                .loadingText("处理中...")           // 设置Loading默认文本
                .confirmText("好的")                // 设置确认按钮默认文本
                .cancelText("取消")                 // 设置取消按钮默认文本
                .cancelable(true)                  // 设置默认对话框可取消
                .dialogStyle(1)                    // 设置对话框风格
                .build();

        // 应用配置到DialogManager
        mDialogManager.setDefaultConfig(config);
    }

    /**
     * 错误处理示例
     * 展示了如何在异步操作中正确处理Loading对话框
     */
    public void errorHandlingExample() {
        try {
            // 显示Loading
            WaitDialog loadingDialog =
                    mDialogManager.showLoading(mActivity, "处理中...");

            // The thread receives this instance and the loading dialog. The surrounding catch does
            // not see exceptions thrown inside the thread, since those do not propagate back here.
            new Thread(new ModelDispatchRunnable(
                    4, this, loadingDialog)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread for 3000 ms, then posts a WaitDialogRunnable with index 1 through
     * mActivity.runOnUiThread. Because 1 is not 0, the runnable closes the dialog through
     * dismissIfShowing instead of calling onTimeout.
     */
    public static void runErrorHandlingOnUi(DialogUsageExamples examples,
                                            WaitDialog loadingDialog) {
        try {
            // 模拟耗时操作
            Thread.sleep(3000);

            // 在UI线程中隐藏Loading对话框
            examples.mActivity.runOnUiThread(
                    new WaitDialogRunnable(
                            loadingDialog, 1));
        } catch (InterruptedException e) {
            // On interruption, the stack trace is printed and no dismiss is posted, so the dialog
            // stays up until something else closes it.
            e.printStackTrace();
        }
    }

    /**
     * 自定义对话框配置示例
     * 展示了如何创建具有自定义配置的Loading对话框
     */
    public void customDialogConfig() {
        // 创建自定义配置
        DialogConfig config = DialogConfig.builder()
                .loadingTimeout(10000) // 10秒超时
                .loadingText("正在加载数据...")
                .build();

        // 创建自定义的Loading对话框
        WaitDialog loadingDialog =
                new WaitDialog(mActivity, config.getLoadingText());
        // Only the text and timeout are read from config, and the config is never passed to the
        // manager, so DialogManager's defaults stay as they were.
        loadingDialog.setLoadingTimeout(config.getLoadingTimeout());

        // 显示对话框
        loadingDialog.showDialog();
    }

    /**
     * 对话框生命周期管理示例
     * 展示了如何检查和管理对话框的状态
     */
    public void manageDialogLifecycle() {
        // 检查是否有显示中的对话框
        if (mDialogManager.hasShowingDialog()) {
            // 获取显示中的对话框数量
            mDialogManager.getShowingDialogCount();
        }

        // 清理已销毁的对话框引用
        mDialogManager.cleanupDestroyedDialogs();

        // 清理所有对话框
        mDialogManager.dismissAll();
    }

    /**
     * Activity生命周期中的对话框清理
     * 在Activity销毁时调用以清理资源
     */
    public void onActivityDestroy() {
        // 关闭所有对话框
        mDialogManager.dismissAll();
    }

    /**
     * 直接使用方式示例
     * 展示了如何不使用DialogManager直接创建对话框
     */
    public void directUsageExample() {
        // 不使用DialogManager，直接创建Loading对话框
        WaitDialog loadingDialog = new WaitDialog(mActivity, "加载中...");
        // Cancelable and the cancel listener are both set before showDialog, so they are in place
        // when the dialog appears.
        loadingDialog.setCancelable(true); // 允许取消
        loadingDialog.setOnCancelListener(dialog -> {
            // 处理取消事件
        });
        loadingDialog.showDialog();

        // 直接创建确认对话框
        ConfirmDialog ios = new ConfirmDialog(mActivity,
                ConfirmDialog.ConfirmType.DELETE_COMMON,
                new CertificateMenuClickListener(14));
        // ConfirmDialog and InfoDialog get CertificateMenuClickListener instances numbered 14 and
        // 15. The other examples use 9 to 13, so each button site has its own number.
        ios.showDialog();

        // 直接创建信息对话框
        InfoDialog infoDialog = new InfoDialog(mActivity,
                "这是一个信息对话框",
                new CertificateMenuClickListener(15));
        infoDialog.showDialog();
    }

    public static void onDirectUsageCancel(DialogInterface dialog) {

    }

    public static void onDirectUsageConfirmClick(View view) {

    }

    public static void onDirectUsageInfoClick(View view) {

    }

    /**
     * 安全隐藏对话框
     */
    public static void dismissIfShowing(WaitDialog dialog) {
        // The null check comes first, so a null dialog is ignored. dismiss is called only while
        // the dialog is showing, so calling this twice in a row is harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
