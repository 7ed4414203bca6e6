/*
 * String keys and mode values shared across the SDK; the init handler compares the protocol's mode
 * against ONE_LOGIN and ONE_PASS.
 */
package com.mpaas.onelogin.sdk;

public class ServerConstant {
    public static final String CERTIFYID = "certifyId";
    public static final String ONELOGIN_MODE = "MPAAS_ONELOGIN_MODE";
    public static final String ONE_LOGIN = "ONE_LOGIN";
    public static final String ONE_PASS = "ONE_PASS";
    // 自定义View
    public static final String CUSTOM_VIEW = "CUSTOM_VIEW";
    //  添加View
    public static final String ADD_OTHER_VIEW = "ADD_OTHER_VIEW";

}
