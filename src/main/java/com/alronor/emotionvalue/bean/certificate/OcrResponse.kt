package com.alronor.emotionvalue.bean.certificate

/**
 * OCR 识别结果
 */
data class OcrResponse(
    val userName: String? = null,   // 真实姓名
    val idCardNo: String? = null,   // 身份证号
    val limitDate: String? = null,  // 证件有效截止日
    val address: String? = null,    // 户籍地址
    val nation: String? = null,     // 民族
    val sex: String? = null,        // 性别
    val birth: String? = null       // 出生日期
)
