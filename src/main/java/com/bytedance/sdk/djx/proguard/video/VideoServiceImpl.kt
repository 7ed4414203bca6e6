/*
 * Implements IVideoService by handing each call to VideoPreloader, PreloadManager, TTVideoEngine
 * or TtPlayer. init starts the preloader, and the preload overloads then queue work on it. The two
 * error checks sort player error codes: five codes count as retryable, and one of them also counts
 * as a codec error.
 */
package com.bytedance.sdk.djx.proguard.video

import android.content.Context
import com.bytedance.sdk.djx.core.vod.IPreloadCallback
import com.bytedance.sdk.djx.core.vod.IVideoService
import com.bytedance.sdk.djx.core.vod.player.AbstractPlayer
import com.bytedance.sdk.djx.model.Feed
import com.bytedance.sdk.djx.model.VideoM
import com.bytedance.sdk.ttplayer.player.TtPlayer
import com.ss.ttvideoengine.TTVideoEngine

class VideoServiceImpl : IVideoService {

    override fun init() {
        // The preloader is initialized before preloading starts, and this order is kept here.
        VideoPreloader.getInstance().initialize()
        VideoPreloader.getInstance().startPreload()
    }

    override fun getVersion(): String {
        return TTVideoEngine.getEngineVersion()
    }

    /**
     * 创建ttplayer
     */
    override fun createTTPlayer(context: Context): AbstractPlayer {
        return TtPlayer(context)
    }

    override fun isNewPreload(): Boolean {
        return PreloadManager.isNewPreload()
    }

    override fun isNewPlayer(): Boolean {
        return VideoPreloader.isNewPlayer()
    }

    override fun isErrorRetryable(errorCode: Int): Boolean {
        // Only these five codes return true; any other code, including 0, returns false.
        return errorCode == -9999 || errorCode == -9997 || errorCode == -9959 || errorCode == -499981 ||
                errorCode == -9990
    }

    override fun isErrorCodec(errorCode: Int): Boolean {
        // -499981 is in the retryable set too, so a codec error is also reported as retryable.
        return errorCode == -499981
    }

    override fun getCacheSize(feed: Feed?): Long {
        return VideoPreloader.getCacheSize(feed)
    }

    override fun preload(feed: Feed?, size: Long) {
        VideoPreloader.preload(feed, size)
    }

    /**
     * A list of VideoM goes to PreloadManager, while every single-item overload goes to
     * VideoPreloader.
     */
    override fun preload(list: List<VideoM>?) {
        PreloadManager.preload(list)
    }

    override fun preload(videoM: VideoM?, size: Long, callback: IPreloadCallback<VideoM>?) {
        VideoPreloader.preload(videoM, size, callback)
    }

    override fun preload(feed: Feed?, size: Long, callback: IPreloadCallback<Feed>?) {
        VideoPreloader.preload(feed, size, callback)
    }
}
