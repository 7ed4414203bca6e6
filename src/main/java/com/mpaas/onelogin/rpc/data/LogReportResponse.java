/*
 * Reply to a log report: a return code, a message and a string map of extra parameters, bound by
 * fastjson.
 */
package com.mpaas.onelogin.rpc.data;

import java.util.Map;

import com.alibaba.fastjson.annotation.JSONField;

public class LogReportResponse {
    @JSONField(name = "extParams")
    public Map<String, String> extParams;
    @JSONField(name = "message")
    public String message;
    @JSONField(name = "retCode")
    public String retCode;
}
