/*
 * Wraps four no-argument input callbacks of the emergency contact form as a Kotlin Function0 and
 * returns whatever the chosen handler returns. The codes run in the order first contact name and
 * phone, then second contact name and phone.
 */
package com.alronor.emotionvalue.activity.certificate;

import kotlin.jvm.functions.Function0;

/** No-argument callback that forwards to the {@link EmergencyContactActivity} handler chosen by {@code action}. */
public final class EmergencyContactSupplier implements Function0 {
    public final int action;
    public final EmergencyContactActivity activity;

    public EmergencyContactSupplier(EmergencyContactActivity emergencyContactActivity, int action) {
        this.action = action;
        this.activity = emergencyContactActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (action) {
            case 0:
                return EmergencyContactActivity.onContact1NameInput(activity);
            case 1:
                return EmergencyContactActivity.onContact1PhoneInput(activity);
            case 2:
                return EmergencyContactActivity.onContact2NameInput(activity);
            // Codes 3 and above, and negatives, reach the second contact's phone input.
            default:
                return EmergencyContactActivity.onContact2PhoneInput(activity);
        }
    }
}
