/*
 * Holds one selectable language entry: a language type code with an optional country name and icon
 * resource. Each constructor fills a different pair of fields. A field a constructor leaves out
 * stays null or 0 until its setter is called.
 */
package com.alronor.emotionvalue.bean.common;

/**
 * 国家语言
 */
public class CountryLanguage {

    private String countryName; // 国家名称
    private int languageType; // 语言类型
    /**
     * Stays 0 unless set by the icon constructor or setIconResId.
     */
    private int iconResId; // icon id

    public CountryLanguage(int languageType) {
        this.languageType = languageType;
    }

    public CountryLanguage(String countryName, int languageType) {
        this.countryName = countryName;
        this.languageType = languageType;
    }

    public CountryLanguage(int languageType, int iconResId) {
        this.languageType = languageType;
        this.iconResId = iconResId;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getLanguageType() {
        return languageType;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }
}
