package com.alronor.emotionvalue.bean.mine

/**
 * 图片/视频信息
 */
data class ImgVideoInfo(
    val type: Int,                                // 类型
    val locationList: List<LocationItem>? = null, // 位置列表
    val totalTime: Int                            // 总时长
)
