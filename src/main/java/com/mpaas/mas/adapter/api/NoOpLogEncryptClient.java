/*
 * LogEncryptClient that setMPLogEncryptor installs. Both byte-array methods return null for any
 * input, and neither string method returns a value.
 */
package com.mpaas.mas.adapter.api;

import com.alipay.mobile.common.logging.api.encrypt.LogEncryptClient;

public final class NoOpLogEncryptClient implements LogEncryptClient {

	LogEncryptor encryptor;

	@Override
	public byte[] encrypt(byte[] bytes) {
		return null;
	}

	@Override
	public byte[] decrypt(byte[] bytes) {
		return null;
	}

	// 字符串加解密未实现，调用时抛出 NullPointerException
	@Override
	public String encrypt(String bytes) {
		throw null;
	}

	@Override
	public String decrypt(String bytes) {
		throw null;
	}

}
