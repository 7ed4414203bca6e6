/*
 * Runs a three-page onboarding ViewPager whose pages are pre-inflated once and shown in a fixed
 * order. The pager reads mViewPager, which initView sets, and initData and initEvent then use it,
 * so initView has to run before both. Each page's button drives navigation. The first two buttons
 * jump to the next page. The third stores the "isFirstOpen" preference through SPUtils and opens
 * MainActivity. The window is drawn edge to edge behind a transparent status bar.
 */
package com.alronor.emotionvalue.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.databinding.ActivityGuideBinding

class GuideActivity : BaseActivity<ActivityGuideBinding>(), ViewPager.OnPageChangeListener {
    /**
     * The pages in display order. The adapter's count and its positions index straight into this
     * list.
     */
    private lateinit var mPageDatas: MutableList<View>
    private lateinit var mViewPager: ViewPager
    /**
     * Adds and removes the existing page views instead of creating new ones. instantiateItem
     * returns the view itself as the page key, so isViewFromObject only has to compare the two.
     */
    inner class GuideAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return mPageDatas.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A view can have only one parent. destroyItem detaches the page before the pager asks
            // for it again, which lets the same view be re-added.
            container.addView(mPageDatas[position])
            return mPageDatas[position]
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    override fun initData() {
        mPageDatas = ArrayList()
        val guideOne =
            View.inflate(this, R.layout.guide_one_new, null)
        val guideTwo =
            View.inflate(this, R.layout.guide_two_new, null)
        val guideThree =
            View.inflate(this, R.layout.guide_three_new, null)
        mPageDatas.add(guideOne)
        mPageDatas.add(guideTwo)
        mPageDatas.add(guideThree)
        mViewPager.adapter = GuideAdapter()
        
        // Each button sets the next page index directly: button one goes to 1, button two goes to
        // 2. The third button leaves the guide.
        guideOne.findViewById<View>(R.id.btn_guide_one_next).setOnClickListener { onGuideOneNextClick(it) }
        guideTwo.findViewById<View>(R.id.btn_guide_two_next).setOnClickListener { onGuideTwoNextClick(it) }
        guideThree.findViewById<View>(R.id.tv_immediate_experience).setOnClickListener { onGuideThreeClick(it) }
    }

    fun onGuideOneNextClick(view: View?) {
        mViewPager.currentItem = 1
    }

    fun onGuideTwoNextClick(view: View?) {
        mViewPager.currentItem = 2
    }

    fun onGuideThreeClick(view: View?) {
        // The flag is saved before navigating, so it is already stored when MainActivity opens.
        SPUtils.getInstance().put("isFirstOpen", "firstOpen")
        MainActivity.open(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
        
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun initEvent() {
        mViewPager.addOnPageChangeListener(this)
    }

    override fun onPageSelected(position: Int) {
        if (position == 3) {
            SPUtils.getInstance().put("isFirstOpen", "firstOpen")
            MainActivity.open(this)
        }
    }

    override fun initView() {
        mViewPager = binding.vpGuide
    }

    override fun getViewBinding(): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }

    override fun setStatusBarFontColor() {
        // Lets content draw behind the system bars, and the transparent status bar shows the guide
        // artwork under it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun enableHideNavigationBar(): Boolean {
        return false
    }

    override fun enableImmersiveStatusBar(): Boolean {
        return true
    }
}
