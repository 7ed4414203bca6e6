/*
 * Same shape as the OneLogin data request: content, its signature and the certify id under
 * fastjson keys.
 */
package com.mpaas.onelogin.rpc.data;

import com.alibaba.fastjson.annotation.JSONField;

public class OnePassDataGwRequest {
    /**
     * 请求参数
     */
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "contentSig")
    public String contentSig;
    @JSONField(name = "certifyId")
    public String certifyId;
    @Override
    public String toString() {
        // Logs the signature only as its length, and a null signature as null.
        return "OnePassDataGwRequest{" +
                "certifyId=\'" + certifyId +
                "\',content=\'" + content +
                "\', contentSig=\'" + (contentSig == null ? "null" :"[length="+contentSig.length() + "]") +
                '\'' +
                '}';
    }
}
