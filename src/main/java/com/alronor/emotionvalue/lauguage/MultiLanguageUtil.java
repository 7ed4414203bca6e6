/*
 * Stores the user's chosen app language as an int through CommSharedUtil and applies it to Android
 * resources. init must run once to create the singleton with a Context. After that, updateLanguage
 * saves a new type, sets that locale on the context's Resources through setConfiguration, and
 * posts an OnChangeLanguageEvent on EventBus. attachBaseContext returns a context whose
 * configuration carries the saved locale.
 */
package com.alronor.emotionvalue.lauguage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.Log;

import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.utils.MyLogUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MultiLanguageUtil {

    private static final String TAG = "MultiLanguageUtil";

    public static final String SAVE_LANGUAGE = "save_language";

    private Context mContext;

    private static MultiLanguageUtil instance = null;

    private MultiLanguageUtil(Context context) {
        this.mContext = context;
    }

    public static MultiLanguageUtil getInstance() {
        return instance;
    }

    /**
     * This is double-checked creation, so the context from the first call is kept and later calls
     * have no effect. Until init runs, getInstance returns null.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageUtil(context);
                }
            }
        }
    }

    /**
     * The saved type is read through the context argument, but the label strings come from
     * mContext. Any value other than 1 or 2, including a missing key read as 0, gives the
     * follow-system label.
     */
    public String getLanguageName(Context context) {
        int type = CommSharedUtil.getInstance(context).getInt(SAVE_LANGUAGE);
        if (type == LanguageType.LANGUAGE_EN) {
            return mContext.getString(R.string.language_english);
        } else if (type == LanguageType.LANGUAGE_CHINESE_SIMPLIFIED) {
            return mContext.getString(R.string.language_chinese);
        }
        return mContext.getString(R.string.following_system);
    }

    public int getLanguageType() {
        int type = CommSharedUtil.getInstance(mContext).getInt(SAVE_LANGUAGE, LanguageType.LANGUAGE_SYSTEM);

        // 1 and 2 are mapped to the Chinese and English codes. Any other stored value is logged
        // and returned unchanged, so 0 comes back as LANGUAGE_SYSTEM.
        if (type == 1) {
            return LanguageType.LANGUAGE_CHINESE_SIMPLIFIED;
        } else if (type == 2) {
            return LanguageType.LANGUAGE_EN;
        }
        Log.e(TAG,"getLanguageType"+type);
        return type;
    }
    public Locale getSysLocale() {
        // Returns the first entry of the device's preferred-locale list; LocaleList needs API 24.
        return LocaleList.getDefault().get(0);
    }

    private String getSystemLanguage(Locale sysLocale) {
        // Joins the language and country codes; for example, Locale.SIMPLIFIED_CHINESE gives
        // "zh_CN".
        return sysLocale.getLanguage() + "_" + sysLocale.getCountry();
    }

    private Locale getLanguageLocale() {
        int type = CommSharedUtil.getInstance(mContext).getInt(SAVE_LANGUAGE, LanguageType.LANGUAGE_SYSTEM);
        MyLogUtils.d("setConfiguration getLanguageLocale ", type + "");
        if (type == LanguageType.LANGUAGE_EN) {
            return Locale.ENGLISH;
        } else if (type == LanguageType.LANGUAGE_CHINESE_SIMPLIFIED) {
            return Locale.SIMPLIFIED_CHINESE;
        } else {
            // Follow-system, or any unknown code, uses the JVM default locale.
            return Locale.getDefault();
        }
    }

    public void setConfiguration() {
        Locale targetLocale = getLanguageLocale();
        Configuration configuration = mContext.getResources().getConfiguration();
        // Changes the Configuration object returned by getResources; updateConfiguration then
        // applies it, so later string lookups through mContext use this locale.
        configuration.setLocale(targetLocale);
        Resources resources = mContext.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        MyLogUtils.d("setConfiguration", "ccccccc");
    }

    @TargetApi(24)
    private static Context createConfigurationResources(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(MultiLanguageUtil.getInstance().getLanguageLocale());
        return context.createConfigurationContext(configuration);
    }

    public void updateLanguage(int currentLanguage) {
        // The type has to be saved before setConfiguration runs, because getLanguageLocale reads
        // it back from preferences.
        CommSharedUtil.getInstance(mContext).putInt(SAVE_LANGUAGE, currentLanguage);
        MyLogUtils.d("updateLanguage", "language_type" + currentLanguage);
        MultiLanguageUtil.getInstance().setConfiguration();
        EventBus.getDefault().post(new OnChangeLanguageEvent(currentLanguage));
    }

    public static Context attachBaseContext(Context context) {
        return createConfigurationResources(context);
    }
}
