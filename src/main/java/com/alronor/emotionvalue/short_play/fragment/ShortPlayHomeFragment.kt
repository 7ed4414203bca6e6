/*
 * Runs the short-play home screen: a tab strip bound to a ViewPager whose pages are built from a
 * category list loaded through CsjUtils. fetchData starts CsjUtils with csjCallback. On success
 * the callback rebuilds tabList from two fixed tabs plus the loaded categories and passes it to
 * updateUI, which recreates the page fragments and the pager adapter; any failure shows the retry
 * layout instead. The page change listener keeps tab selection, top-bar alpha and currentPosition
 * in step, and a global layout listener passes the title bar height to category pages.
 * onDestroyView removes both the listener and the callback.
 */
package com.alronor.emotionvalue.short_play.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.databinding.FragmentShortplayHomeBinding
import com.alronor.emotionvalue.expansions.getFragmentForViewPager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.short_play.activity.ShortPlayHistoryActivity
import com.alronor.emotionvalue.short_play.activity.ShortPlaySearchActivity
import com.alronor.emotionvalue.short_play.adapter.ShortPlayHomeSlidingTabAdapter
import com.alronor.emotionvalue.short_play.bean.ShortPlayTabData
import com.alronor.emotionvalue.short_play.utils.CsjUtils
import com.alronor.emotionvalue.utils.DensityUtils

class ShortPlayHomeFragment :
    LazyFragment<FragmentShortplayHomeBinding>() {
    /**
     * Set once in initView and null before then, so updateTabIndex returns early if it runs first.
     */
    private var adapter: ShortPlayHomeSlidingTabAdapter? = null
    /**
     * Rebuilt on each successful category load; globalListener walks its indices to find the
     * created pages.
     */
    val tabList: MutableList<ShortPlayTabData> = mutableListOf()
    /**
     * Fixed lookup from tab title to that tab's normal, light and selected icon resources.
     */
    private val tabMap: Map<String, ShortPlayTabData> = mapOf(
        "推荐" to ShortPlayTabData(
            "推荐",
            R.mipmap.tab_tuijian_icon_false,
            R.mipmap.tab_tuijian_icon_false_light,
            R.mipmap.tab_tuijian_icon_true,
            true,
            ""
        ),
        "剧场" to ShortPlayTabData(
            "剧场",
            R.mipmap.tab_juchang_icon_false,
            R.mipmap.tab_juchang_icon_false_light,
            R.mipmap.tab_juchang_icon_true,
            false,
            ""
        ),
        "逆袭" to ShortPlayTabData(
            "逆袭",
            R.mipmap.tab_nixi_icon_false,
            R.mipmap.tab_nixi_icon_false_light,
            R.mipmap.tab_nixi_icon_true
        ),
        "现言" to ShortPlayTabData(
            "现言",
            R.mipmap.tab_xianyan_icon_false,
            R.mipmap.tab_xianyan_icon_false_light,
            R.mipmap.tab_xianyan_icon_true
        ),
        "动作" to ShortPlayTabData(
            "动作",
            R.mipmap.tab_dongzuo_icon_false,
            R.mipmap.tab_dongzuo_icon_false_light,
            R.mipmap.tab_dongzuo_icon_true
        ),
        "悬疑" to ShortPlayTabData(
            "悬疑",
            R.mipmap.tab_xuanyi_icon_false,
            R.mipmap.tab_xuanyi_icon_false_light,
            R.mipmap.tab_xuanyi_icon_true
        ),
        "热血" to ShortPlayTabData(
            "热血",
            R.mipmap.tab_rexue_icon_false,
            R.mipmap.tab_rexue_icon_false_light,
            R.mipmap.tab_rexue_icon_true
        ),
        "年代" to ShortPlayTabData(
            "年代",
            R.mipmap.tab_niandai_icon_false,
            R.mipmap.tab_niandai_icon_false_light,
            R.mipmap.tab_niandai_icon_true
        ),
        "玄幻" to ShortPlayTabData(
            "玄幻",
            R.mipmap.tab_xuanhuan_icon_false,
            R.mipmap.tab_xuanhuan_icon_false_light,
            R.mipmap.tab_xuanhuan_icon_true
        ),
        "亲情" to ShortPlayTabData(
            "亲情",
            R.mipmap.tab_qinqing_icon_false,
            R.mipmap.tab_qinqing_icon_false_light,
            R.mipmap.tab_qinqing_icon_true
        ),
        "古言" to ShortPlayTabData(
            "古言",
            R.mipmap.tab_guyan_icon_false,
            R.mipmap.tab_guyan_icon_false_light,
            R.mipmap.tab_guyan_icon_true
        ),
        "军事" to ShortPlayTabData(
            "军事",
            R.mipmap.tab_junshi_icon_false,
            R.mipmap.tab_junshi_icon_false_light,
            R.mipmap.tab_junshi_icon_true
        ),
        "二次元" to ShortPlayTabData(
            "二次元",
            R.mipmap.tab_erciyuan_icon_false,
            R.mipmap.tab_erciyuan_icon_false_light,
            R.mipmap.tab_erciyuan_icon_true
        ),
        "历史" to ShortPlayTabData(
            "历史",
            R.mipmap.tab_lishi_icon_false,
            R.mipmap.tab_lishi_icon_false_light,
            R.mipmap.tab_lishi_icon_true
        ),
        "喜剧" to ShortPlayTabData(
            "喜剧",
            R.mipmap.tab_xiju_icon_false,
            R.mipmap.tab_xiju_icon_false_light,
            R.mipmap.tab_xiju_icon_true
        ),
        "都市" to ShortPlayTabData(
            "都市",
            R.mipmap.tab_dushi_icon_false,
            R.mipmap.tab_dushi_icon_false_light,
            R.mipmap.tab_dushi_icon_true
        ),
    )

    /**
     * 通过ShortPlayTabData的tabTitle获取其他属性
     */
    fun getTabData(title: String): ShortPlayTabData {
        // A title missing from tabMap gets the generic icon set instead of failing, so an unknown
        // category name from the load still produces a tab. For a mapped title, each call returns
        // the same shared map instance, so changes to isSelected or category carry over across
        // reloads.
        return tabMap[title] ?: ShortPlayTabData(
            title,
            R.mipmap.tab_tongyong_icon_false,
            R.mipmap.tab_tongyong_icon_false_light,
            R.mipmap.tab_tongyong_icon_true
        )
    }

    /**
     * Index of the last selected page. onPageSelected compares it with the new index to detect
     * moves onto or off page 0.
     */
    var currentPosition: Int = 0
    /**
     * Kept parallel to tabList: index 0 holds the main page and every other index holds a category
     * page.
     */
    private val fragments: MutableList<LazyFragment<*>> = mutableListOf()

    /**
     * Receives the result of CsjUtils.start. On success it calls the CsjUtils login only for a
     * logged-in user, then requests the category list. Either a start failure or a list load error
     * shows the retry layout.
     */
    private val csjCallback: (Boolean, String) -> Unit = { success, msg ->
        if (success) {
            if (UserDataManager.isLoggedIn()) {
                CsjUtils.loginCsj()
            }
            CsjUtils.loadCategoryList(object : IDJXService.IDJXCallback<MutableList<String>> {
                override fun onSuccess(
                    data: MutableList<String>?,
                    others: DJXOthers?
                ) {
                    binding.layoutEmpty.llParent.isVisible = false
                    // Clearing first makes a retry replace the list rather than append to it. The
                    // order is "推荐", "剧场", then categories as returned; for example, data of two
                    // names gives four tabs.
                    tabList.clear()
                    tabList.add(getTabData("推荐"))
                    tabList.add(getTabData("剧场"))
                    data?.forEach {
                        val allTabData = getTabData(it)
                        // The category is set on the object getTabData returns, which for a mapped
                        // title is the shared tabMap entry.
                        allTabData.category = it
                        tabList.add(allTabData)
                    }
                    updateUI(tabList)
                }

                override fun onError(errorCode: DJXError) {
                    binding.layoutEmpty.llParent.isVisible = true
                }
            })
        } else {
            binding.layoutEmpty.llParent.isVisible = true
        }
    }

    private fun initEvents() {
        // Tapping the retry layout hides it and reruns the whole start-then-load sequence with the
        // same callback.
        binding.layoutEmpty.llParent.setOnClickListener {
            binding.layoutEmpty.llParent.isVisible = false
            CsjUtils.start(csjCallback)
        }
        binding.flSearch.setOnClickListener {
            // Search and history open only when CsjUtils reports a login; otherwise the tap just
            // starts the login.
            if (CsjUtils.isLogin()) {
                ShortPlaySearchActivity.open(requireActivity(), startForResult)
            } else CsjUtils.loginCsj()
        }
        binding.flHistory.setOnClickListener {
            if (CsjUtils.isLogin()) {
                ShortPlayHistoryActivity.open(requireActivity(), startForResult)
            } else CsjUtils.loginCsj()
        }
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * Activity Result API requires. An OK result from search or history switches the pager to page
     * 1, the "剧场" tab.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            binding?.vpContent?.currentItem = 1
        }
    }

    /**
     * Marks only the tab at index as selected and puts the adapter in light mode for any page
     * except 0. It returns early when that tab is already selected, so repeated calls for the same
     * page do nothing.
     */
    fun updateTabIndex(index: Int) {
        val tabList = adapter?.data ?: return
        if (tabList[index].isSelected) return
        tabList.forEachIndexed { i, tabData ->
            tabData.isSelected = i == index
        }
        adapter?.setLight(index != 0)
    }

    /**
     * Rebuilds the pages for a new tab list. It detaches the old adapter and removes the pager's
     * old fragments in one immediate transaction before setting a new adapter. This stops
     * FragmentPagerAdapter from finding stale fragments under the same tags and reusing them
     * instead of calling getItem.
     */
    private fun updateUI(tabData: MutableList<ShortPlayTabData>) {
        adapter?.setNewData(tabData)
        fragments.clear()
        tabData.forEachIndexed { i, _ ->
            if (i == 0) {
                fragments.add(ShortPlayMainFragment())
            } else {
                val fragment = ShortPlayCategoryFragment()
                val bundle = Bundle()
                // Each category page gets two arguments: whether it is the "剧场" tab, and the
                // category it should show.
                bundle.putBoolean("is_theater", tabData[i].tabTitle == "剧场")
                bundle.putString("category", tabData[i].category)
                fragment.arguments = bundle
                fragments.add(fragment)
            }
        }
        // 设置ViewPager的预加载页面数量
        binding.vpContent.offscreenPageLimit = tabData.size - 1
        // 清理现有Fragment
        val childFragmentManager = childFragmentManager
        // 先清除适配器，避免重复添加
        binding.vpContent.adapter = null
        // 执行事务移除所有子Fragment
        val transaction = childFragmentManager.beginTransaction()
        // FragmentPagerAdapter gives its pages tags containing "android:switcher:", so this
        // collects the pages left over from the previous list.
        val existingFragments =
            childFragmentManager.fragments.filter { it.tag?.contains("android:switcher:") == true }

        // 处理所有可能的Fragment来源
        val allFragmentsToRemove = mutableSetOf<Fragment>()
        allFragmentsToRemove.addAll(existingFragments)
        allFragmentsToRemove.addAll(fragments)

        allFragmentsToRemove.forEach { fragment ->
            if (fragment.isAdded || fragment.fragmentManager != null) {
                transaction.remove(fragment)
            }
        }
        // Commits synchronously and tolerates already-saved state, so the removal finishes before
        // the new adapter creates pages.
        transaction.commitNowAllowingStateLoss()
        childFragmentManager.executePendingTransactions()

        // 所有Fragment清理完成后再创建适配器
        binding.vpContent.adapter =
            object : FragmentPagerAdapter(childFragmentManager) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
        // If the pager stayed on a non-zero page after the rebuild, currentPosition is synced to
        // it and MainActivity refreshes its bottom navigation.
        if (binding.vpContent.currentItem != 0) {
            currentPosition = binding.vpContent.currentItem
            (activity as? MainActivity)?.setupLottieBottomNavConfig()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener added in initView and detaches the callback from CsjUtils, so
        // neither runs against a destroyed view.
        binding.llTitleBar.viewTreeObserver.removeOnGlobalLayoutListener(globalListener)
        CsjUtils.removeCallback(csjCallback)
    }

    override fun getTitleBar(): View {
        return binding.llTitleBar
    }

    override fun enableImmersionBar(): Boolean {
        return true
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShortplayHomeBinding {
        // Inflates with the fragment's own layoutInflater and ignores container, so the view is
        // not attached here.
        return FragmentShortplayHomeBinding.inflate(layoutInflater)
    }

    /**
     * Runs on each layout pass and pushes the title bar's current height to every category page
     * the pager has created. Any exception during the page lookup is swallowed.
     */
    private val globalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            try {
                val fragmentManager = childFragmentManager
                (0 until tabList.size).forEach { index ->
                    binding.vpContent.getFragmentForViewPager(fragmentManager, index)?.also {
                        if (it is ShortPlayCategoryFragment) {
                            it.updateTitleBarHeight(binding.llTitleBar.height)
                        }
                    }
                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    override fun initView(
        binding: FragmentShortplayHomeBinding,
        savedInstanceState: Bundle?
    ) {
        // Reuses the empty layout as a full-height white retry screen, with its image pushed 200dp
        // down.
        binding.layoutEmpty.llParent.setBackgroundColor(Color.WHITE)
        binding.layoutEmpty.tvText.text = "加载失败，点击重试"
        binding.layoutEmpty.llParent.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.layoutEmpty.imgEmpty.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(0, DensityUtils.dip2px(200f), 0, 0)
        }
        val tabAdapter = ShortPlayHomeSlidingTabAdapter()
        adapter = tabAdapter
        binding.rvTab.setAdapter(tabAdapter)
        binding.rvTab.setViewPager(binding.vpContent)

        // 监听滑动事件动态更新按钮状态
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Between pages 0 and 1, positionOffset goes from 0 to 1, so the top background
                // and light icons fade in while the normal icons fade out. Halfway through, both
                // sets sit at 0.5. On any later page the light set is fully shown.
                if (position == 0) {
                    // 根据滑动进度更新透明度
                    binding.ivTopBg.alpha = positionOffset
                    binding.tvHistoryLight.alpha = positionOffset
                    binding.tvHistory.alpha = 1 - positionOffset
                    binding.tvSearchLight.alpha = positionOffset
                    binding.tvSearch.alpha = 1 - positionOffset
                } else {
                    binding.ivTopBg.alpha = 1f
                    binding.tvHistoryLight.alpha = 1f
                    binding.tvHistory.alpha = 0f
                    binding.tvSearchLight.alpha = 1f
                    binding.tvSearch.alpha = 0f
                }
            }

            override fun onPageSelected(position: Int) {
                updateTabIndex(position)
                var needRefreshBottomNav = false
                // The bottom navigation is refreshed only when moving onto or off page 0. For
                // example, 2→3 skips the refresh and 3→0 triggers it.
                if ((currentPosition > 0 && position == 0) || (currentPosition == 0 && position > 0)) {
                    needRefreshBottomNav = true
                }
                currentPosition = position
                if (needRefreshBottomNav) {
                    (activity as? MainActivity)?.setupLottieBottomNavConfig()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // A tab click switches pages only when the pager adapter exists and has that position,
        // since tabs can be present before pages are built.
        adapter!!.setOnItemClickListener { _, _, position ->
            if (binding.vpContent.adapter != null && binding.vpContent.adapter!!.count > position) {
                binding.vpContent.currentItem = position
            }
        }
        binding.ivTopBg.updateLayoutParams {
            // Makes the top background as tall as the screen is wide, so it is square across the
            // full width.
            height = DensityUtils.getDisplay(requireContext()).widthPixels
        }
        binding.llTitleBar.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
        initEvents()
    }

    override fun fetchData() {
        // Called by LazyFragment; starting CsjUtils here is what eventually fills the tabs and
        // pages.
        CsjUtils.start(csjCallback)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 通知当前显示的Fragment可见性变化
        try {
            // Forwards visibility changes only to the main page at index 0, and only while the
            // pager is on it. Any exception during the lookup is ignored.
            if (binding.vpContent.currentItem == 0) {
                val fragmentManager = childFragmentManager
                binding.vpContent.getFragmentForViewPager(fragmentManager, 0)?.also {
                    if (it is ShortPlayMainFragment) {
                        it.setUserVisibleHintChange(isVisibleToUser)
                    }
                }
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}
