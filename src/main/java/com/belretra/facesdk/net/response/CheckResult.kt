package com.belretra.facesdk.net.response

import androidx.annotation.Keep

/**
 * 校验人脸返回参数
 */
@Keep
data class CheckResult(
    var status: Int = 0,
    var expiredTime: Long = 0,
    var licenseId: String? = null,
    var signature: String? = null,
    var appSdkLicenseInfo: String?,
)
