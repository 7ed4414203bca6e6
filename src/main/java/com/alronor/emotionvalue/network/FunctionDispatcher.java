/*
 * Adapts a MappingFunction1 to the RxJava Function interface by passing each item and the held
 * mapper to one of two RxUtil response mappers, chosen by type.
 */
package com.alronor.emotionvalue.network;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher implements Function {
    public final int type;
    public final Function1 mapper;

    public FunctionDispatcher(int type, MappingFunction1 function1) {
        this.type = type;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return RxUtil.mapResponse(obj, this.mapper);
            // Every type besides 0 goes to mapResponseOrError.
            default:
                return RxUtil.mapResponseOrError(obj, this.mapper);
        }
    }
}
