/*
 * Builds API level 33 flag objects for PackageManager queries and reads a typed Intent extra.
 */
package com.google.android.material.motion;

import android.content.Intent;
import android.content.pm.PackageManager;

public abstract class a_2 {
    // 65536 is PackageManager.MATCH_DEFAULT_ONLY
    public static PackageManager.ResolveInfoFlags d() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static PackageManager.PackageInfoFlags b() {
        // Zero requests no optional package info fields.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static Object e(Intent intent) {
        // Typed lookup of the nested Intent stored under sub_intent_key.
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }
}
