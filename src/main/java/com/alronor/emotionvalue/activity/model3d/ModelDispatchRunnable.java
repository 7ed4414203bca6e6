/*
 * Bundles twenty-five unrelated deferred calls into one Runnable. The constructor stores an id, a
 * target and an argument, and run later casts both objects to the types that id expects and hands
 * them to one method. Nothing is shared between instances and each run repeats the same call, so
 * the object can be posted more than once. A target or argument of the wrong type for its id fails
 * with ClassCastException only when run executes, not at construction.
 */
package com.alronor.emotionvalue.activity.model3d;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

import com.alronor.emotionvalue.activity.order.LogisticsActivity;
import com.alronor.emotionvalue.base.BaseActivity;
import com.alronor.emotionvalue.dialog.ProductSpecDialog;
import com.alronor.emotionvalue.dialog.common.WaitDialog;
import com.alronor.emotionvalue.dialog.examples.DialogUsageExamples;
import com.alronor.emotionvalue.helper.AlipayHelper;
import com.alronor.emotionvalue.network.RxCallback;
import com.alronor.emotionvalue.network.interceptor.RequestHeaderInterceptor;
import com.ss.ttvideoengine.SubDesInfoModelProvider;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.log.EventSaver;
import com.ss.ttvideoengine.preRender.PreRenderController;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.feature.destruct.DestructInputPanel;
import io.rong.imkit.manager.OnLineStatusManager;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imkit.usermanage.friend.select.FriendSelectFragment;
import io.rong.imkit.usermanage.group.manage.GroupManagementFragment;
import io.rong.imkit.usermanage.group.profile.GroupProfileFragment;
import io.rong.imkit.usermanage.group.transfer.GroupTransferFragment;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.push.PushManager;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public final class ModelDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 to 23 each have their own case, and every other value reaches
     * the PushManager branch.
     */
    public final int caseId;
    /**
     * Cast afresh in each branch; usually the object whose method is called, though in case 7 it
     * holds the Throwable while the RxCallback sits in argument.
     */
    public final Object target;
    public final Object argument;

    public ModelDispatchRunnable(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each id from 0 to 23 matches one case; anything else, such as 24 or -1, runs the final
        // PushManager.a branch.
        switch (caseId) {
            case 0:
                ModelLoader2.onModelBufferLoaded((ModelLoader2) target, (ByteBuffer) argument);
                return;
            case 1:
                LogisticsActivity.onViewPosted((View) target, (LogisticsActivity) argument);
                return;
            // Hands the argument Runnable to executeDelayed with a zero delay instead of running
            // it inline here.
            case 2:
                ((BaseActivity<?>) target).executeDelayed((Runnable) argument, 0L);
                return;
            // The ChipGroup is not stored; it is read from the TextView's parent when run
            // executes, so the TextView must still sit directly inside a ChipGroup or the cast
            // throws.
            case 3:
                ((ProductSpecDialog) target).selectOption((ChipGroup) ((TextView) argument).getParent(), (TextView) argument);
                return;
            case 4:
                DialogUsageExamples.runErrorHandlingOnUi((DialogUsageExamples) target, (WaitDialog) argument);
                return;
            case 5:
                AlipayHelper.Companion.payInBackground((AlipayHelper) target, (String) argument);
                return;
            case 6:
                AlipayHelper.Companion.notifyPaymentException((AlipayHelper) target, (Exception) argument);
                return;
            // Here the roles swap: target carries the Throwable, and argument the RxCallback that
            // receives it through onError.
            case 7:
                ((RxCallback<?>) argument).onError((Throwable) target);
                return;
            // Passes the Disposable in argument to onSubscribe of the RxCallback held in target.
            case 8:
                ((RxCallback<?>) target).onSubscribe((Disposable) argument);
                return;
            // Both objects are Strings here, and target is passed as the first parameter of
            // updateHeader.
            case 9:
                RequestHeaderInterceptor.Companion.updateHeader((String) target, (String) argument);
                return;
            // From here on, each case forwards target and then argument to a static method of a
            // library class; this class only decides the casts.
            case 10:
                TTVideoEngineImpl.k((TTVideoEngineImpl) target, (SubDesInfoModelProvider) argument);
                return;
            case 11:
                TTVideoEngineImpl.j((TTVideoEngineImpl) target, (Surface) argument);
                return;
            case 12:
                EventSaver.a((EventSaver) target, (String) argument);
                return;
            case 13:
                PreRenderController.c((PreRenderController) target, (TTVideoEngine) argument);
                return;
            case 14:
                InputPanel.a((InputPanel) target, (String) argument);
                return;
            case 15:
                DestructInputPanel.a((DestructInputPanel) target, (String) argument);
                return;
            case 16:
                OnLineStatusManager.e((OnLineStatusManager) target, (Map) argument);
                return;
            case 17:
                RongNotificationManager.c((RongNotificationManager) target, (Group) argument);
                return;
            case 18:
                RongNotificationManager.b((RongNotificationManager) target, (UserInfo) argument);
                return;
            case 19:
                RongNotificationManager.d((RongNotificationManager) target, (Message) argument);
                return;
            case 20:
                FriendSelectFragment.d((FriendSelectFragment) target, (List) argument);
                return;
            case 21:
                GroupManagementFragment.c((GroupManagementFragment) target, (LinearLayout) argument);
                return;
            case 22:
                GroupProfileFragment.j((GroupProfileFragment) target, (List) argument);
                return;
            case 23:
                GroupTransferFragment.d((GroupTransferFragment) target, (List) argument);
                return;
            default:
                PushManager.a((PushManager) target, (Context) argument);
                return;
        }
    }
}
