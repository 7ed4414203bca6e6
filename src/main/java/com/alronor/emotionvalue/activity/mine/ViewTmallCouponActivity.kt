/*
 * Steps through four coupon-binding screenshots in a ViewPager. Each page shows the instruction at
 * the same index. onPageSelected keeps the caption and the previous and next buttons in step with
 * the page, and the buttons move the pager one page at a time. Tapping an image, the last-page
 * next button or the outer layout closes the page. The pager height and the bottom padding scale
 * with screen width.
 */
package com.alronor.emotionvalue.activity.mine

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityViewTmallCouponBinding
import com.alronor.emotionvalue.utils.DensityUtils

class ViewTmallCouponActivity : BaseActionbarActivity<ActivityViewTmallCouponBinding>() {

    /**
     * Page order for the pager; it must stay index-aligned with titles.
     */
    private val images = mutableListOf(
        R.mipmap.tmall_coupon_1,
        R.mipmap.tmall_coupon_2,
        R.mipmap.tmall_coupon_3,
        R.mipmap.tmall_coupon_4
    )

    /**
     * Read as titles[position] for each selected page, so it must have at least as many entries as
     * images.
     */
    private val titles = mutableListOf(
        "打开天猫App-【我】的页面，点击【红包】",
        "点击【其它】，点击【天猫超市卡】",
        "点击【绑卡】",
        "输入卡号密码绑定即可"
    )

    override fun getViewBinding(): ActivityViewTmallCouponBinding {
        return ActivityViewTmallCouponBinding.inflate(layoutInflater)
    }

    /**
     * 图片适配器
     */
    inner class ImagePagerAdapter(private val imageList: List<Int>) : PagerAdapter() {

        override fun getCount() = imageList.size

        /**
         * instantiateItem returns the ImageView itself as the page key, so an identity check
         * matches a page to its view.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImageResource(imageList[position])
            // 点击后关闭页面
            imageView.setOnClickListener(::onImageClick)
            container.addView(imageView)
            return imageView
        }

        /**
         * Removes the view that instantiateItem added, using the key it returned.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    override fun initView() {
        // 沉浸式状态栏
        val statusBar = binding.viewStatusBar
        setupImmersiveStatusBar(statusBar)

        val screenWidth = DensityUtils.getDisplay(baseContext).widthPixels

        // 根据屏幕宽度按比例设置ViewPager高度
        val viewPagerHeight = (screenWidth * 1.3813334f).toInt()
        val params = binding.vpContent.layoutParams
        params.height = viewPagerHeight
        binding.vpContent.layoutParams = params

        // 按屏幕宽度比例设置底部内容区域的左右padding
        val paddingPx = (screenWidth * 0.18133333f).toInt()
        binding.llBottomContent.setPadding(paddingPx, 0, paddingPx, 0)
    }

    override fun initEvent() {
        // 上一步
        binding.tvPrevious.setOnClickListener(::onPreviousClick)
        // 下一步
        binding.tvNext.setOnClickListener(::onNextClick)
        // 点击外层布局关闭页面
        binding.rlParent.setOnClickListener(::onCloseClick)

        // ViewPager页面切换监听
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Both buttons are reset to the active style first, so leaving the first or last page
            // undoes its special styling.
            override fun onPageSelected(position: Int) {
                binding.tvContent.text = titles[position]

                // 更新按钮颜色
                binding.tvPrevious.setBackgroundResource(R.drawable.bt_00c2c3_r3)
                binding.tvPrevious.setTextColor(Color.WHITE)
                binding.tvNext.setBackgroundResource(R.drawable.bt_00c2c3_r3)
                binding.tvNext.setTextColor(Color.WHITE)
                binding.tvNext.text = "下一步"

                // Only the first and last positions override the reset; middle pages keep the
                // active style and the "下一步" text.
                when (position) {
                    0 -> {
                        // 第一页，上一步按钮变灰
                        binding.tvPrevious.setBackgroundResource(R.drawable.bg_999_r3)
                        binding.tvPrevious.setTextColor(-2368549)
                    }
                    titles.size - 1 -> {
                        // 最后一页，下一步变"关闭"
                        binding.tvNext.text = "关闭"
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun initData() {
        val adapter = ImagePagerAdapter(images)
        binding.vpContent.adapter = adapter
    }

    // ========== 事件监听器 ==========

    /**
     * 上一步按钮点击事件
     */
    private fun onPreviousClick(view: View) {
        // Stops at the first page, so a tap there changes nothing.
        if (binding.vpContent.currentItem > 0) {
            binding.vpContent.currentItem--
        }
    }

    /**
     * 下一步按钮点击事件
     */
    private fun onNextClick(view: View) {
        // Below the last page it advances; on the last page, where the button reads "关闭", the same
        // tap closes the page.
        if (binding.vpContent.currentItem < images.size - 1) {
            binding.vpContent.currentItem++
        } else if (binding.vpContent.currentItem == images.size - 1) {
            finish()
        }
    }

    /**
     * 外层布局点击事件
     */
    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * 图片点击事件
     */
    private fun onImageClick(view: View) {
        finish()
    }
}
