package com.belretra.facesdk.net.response

import androidx.annotation.Keep

/**
 * 校验人脸返回参数
 */
@Keep
data class AppSdkLicense(
    var sdkChannel: String? = null,
    var appSdkLicense: String? = null,
    var wbAppId: String? = null,
)
