/*
 * Log report payload carrying an error code and message, a process id, an integer stage and the
 * certify id, serialized by fastjson under the annotated keys.
 */
package com.mpaas.onelogin.rpc.data;

import com.alibaba.fastjson.annotation.JSONField;

public class LogReportRequest {
    @JSONField(name = "errorCode")
    public String errorCode;
    @JSONField(name = "errorMessage")
    public String errorMessage;
    @JSONField(name = "processId")
    public String processId;
    @JSONField(name = "stage")
    public int stage;
    @JSONField(name = "certifyId")
    public String certifyId;
}
