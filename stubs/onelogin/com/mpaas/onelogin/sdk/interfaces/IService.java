/*
 * Stand-in for mPaaS OneLogin's IService (com.mpaas.onelogin.sdk.interfaces), which no registry serves:
 * starts a one-click login attempt for the certifyId in the context map and reports to the callback.
 */
package com.mpaas.onelogin.sdk.interfaces;

import java.util.Map;

public interface IService {

    void startService(Map<String, Object> context, ICallback callback);
}
