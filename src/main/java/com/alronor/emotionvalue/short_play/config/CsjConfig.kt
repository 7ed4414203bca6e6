/*
 * Singleton holding key constants plus a helper that builds random alphanumeric strings, used for
 * nonces.
 */
package com.alronor.emotionvalue.short_play.config

import java.util.Random

object CsjConfig {
    // 穿山甲SDK应用ID
    const val SITE_ID = "YOUR_SITE_ID"
    // 穿山甲SDK配置文件名
    const val SDK_SETTINGS_CONFIG = "SDK_Setting_$SITE_ID.json"

    const val SP_CONFIG_NAME = "csj_sp_name"//存储文件名称
    const val SP_FREE_EPISODE_COUNT = "csj_free_episode_count"//免费剧集数量
    const val SP_UNLOCKED_BY_AD_COUNT = "csj_unlocked_by_ad_count"//看广告解锁的剧集数量

    /**
     * Process-wide mutable flag on the singleton, starting false.
     */
    var isStartSuccess = false

    fun nonce(): String {
        // nonce字符串，取值范围：英文字符
        // (大写+小写)与数字
        return random(16)
    }

    /**
     * A zero or negative length gives an empty string, because the range 0 until length is then
     * empty.
     */
    fun random(length: Int): String {
        val rnd = Random()
        val ret = StringBuilder()
        for (i in 0 until length) {
            // nextInt(62) returns 0..61, covering exactly the 26+26+10 characters, so each is
            // equally likely.
            ret.append(
                ("abcdefghijklmnopqrstuvwxyz"
                    + "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                    + "0123456789")[rnd.nextInt(
                    62
                )]
            )
        }
        return ret.toString()
    }
}
