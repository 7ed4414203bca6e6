package com.mpaas.mas.adapter.api;

/**
 * 调用方实现的加密解密接口
 *
 */
public interface LogEncryptor {
}
