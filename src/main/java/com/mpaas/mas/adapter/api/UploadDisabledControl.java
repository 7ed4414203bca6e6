/*
 * LogCustomerControl that MasLogger.disableUpload installs. isLogWrite returns false for every
 * query, and isLogUpload answers every query with a new UploadResultInfo whose isUpload is false.
 * MasLogger.enableUpload removes it by setting the control to null.
 */
package com.mpaas.mas.adapter.api;

import com.alipay.mobile.common.logging.api.LogCustomerControl;
import com.alipay.mobile.common.logging.api.customer.LogUploadInfo;
import com.alipay.mobile.common.logging.api.customer.LogWriteInfo;
import com.alipay.mobile.common.logging.api.customer.UploadResultInfo;

/** 禁止日志写入与上传 */
public final class UploadDisabledControl implements LogCustomerControl {

	@Override
	public UploadResultInfo isLogUpload(LogUploadInfo info) {
		UploadResultInfo res = new UploadResultInfo();
		res.isUpload = false;
		return res;
	}

	@Override
	public boolean isLogWrite(LogWriteInfo info) {
		return false;
	}
}
