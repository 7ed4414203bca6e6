/*
 * Event posted by updateLanguage that carries the newly saved language code.
 */
package com.alronor.emotionvalue.lauguage;

public class OnChangeLanguageEvent {
    public int languageType;
    public OnChangeLanguageEvent(int languageType) {
        this.languageType = languageType;
    }
}
