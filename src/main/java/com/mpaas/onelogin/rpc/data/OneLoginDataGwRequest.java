/*
 * Gateway request carrying a content string, its signature and the certify id under fastjson key
 * names.
 */
package com.mpaas.onelogin.rpc.data;

import com.alibaba.fastjson.annotation.JSONField;

public class OneLoginDataGwRequest {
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
        // Shows content in full but only the signature's length, so logs never carry the
        // signature; a null signature prints as null.
        return "OneLoginDataGwRequest{" +
                "certifyId=\'" + certifyId +
                "\',content=\'" + content +
                "\', contentSig=\'" + (contentSig == null ? "null" :"[length="+contentSig.length() + "]") +
                '\'' +
                '}';
    }
}
