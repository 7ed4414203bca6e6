/*
 * Forwards focus changes from one View.OnFocusChangeListener class to one of seven static
 * handlers. The constructor stores a target object and an int kind. onFocusChange switches on that
 * kind, casts the target to the type the chosen handler expects, and passes it along with the view
 * and the focus flag.
 */
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.EditText;

import com.alronor.emotionvalue.activity.login.SmsLoginActivity;
import com.alronor.emotionvalue.activity.pending.FriendPayInviteActivity;
import com.alronor.emotionvalue.popup.PaymentMethodPopup2;
import com.alronor.emotionvalue.short_play.activity.ShortPlaySearchActivity;
import com.alronor.emotionvalue.utils.KeyboardAwareScrollHelper;
import com.alronor.emotionvalue.view.common.EditTextRightClear;

// Routes focus changes to the handler selected by b, passing c as its owner.
public final class c
implements View.OnFocusChangeListener {
    /**
     * Selects the handler. Kinds 1 to 5 have their own cases and 0 reaches DateSelector.a. Every
     * other value, negatives included, takes the default EditTextRightClear path, even though
     * default is written first.
     */
    public final int b;
    /**
     * Must match the type its kind expects; a mismatch throws ClassCastException only when focus
     * changes, not at construction.
     */
    public final Object c;

    public c(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText[] editTexts;
        switch (this.b) {
            default: {
                EditTextRightClear.handleFocusChange((EditTextRightClear)this.c, view, hasFocus);
                return;
            }
            case 5: {
                KeyboardAwareScrollHelper.onFieldFocusChange((KeyboardAwareScrollHelper)this.c, view, hasFocus);
                return;
            }
            case 4: {
                ShortPlaySearchActivity.onSearchFocusChange((ShortPlaySearchActivity)this.c, view, hasFocus);
                return;
            }
            case 3: {
                PaymentMethodPopup2.onInputFocusChange((PaymentMethodPopup2)this.c, view, hasFocus);
                return;
            }
            case 2: {
                FriendPayInviteActivity.onInputFocusChange((FriendPayInviteActivity)this.c, view, hasFocus);
                return;
            }
            case 1: {
                SmsLoginActivity.onInputFocusChange((SmsLoginActivity)this.c, view, hasFocus);
                return;
            }
            // Case 0 has no body, so control leaves the switch and runs the EditText[] call below.
            case 0: 
        }
        editTexts = (EditText[])this.c;
        DateSelector.a(editTexts, view, hasFocus);
    }
}
