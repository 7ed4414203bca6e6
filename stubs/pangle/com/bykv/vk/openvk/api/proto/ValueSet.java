/*
 * Stand-in for the Pangle/CSJ ad SDK's plug-in protocol (com.bykv.vk.openvk.api.proto), which no
 * registry serves: only the members that the project's valueset classes implement and call.
 */
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

import java.util.Set;

/** Typed values under int keys, passed between the host and an ad plug-in. */
public interface ValueSet {
    <T> T[] arrayValue(int key, Class<T> type);

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean defaultValue);

    boolean containsKey(int key);

    double doubleValue(int key);

    float floatValue(int key);

    float floatValue(int key, float defaultValue);

    int intValue(int key);

    int intValue(int key, int defaultValue);

    boolean isEmpty();

    Set<Integer> keys();

    long longValue(int key);

    long longValue(int key, long defaultValue);

    <T> T objectValue(int key, Class<T> type);

    void remove(int key);

    int size();

    SparseArray<Object> sparseArray();

    String stringValue(int key);

    String stringValue(int key, String defaultValue);
}
