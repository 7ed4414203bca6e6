package com.alronor.emotionvalue.activity.model3d

import android.content.res.AssetManager
import android.view.Choreographer
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import com.alronor.emotionvalue.utils.MyLogUtils
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils

/**
 * 商品详情 3D 模型：把远程 .glb 模型显示在 SurfaceView 上。
 * ModelLoader2 下载模型文件，ModelViewer 在每个 Choreographer 帧渲染，手势旋转/缩放模型。
 */
class ModelLoader {

    /** Runs once the downloaded model has been handed to the viewer, on the main thread. */
    var onModelReady: (() -> Unit)? = null

    private var choreographer: Choreographer? = null
    private var modelViewer: ModelViewer? = null
    private var download: ModelLoader2? = null
    private var isRendering = false

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // Each frame asks for the next one until onPause removes the callback.
            choreographer?.postFrameCallback(this)
            modelViewer?.render(frameTimeNanos)
        }
    }

    /**
     * iblName names the environment lighting kept in assets. Filament, the renderer, is not served
     * here (its stand-in draws nothing), so no lighting is loaded: only the model.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onCreateFromUrl(
        surfaceView: SurfaceView,
        choreographer: Choreographer,
        assets: AssetManager,
        url: String,
        iblName: String
    ) {
        this.choreographer = choreographer
        modelViewer = ModelViewer(surfaceView)
        MyLogUtils.d(TAG, "load model $url")
        // Until the model is in there is nothing to turn, so touches go on to the page.
        surfaceView.setOnTouchListener(ModelLoaderTouchListener(this, 1))
        download = ModelLoader2(url) { buffer ->
            val viewer = modelViewer ?: return@ModelLoader2
            viewer.loadModelGlb(buffer)
            surfaceView.setOnTouchListener(ModelLoaderTouchListener(this, 0))
            onModelReady?.invoke()
        }.also { it.start() }
    }

    fun onResume() {
        if (isRendering || modelViewer == null) return
        isRendering = true
        choreographer?.postFrameCallback(frameCallback)
    }

    fun onPause() {
        isRendering = false
        choreographer?.removeFrameCallback(frameCallback)
    }

    /** A download still running is dropped: its model never reaches a destroyed viewer. */
    fun onDestroy() {
        onPause()
        download?.cancel()
        download = null
        modelViewer?.destroyModel()
        modelViewer = null
    }

    companion object {
        private const val TAG = "ModelLoader"

        /** 加载渲染器的本地库，需在创建任何 ModelLoader 之前调用一次 */
        @JvmStatic
        fun init() {
            Utils.init()
        }

        /**
         * A loaded model takes the whole gesture: the page around it must not scroll or swipe
         * while a finger turns the model.
         */
        @JvmStatic
        fun onPrimaryTouch(modelLoader: ModelLoader, view: View, event: MotionEvent): Boolean {
            val ended = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
            view.parent?.requestDisallowInterceptTouchEvent(!ended)
            modelLoader.modelViewer?.onTouchEvent(event)
            return true
        }

        /** Before the model is loaded the touch is not consumed. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun onSecondaryTouch(modelLoader: ModelLoader, view: View, event: MotionEvent): Boolean {
            return false
        }
    }
}
