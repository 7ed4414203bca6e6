/*
 * Init gateway request sending the certify id and a metaInfo string, keyed for fastjson; toString
 * quotes both values.
 */
package com.mpaas.onelogin.rpc.data;

import com.alibaba.fastjson.annotation.JSONField;

public class OneLoginInitGwRequest {
    @JSONField(name = "certifyId")
    public String certifyId;
    @JSONField(name = "metaInfo")
    public String metaInfo;
    @Override
    public String toString() {
        return "OneLoginInitGwRequest{" +
                "certifyId='" + certifyId + '\'' +
                ", metaInfo='" + metaInfo + '\'' +
                '}';
    }
}
