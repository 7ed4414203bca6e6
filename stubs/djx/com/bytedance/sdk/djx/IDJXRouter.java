/* Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves: only the members this project calls. */
package com.bytedance.sdk.djx;

/** Lets the host sign the user in when the SDK asks for it. */
public interface IDJXRouter {
    void onLogin(IDJXService.IDJXCallback<Boolean> callback);
}
