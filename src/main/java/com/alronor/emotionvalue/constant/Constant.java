/*
 * Holds app-wide integer codes and a file size limit as static constants; nothing here is computed
 * or changed at runtime.
 */
package com.alronor.emotionvalue.constant;

public class Constant {
    //相机的requestCode
    public static final int REQUEST_CODE_CAMERA = 11;
    public static final int CANCLE_ACCOUNT = 666; //注销账号
    public static final int CLODE_PAGE = 33;
    public static final int ORDER_PAY = 36;      //下单支付
    public static final int REQUEST_CODE_STORAGE_PERMISSION = 39; //存储权限
    /**
     * 20971520 is 20 × 1024 × 1024 bytes.
     */
    public static final long MAX_FILE_SIZE = 20971520L;//文件的最大值 20MB


public static final int HEADER_PRODUCT_ID = 0;
}
