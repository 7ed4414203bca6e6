/* Stand-in for FastWebView (com.dalranix.github.view), which no registry serves under this package: only the members this project calls. */
package com.dalranix.github.view.config;

/** How FastWebView caches the resources of the pages it loads. */
public enum FastCacheMode {
    DEFAULT,
    NORMAL,
    FORCE
}
