/*
 * Serializable wrapper for a single nullable day number, null by default.
 */
package com.alronor.emotionvalue.bean.product

import java.io.Serializable

data class FirstEnjoyedDay(
    val day: Int? = null
): Serializable
