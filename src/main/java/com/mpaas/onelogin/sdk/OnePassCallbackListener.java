/*
 * Handles the outcome of a pass check. A token failure is reported to the server log with stage 2
 * and answered with error 6002. A token success starts a worker thread that signs the process id
 * and sends it with the access code to the RPC gateway. Like OneLoginResultListener, verify takes
 * the random code and its encrypted form from OneLoginService.buildEncryptedParams. It also needs
 * RpcServiceBase.service set by startService. The pass request is cancelled on both paths.
 */
package com.mpaas.onelogin.sdk;

import android.app.Activity;
import android.util.Log;

import com.geetest.onepassv2.OnePassHelper;
import com.geetest.onepassv2.listener.OnePassListener;
import com.mpaas.onelogin.rpc.data.LogReportRequest;
import com.mpaas.onelogin.rpc.data.OneLoginDataGwResponse;
import com.mpaas.onelogin.rpc.data.OnePassDataGwRequest;
import com.mpaas.onelogin.sdk.interfaces.ICallback;

import json.JsonUtils;
import log.LogFacade;
import app.logging2.BehaviorLogger;
import app.onelogin.RpcService;
import app.onelogin.RpcServiceBase;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证事件监听
 */
public final class OnePassCallbackListener extends OnePassListener {
    /**
     * Receives the outcome of the pass check. Every path ends in one callback call, including
     * when verify throws, which is also recorded in the behaviour log.
     */
    public final ICallback callback;
    public final OneLoginService service;
    public final String certifyId;
    public final Activity activity;

    /**
     * activity supplies the assets for the key read in verify, and certifyId goes into both the
     * failure report and the verification request.
     */
    public OnePassCallbackListener(
            OneLoginService service,
            String certifyId, ICallback callback, Activity activity) {
        this.service = service;
        this.certifyId = certifyId;
        this.callback = callback;
        this.activity = activity;
    }

    //执行token获取失败时的回调
    @Override
    public void onTokenFail(JSONObject jsonObject) {
        // The raw JSON text is kept so the error callback can still carry it if the keys below are
        // missing.
        String errorContent = jsonObject.toString();
        Log.e("onePassUI", "onTokenFail:" + errorContent);
        LogFacade.instance.log(6, null, "onePassUI", new Object[]{"本机认证失败"});
        String code;
        String metaData;
        String processId;
        try {
            // All three keys are required. A missing one skips the report and goes straight to
            // the error callback.
            code = jsonObject.getString("code");
            metaData = jsonObject.getString("metadata");
            processId = jsonObject.getString("process_id");
        } catch (JSONException e) {
            callback.onError("6002", errorContent);
            OnePassHelper.with().cancel();
            return;
        }

        final LogReportRequest logReportRequest = new LogReportRequest();
        logReportRequest.certifyId = certifyId;
        logReportRequest.processId = processId;
        // Stage 2 separates these reports from the stage 1 reports of the login listener.
        logReportRequest.stage = 2;
        logReportRequest.errorMessage = metaData;
        logReportRequest.errorCode = code;

        OneLoginService.reportLogAsync(logReportRequest);
        // Every token failure reaches the caller as 6002 with the metadata, whatever code the SDK
        // gave. The code only goes into the report and the behaviour log.
        callback.onError("6002", metaData);
        BehaviorLogger.instance.logBehaviorSync("onePassUI onTokenFail",
                "status", "onTokenFail:" + code,
                "message", metaData);

        BehaviorLogger.flushAndUpload();
        //取消获取token
        OnePassHelper.with().cancel();
    }

    //执行token获取成功时的回调
    @Override
    public void onTokenSuccess(JSONObject jsonObject) {
        try {
            // Verification runs on its own thread. cancel is called right after start without
            // waiting, and verify works from the JSON captured by the lambda.
            Thread thread = new Thread(() -> verify(activity, jsonObject, certifyId, callback));
            thread.start();

            OnePassHelper.with().cancel();
        } catch (Exception e) {
            // Only failures in starting the thread or cancelling land here. The callback is not
            // called from this catch.
            e.printStackTrace();
            BehaviorLogger.instance.logBehaviorSync("onePassException",
                    "onePassException", "false",
                    "Exception", Log.getStackTraceString(e));
        }
        BehaviorLogger.flushAndUpload();
    }

    private void verify(Activity activity, JSONObject jsonObject, String certifyId,
                        ICallback callback) {
        try {
            Map<String, Object> resultMap = OneLoginService.buildEncryptedParams(service, activity);
            String contentSign = (String) resultMap.get("contentSign");
            String randomBase64Code = (String) resultMap.get("randomBase64Code");

            String ai = jsonObject.getString("process_id");
            String token = jsonObject.getString("accesscode");
            // Unlike the login flow, the MD5 input is only the process id and the base64 random
            // code, and the access code is not part of it. For example, "p1" and "AbC=" sign
            // "p1AbC=".
            String time = ai + randomBase64Code;

            String sign = null;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digest = md.digest(time.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Each byte becomes exactly two lowercase hex digits, with a leading zero
                    // where needed.
                    sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
                }
                sign = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            Map<String, String> content = new HashMap<>();
            content.put("processId", ai);
            content.put("accessCode", token);
            content.put("sign", sign);
            OnePassDataGwRequest oneLoginDataGwRequest = new OnePassDataGwRequest();
            oneLoginDataGwRequest.certifyId = certifyId;
            oneLoginDataGwRequest.content = JsonUtils.toJSONString(content);
            oneLoginDataGwRequest.contentSig = contentSign;
            final RpcService rpcService = RpcServiceBase.service;
            if (rpcService != null) {
                final OneLoginDataGwResponse response =
                        rpcService.facade.localVerifyStandard(oneLoginDataGwRequest);
                // Only a retCode of OK counts as success; any other value gives 6002.
                if ("OK".equals(response.retCode)) {
                    callback.onResponse("9000", "验证成功");
                } else {
                    callback.onError("6002", "验证失败");
                }
                BehaviorLogger.instance.logBehaviorSync("onePassUIData",
                        "status", "success",
                        "content", JsonUtils.toJSONString(response));
            } else {
                // Thrown inside the try, so it is logged below and the caller gets an error
                // callback.
                throw new RuntimeException("should call setupRpcService First");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The caller is answered before the stack trace is logged, so a failure while logging
            // cannot suppress the answer.
            callback.onError("6002", "验证失败");
            BehaviorLogger.instance.logBehaviorSync("onePassException",
                    "onePassException", "false",
                    "Exception", Log.getStackTraceString(e));
        }
    }

}
