/*
 * OkHttp interceptor that delegates to RetrofitManager: code 0 runs its request interception, any
 * other code its response interception.
 */
package com.belretra.facesdk.net;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public final class RetrofitInterceptor implements Interceptor {
    public final int type;

    public RetrofitInterceptor(int type) {
        this.type = type;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (type) {
            case 0:
                return RetrofitManager.interceptRequest(chain);
            default:
                return RetrofitManager.interceptResponse(chain);
        }
    }
}
