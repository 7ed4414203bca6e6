package com.belretra.facesdk.net.response

import androidx.annotation.Keep

/**
 * 配置信息
 */
@Keep
data class Config(
    var resultH5Url: String? = null,
)
