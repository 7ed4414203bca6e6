/*
 * Shows a single long image whose URL comes from the server. On data load, findPlatformImageInfo
 * is called with the user id, and a non-blank URL is passed to ImageLoaderUtil.loadLongImage at
 * screen width. The progress bar appears when loading starts and is hidden on a blank URL, on a
 * request error, and on image success or failure. open is the entry point for starting the page.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.engine.GlideException
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityQuotaInstructionBinding
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.MyLogUtils

/**
 * 额度说明页面
 * 通过 findPlatformImageInfo 接口获取图片地址，使用 Glide 加载长图
 */
class QuotaInstructionActivity : BaseActionbarActivity<ActivityQuotaInstructionBinding>() {

    companion object {
        private const val TAG = "QuotaInstructionActivity"

        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, QuotaInstructionActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityQuotaInstructionBinding {
        return ActivityQuotaInstructionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initActionbar("额度说明")
    }

    override fun initData() {
        loadImageInfo()
    }

    override fun initEvent() {

    }

    private fun loadImageInfo() {
        binding.pbLoading.visibility = View.VISIBLE
        // When there is no user id, the request is sent with an empty uid.
        val uid = UserDataManager.getUserId() ?: ""
        val params = mapOf("uid" to uid)

        // If RxManager.method is null, the safe call skips the request and the progress bar stays
        // visible.
        RxManager.method?.findPlatformImageInfo(params)?.request(
            { url, _ ->
                if (url.isBlank()) {
                    binding.pbLoading.visibility = View.GONE
                    Toaster.showShort("暂无额度说明")
                    // This return leaves only the success lambda, so loadLongImage is not reached.
                    return@request
                }
                loadLongImage(url)
            },
            { error ->
                binding.pbLoading.visibility = View.GONE
                MyLogUtils.e(TAG, "findPlatformImageInfo failed: $error")
            }
        )
    }

    private fun loadLongImage(imageUrl: String) {
        // The target width has a floor of 720 px, so a screen 540 px wide still loads at 720.
        val screenWidth = resources.displayMetrics.widthPixels.coerceAtLeast(720)

        ImageLoaderUtil.getInstance().loadLongImage(
            binding.ivLong,
            imageUrl,
            screenWidth,
            object : ImageLoaderUtil.LongImageLoadListener {
                override fun onLoadSuccess(bitmap: Bitmap) {
                    binding.pbLoading.visibility = View.GONE
                }

                override fun onLoadFailed(e: GlideException?) {
                    binding.pbLoading.visibility = View.GONE
                    MyLogUtils.e(TAG, "loadLongImage failed: ${e?.message}")
                    Toaster.showShort("图片加载失败")
                }
            }
        )
    }
}
