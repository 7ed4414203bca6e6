/*
 * Init gateway reply: a return code and message, a protocol string, extra parameters, and a sub
 * code with a sub message, all bound by fastjson key names.
 */
package com.mpaas.onelogin.rpc.data;

import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Unlike the data response, retCode has no default here, so a reply missing that key leaves it
 * null.
 */
public class OneLoginInitGwResponse {
    /**
     * 返回码
     */
    @JSONField(name = "retCode")
    public String retCode;

    /**
     * 如果状态出错时的错误信息文案
     */
    @JSONField(name = "message")
    public String message;

    /**
     * protocol内容
     */
    @JSONField(name = "protocol")
    public String protocol;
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
        // Renders every field for logging; a null extParams prints as null, and message, protocol
        // and the sub fields are quoted.
        return "com.alipay.bis.common.service.facade.gw.zim.ZimInitGwResponse{" +
                "retCode=" + retCode +
                ", message=\'" + message + '\'' +
                ", protocol=\'" + protocol + '\'' +
                ", extParams=" + (extParams == null ? "null" : extParams) +
                ", retCodeSub='" + retCodeSub + '\'' +
                ", retMessageSub='" + retMessageSub + '\'' +
                '}';
    }
}
