package com.alronor.emotionvalue.engine

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alronor.emotionvalue.utils.MyLogUtils

/**
 * 图片加载（Glide）
 * url 可以是网络地址、File、Uri 或资源 id；占位图和错误图为 0 时不设置。
 */
class ImageLoaderUtil private constructor() {

    companion object {
        private const val TAG = "ImageLoaderUtil"

        @get:JvmName("instance")
        val instance: ImageLoaderUtil by lazy { ImageLoaderUtil() }

        @JvmStatic
        fun getInstance(): ImageLoaderUtil = instance

        /**
         * 在后台线程清除 Glide 磁盘缓存
         */
        @JvmStatic
        fun clearDiskCache(context: Context) {
            val appContext = context.applicationContext
            Thread {
                try {
                    Glide.get(appContext).clearDiskCache()
                } catch (e: Exception) {
                    MyLogUtils.e(TAG, "clearDiskCache failed", e)
                }
            }.start()
        }
    }

    /**
     * 长图加载结果回调
     */
    interface LongImageLoadListener {
        fun onLoadSuccess(bitmap: Bitmap)
        fun onLoadFailed(e: GlideException?)
    }

    /**
     * 提前创建 Glide 单例
     */
    fun initialize(context: Context) {
        Glide.get(context.applicationContext)
    }

    fun loadImage(imageView: ImageView, url: Any?, placeholder: Int = 0, error: Int = placeholder) {
        val request = requestFor(imageView, url) ?: return
        request.withPlaceholder(placeholder, error).into(imageView)
    }

    fun loadCircleImage(imageView: ImageView, url: Any?, placeholder: Int = 0, error: Int = placeholder) {
        val request = requestFor(imageView, url) ?: return
        request.withPlaceholder(placeholder, error).circleCrop().into(imageView)
    }

    /**
     * 圆角图片，radius 为像素
     */
    fun loadRoundedImage(imageView: ImageView, url: Any?, radius: Int, placeholder: Int = 0, error: Int = placeholder) {
        val request = requestFor(imageView, url) ?: return
        request.withPlaceholder(placeholder, error)
            .transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1)))
            .into(imageView)
    }

    /**
     * 长图：按给定宽度等比缩放显示整图
     */
    fun loadLongImage(imageView: ImageView, url: Any?, width: Int, listener: LongImageLoadListener?) {
        if (!canLoad(imageView)) return
        Glide.with(imageView)
            .asBitmap()
            .load(url)
            .override(width, Target.SIZE_ORIGINAL)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    listener?.onLoadFailed(e)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    listener?.onLoadSuccess(resource)
                    return false
                }
            })
            .into(imageView)
    }

    private fun requestFor(imageView: ImageView, url: Any?): RequestBuilder<*>? {
        if (!canLoad(imageView)) return null
        return Glide.with(imageView).load(url)
    }

    private fun RequestBuilder<*>.withPlaceholder(placeholder: Int, error: Int): RequestBuilder<*> {
        var builder: RequestBuilder<*> = this
        if (placeholder != 0) builder = builder.placeholder(placeholder)
        if (error != 0) builder = builder.error(error)
        return builder
    }

    /**
     * 所在页面已销毁时 Glide 会抛异常，此时不加载
     */
    private fun canLoad(imageView: ImageView): Boolean {
        val activity = imageView.context as? android.app.Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }
}
