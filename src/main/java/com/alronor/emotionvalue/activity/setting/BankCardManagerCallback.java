/*
 * Adapts three BankCardManagerActivity handlers to a Kotlin one-argument function so they can be
 * passed as callbacks. The kind selects the handler and also decides how the argument is cast.
 */
package com.alronor.emotionvalue.activity.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BankCardManagerCallback implements Function1 {
    public final int kind;
    public final BankCardManagerActivity activity;

    public BankCardManagerCallback(BankCardManagerActivity bankCardManagerActivity, int i) {
        this.kind = i;
        this.activity = bankCardManagerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 and the default expect a Boolean, and kind 1 expects a String. An argument of the
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.activity.setListRefreshing((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                this.activity.onBankCardListError((String) obj);
                return Unit.INSTANCE;
            default:
                this.activity.setDeleteLoading((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
