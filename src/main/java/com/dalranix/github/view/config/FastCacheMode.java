package com.dalranix.github.view.config;

/**
 * How a FastWebView uses its cache: DEFAULT follows the HTTP cache headers, FORCE takes whatever
 * the cache holds, even stale, and goes to the network only for what it lacks.
 */
public enum FastCacheMode {
    DEFAULT,
    FORCE
}
