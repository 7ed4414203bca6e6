/*
 * Integer codes stored under MultiLanguageUtil.SAVE_LANGUAGE; 0 means follow the system language.
 */
package com.alronor.emotionvalue.lauguage;

public class LanguageType {

    // 跟随系统
    public static final int LANGUAGE_SYSTEM = 0;
    // 中文
    public static final int LANGUAGE_CHINESE_SIMPLIFIED = 1;
    // 英文
    public static final int LANGUAGE_EN = 2;


}
