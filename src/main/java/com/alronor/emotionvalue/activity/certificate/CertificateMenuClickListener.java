/*
 * Holds only an action code and, on click, either shows a fixed toast, swallows the tap, or calls
 * a static handler in a dialog, utility, password view or chat library class with the clicked
 * view. No target object is stored, so every handler reached here works only from the view or from
 * static state.
 */
package com.alronor.emotionvalue.activity.certificate;

import android.view.View;

import com.alronor.emotionvalue.dialog.examples.DialogUsageExamples;
import com.alronor.emotionvalue.utils.DataUtil;
import com.alronor.emotionvalue.view.signpwdpop.PasswordView;
import com.hjq.toast.Toaster;

import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.VoiceMessageItemProvider;
import io.rong.imkit.feature.editmessage.EditMessageInputPanel;

/** Click listener that forwards to the static view handler chosen by {@code action}. */
public final class CertificateMenuClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Only the code is captured, so instances with the same code behave identically.
     */
    public CertificateMenuClickListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 2, 3, 4 and 8 show a fixed message through Toaster without touching the view.
        // Codes 2 and 4 use showShort, and codes 3 and 8 use show.
        switch (this.action) {
            case 0:
                CertificateActivity.showFrontLockedToast(view);
                return;
            case 1:
                CertificateActivity.showBackLockedToast(view);
                return;
            case 2:
                Toaster.showShort("更换手机号功能开发中");
                return;
            case 3:
                Toaster.show("暂不支持主动绑定，请使用「微信登录」自动关联");
                return;
            case 4:
                Toaster.showShort("规则暂未配置");
                return;
            case 5:
                // 5 to 7: content areas that consume their own taps (BadgeActivity's claim dialog,
                // FriendPayInviteActivity's QR code and share cards), so the backdrop does not close.
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                Toaster.show("功能开发中");
                return;
            // Codes 9 to 15 call the dialog example handlers, and codes 16 and 17 call the
            // permission dialog confirm and cancel in DataUtil.
            case 9:
                DialogUsageExamples.onIosStyleNegativeClick(view);
                return;
            case 10:
                DialogUsageExamples.onIosStyleButtonClick(view);
                return;
            case 11:
                DialogUsageExamples.onConfirmExampleClick(view);
                return;
            case 12:
                DialogUsageExamples.onConfirmExampleDeleteClick(view);
                return;
            case 13:
                DialogUsageExamples.onInfoExampleClick(view);
                return;
            case 14:
                DialogUsageExamples.onDirectUsageConfirmClick(view);
                return;
            case 15:
                DialogUsageExamples.onDirectUsageInfoClick(view);
                return;
            case 16:
                DataUtil.onPermissionDialogConfirm(view);
                return;
            case 17:
                DataUtil.onPermissionDialogCancel(view);
                return;
            case 18:
                PasswordView.onPopupClick(view);
                return;
            // Codes 19, 20 and the default pass the view on to chat library providers and the edit
            // input panel.
            case 19:
                HQVoiceMessageItemProvider.d(view);
                return;
            case 20:
                VoiceMessageItemProvider.b(view);
                return;
            // The default also catches any code above 20 or below 0.
            default:
                EditMessageInputPanel.a(view);
                return;
        }
    }
}
