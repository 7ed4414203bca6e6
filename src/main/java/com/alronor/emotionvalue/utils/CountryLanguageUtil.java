/*
 * Supplies a fixed list of three CountryLanguage entries built with the codes 0, 1 and 2, and
 * stores a caller's list as Gson JSON in the default SPUtils preferences under one shared key.
 */
package com.alronor.emotionvalue.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.alronor.emotionvalue.bean.common.CountryLanguage;

import java.util.ArrayList;
import java.util.List;

public class CountryLanguageUtil {
    private static final String COUNTRY_LANGUAGE_KEY = "country_language_list";
    private static final Gson gson = new Gson();

    public static List<CountryLanguage> getCountryLanguageList(Context context) {
        return getDefaultCountryLanguageList(context);
    }

    /**
     * Builds a new list on every call, so callers can change it without affecting later calls.
     */
    private static List<CountryLanguage> getDefaultCountryLanguageList(Context context) {
        List<CountryLanguage> defaultList = new ArrayList<>();
        defaultList.add(new CountryLanguage(0));
        defaultList.add(new CountryLanguage(1));
        defaultList.add(new CountryLanguage(2));
        return defaultList;
    }

    public static void saveCountryLanguageList(List<CountryLanguage> countryLanguages) {
        String json = gson.toJson(countryLanguages);
        SPUtils.getInstance().put(COUNTRY_LANGUAGE_KEY, json);
    }
}
