/*
 * Predicate over map entries that picks its test by type: 0 checks a CacheManager memory entry for
 * expiry, and any other value delegates to NotificationManager.isShopSetEmpty.
 */
package com.alronor.emotionvalue.cache;

import com.alronor.emotionvalue.notification.NotificationManager;

import java.util.Map;
import java.util.function.Predicate;

public final class EntryFilter implements Predicate {
    public final int type;

    public EntryFilter(int i) {
        this.type = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                return CacheManager.isEntryExpired((Map.Entry<?, ?>) obj);
            default:
                return NotificationManager.isShopSetEmpty((Map.Entry<?, ?>) obj);
        }
    }
}
