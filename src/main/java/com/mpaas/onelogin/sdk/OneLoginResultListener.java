/*
 * Handles the result of a one-click login token request. A non-200 status is reported to the
 * server log, mapped to a callback code, and ends with the auth page closed. A 200 status starts a
 * worker thread whose verify signs the token and sends it to the RPC gateway. onResult passes its
 * certifyId and callback to verify. verify reads the static RpcServiceBase.service that
 * OneLoginService.startService sets, and fails with 6002 when it is null. Failures are answered
 * from onResult; a success status is answered from verify.
 */
package com.mpaas.onelogin.sdk;

import android.app.Activity;
import android.util.Log;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.mpaas.onelogin.rpc.data.LogReportRequest;
import com.mpaas.onelogin.rpc.data.OneLoginDataGwRequest;
import com.mpaas.onelogin.rpc.data.OneLoginDataGwResponse;
import com.mpaas.onelogin.sdk.interfaces.ICallback;

import json.JsonUtils;
import app.logging2.BehaviorLogger;
import app.onelogin.RpcService;
import app.onelogin.RpcServiceBase;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class OneLoginResultListener extends AbstractOneLoginListener {

    /**
     * Gets onResponse with 9000, 9001 or 9002, or onError with 6001 or 6002. When the answer comes
     * from verify, it is called on a worker thread, not on the thread that delivered the result.
     */
    public final ICallback callback;
    public final OneLoginService service;
    public final String certifyId;
    public final Activity activity;


    /**
     * activity supplies the assets used by buildEncryptedParams inside verify. certifyId is copied
     * into both the log report and the verification request.
     */
    public OneLoginResultListener(
            OneLoginService service,
            String certifyId, ICallback callback, Activity activity) {
        this.service = service;
        this.certifyId = certifyId;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject result) {
        try {
            // getInt throws when status is missing, which lands in the catch and reports 6001.
            int status = result.getInt("status");
            // On failure, errorCode, metadata and process_id must all be present. Otherwise
            // getString throws, no report is sent, and the catch reports 6001 to the callback.
            if (status != 200) {
                String errorCode = result.getString("errorCode");
                String processId;
                // Stage 1 marks reports from this listener; OnePassCallbackListener sends stage 2.
                int stage = 1;
                String metaData;
                metaData = result.getString("metadata");
                processId = result.getString("process_id");

                final LogReportRequest logReportRequest = new LogReportRequest();
                logReportRequest.certifyId = certifyId;
                logReportRequest.processId = processId;
                logReportRequest.errorCode = errorCode;
                logReportRequest.errorMessage = metaData;
                logReportRequest.stage = stage;

                // The report is sent on its own thread, so the callback below neither waits for
                // the network call nor sees its outcome.
                OneLoginService.reportLogAsync(logReportRequest);

                // Codes -20301 and -20302 both become 9001 and -20303 becomes 9002, sent through
                // onResponse. Any other code goes to onError as 6001, with the metadata as the
                // message.
                if ("-20301".equals(errorCode) || "-20302".equals(errorCode)) {
                    callback.onResponse("9001", metaData);
                } else if ("-20303".equals(errorCode)) {
                    callback.onResponse("9002", metaData);
                } else {
                    callback.onError("6001", metaData);
                }

                BehaviorLogger.instance.logBehaviorSync("oneLoginUIFail",
                        "oneLoginUIFail", errorCode,
                        "message", metaData);

                // Cleanup is repeated here because the return below skips the shared cleanup at
                // the end of the method.
                OneLoginHelper.with().dismissAuthActivity();
                BehaviorLogger.flushAndUpload();
                //取消获取token
                OneLoginHelper.with().cancel();
                return;
            }

            // The lambda captures result, certifyId and callback, so verify works from this JSON.
            // It may still be running when the cleanup after the try closes the page and cancels
            // the request.
            Thread thread = new Thread(() -> verify(activity, result, certifyId, callback));
            thread.start();
        } catch (Exception e) {
            // Reached on missing keys. The page is still dismissed and the request cancelled
            // below, and the caller gets 6001.
            e.printStackTrace();
            callback.onError("6001", e.getMessage());
        }
        //关闭授权页weidget
        OneLoginHelper.with().dismissAuthActivity();
        BehaviorLogger.flushAndUpload();
        //取消获取token
        OneLoginHelper.with().cancel();
    }

    private void verify(Activity activity, JSONObject jsonObject, String certifyId,
                        ICallback callback) {
        try {
            // Returns a fresh 16-byte random code in base64 plus the same code RSA-encrypted. If
            // the key cannot be parsed or used, this throws and the catch answers 6002.
            Map<String, Object> resultMap = OneLoginService.buildEncryptedParams(service, activity);
            String contentSign = (String) resultMap.get("contentSign");
            String randomBase64Code = (String) resultMap.get("randomBase64Code");

            String ai = jsonObject.getString("process_id");
            String token = jsonObject.getString("token");
            // The MD5 input is the process id, the base64 random code and the token joined with no
            // separator. For example, "p1", "AbC=" and "t9" give "p1AbC=t9".
            String time = ai + randomBase64Code + token;

            String sign = null;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digest = md.digest(time.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1.
                    // A byte of 0x0a becomes "10a", then "0a". The 16-byte digest therefore yields
                    // 32 lowercase hex characters.
                    sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
                }
                sign = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            Map<String, String> content = new HashMap<>();
            content.put("processId", ai);
            content.put("token", token);
            // optString does not throw when authcode is absent, unlike the getString calls for
            // process_id and token.
            content.put("authCode", jsonObject.optString("authcode"));
            content.put("sign", sign);
            OneLoginDataGwRequest oneLoginDataGwRequest = new OneLoginDataGwRequest();
            oneLoginDataGwRequest.certifyId = certifyId;
            oneLoginDataGwRequest.content = JsonUtils.toJSONString(content);
            // contentSig carries the encrypted form of the same random code that went into sign.
            oneLoginDataGwRequest.contentSig = contentSign;

            final RpcService rpcService = RpcServiceBase.service;
            if (rpcService != null) {
                final OneLoginDataGwResponse response =
                        rpcService.facade.oneLoginDataStandard(oneLoginDataGwRequest);
                // Only a retCode of OK counts as success; any other value, null included, gives
                // 6002. A null response throws and ends in the catch with 6002.
                if ("OK".equals(response.retCode)) {
                    callback.onResponse("9000", "验证成功");
                } else {
                    callback.onError("6002", "验证失败");
                }
                BehaviorLogger.instance.logBehaviorSync("oneLoginUIData",
                        "status", "success",
                        "content", JsonUtils.toJSONString(response));
            } else {
                // Caught below, logged and reported to the callback.
                throw new RuntimeException("should call setupRpcService First");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The full stack trace is recorded in the behaviour log before the caller is told
            // 6002.
            BehaviorLogger.instance.logBehaviorSync("oneLoginUIException",
                    "oneLoginUIException", "fail",
                    "exception", Log.getStackTraceString(e));
            callback.onError("6002", "验证失败");
        }
    }
}
