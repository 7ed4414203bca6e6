/*
 * Holds string keys for stored values; the code that saves a value and the code that reads it must
 * use the same constant to reach one entry.
 */
package com.alronor.emotionvalue.constant;

/**
 * SpUtils中储存的常量
 */
public class SpUtilConstant {

    public static final String SP_LOCATION_NAME= "location";

    public static final String DEFAULT_SERVER_URL = "default_server_url";

    public static final String IS_PROTOCOL ="isProtocol" ;
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
}
