package com.alronor.emotionvalue.activity.certificate;

import android.view.View;

import com.alronor.emotionvalue.activity.mine.AccountSecurityActivity;
import com.alronor.emotionvalue.activity.mine.BadgeActivity;
import com.alronor.emotionvalue.activity.pending.FriendPayInviteActivity;
import com.alronor.emotionvalue.activity.setting.PaySettingsActivity;
import com.alronor.emotionvalue.dialog.examples.DialogUsageExamples;
import com.alronor.emotionvalue.utils.DataUtil;
import com.alronor.emotionvalue.view.signpwdpop.PasswordView;

import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.VoiceMessageItemProvider;
import io.rong.imkit.feature.editmessage.EditMessageInputPanel;

/** Click listener that forwards to the static view handler chosen by {@code action}. */
public final class CertificateMenuClickListener implements View.OnClickListener {
    /**
     * This is the only state. The handlers here are static and receive just the clicked view, so
     * one class serves several unrelated screens.
     */
    public final int action;

    /**
     * No activity is captured, so a listener built here holds no screen reference.
     */
    public CertificateMenuClickListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes are positional. Renumbering or inserting a case sends every caller that passes a
        // later number to a different handler.
        switch (this.action) {
            case 0:
                CertificateActivity.showFrontLockedToast(view);
                return;
            case 1:
                CertificateActivity.showBackLockedToast(view);
                return;
            case 2:
                AccountSecurityActivity.onUnavailableOptionClick(view);
                return;
            case 3:
                AccountSecurityActivity.onDialogContentClick(view);
                return;
            case 4:
                BadgeActivity.onRulesClick(view);
                return;
            case 5:
                BadgeActivity.onClaimPopupContentClick(view);
                return;
            case 6:
                FriendPayInviteActivity.onEmptyClick(view);
                return;
            case 7:
                FriendPayInviteActivity.onEmptyTap(view);
                return;
            case 8:
                PaySettingsActivity.onUnderDevelopmentClick(view);
                return;
            case 9:
                DialogUsageExamples.onIosStyleNegativeClick(view);
                return;
            case 10:
                DialogUsageExamples.onIosStyleButtonClick(view);
                return;
            case 11:
                DialogUsageExamples.onConfirmExampleAction(view);
                return;
            case 12:
                DialogUsageExamples.onConfirmExampleClick(view);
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
            // Codes 19 and 20 and the default reach library handlers. Anything above 20 or below 0
            // lands on the default.
            case 19:
                HQVoiceMessageItemProvider.d(view);
                return;
            case 20:
                VoiceMessageItemProvider.b(view);
                return;
            default:
                EditMessageInputPanel.a(view);
                return;
        }
    }
}
