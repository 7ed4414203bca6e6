/*
 * Parses client details from JSON into the inherited appId, packageName, hmsSdkVersion and
 * subAppId fields and renders them as text.
 */
package com.huawei.hms.hwid.internal.clientinfo;

import androidx.camera.core.impl.d_2;

import com.huawei.hms.common.internal.bean.AbstractCpClientInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiIdCpClientInfo extends AbstractCpClientInfo {
    /**
     * Malformed JSON text makes the JSONObject constructor throw JSONException before any instance
     * is filled.
     */
    public static HuaweiIdCpClientInfo a(String str) throws JSONException {
        return new HuaweiIdCpClientInfo().a(new JSONObject(str));
    }

    @Override
    public String toString() {
        return d_2.o(new StringBuilder("HuaweiIdCpClientInfo{appId='").append(this.appId).append("', packageName='")
                .append(this.packageName).append("', hmsSdkVersion=").append(this.hmsSdkVersion).append("', subAppId="),
                this.subAppId, '}');
    }

    public HuaweiIdCpClientInfo a(JSONObject json) {
        // Absent string keys become null rather than empty strings.
        this.appId = json.optString("appId", null);
        this.packageName = json.optString("packageName", null);
        // Absent or non-numeric hmsSdkVersion becomes 0.
        this.hmsSdkVersion = json.optLong("hmsSdkVersion");
        this.subAppId = json.optString("subAppId", null);
        return this;
    }
}
