/*
 * Packs many RxJava success and error consumers into one class. The kind chosen at construction
 * picks which static handler receives each emitted value, and target supplies that handler's
 * second argument. Kinds 0 through 18 cast target to a Kotlin Function1. Every other kind is
 * treated as a face-verification result.
 */
package app.ui.listener;

import com.belretra.facesdk.EsignSDK;
import com.belretra.facesdk.net.response.FaceResultResponse;
import com.alronor.emotionvalue.activity.fraud.FraudCaseActivity;
import com.alronor.emotionvalue.activity.order.OrderDetailActivity;
import com.alronor.emotionvalue.fragment.WishlistFragment;
import com.alronor.emotionvalue.manager.RxJavaErrorHandlerManager;
import com.alronor.emotionvalue.manager.UpdateManager;
import com.alronor.emotionvalue.network.RxUtil;
import com.alronor.emotionvalue.utils.UrlIntentUtils;
import com.alronor.emotionvalue.viewmodel.ReportViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements Consumer {
    /**
     * Fixed at construction and read on every accept, so one instance always routes to the same
     * handler.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: a Function1 for 0–18 and an EsignSDK.FaceVerifyCallback
     * otherwise, or the cast in accept throws ClassCastException.
     */
    public final Object target;

    public ResultConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // For example, new ResultConsumer(fn, 7).accept(x) calls UpdateManager.checkAppVersion(x,
        // fn) and nothing else. Each case returns at once, so exactly one handler runs per value.
        switch (kind) {
            case 0:
                FraudCaseActivity.dispatchCaseListResponse(obj, (Function1) target);
                return;
            case 1:
                FraudCaseActivity.dispatchCaseListError(obj, (Function1) target);
                return;
            case 2:
                OrderDetailActivity.callCaseDetailError(obj, (Function1) target);
                return;
            case 3:
                OrderDetailActivity.callCaseDetailResponse(obj, (Function1) target);
                return;
            case 4:
                WishlistFragment.handleQueryOrderResponse(obj, (Function1) target);
                return;
            case 5:
                WishlistFragment.handleQueryOrderError(obj, (Function1) target);
                return;
            case 6:
                RxJavaErrorHandlerManager.release(obj, (Function1) target);
                return;
            case 7:
                UpdateManager.checkAppVersion(obj, (Function1) target);
                return;
            case 8:
                UpdateManager.onCheckAppVersionError(obj, (Function1) target);
                return;
            case 9:
                RxUtil.subscribe(obj, (Function1) target);
                return;
            case 10:
                RxUtil.onSubscribeNext(obj, (Function1) target);
                return;
            case 11:
                RxUtil.onSubscribeResult(obj, (Function1) target);
                return;
            case 12:
                RxUtil.factory(obj, (Function1) target);
                return;
            case 13:
                RxUtil.onSubscribeError(obj, (Function1) target);
                return;
            case 14:
                RxUtil.consume(obj, (Function1) target);
                return;
            case 15:
                UrlIntentUtils.handleIntentGetFile(obj, (Function1) target);
                return;
            case 16:
                UrlIntentUtils.handleIntentGetFileError(obj, (Function1) target);
                return;
            case 17:
                ReportViewModel.onComplaintFeedbackResult(obj, (Function1) target);
                return;
            case 18:
                ReportViewModel.onComplaintFeedbackError(obj, (Function1) target);
                return;
            default:
                // Reached by any kind outside 0–18, including negative ones, such as 19 or -1.
                // Here the emitted value itself must be a FaceResultResponse.
                EsignSDK.e((EsignSDK.FaceVerifyCallback) target, (FaceResultResponse) obj);
                return;
        }
    }
}
