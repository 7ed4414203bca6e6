package com.belretra.facesdk.net.response

import androidx.annotation.Keep

/**
 * 校验人脸返回参数
 */
@Keep
data class AppSdkLicenseInfo(
    var inlayAppSdkLicenseList: ArrayList<AppSdkLicense>?,
    var urlDomain: String? = null,
)
