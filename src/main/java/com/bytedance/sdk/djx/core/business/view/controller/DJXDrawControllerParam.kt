/*
 * Carries two flags, both false by default, that say whether the like and favorite buttons are
 * hidden. It extends DJXWidgetParam, and its toString prints only these two flags.
 */
package com.bytedance.sdk.djx.core.business.view.controller

import com.bytedance.sdk.djx.params.DJXWidgetParam

data class DJXDrawControllerParam(
    /** 是否隐藏喜欢按钮, 默认不隐藏  */
    val hideLikeBtn: Boolean = false,
    /** 是否隐藏收藏按钮, 默认不隐藏  */
    val hideFavorBtn: Boolean = false,
) : DJXWidgetParam() {

    override fun toString(): String {
        return "DJXDrawControllerParam(" +
                "hideLikeBtn=$hideLikeBtn" +
                ", hideFavorBtn=$hideFavorBtn" +
                ')'
    }
}
