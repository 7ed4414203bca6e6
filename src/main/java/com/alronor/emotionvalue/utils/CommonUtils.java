/*
 * Null-tolerant helpers: blank-string checks, view setters that skip null views, phone masking and
 * short toasts.
 */
package com.alronor.emotionvalue.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 常用的判空、视图与提示方法
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * null、空串和只含空白的字符串都算空
     */
    public static boolean isEmpty(CharSequence s) {
        // Trimming makes "   " count as empty, as well as null and "".
        return s == null || s.toString().trim().length() == 0;
    }

    public static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public static void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 手机号中间四位替换为****（同 DataUtil.replacePhone，11位及以上才替换），null 返回空串
     */
    public static String hidePhoneNo(String phone) {
        if (phone == null) {
            return "";
        }
        // Example: "13812345678" becomes "138****5678"; a 12-digit number keeps everything from
        // index 7, and numbers shorter than 11 are returned unchanged.
        return phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    public static void toast(Context context, CharSequence text) {
        // Nothing is shown for a null context or for blank text.
        if (context != null && !isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
