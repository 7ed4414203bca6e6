/*
 * Flattens multi-valued HTTP headers into maps of one string per header name. The OkHttp overload
 * drops duplicate values and joins the rest with spaces, while the plain map overload keeps every
 * value and joins with commas.
 */
package com.dalranix.github.view.utils;

import android.text.TextUtils;

import androidx.collection.ArraySet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;

public class HeaderUtils {
    public static Map<String,String> generateHeadersMap(Headers headers) {
        // Duplicate values of a header are merged into one space-separated value
        Map<String, String> headersMap = new HashMap<>();
        for (String name : headers.names()) {
            // Iteration order follows the ArraySet, not the original order of the header values.
            Set<String> values = listToSet(headers.values(name));
            StringBuilder headerValue = new StringBuilder();
            for (String value : values) {
                // An empty builder marks the first value, so no leading space is added; values a,
                // b, a become "a b" in set order.
                if (!TextUtils.isEmpty(headerValue))
                    headerValue.append(" ");
                headerValue.append(value);
            }
            // trim also strips whitespace at the start of the first value and the end of the last.
            headersMap.put(name, headerValue.toString().trim());
        }

        return headersMap;
    }

    private static Set<String> listToSet(List<String> list) {
        Set<String> set = new ArraySet<>(list.size());
        set.addAll(list);
        return set;
    }

    public static Map<String,String> generateHeadersMap(Map<String, List<String>> headers) {
        Map<String,String> map=new HashMap<>();
        Set<String> names = headers.keySet();
        for (String name : names) {
            StringBuilder sb=new StringBuilder();
            // An empty list maps the name to an empty string, and [a, b, a] becomes "a,b,a"
            // because duplicates are kept here.
            List<String> params = headers.get(name);
            int k=0;
            for (String s : params) {
                if(k++>0)
                    sb.append(",");
                sb.append(s);
            }
            map.put(name,sb.toString());
        }

        return map;
    }
}
