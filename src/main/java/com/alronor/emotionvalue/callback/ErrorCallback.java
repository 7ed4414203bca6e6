/*
 * Generic one-method listener that is handed an error value of type T.
 */
package com.alronor.emotionvalue.callback;

/**
 * 错误回调一般异常时调用
 *
 */
public interface ErrorCallback<T> {
    void onError(T error);
}
