/*
 * Shows a fraud-notice company list and a 3-column grid of fraud screenshots, each filled by its
 * own request started in initData. The list text is stored in full, and a preview of its first 25
 * comma-separated items is built from it. The text view shows either the preview followed by
 * "......" or the full text, depending on isExpanded, which the toggle button flips. The
 * screenshot URLs are kept in a field as well as in the adapter, so that a tap can open a
 * full-screen viewer at that position. The copy button always copies the full text.
 */
package com.alronor.emotionvalue.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.adapter.FraudImageAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityFraudListBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.withDefaultPageAnimation

/**
 * 防诈骗专属榜页面
 * 展示诈骗公司名单和诈骗截图，支持展开收起查看更多
 */
class FraudListActivity : BaseActionbarActivity<ActivityFraudListBinding>() {

    /**
     * open starts the page without extras; all content comes from the two requests.
     */
    companion object {
        /** 默认显示的公司名称数量 */
        private const val MAX_PREVIEW_COUNT = 25

        /**
         * 启动防诈骗专属榜页面
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, FraudListActivity::class.java))
        }
    }

    /** 完整的名单内容（逗号分隔） */
    private var fraudNoticeContent: String = ""

    /** 显示的预览内容（默认显示25条，逗号分隔） */
    private var fraudNoticePreview: String = ""

    /** 是否展开更多内容 */
    private var isExpanded = false

    /**
     * This keeps the URL list for openImageViewer; it is replaced as a whole by each successful
     * image request.
     */
    private var imageList: List<String> = emptyList()

    private lateinit var imageAdapter: FraudImageAdapter

    override fun getViewBinding() = ActivityFraudListBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("骗子案例")

        // 初始化图片列表
        imageAdapter = FraudImageAdapter()
        // Three columns; the adapter's click listener passes the tapped position on to
        // openImageViewer.
        binding.rvImages.layoutManager = GridLayoutManager(this,3)
        binding.rvImages.adapter = imageAdapter

        imageAdapter.setOnItemClickListener { position ->
            openImageViewer(position)
        }
    }

    /**
     * 打开图片查看器
     */
    private fun openImageViewer(position: Int) {
        // A tap before any images load, or after an empty result, does nothing.
        if (imageList.isEmpty()) return

        OpenImage.with(this@FraudListActivity)
            .setNoneClickView()  // 不添加点击效果
            .setImageUrlList(imageList, MediaType.IMAGE)
            .setClickPosition(position)
            .withDefaultPageAnimation()
            .show()
    }

    override fun initData() {
        // 获取防诈骗名单内容
        getFraudNoticeContent()
        //获取api 返回的骗子案件
        getFraudImages()
    }

    override fun initEvent() {
        // 复制按钮点击事件
        binding.btnCopy.setOnClickListener { onCopyClick(it) }

        // 点击查看更多
        binding.tvToggle.setOnClickListener { onToggleClick(it) }
    }

    fun onCopyClick(view: View?) {
        copyToClipboard()
    }

    fun onToggleClick(view: View?) {
        toggleExpand()
    }

    /**
     * 获取防诈骗名单内容
     */
    private fun getFraudNoticeContent() {
        // If RxManager.getMethod() returns null, the safe calls skip the request and the text view
        // keeps its layout text. On failure, the error text replaces the company list.
        RxManager.getMethod()?.findFraudNotice()?.requestWithLoading(
            { },
            onSuccess = { data, _ ->
                fraudNoticeContent = data
                generatePreview()
                updateCompanyListDisplay()
            },
            onError = { error ->
                Log.e("FraudList", "防诈骗名单获取失败：$error")
                binding.tvCompanyList.text = "加载失败：$error"
            }
        )
    }


    //获取api 返回的骗子案件
    private fun getFraudImages(){
        // The list is hidden when the result is empty; on failure, only a log line is written and
        // the grid keeps its earlier state.
        RxManager.getMethod()?.findFraudNoticeTwo(2)?.requestWithLoading(
            { },
            onSuccess = { imageList, _ ->
                this.imageList = imageList
                imageAdapter.setData(imageList)
                binding.rvImages.visibility = if (imageList.isEmpty()) View.GONE else View.VISIBLE
            },
            onError = { error ->
                Log.e("FraudList", "诈骗截图获取失败：$error")
            }
        )
    }

    /**
     * 生成预览内容（默认显示前N条，逗号分隔）
     */
    private fun generatePreview() {
        // With empty content, the collapsed view shows just "......".
        if (fraudNoticeContent.isEmpty()) {
            fraudNoticePreview = ""
            return
        }
        // 按逗号分割，取前N条
        val items = fraudNoticeContent.split("，" ,",").take(MAX_PREVIEW_COUNT)
        // Both full-width and ASCII commas are split on, and the items are joined back with ASCII
        // commas. For example, "A，B,C" becomes "A,B,C", and 30 items are cut to the first 25.
        // Empty items made by double commas are kept.
        fraudNoticePreview = items.joinToString(",")

    }

    /**
     * 展开/收起切换
     */
    private fun toggleExpand() {
        // isExpanded starts false, so the first display after loading is the collapsed preview.
        isExpanded = !isExpanded
        updateCompanyListDisplay()
    }

    /**
     * 根据展开状态更新显示内容
     */
    private fun updateCompanyListDisplay() {
        // 如果未展开，显示预览内容 + "......"
        // 如果已展开，显示完整内容
        val displayText = if (isExpanded) {
            // The expanded view shows the original text with its original commas, not the
            // re-joined preview items.
            fraudNoticeContent
        } else {
            "$fraudNoticePreview......"
        }
        binding.tvCompanyList.text = displayText

        // 更新按钮文字
        binding.tvToggle.text = if (isExpanded) "点击收起" else "点击查看更多"

    }

    /**
     * 复制内容到剪贴板
     */
    private fun copyToClipboard() {
        // Content that is still loading, or that failed to load, counts as empty, because onError
        // never sets fraudNoticeContent.
        if (fraudNoticeContent.isEmpty()) {
            Toaster.showShort("暂无内容可复制")
            return
        }

        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("防诈骗名单", fraudNoticeContent)
        clipboard.setPrimaryClip(clip)
        Toaster.showShort("复制成功!")
    }
}
