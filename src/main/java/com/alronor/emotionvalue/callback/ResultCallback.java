/*
 * Generic one-method listener that is handed a result value of type T.
 */
package com.alronor.emotionvalue.callback;

/**
 * 结果回调，返回操作结果时调用
 *
 */
public interface ResultCallback<T> {
    void onSuccess(T result);
}
