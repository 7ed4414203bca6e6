/*
 * Fills client info (appId, packageName, hmsSdkVersion, subAppId) from JSON text and renders those
 * fields as a readable string.
 */
package com.huawei.hms.account.internal.a;

import androidx.camera.core.impl.d_2;

import com.huawei.hms.common.internal.bean.AbstractCpClientInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 extends AbstractCpClientInfo {
    public static a_2 a(String str) throws JSONException {
        // Parses the text first and then copies fields into a fresh instance, so malformed JSON
        // throws JSONException before any object is returned.
        return new a_2().a(new JSONObject(str));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("HuaweiIdCpClientInfo{appId='");
        builder.append(this.appId);
        builder.append('\'');
        builder.append(", packageName='");
        builder.append(this.packageName);
        builder.append('\'');
        builder.append(", hmsSdkVersion=");
        builder.append(this.hmsSdkVersion);
        builder.append("', subAppId=");
        return d_2.o(builder, this.subAppId, '}');
    }

    public a_2 a(JSONObject json) {
        // A null fallback leaves missing keys as null, not empty strings.
        this.appId = json.optString("appId", null);
        this.packageName = json.optString("packageName", null);
        // An absent or non-numeric value yields 0.
        this.hmsSdkVersion = json.optLong("hmsSdkVersion");
        this.subAppId = json.optString("subAppId", null);
        return this;
    }
}
