/*
 * Immutable value holding cardCode, cardPwd and url, all nullable strings.
 */
package com.alronor.emotionvalue.bean.coupon.free

data class FreeCouponCardCode(val cardCode: String?, val cardPwd: String?, val url: String?)
