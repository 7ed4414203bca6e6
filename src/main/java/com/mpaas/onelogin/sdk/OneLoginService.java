/*
 * Starts the one-login flow and provides helpers shared by the login and pass listeners.
 * startService maps the env name to an RPC environment and stores the client in the static
 * RpcServiceBase.service, which sendLogReport and both listeners' verify read. It then fills
 * request metadata from the device and package and queues an init task with a handler for its
 * answer. buildEncryptedParams makes the random code and its RSA-encrypted form used to sign
 * verification requests. startOneLoginUI begins the token request, and reportLogAsync sends
 * failure reports on a new thread through SwitchRunnable.
 */
package com.mpaas.onelogin.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.geetest.onelogin.OneLoginHelper;
import com.mpaas.onelogin.rpc.data.LogReportRequest;
import com.mpaas.onelogin.rpc.data.OneLoginInitGwRequest;
import com.mpaas.onelogin.sdk.interfaces.ICallback;
import com.mpaas.onelogin.sdk.interfaces.IService;

import onelogin.RsaKeyUtils;
import json.JsonUtils;
import log.LogFacade;
import app.logging2.BehaviorLogger;
import meta.MetaInfoBuilder;
import params.ParamBuilder;
import params.ParamCodec;
import app.onelogin.ExecutorHolder;
import app.onelogin.OneLoginInitTask;
import app.onelogin.RpcService;
import app.onelogin.RpcServiceBase;

import java.io.InputStream;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public final class OneLoginService implements IService {

    public final Activity activity;

    public OneLoginService(Activity activity) {
        this.activity = activity;
    }

    /**
     * When certifyId is absent from the context map nothing happens, and the callback is never
     * called.
     */
    @Override
    public void startService(Map<String, Object> context, ICallback callback) {
        final Activity activity = this.activity;
        if (context.containsKey("certifyId")) {
            // String.valueOf turns a present but null value into the text "null" rather than
            // failing.
            String certifyId = String.valueOf(context.get("certifyId"));
            RpcService rpcService;
            String envName = (String) context.get("_alipay_env_name");
            // A missing env name means online. develop maps to sit and online to prod; any other
            // name throws before the shared client is replaced.
            if (envName == null) {
                envName = "online";
            }
            String rpcEnv;
            if ("develop".equals(envName)) {
                rpcEnv = "sit";
            } else if ("online".equals(envName)) {
                rpcEnv = "prod";
            } else {
                throw new RuntimeException("Unknown env");
            }
            try {
                // If construction fails, the error is logged and the client stays null. Later
                // verify and log calls then fail with the setupRpcService error.
                rpcService = new RpcService(activity, "YOUR_MPAAS_APP_ID", rpcEnv,
                        "https://mpaas-mgw-fin.cn-shanghai.aliyuncs.com/mgw.htm");
            } catch (Exception e) {
                Log.e("d", "generate rpc service failed", e);
                rpcService = null;
            }
            // Overwritten on each call, so the latest startService decides the client used by
            // sendLogReport and both listeners.
            RpcServiceBase.service = rpcService;
            assert rpcService != null;

            // Logger fields are set before any behaviour log in this flow, so later entries carry
            // this package and certifyId.
            BehaviorLogger.instance.packageName = activity.getPackageName();
            BehaviorLogger.instance.certifyId = certifyId;

            final OneLoginInitHandler handler = new OneLoginInitHandler(
                    this, activity, context, certifyId, callback);
            final OneLoginInitGwRequest onePassDataGwRequest = new OneLoginInitGwRequest();
            onePassDataGwRequest.certifyId = certifyId;
            MetaInfoBuilder metaInfoBuilder = new MetaInfoBuilder();
            metaInfoBuilder.setPackageName(activity.getPackageName());
            String versionName = "";
            try {
                PackageManager manager = activity.getPackageManager();
                PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
                // If the package lookup fails, the version name stays empty and the failure is
                // logged.
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                LogFacade.instance.log(5, null, "MetaInfoData", new Object[]{e});
            }
            metaInfoBuilder.setVersionName(versionName);
            metaInfoBuilder.setModel(Build.MODEL);
            metaInfoBuilder.build();
            metaInfoBuilder.setOsVersion(Build.VERSION.RELEASE);
            metaInfoBuilder.putNetworkInfo();
            metaInfoBuilder.putSecurityInfo();
            onePassDataGwRequest.metaInfo = JsonUtils.toJSONString(metaInfoBuilder);

            // The init RPC runs on the shared executor. OneLoginInitHandler, built above with the
            // context map and callback, receives its outcome.
            ExecutorHolder.executor.execute(new OneLoginInitTask(onePassDataGwRequest, handler));
        }
    }

    /**
     * Each call draws a new 16-byte code from SecureRandom and encrypts it with the public key
     * read from the asset future-key-public.key. Read errors are swallowed. Any parse or
     * encryption failure is rethrown as an unchecked exception, which the listeners' verify turns
     * into 6002.
     */
    public static HashMap<String, Object> buildEncryptedParams(OneLoginService service, Context context) {
        SecureRandom sr = new SecureRandom();
        final byte[] randomCode = new byte[16];
        sr.nextBytes(randomCode);
        String publicKeyStr = "";
        try {
            StringBuilder sb = new StringBuilder();
            InputStream inputStream1 =
                    context.getResources().getAssets().open("future-key-public.key");

            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream1.read(buffer)) != -1) {
                // Only the bytes read in this pass are appended, so a short final chunk adds no
                // stale bytes from the buffer.
                sb.append(new String(buffer, 0, read));
            }
            inputStream1.close();
            publicKeyStr = sb.toString();
        } catch (Exception e) {
            // an unreadable key file leaves the key empty
        }
        byte[] contentCipher;
        try {
            final RSAPublicKey publicKey = RsaKeyUtils.parsePublicKey(publicKeyStr);

            // PKCS#1 v1.5 padding encrypts the 16 bytes in one block, so the output is as long as
            // the key modulus, for example 256 bytes for a 2048-bit key.
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            contentCipher = cipher.doFinal(randomCode);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        final HashMap<String, Object> resultMap = new HashMap<>();
        // Both values are encoded with ParamCodec, and verify reads them back by these two keys.
        resultMap.put("randomBase64Code", ParamCodec.encode(randomCode));
        resultMap.put("contentSign", ParamCodec.encode(contentCipher));
        return resultMap;
    }

    public static void startOneLoginUI(
            OneLoginService service,
            final Activity activity, Map<String, Object> map,
            final String certifyId, final ICallback callback) {
        try {
            BehaviorLogger.instance.logBehaviorSync("startOneLoginUI");
            // ParamBuilder turns the map into the token request settings. The listener receives
            // the outcome through onResult.
            OneLoginHelper.with().requestToken(activity, ParamBuilder.build(
                    activity, map), new OneLoginResultListener(
                    service, certifyId, callback, activity));
        } catch (Exception e) {
            // Errors thrown while building the parameters or starting the request are logged and
            // reported to the caller as 6001.
            e.printStackTrace();
            BehaviorLogger.instance.logBehaviorSync("oneLoginUIException",
                    "oneLoginUIException", "false",
                    "Exception", Log.getStackTraceString(e));
            callback.onError("6001", e.getMessage());
        }
    }

    public static void reportLogAsync(LogReportRequest logReportRequest) {
        // Type 0 makes SwitchRunnable call sendLogReport. Each report gets its own thread, so
        // reports are not queued or ordered.
        new Thread(new SwitchRunnable(logReportRequest, 0)).start();
    }

    /**
     * Runs on the report thread. Every failure, including a missing client, is only printed and
     * never reaches whoever asked for the report.
     */
    public static void sendLogReport(LogReportRequest logReportRequest) {
        try {
            final RpcService rpcService = RpcServiceBase.service;
            if (rpcService != null) {
                if ("OK".equals(rpcService.facade.logReport(logReportRequest).retCode)) {
                    Log.e("d", "埋点上报成功:" + logReportRequest.errorMessage);
                }
            } else {
                throw new RuntimeException("should call setupRpcService First");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
