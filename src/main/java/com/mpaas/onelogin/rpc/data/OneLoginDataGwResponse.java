/*
 * Gateway reply holding a return code, a message, extra parameters, and a sub code with a sub
 * message, mapped to JSON keys by fastjson.
 */
package com.mpaas.onelogin.rpc.data;

import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * retCode starts as "0", so an object built directly, or parsed from JSON without that key, keeps
 * "0" rather than null.
 */
public class OneLoginDataGwResponse {
    /**
     * 返回码
     */
    @JSONField(name = "retCode")
    public String retCode = "0";

    /**
     * 如果状态出错时的错误信息文案
     */
    @JSONField(name = "message")
    public String message;

    /**
     * 扩展参数
     */
    @JSONField(name = "extParams")
    public Map<String, String> extParams;

    /**
     * 子错误码
     */
    @JSONField(name = "retCodeSub")
    public String retCodeSub;

    /**
     * 子错误信息
     */
    @JSONField(name = "retMessageSub")
    public String retMessageSub;

    @Override
    public String toString() {
        // Only the sub code and sub message are quoted; the other fields print bare.
        return "OneLoginDataGwResponse{" +
                "retCode=" + retCode +
                ", message=" + message +
                ", extParams=" + (extParams == null ? "null" : extParams) +
                ", retCodeSub='" + retCodeSub + '\'' +
                ", retMessageSub='" + retMessageSub + '\'' +
                '}';
    }
}
