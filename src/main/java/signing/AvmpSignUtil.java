/*
 * Signs strings through the AVMP generic component obtained from SecurityGuardManager, lazily
 * creating one shared instance from an AuthCode read from the app's manifest meta-data. sign and
 * initAvmp are synchronized on the class, so the first caller creates the instance and later
 * callers reuse it. getAuthCode caches its result in a static field after the first lookup.
 * Failure paths log and yield null or false rather than throwing.
 */
package signing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import core.AppContext;

public abstract class AvmpSignUtil {
    public static IAVMPGenericComponent component;
    public static IAVMPGenericComponent.IAVMPGenericInstance instance;

    public static synchronized String sign(String content) {
        try {
            // Passed among the call's arguments and, on failure, read as a little-endian inner
            // error code: the bytes 01 00 00 00 give 1.
            byte[] returnValues = new byte[4];
            String res;

            if (!initAvmp()) {
                return null;
            }

            byte[] in = content.getBytes("UTF-8");
            byte[] ret = new byte[0];
            try {
                // The empty array only supplies byte[].class as the expected return type; the
                // call's result replaces it.
                ret = (byte[]) instance.invokeAVMP("sign", ret.getClass(),
                        new Object[]{4, in, in.length, null, returnValues, 0});
            } catch (SecException e) {
                int innerErrorCode = ByteBuffer.wrap(returnValues).order(ByteOrder.LITTLE_ENDIAN).getInt();
                LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", "avmp sign normal failed with errorCode=" + e.getErrorCode() + " innerErrorCode=" + innerErrorCode, e);
                return null;
            }
            // A null result with no exception is logged as a warning and returned as null.
            if (ret != null) {
                res = new String(ret, "UTF-8");
                LoggerFactory.getTraceLogger().debug("CustomRpcSignUtil", "get vmp signature =" + res);
            } else {
                res = null;
                LoggerFactory.getTraceLogger().warn("CustomRpcSignUtil", "avmp sign return null with no exception");
            }
            return res;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", e);
            return null;
        }
    }

    /**
     * Returns true at once if an instance exists; otherwise it builds one, and any exception
     * leaves instance null, so the next call tries again.
     */
    public static synchronized boolean initAvmp() {
        try {
            if (instance != null) {
                LoggerFactory.getTraceLogger().debug("CustomRpcSignUtil", "AVMP instance has been initialized");
                return true;
            } else {
                component = (IAVMPGenericComponent) SecurityGuardManager.getInstance(
                        AppContext.getContext()).getInterface(IAVMPGenericComponent.class);
                String authCode = getAuthCode(AppContext.getContext());
                instance = component.createAVMPInstance(authCode, "sgcipher");

                return true;
            }
        } catch (SecException e) {
            LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", "init failed with SecException errorCode=" + e.getErrorCode(), e);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", "init avmp failed with unknown exception: " + e.toString(), e);
        }
        return false;
    }

    public static String authCode = null;

    /**
     * A missing, empty or unreadable AuthCode, including a null metaData bundle, is cached as the
     * empty string; that value is non-null, so the lookup is never repeated.
     */
    public static String getAuthCode(Context context) {
        if (authCode == null) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Object value = appInfo.metaData.get("AuthCode");
                String code = value != null ? value.toString() : null;
                if (!TextUtils.isEmpty(code)) {
                    authCode = code;
                } else {
                    authCode = "";
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", e);
                authCode = "";
            }
        }

        return authCode;
    }
}
