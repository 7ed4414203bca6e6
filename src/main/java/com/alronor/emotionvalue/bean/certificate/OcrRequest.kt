package com.alronor.emotionvalue.bean.certificate

/**
 * 证件 OCR 上传识别请求体
 *
 * @param frontUrl   身份证正面图片地址
 * @param backUrl    身份证反面图片地址
 * @param uid        用户 id
 */
data class OcrRequest(
    val frontUrl: String,
    val backUrl: String,
    val uid: String = ""
)
