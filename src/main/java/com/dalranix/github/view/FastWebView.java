package com.dalranix.github.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalranix.github.view.config.FastCacheMode;
import com.dalranix.github.view.utils.LogUtils;

/**
 * WebView whose pages load faster from the cache: in FastCacheMode.FORCE every resource that the
 * cache holds is taken from it without asking the server.
 */
public class FastWebView extends WebView {
    public FastWebView(Context context) {
        this(context, null);
    }

    public FastWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCacheMode(FastCacheMode mode) {
        getSettings().setCacheMode(mode == FastCacheMode.FORCE
                ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);
        LogUtils.d("cache mode " + mode);
    }
}
