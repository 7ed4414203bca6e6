/*
 * Downloads the bytes at one URL on a new worker thread, copies them into a direct ByteBuffer and
 * posts that buffer to the main thread. There it reaches onLoaded unless cancel was called first.
 * cancel only stops this delivery; the read itself still runs to the end.
 */
package com.alronor.emotionvalue.activity.model3d

import android.os.Handler
import android.os.Looper
import com.alronor.emotionvalue.utils.MyLogUtils
import java.io.IOException
import java.net.URL
import java.nio.ByteBuffer
import kotlin.concurrent.thread

/**
 * 下载 3D 模型文件：在工作线程读取 url 的全部字节，再在主线程交给 onLoaded。
 * A failed download is only logged, so onLoaded never runs for it.
 */
class ModelLoader2(private val url: String, private val onLoaded: (ByteBuffer) -> Unit) {

    /**
     * Set by cancel and read on the main thread when the posted buffer arrives; volatile makes the
     * write visible across threads.
     */
    @Volatile
    private var isCancelled = false

    fun start() {
        thread(name = "model3d-download") {
            val bytes = try {
                // readBytes holds the whole body in memory before anything is delivered; an
                // IOException here ends the thread after logging.
                URL(url).openStream().use { it.readBytes() }
            } catch (e: IOException) {
                MyLogUtils.e(TAG, "model download failed: $url $e")
                return@thread
            }
            // The renderer reads models from direct buffers.
            val buffer = ByteBuffer.allocateDirect(bytes.size).put(bytes)
            // After put the position equals the byte count, e.g. 2048. flip sets the position back
            // to 0 with limit 2048, so the reader sees every byte from the start.
            buffer.flip()
            Handler(Looper.getMainLooper()).post { onModelBufferLoaded(this, buffer) }
        }
    }

    fun cancel() {
        isCancelled = true
    }

    companion object {
        private const val TAG = "ModelLoader2"

        @JvmStatic
        fun onModelBufferLoaded(modelLoader2: ModelLoader2, buffer: ByteBuffer) {
            // The flag is checked at delivery time on the main thread, so a cancel made before the
            // posted runnable runs keeps onLoaded from running.
            if (!modelLoader2.isCancelled) {
                modelLoader2.onLoaded(buffer)
            }
        }
    }
}
