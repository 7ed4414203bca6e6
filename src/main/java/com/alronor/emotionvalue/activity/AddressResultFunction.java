/*
 * Adapts two AddAddressActivity callbacks to Kotlin's one-argument function type, chosen by a
 * fixed mode: 0 casts its argument to Address for the detail handler, and any other mode casts it
 * to a Kotlin Result for the save handler.
 */
package com.alronor.emotionvalue.activity;

import com.alronor.emotionvalue.bean.address.Address;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class AddressResultFunction implements Function1 {
    public final AddAddressActivity activity;
    public final int mode;

    public AddressResultFunction(AddAddressActivity addAddressActivity, int i) {
        this.mode = i;
        this.activity = addAddressActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return AddAddressActivity.onAddressDetailChanged(this.activity, (Address) obj);
            default:
                return AddAddressActivity.onSaveResult(this.activity, (Result) obj);
        }
    }
}
