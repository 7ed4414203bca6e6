package com.alronor.emotionvalue.utils

import com.flyjingfish.openimagelib.OpenImage

/**
 * 大图浏览的默认翻页动画：左右两页缩小、半透明（ZoomOutPageTransformer）
 */
fun OpenImage.withDefaultPageAnimation(): OpenImage = addPageTransformer(ZoomOutPageTransformer())
