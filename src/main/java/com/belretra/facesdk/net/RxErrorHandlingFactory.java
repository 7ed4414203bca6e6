/*
 * Retrofit call adapter factory that asks the RxJava2 factory for an adapter and, when it supplies
 * one, wraps it in RxCallAdapterWrapper.
 */
package com.belretra.facesdk.net;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class RxErrorHandlingFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory original;

    public RxErrorHandlingFactory(RxJava2CallAdapterFactory original) {
        this.original = original;
    }

    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter originalAdapter = original.get(returnType, annotations, retrofit);
        // Null means the return type is not one the RxJava2 factory handles; passing null on lets
        // Retrofit try the next registered factory.
        return originalAdapter == null ? null : new RxCallAdapterWrapper(originalAdapter);
    }
}
