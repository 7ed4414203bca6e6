/*
 * Exposes two compile-time string constants, a key and a license, for shared use.
 */
package com.alronor.emotionvalue.config

object EsignConfig {
    const val ESIGN_KEY: String = "YOUR_ESIGN_KEY"
    const val ESIGN_LICENSE: String = "YOUR_ESIGN_LICENSE"
}
