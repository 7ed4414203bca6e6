/*
 * Runs one of many fixed actions on a single target object, chosen by an integer type, so one
 * Runnable class can be passed to a thread for each of them. Types 0 to 28 each cast target to the
 * class their call needs, and any other value falls to the default branch.
 * OneLoginService.reportLogAsync builds it with type 0 and a LogReportRequest. A target of the
 * wrong class is not noticed at construction; it fails with ClassCastException when run executes.
 */
package com.mpaas.onelogin.sdk;

import com.mpaas.onelogin.rpc.data.LogReportRequest;
import com.ss.ttvideoengine.TTVideoEngineMonitor;
import com.ss.ttvideoengine.TTVideoEnginePool;
import com.ss.ttvideoengine.log.ContentDataReporter;
import com.ss.ttvideoengine.log.VideoEventLoggerV2;

public final class SwitchRunnable implements Runnable {
    /**
     * The object the chosen action works on, such as a screen, dialog, view, request, error status
     * or message string. Its class must match the case selected by type.
     */
    public final Object target;
    /**
     * Selects the action. It is fixed at construction, so one instance always runs the same case.
     */
    public final int type;

    public SwitchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        // Each case casts target and makes exactly one call, and every case ends with break, so
        // none falls through.
        switch (type) {
            case 0:
                // sendLogReport is synchronous, so the network call happens on whatever thread
                // runs this Runnable.
                OneLoginService.sendLogReport((LogReportRequest) target);
                break;
            case 1:
                com.alronor.emotionvalue.activity.ApplyBusinessActivity.closeActivity((com.alronor.emotionvalue.activity.ApplyBusinessActivity) target);
                break;
            case 2:
                com.alronor.emotionvalue.activity.BrandEntryActivity.finishActivity((com.alronor.emotionvalue.activity.BrandEntryActivity) target);
                break;
            case 3:
                com.alronor.emotionvalue.activity.CustomerServiceActivity.callVerifyLocalStorage((com.alronor.emotionvalue.activity.CustomerServiceActivity) target);
                break;
            case 4:
                com.alronor.emotionvalue.activity.SplashActivity.runNavigateCheck((com.alronor.emotionvalue.activity.SplashActivity) target);
                break;
            case 5:
                com.alronor.emotionvalue.activity.ai_chat.AIChatActivity.finishWithResult((com.alronor.emotionvalue.activity.ai_chat.AIChatActivity) target);
                break;
            case 6:
                com.alronor.emotionvalue.activity.model3d.ModelLoader.loadModel((com.alronor.emotionvalue.activity.model3d.ModelLoader) target);
                break;
            case 7:
                com.alronor.emotionvalue.activity.order.IntegralOrderDetailActivity.reloadOrderDetail((com.alronor.emotionvalue.activity.order.IntegralOrderDetailActivity) target);
                break;
            case 8:
                com.alronor.emotionvalue.activity.order.OrderDetailActivity.reloadOrder((com.alronor.emotionvalue.activity.order.OrderDetailActivity) target);
                break;
            case 9:
                com.alronor.emotionvalue.activity.report.ReportActivity.closeAfterSubmit((com.alronor.emotionvalue.activity.report.ReportActivity) target);
                break;
            case 10:
                // The target here is a plain FrameLayout, handed to a static helper of the
                // adapter.
                com.alronor.emotionvalue.adapter.lottery.LotteryPrizeAdapter.applySquareHeight((android.widget.FrameLayout) target);
                break;
            case 11:
                com.alronor.emotionvalue.base.BaseActivity.applyStatusBarFontColor((com.alronor.emotionvalue.base.BaseActivity) target);
                break;
            case 12:
                com.alronor.emotionvalue.dialog.NotesInputDialog.focusInputAndSelectEnd((com.alronor.emotionvalue.dialog.NotesInputDialog) target);
                break;
            case 13:
                com.alronor.emotionvalue.dialog.ProductSpecDialog.applyOnlineModeDefault((com.alronor.emotionvalue.dialog.ProductSpecDialog) target);
                break;
            case 14:
                com.alronor.emotionvalue.fragment.ClassifiedFragment.onProductsAnimationEnd((com.alronor.emotionvalue.fragment.ClassifiedFragment) target);
                break;
            case 15:
                com.alronor.emotionvalue.fragment.MineFragment.applyConfigOnUi((com.alronor.emotionvalue.fragment.MineFragment) target);
                break;
            case 16:
                com.alronor.emotionvalue.fragment.home.HomeFragment.openSignInPage((com.alronor.emotionvalue.fragment.home.HomeFragment) target);
                break;
            case 17:
                com.alronor.emotionvalue.fragment.home.RecommendPageFragment.startNoticeAnimation((com.alronor.emotionvalue.fragment.home.RecommendPageFragment) target);
                break;
            case 18:
                com.alronor.emotionvalue.helper.LoginAnimationHelper.loadLogoGif((android.widget.ImageView) target);
                break;
            case 19:
                // The target is the message string itself; a null target passes through the cast
                // unchanged.
                com.alronor.emotionvalue.network.RxCallback.invokeErrorToastMessage((String) target);
                break;
            case 20:
                // The target is an ErrorStatus value, passed to a static helper of RxCallback.
                com.alronor.emotionvalue.network.RxCallback.invokeOnErrorStatus((com.alronor.emotionvalue.network.ErrorStatus) target);
                break;
            case 21:
                com.alronor.emotionvalue.popup.InviteFriendPopup.startQrCodeEntryAnimation((com.alronor.emotionvalue.popup.InviteFriendPopup) target);
                break;
            case 22:
                com.alronor.emotionvalue.short_play.activity.ShortPlaySearchActivity.showKeyboard((com.alronor.emotionvalue.short_play.activity.ShortPlaySearchActivity) target);
                break;
            case 23:
                com.alronor.emotionvalue.utils.KeyboardAwareScrollHelper.scrollTargetToBottom((com.alronor.emotionvalue.utils.KeyboardAwareScrollHelper) target);
                break;
            // This case calls onStart on the callback object itself rather than through a static
            // helper.
            case 24:
                ((com.alronor.emotionvalue.utils.RetrofitDownloadUtil.DownloadCallback) target).onStart();
                break;
            case 25:
                com.alronor.emotionvalue.viewmodel.SearchViewModel.reloadSearchHistory((com.alronor.emotionvalue.viewmodel.SearchViewModel) target);
                break;
            case 26:
                TTVideoEngineMonitor.a((TTVideoEngineMonitor) target);
                break;
            // An instance call on the pool object, unlike the static calls in most other cases.
            case 27:
                ((TTVideoEnginePool) target).doReleaseCoreEnginesAndCodecAsync();
                break;
            case 28:
                ContentDataReporter.a((ContentDataReporter) target);
                break;
            // Handles every type outside 0 to 28, negatives included, and requires target to be a
            // VideoEventLoggerV2. Any other target class throws here.
            default:
                VideoEventLoggerV2.a((VideoEventLoggerV2) target);
                break;
        }
    }
}
