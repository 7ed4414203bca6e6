/*
 * Generic one-method listener that is handed a success value of type T.
 */
package com.alronor.emotionvalue.callback;

/**
 * 成功回调一般业务逻辑正常操作时调用
 *
 */
public interface SuccessCallback<T> {
    void onSuccess(T success);
}
