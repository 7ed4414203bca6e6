/*
 * Serves long clicks for three unrelated owners, holding the owner as an Object and casting it
 * according to the type.
 */
package com.alronor.emotionvalue.activity.pending;

import android.view.View;

import com.alronor.emotionvalue.view.sms_code_input.VerificationCodeInputView;

import io.rong.imkit.widget.ReferenceDialog;

public final class MultiTargetLongClickListener implements View.OnLongClickListener {

    public final Object target;
    public final int type;

    public MultiTargetLongClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Type 0 needs a FriendPayInviteActivity target, type 1 a VerificationCodeInputView and
        // any other value a ReferenceDialog, or the cast throws ClassCastException; the returned
        // boolean tells Android whether the long click was consumed.
        switch (this.type) {
            case 0: return FriendPayInviteActivity.onQrCodeLongClicked((FriendPayInviteActivity) this.target, view);
            case 1: return VerificationCodeInputView.onInputLongClicked((VerificationCodeInputView) this.target, view);
            default: return ReferenceDialog.b((ReferenceDialog) this.target, view);
        }
    }
}
