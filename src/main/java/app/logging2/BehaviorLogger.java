/*
 * Sends face-verification behaviour events to the mPaaS logger, attaching the param1 and param2
 * fields of the instance to each event. logBehavior builds one event with fixed product fields and
 * optional key-value extras, and logBehaviorSync serialises those calls. flushAndUpload pushes the
 * buffered log of that business type to the upload endpoint.
 */
package app.logging2;

import com.alipay.mobile.common.logging.api.BizType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import json.JsonMap;
import codec.ParamCodec;

public final class BehaviorLogger {
    public String param1;
    public String param2;

    public final void logBehavior(String seedId, String... params) {
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        behavor.setBehaviourPro("oneverifyProd");
        behavor.setProductId("");
        behavor.setAppID("");
        behavor.setParam1(this.param1);
        behavor.setParam2(this.param2);
        // 参数按键值对成对出现时才附加扩展参数
        if (params.length % 2 == 0) {
            JsonMap map = new JsonMap();
            // Pairs are read two at a time, e.g. ("a","1","b","2") gives {a:1, b:2}; three params
            // add no extras at all, while zero params attach an empty map.
            for (int i = 0; i < params.length - 1; i += 2) {
                map.put(params[i], params[i + 1]);
            }
            // The JSON text is encoded with ParamCodec before being stored under the single
            // "extParam" key.
            behavor.addExtParam("extParam", ParamCodec.encode(map.toJSONString()));
        }
        LoggerFactory.getMpaasLogger().behavior(behavor, BizType.FACE_VERIFY, "1.0.0");
    }

    public final void logBehaviorSync(String s, String... params) {
        // 以类为锁，所有实例的上报串行执行
        synchronized (BehaviorLogger.class) {
            this.logBehavior(s, params);
        }
    }

    public static void flushAndUpload() {
        String biz = BizType.FACE_VERIFY.getDesc();
        // Flushing first puts buffered events into the log that the upload then sends.
        LoggerFactory.getLogContext().flush(biz, false);
        LoggerFactory.getLogContext().uploadAfterSync(biz, "https://mpaas-loggw-fin.cn-shanghai.aliyuncs.com/loggw/logUpload.do");
    }

    public static final BehaviorLogger instance = new BehaviorLogger();
}
