/*
 * Stand-in for FastWebView (com.dalranix.github.view), a WebView with a resource cache, which no
 * registry serves under this package: only the members this project calls. The cache mode is handed
 * to the WebView's own HTTP cache.
 */
package com.dalranix.github.view;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalranix.github.view.config.FastCacheMode;

public class FastWebView extends WebView {

    public FastWebView(Context context) {
        super(context);
    }

    /** FORCE serves cached resources before the network; NORMAL and DEFAULT follow HTTP caching. */
    public void setCacheMode(FastCacheMode mode) {
        getSettings().setCacheMode(mode == FastCacheMode.FORCE
                ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);
    }
}
