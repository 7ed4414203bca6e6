/*
 * Stand-in for Huawei HMS Core (com.huawei.hms), which no registry serves: only the members this
 * project calls. The client information that an HMS account client sends about the app.
 */
package com.huawei.hms.common.internal.bean;

public abstract class AbstractCpClientInfo {
    protected String appId;
    protected String packageName;
    protected long hmsSdkVersion;
    protected String subAppId;
}
