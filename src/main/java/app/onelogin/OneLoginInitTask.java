/*
 * Sends one OneLogin init request and reports the outcome through a callback. run reads the static
 * RpcServiceBase.service, calls oneLoginInitStandard with the stored request, and maps the result
 * to callback codes: onSuccess for an OK retCode, 6003 for other server codes, 6004 for RPC code
 * 1002, 6005 for other RPC failures, and 6006 for any other throwable.
 */
package app.onelogin;

import android.util.Log;

import app.logging2.BehaviorLogger;

import com.alipay.mobile.common.rpc.RpcException;
import com.mpaas.onelogin.rpc.data.OneLoginInitGwRequest;
import com.mpaas.onelogin.rpc.data.OneLoginInitGwResponse;
import com.mpaas.onelogin.sdk.a_2;
import com.mpaas.onelogin.sdk.interfaces.OneLoginInitCallback;

public final class OneLoginInitTask implements Runnable {
    public final OneLoginInitGwRequest request;
    public final OneLoginInitCallback callback;


    public OneLoginInitTask(OneLoginInitGwRequest request, a_2 callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // A missing service raises a RuntimeException that lands in the Throwable branch, so
            // the callback receives code 6006.
            RpcService rpcService = RpcServiceBase.service;
            if (rpcService == null) {
                throw new RuntimeException("should call setupRpcService First");
            }

            OneLoginInitGwResponse response = rpcService.facade.oneLoginInitStandard(request);

            // The RPC has already been sent at this point, so a null callback skips only the
            // reporting.
            if( callback == null ) {
                return;
            }
            // retCode is compared ignoring case, so "ok" also counts as success.
            if( "OK".equalsIgnoreCase(response.retCode)) {
                callback.onSuccess(response.protocol);
            }
            else {
                callback.onServerError("6003", response.retMessageSub);
            }
        }
        catch (RpcException e) {
            if( callback == null ) {
                return;
            }
            if (1002 == e.getCode()) { // 限流
                callback.onServerError("6004","网关限流");
            }
            else {
                // The chained assignment evaluates to e.getMessage(), and the new response object
                // is not kept.
                String message = new OneLoginInitGwResponse().message = e.getMessage();
                callback.onError("6005", message);
            }
        }
        catch (Throwable e) {
            Log.e("NetworkPresenter", "init error", e);
            BehaviorLogger.instance.logBehaviorSync("OneLoginInit", "status", "error", "errMsg", Log.getStackTraceString(e));
            if( callback == null ) {
                return;
            }
            String message = new OneLoginInitGwResponse().message = e.getMessage();
            callback.onError("6006", message);
        }
    }
}
