/*
 * Builds an RPC factory bound to a GatewayConfig, then uses reflection to put a OneLoginRpcInvoker
 * in place of the factory's own invoker. createOneLoginProxy returns a proxy for the OneLogin
 * dispatch facade whose invoke context has signing and encryption turned off.
 */
package onelogin;

import android.app.Activity;

import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.rpc.RpcInvoker;
import com.mpaas.onelogin.rpc.service.OneLoginDispatchJsonGwFacade;

import java.lang.reflect.Field;

import rpc.OneLoginRpcInvoker;

public final class OneLoginRpcClient {
  public final RpcFactory rpcFactory;

  public OneLoginRpcClient(Activity activity, String appId, String workspaceId, String url) {
    GatewayConfig gatewayConfig = new GatewayConfig(url, activity, appId, workspaceId);
    rpcFactory = new RpcFactory(gatewayConfig);
    // Done in the constructor, so the replacement invoker is already installed before any caller
    // can request a proxy.
    overrideRpcInvoker(rpcFactory, new OneLoginRpcInvoker(rpcFactory));
  }

  /**
   * 覆盖 rpcInvoker
   */
  public static void overrideRpcInvoker(RpcFactory rpcFactory, RpcInvoker rpcInvoker) {
    try {
      // The private field is looked up by name. If it is missing or cannot be set, the exception
      // is rethrown as an unchecked RuntimeException that points to the integrated SDK baseline.
      Field rpcInvokerField = RpcFactory.class.getDeclaredField("mRpcInvoker");
      rpcInvokerField.setAccessible(true);
      rpcInvokerField.set(rpcFactory, rpcInvoker);
      rpcInvokerField.setAccessible(false);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new RuntimeException("无法覆盖 RpcInvoker, 请检查接入的 mPaaS 基线 SDK");
    }
  }

  public final Object createOneLoginProxy() {
    Object proxy = this.rpcFactory.getRpcProxy(OneLoginDispatchJsonGwFacade.class);
    // These settings are made on this proxy's own invoke context.
    RpcInvokeContext context = this.rpcFactory.getRpcInvokeContext(proxy);
    context.setNeedSignature(false);
    context.setDisableEncrypt(true);
    return proxy;
  }
}
