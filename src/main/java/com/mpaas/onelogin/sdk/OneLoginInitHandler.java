/*
 * Handles the init result and starts the login flow it names. The protocol string is unwrapped
 * twice, first as an envelope and then as a LoginProtocol. Its mode picks either OneLoginHelper
 * plus startOneLoginUI or OnePassHelper plus an OnePassTokenListener, and both use the config's
 * appId. Errors go straight to the caller's callback, and every path ends by flushing behavior
 * logs.
 */
package com.mpaas.onelogin.sdk;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onepassv2.OnePassHelper;
import com.mpaas.onelogin.sdk.interfaces.ICallback;
import com.mpaas.onelogin.sdk.interfaces.OneLoginInitCallback;

import app.logging2.BehaviorLogger;

import logging.LogFacade;
import logging.TaggedLogger;

import model.LoginProtocol;
import model.ProtocolEnvelope;

import java.util.Map;

/**
 * Starts the OneLogin or OnePass flow named by the protocol returned from init.
 */
public final class OneLoginInitHandler implements OneLoginInitCallback {
    public final Map params;
    public final ICallback callback;
    public final OneLoginService  loginHelper;
    public final String certifyId;
    public final Activity activity;

    public OneLoginInitHandler(OneLoginService loginHelper,Activity activity, Map params, String certifyId, ICallback callback) {
        this.loginHelper = loginHelper;
        this.activity = activity;
        this.params=params;
        this.certifyId=certifyId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String protocol) {
        BehaviorLogger.instance.logBehaviorSync("OneLoginInit","OneLoginInitSuccess","true","protocol",protocol);
        try {
            // The envelope's content field is itself a JSON string, so it is parsed a second time;
            // any parse failure throws into the catch below.
            LoginProtocol loginProtocol = JSON.parseObject(JSON.parseObject(protocol, ProtocolEnvelope.class).content, LoginProtocol.class);
            JSONObject jsonObject1 = JSON.parseObject(loginProtocol.config);
            String mode = loginProtocol.mode;
            // A missing appId key yields null from getString, and that null is passed to init as
            // is.
            String appId = jsonObject1.getString("appId");
            // Any other mode value, including null, matches neither branch and starts no flow.
            if (ServerConstant.ONE_LOGIN.equals(mode)) {
                TaggedLogger logger = LogFacade.logger;
                logger.tag.set("BehaviorLogger");
                logger.log(4, null, "click", "startOneLoginSDK");
                // The helper is initialized and registered before the UI starts, with the same
                // 8000 value for both request timeouts.
                OneLoginHelper.with().setLogEnable(true).init(activity, appId).setRequestTimeout(8000, 8000).register(null);
                OneLoginService.startOneLoginUI(loginHelper,activity,params,certifyId,callback);
            } else if (ServerConstant.ONE_PASS.equals(mode)) {
                TaggedLogger logger = LogFacade.logger;
                logger.tag.set("BehaviorLogger");
                logger.log(4, null, "click", "startOnePassSDK");
                // OnePass takes the phone number from the same config and hands it to getToken,
                // whose result goes to a listener holding the callback.
                String str = jsonObject1.getString("phone");
                OnePassHelper.with().init(activity, appId, 8000);
                BehaviorLogger.instance.logStep("startOnePassUI");
                OnePassHelper.with().getToken(str, new OnePassTokenListener(loginHelper, certifyId, callback, activity));
            }
        } catch (Exception e) {
            // Failures are printed and logged with their stack trace but not rethrown; the
            // callback is told here so the flow still ends with a result.
            e.printStackTrace();
            BehaviorLogger.instance.logBehaviorSync("OneLoginInitException","OneLoginInitException","false","Exception", Log.getStackTraceString(e));
            callback.onError("OneLoginInitException", String.valueOf(e.getMessage()));
        }
        // This sits outside the try, so logs are flushed whether the flow started or failed.
        BehaviorLogger.flushAndUpload();
    }
    @Override
    public void onError(String errorCode, String exceptionMessage) {
        // The callback is told first, before anything is logged or flushed.
        callback.onError(errorCode,exceptionMessage);
        BehaviorLogger.instance.logBehaviorSync("OneLoginInitOnError","OneLoginInitOnError",errorCode,"message",exceptionMessage);
        BehaviorLogger.flushAndUpload();
    }
    @Override
    public void onServerError(String errorCode, String serverMessage) {
        callback.onError(errorCode,serverMessage);
        BehaviorLogger.instance.logBehaviorSync("OneLoginInitOnServerError","OneLoginInitOnServerError",errorCode,"message",serverMessage);
        BehaviorLogger.flushAndUpload();
    }
}
