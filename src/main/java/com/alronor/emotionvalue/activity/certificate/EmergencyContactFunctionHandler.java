/*
 * Adapts one-value updates from the emergency contact form into a Kotlin Function1. Codes 0 to 2
 * cover the first contact's relation index, name and phone, codes 3 to 5 cover the same three for
 * the second contact, and the remaining codes cover two Boolean flags. The handler's return value
 * is returned unchanged.
 */
package com.alronor.emotionvalue.activity.certificate;

import kotlin.jvm.functions.Function1;

/** One-argument callback that forwards to the {@link EmergencyContactActivity} handler chosen by {@code action}. */
public final class EmergencyContactFunctionHandler implements Function1 {
    public final int action;
    public final EmergencyContactActivity activity;

    public EmergencyContactFunctionHandler(EmergencyContactActivity emergencyContactActivity, int action) {
        this.action = action;
        this.activity = emergencyContactActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (action) {
            case 0:
                return EmergencyContactActivity.onContact1RelationIndexChanged(activity, (Integer) value);
            case 1:
                return EmergencyContactActivity.onContact1NameChanged(activity, (String) value);
            case 2:
                return EmergencyContactActivity.onContact1PhoneChanged(activity, (String) value);
            case 3:
                return EmergencyContactActivity.onContact2RelationIndexChanged(activity, (Integer) value);
            case 4:
                return EmergencyContactActivity.onContact2NameChanged(activity, (String) value);
            case 5:
                return EmergencyContactActivity.onContact2PhoneChanged(activity, (String) value);
            case 6:
                return EmergencyContactActivity.onSubmitEnabledChanged(activity, (Boolean) value);
            default:
                return EmergencyContactActivity.onLoadingStateChanged(activity, (Boolean) value);
        }
    }
}
