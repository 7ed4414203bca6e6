/*
 * Binds an ExoPlayer to a custom seek bar, a play/pause icon, a control overlay and time labels.
 * play() starts playback and a main-thread task that runs every 100 ms. It copies the position
 * into the seek bar as a 0–100 percentage and into mm:ss labels, and it rewinds when playback
 * reaches the end. The pause button, a tap on the container and pauseForImageMode all pause the
 * player, show the overlay and stop that task. The isPlaying field follows whether the task is
 * running, not the player itself.
 */
package com.alronor.emotionvalue.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.media3.exoplayer.ExoPlayer
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.widget.MySeekBar

/**
 * 商品详情页视频控制器
 * 负责处理商品详情页中的视频播放控制逻辑
 */
class ProductDetailVideoController(
    private val videoView: ExoPlayer,
    private val seekBar: MySeekBar,
    private val tvCurrentDuration: TextView,
    private val tvDuration: TextView,
    private val playButton: ImageView,
    private val controlView: View,
    private val videoContainer: View,
    private val durationTextView: TextView
) {
    /**
     * Bound to the main looper, so each update touches the views on the UI thread.
     */
    private val videoTimeHandler = Handler(Looper.getMainLooper())
    private var videoTimeRunnable: Runnable? = null
    /**
     * The runnable checks this flag on each run, so clearing it stops the chain even if a run is
     * already queued.
     */
    private var isPlaying = false
    private var isVideoFirstLoad = true

    init {
        // Listeners are wired when the controller is built, so it works without any further setup
        // call.
        setupVideoControls()
    }

    /**
     * 设置视频控制逻辑（播放按钮、容器点击、进度条）
     */
    private fun setupVideoControls() {
        // 播放按钮/暂停按钮点击事件
        playButton.setOnClickListener { view ->
            if (videoView.isPlaying == true) {
                videoView.pause()
                playButton.setImageResource(R.drawable.ic_play)
                controlView.isVisible = true
                stopVideoTimeUpdate()
            } else {
                play()
            }
        }
        
        // 视频容器点击事件（播放中点击暂停）
        videoContainer.setOnClickListener { view ->
            if (videoView.isPlaying == true) {
                videoView.pause()
                playButton.setImageResource(R.drawable.ic_play)
                controlView.isVisible = true
                stopVideoTimeUpdate()
            }
        }

        // 拖动进度条时视频跟着快进
        seekBar.setOnSeekBarListener(object : MySeekBar.OnSeekBarListener {
            override fun onSeekProgress(view: View, progress: Float) {
                // 拖动过程中不实时seek，只在松手时seek
            }

            override fun onStopTrackingTouch(view: View, progress: Float) {
                // Progress is a percentage, so 25 on an 80000 ms video seeks to 20000 ms. While
                // the duration is still unknown the product is negative and the seek is skipped.
                val position = ((progress / 100f) * videoView.duration).toLong()
                if (position < 0) return
                videoView.seekTo(position)
            }

            override fun onStartTrackingTouch(view: View, progress: Float) {
                // 开始拖动时的回调
            }

            override fun onSetSeekProgress(view: View, progress: Float) {
                // 设置进度时的回调
            }
        })
    }

    /**
     * 开始更新视频播放时间
     */
    private fun startVideoTimeUpdate() {
        // Stopping first keeps a single update chain alive when play() is called again while
        // already polling.
        stopVideoTimeUpdate() // 先停止之前的任务
        videoTimeRunnable = object : Runnable {
            override fun run() {
                if (isPlaying) {
                    val currentPosition = videoView.currentPosition
                    val totalDuration = videoView.duration
                    
                    // The runnable re-posts itself without touching the UI until the player
                    // reports a duration.
                    if (totalDuration <= 0) {
                        // 如果总时长还未获取到，继续等待
                        videoTimeHandler.postDelayed(this, 100)
                        return
                    }
                    
                    // 更新SeekBar进度
                    val progress = (currentPosition.toFloat() / totalDuration.toFloat() * 100f)
                    // For example, 15000 ms of a 60000 ms video gives 25.
                    seekBar.setProgress(progress)
                    
                    // 更新显示时间
                    durationTextView.text = DateUtils.format("mm:ss", currentPosition)
                    // The overlay label and the control label show the same current time.
                    tvCurrentDuration.text = durationTextView.text
                    tvDuration.text = DateUtils.format("mm:ss", totalDuration)
                    
                    // 检查播放是否完成（允许误差范围内）
                    if (currentPosition >= totalDuration - 100) {
                        // 播放完成，重置到开始
                        videoView.pause()
                        // A position within 100 ms of the end counts as finished; for example,
                        // 59950 of 60000. The controller rewinds to 0, resets the labels and the
                        // bar, and stops polling.
                        videoView.seekTo(0)
                        durationTextView.text = DateUtils.format("mm:ss", 0L)
                        tvCurrentDuration.text = durationTextView.text
                        seekBar.setProgress(0f)
                        playButton.setImageResource(R.drawable.ic_play)
                        controlView.isVisible = true
                        stopVideoTimeUpdate()
                    } else {
                        // 继续更新
                        videoTimeHandler.postDelayed(this, 100) // 每100ms更新一次
                    }
                }
            }
        }
        // The flag is set before posting so that the first run passes its own check.
        isPlaying = true
        videoTimeRunnable?.let {
            videoTimeHandler.post(it)
        }
    }

    /**
     * 停止更新视频播放时间
     */
    private fun stopVideoTimeUpdate() {
        isPlaying = false
        videoTimeRunnable?.let {
            // The runnable reference is dropped so that a second stop does nothing.
            videoTimeHandler.removeCallbacks(it)
            videoTimeRunnable = null
        }
    }

    /**
     * 切换到图片模式时调用，确保视频暂停
     */
    fun pauseForImageMode() {
        // The player is paused only if it is running, but the icon, the overlay and the polling
        // are reset in every case.
        if (videoView.isPlaying == true) {
            videoView.pause()
        }
        playButton.setImageResource(R.drawable.ic_play)
        controlView.isVisible = true
        stopVideoTimeUpdate()
    }

    /**
     * 开始播放视频
     */
    fun play() {
        if (videoView.isPlaying != true) {
            // play() is skipped when the player is already running; the UI and the polling are
            // refreshed anyway.
            videoView.play()
        }
        playButton.setImageResource(R.drawable.ic_pause)
        controlView.isVisible = false
        startVideoTimeUpdate()
    }

    /**
     * 释放资源
     */
    fun release() {
        // Stops polling and detaches both click listeners so that they no longer call into this
        // controller.
        stopVideoTimeUpdate()
        videoContainer.setOnClickListener(null)
        playButton.setOnClickListener(null)
    }
}
