/*
 * Holds the settings for a face session: key, license, language, color, tip texts, compare type
 * (default "idCard"), model location and boolean switches for video recording, voice and landscape
 * mode. The landScape property is a second name for isLandScape.
 */
package com.belretra.facesdk.data

import androidx.annotation.Keep

@Keep
data class Config(
    var key: String = "",
    var license: String = "",
    var language: String = "",
    var color: String = "",
    var isRecordVideo: Boolean = false,
    var isPlayVoice: Boolean = false,
    var tipLive: String = "",
    var tipUpload: String = "",
    var longTip: String = "",
    var compareType: String = "idCard",
    var ytModelLoc: String = "",
    var isLandScape: Boolean = false,
){
    /** The name that the SDK's callers set the orientation under. */
    var landScape: Boolean
        get() = isLandScape
        /**
         * The custom JVM name keeps this setter from clashing with setLandScape, which Kotlin
         * already generates for the isLandScape property.
         */
        @JvmName("updateLandScape") set(value) { isLandScape = value }

    override fun toString(): String {
        return "Config(key=$key, license=$license, language=$language, color=$color, isRecordVideo=$isRecordVideo, isPlayVoice=$isPlayVoice, tipLive=$tipLive, tipUpload=$tipUpload, longTip=$longTip, compareType=$compareType, ytModelLoc=$ytModelLoc, isLandScape=$isLandScape)"
    }
}
