/*
 * Builds a OneLogin RPC client from the activity, gateway URL, product id and user id, and keeps
 * its proxy as the gateway facade. OneLoginInitTask reaches it only through
 * RpcServiceBase.service, which must be set first.
 */
package app.onelogin;

import android.app.Activity;

import com.mpaas.onelogin.rpc.service.OneLoginDispatchJsonGwFacade;

import onelogin.OneLoginRpcClient;

public final class RpcService extends RpcServiceBase {
    public final OneLoginDispatchJsonGwFacade facade;



    public RpcService(Activity activity, String gatewayUrl, String productId, String userId) {
        OneLoginRpcClient oneLoginRpcClient = new OneLoginRpcClient(activity, gatewayUrl, productId, userId);
        this.facade = (OneLoginDispatchJsonGwFacade) oneLoginRpcClient.createOneLoginProxy();
    }


}
