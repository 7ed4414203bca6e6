/*
 * Runs the home mall screen: a rolling hot-search hint, a category tab strip bound to a ViewPager
 * of pages, pull-to-refresh, and two popups (credit limit and home message). All data comes from a
 * HomeMallViewModel scoped to the activity. initView registers observers first, then either
 * rebuilds the pager from the view model's cached category list or requests categories, home data,
 * balance and notice. Category updates rebuild the pages; balance updates may lead to the
 * once-a-day credit popup; message updates show or dismiss the message popup.
 * AppConfigManager.isHide() hides the search box and blocks both popups.
 */
package com.alronor.emotionvalue.fragment.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.ViewModelProvider
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.activity.SearchActivity
import com.alronor.emotionvalue.activity.mine.VoucherPacksActivity
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.home.CategoryLevel1
import com.alronor.emotionvalue.bean.message.MessageItem
import com.alronor.emotionvalue.databinding.FragmentHomeMallNewBinding
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RequestUrl
import com.alronor.emotionvalue.popup.CreditLimitPopup
import com.alronor.emotionvalue.popup.HomeMessagePopup
import com.alronor.emotionvalue.utils.AnimationUtils
import com.alronor.emotionvalue.utils.CertificationHelper
import com.alronor.emotionvalue.viewmodel.HomeMallViewModel
import com.alronor.emotionvalue.webview.WebViewActivity
import com.alronor.emotionvalue.widget.RollTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

class HomeMallFragment : LazyFragment<FragmentHomeMallNewBinding>() {

    /**
     * Taken from the activity's ViewModelStore, so it outlives this fragment's view; that is why a
     * category list may already be cached when initView runs.
     */
    private var viewModel: HomeMallViewModel? = null
    private var llParent: LinearLayout? = null

    /**
     * Index of the selected page, set from both tab taps and page swipes; onRefresh and
     * playTabChangeAnimation read it.
     */
    private var activeTab = 0

    /**
     * Copy of the list last passed to setupViewPager; entry i gives the id and title for page i,
     * and isSameCategoryList compares against it.
     */
    private val categoryList = mutableListOf<CategoryLevel1>()
    /**
     * Index-aligned with categoryList: position 0 holds a RecommendPageFragment, every later
     * position a CategoryProductFragment.
     */
    private val pageFragments = mutableListOf<androidx.fragment.app.Fragment>()

    private lateinit var pagerAdapter: FragmentPagerAdapter

    private val hotSearchList = listOf(
        "iPhone 17 Pro Max", "iPhone 17 Pro", "iPhone 17",
        "iPhone 16 Pro Max", "iPhone 16 Pro", "iPhone 16",
        "iPad Pro", "小米", "iPad", "Apple Watch", "HUAWEI Mate 60 Pro", "HUAWEI Mate 60"
    )
    /**
     * True while the pager was built from cached data; the next isLoading emission clears it
     * without touching the refresh spinner.
     */
    private var isUsingCachedData = false

    private var balanceEdu: Double = 0.0
    private var haveTakeNumSta: Boolean = false
    private var creditLimitPopup: CreditLimitPopup? = null
    private var homeMessagePopupView: HomeMessagePopup? = null
    /**
     * Set when a message popup is created and cleared only in dismissHomeMessagePopup, so the
     * observer skips new items while one is up.
     */
    private var isHomeMessagePopupShowing: Boolean = false

    companion object {
        fun newInstance(): HomeMallFragment = HomeMallFragment()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeMallNewBinding {
        return FragmentHomeMallNewBinding.inflate(inflater, container, false)
    }

    override fun enableImmersionBar(): Boolean {
        return true
    }

    /**
     * Observers are attached before initializeOrLoadData, and the category observer ignores a list
     * whose ids match categoryList, so a cached list set up here is not rebuilt again when the
     * observer sees the same value.
     */
    override fun initView(binding: FragmentHomeMallNewBinding, savedInstanceState: Bundle?) {
        llParent = binding.llParent
        viewModel = ViewModelProvider(requireActivity())[HomeMallViewModel::class.java]

        val hotList = hotSearchList.map { item ->
            RollTextView.RollModel().apply {
                title = item
            }
        }
        binding.rollTextView.setData(hotList)
        observeViewModel()
        initEvents()
        initializeOrLoadData()
    }

    override fun fetchData() {
        startLogoAnimation()
        viewModel?.initHomeData()
    }

    private fun startLogoAnimation() {
    }

    private fun initializeOrLoadData() {
        // hasCache being true means the value is non-null, which the !! below relies on.
        val hasCache = viewModel?.categoryList?.value?.isNotEmpty() == true
        if (hasCache) {
            // 数据已加载，直接用缓存构建ViewPager
            isUsingCachedData = true
            setupViewPager(viewModel?.categoryList?.value!!)
        } else {
            // 无缓存（如首次进入），请求分类、首页、余额和公告数据
            isUsingCachedData = false
            viewModel?.getCategoryList()
            viewModel?.getHomeData()
            viewModel?.getBalanceInfo()
            viewModel?.getNoticeText()
        }
    }

    private fun observeViewModel() {
        // Rebuilds only for a non-empty list with a different id sequence; ids [a,b] arriving
        // again with renamed titles leave the current tabs untouched.
        viewModel?.categoryList?.observe(viewLifecycleOwner) { categories ->
            if (categories.isNotEmpty() && !isSameCategoryList(categories)) {
                setupViewPager(categories)
            }
        }
        viewModel?.balanceInfo?.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                val balanceText = data.balanceEdu
                if (balanceText != null) {
                    // Unparseable text becomes 0.0, so haveTakeNumSta ends false; a null
                    // balanceEdu keeps the previous values and skips the popup check.
                    balanceEdu = balanceText.toDoubleOrNull() ?: 0.0
                    haveTakeNumSta = balanceEdu > 0
                    if (!AppConfigManager.isHide()) {
                        checkCreditLimitPopup()
                    }
                }
            }
        }

        // A load starting on a fresh (non-cached) load is ignored; any other emission stops the
        // spinner unless the pager came from cache, then clears the cache flag. So after a cached
        // build, the first emission only resets the flag.
        viewModel?.isLoading?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading && !isUsingCachedData) {
                return@observe
            } else {
                if (!isUsingCachedData) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                isUsingCachedData = false
                return@observe
            }
        }
        viewModel?.appVersionConfig?.observe(viewLifecycleOwner) { config ->
            val hide = config.hide
            val settled = config.settled
            val reputation = config.reputation
            val lineOfCredit = config.lineOfCredit
            // Of the config, only the hide state is acted on here: when hidden, an open message
            // popup is closed.
            if (AppConfigManager.isHide()) {
                dismissHomeMessagePopup()
            }
        }
        viewModel?.homeMessagePopup?.observe(viewLifecycleOwner) { messageItem ->
            if (!isAdded || activity == null) {
                return@observe
            }
            if (AppConfigManager.isHide()) {
                dismissHomeMessagePopup()
                return@observe
            }
            if (messageItem == null) {
                dismissHomeMessagePopup()
                return@observe
            }
            if (isHomeMessagePopupShowing) {
                return@observe
            }
            showHomeMessagePopup(messageItem)
        }
    }

    /**
     * Order matters: ids [a,b] versus [b,a] count as different and trigger a rebuild.
     */
    private fun isSameCategoryList(newList: List<CategoryLevel1>): Boolean {
        if (categoryList.size != newList.size) {
            return false
        }
        val oldIds = categoryList.map { it.id }
        val newIds = newList.map { it.id }
        return oldIds == newIds
    }



    private fun setupViewPager(categories: List<CategoryLevel1>) {
        // Without clearing, each rebuild would stack another listener on the same ViewPager.
        binding.viewPager.clearOnPageChangeListeners()

        // FragmentPagerAdapter reattaches any fragment it finds under its position tag instead of
        // calling getItem, so old pages must be removed or the new list would be ignored. The
        // commit runs now, before the new adapter is set, and tolerates saved state. Every child
        // fragment is removed here.
        val existingFragments = childFragmentManager.fragments
        if (existingFragments.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            existingFragments.toList().forEach { fragment ->
                transaction.remove(fragment)
            }
            transaction.commitNowAllowingStateLoss()
        }

        categoryList.clear()
        categoryList.addAll(categories)
        pageFragments.clear()

        categoryList.forEachIndexed { index, category ->
            val fragment = if (index == 0) {
                // A missing id falls back to "0" for the first page and to an empty string for the
                // others.
                RecommendPageFragment.newInstance(category.id ?: "0", true)
            } else {
                CategoryProductFragment.newInstance(category.id ?: "")
            }
            pageFragments.add(fragment)
        }

        // With this behavior only the visible page reaches RESUMED; the others stop at STARTED.
        pagerAdapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pageFragments.size
            override fun getItem(position: Int): Fragment = pageFragments[position]
            override fun getPageTitle(position: Int): CharSequence {
                // Title falls back from text to name to an empty string.
                return categoryList[position].text ?: categoryList[position].name ?: ""
            }
        }

        binding.viewPager.adapter = pagerAdapter
        // Keeps every page alive: 5 categories give a limit of 4. A single category gives 0, which
        // ViewPager raises to 1.
        binding.viewPager.offscreenPageLimit = categoryList.size - 1

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // When a swipe settles, the tab indicator goes back to the dp_20 width; while
                // dragging, its width follows position and offset.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val defaultWidth = resources.getDimensionPixelSize(R.dimen.dp_20).toFloat()
                    AnimationUtils.resetTabIndicatorWidth(binding.tabCategory, defaultWidth)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (positionOffset > 0) {
                    val defaultWidth = resources.getDimensionPixelSize(R.dimen.dp_20).toFloat()
                    AnimationUtils.updateTabIndicatorWidthOnScroll(
                        binding.tabCategory,
                        position,
                        positionOffset,
                        defaultWidth
                    )
                }
            }

            override fun onPageSelected(position: Int) {
                activeTab = position
                updateTabTextSize(position)
                if (position == 0) {
                    (pageFragments.getOrNull(0) as? RecommendPageFragment)?.replayEduCardAnimation()
                }
                categoryList.getOrNull(position)?.id?.let {
                        // Every page change, from a swipe or a tab tap via setCurrentItem, tells
                        // the view model the category changed.
                        viewModel?.switchCategory(it, false)
                }
            }
        })

        // The tab strip takes its titles from the adapter's getPageTitle, so this binding comes
        // after the adapter is set.
        binding.tabCategory.setViewPager(binding.viewPager)

        // Posted so the tab title views exist before the first tab is enlarged.
        binding.tabCategory.post {
            updateTabTextSize(0)
        }
    }

    private fun showCreditLimitPopup() {
        // Skips when detached or when a credit popup is already showing.
        if (!isAdded || activity == null) return
        if (creditLimitPopup?.isShow == true) return

        val contextTheme = requireContext()

        val popup = CreditLimitPopup(contextTheme).also {
            creditLimitPopup = it
            it.onImageClickListener = {
                openVoucherPacks()
            }
        }

        // The popup is destroyed on dismiss, so each call builds a fresh instance.
        XPopup.Builder(contextTheme)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

    private fun openVoucherPacks() {
        VoucherPacksActivity.open(requireActivity())
    }

    private fun dismissHomeMessagePopup() {
        homeMessagePopupView?.dismiss()
        homeMessagePopupView = null
        isHomeMessagePopupShowing = false
    }

    private fun initEvents() {
        startLogoAnimation()

        // Both the search box and the search button open search prefilled with the hint currently
        // rolled into view, or an empty string.
        binding.searchBox.setOnClickListener {
            val currentHotSearch = binding.rollTextView.getCurrent()
            SearchActivity.open(requireContext(), currentHotSearch?.title ?: "")
        }

        binding.tvSearchBtn.setOnClickListener {
            val currentHotSearch = binding.rollTextView.getCurrent()
            SearchActivity.open(requireContext(), currentHotSearch?.title ?: "")
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        setupRefreshColors(binding.swipeRefreshLayout)

        binding.tabCategory.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // setCurrentItem also fires onPageSelected, which updates the view model's
                // category; this handler adds the fade-in and text sizing.
                binding.viewPager.setCurrentItem(position)
                activeTab = position
                playTabChangeAnimation()
                updateTabTextSize(position)
                if (position == 0) {
                    (pageFragments.getOrNull(0) as? RecommendPageFragment)?.replayEduCardAnimation()
                }
            }

            // Tapping the selected tab again scrolls to the top only on the recommend page;
            // category pages ignore it.
            override fun onTabReselect(position: Int) {
                pageFragments.getOrNull(position)?.let { fragment ->
                    if (fragment is RecommendPageFragment) {
                        fragment.scrollToTop()
                    }
                }
            }
        })
    }

    private fun getRecommendFragment(): RecommendPageFragment? {
        // FragmentPagerAdapter tags its pages "android:switcher:<viewId>:<position>"
        val fragmentTag = "android:switcher:${binding.viewPager.id}:0"
        // Prefers the instance the fragment manager actually holds for position 0, falling back to
        // the list entry.
        val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment is RecommendPageFragment) {
            return fragment
        }
        return pageFragments.getOrNull(0) as? RecommendPageFragment
    }

    private fun playTabChangeAnimation() {
        val fragment = pageFragments.getOrNull(activeTab) ?: return
        val view = fragment.view ?: return
        // Fades the newly selected page in over 300 ms; a page without a view yet is skipped.
        AnimationUtils.fadeIn(view, 300)
    }

    private fun onRefresh() {
        isUsingCachedData = false
        val currentIdx = binding.viewPager.currentItem
        // Page 0 reloads categories, home data, balance, app config and notice; any other page
        // only reloads its own category.
        when (currentIdx) {
            0 -> {
                viewModel?.getCategoryList()
                viewModel?.getHomeData()
                viewModel?.getBalanceInfo()
                viewModel?.getAppVersionConfig()
                viewModel?.getNoticeText()
            }
            else -> {
                val category = categoryList.getOrNull(currentIdx)
                category?.id?.let { viewModel?.switchCategory(it) }
            }
        }
        val fragment = pageFragments.getOrNull(activeTab)
        // The recommend page also refreshes its own content when it is the active tab.
        if (fragment is RecommendPageFragment) {
            fragment.refreshData()
        }
    }

    private fun openMessageJumpUrl(rawUrl: String) {
        val jumpUrl = rawUrl.trim()
        // Blank or whitespace-only links are ignored.
        if (jumpUrl.isEmpty()) {
            return
        }

        // The case-insensitive match covers both http and https, which open as given. Other links
        // are routes on the H5 site: "msg/1" becomes H5_BASE_URL + "#/msg/1".
        if (jumpUrl.startsWith("http", ignoreCase = true)) {
            WebViewActivity.open(requireContext(), jumpUrl)
            return
        }

        // "/msg/1" keeps its slash, giving "#/msg/1", the same as "msg/1".
        val normalizedPath = if (jumpUrl.startsWith("/")) {
            jumpUrl
        } else {
            "/$jumpUrl"
        }
        val targetUrl = RequestUrl.H5_BASE_URL + "#" + normalizedPath
        WebViewActivity.open(requireContext(), targetUrl)
    }

    private fun showHomeMessagePopup(messageItem: MessageItem) {
        // Without an image there is nothing to show, so the item is dropped.
        val popupImageUrl = messageItem.img?.trim().orEmpty()
        if (popupImageUrl.isEmpty()) {
            return
        }

        val jumpUrl = messageItem.linkUrl?.trim().orEmpty()
        val shouldShowJumpButton = jumpUrl.contains("/")

        // The same image already on screen is not shown twice.
        if (homeMessagePopupView?.isShow == true && homeMessagePopupView?.imageUrl == popupImageUrl) {
            return
        }

        val popup = HomeMessagePopup(
            requireContext(),
            popupImageUrl,
            shouldShowJumpButton,
            { onHomeMessageImageClick(messageItem, shouldShowJumpButton, jumpUrl) },
            { onHomeMessageConfirmed(messageItem) }
        ).also {
            homeMessagePopupView = it
            isHomeMessagePopupShowing = true
        }

        // Outside taps and the back key cannot close it; it closes only through its two callbacks
        // or dismissHomeMessagePopup.
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

    private fun onHomeMessageImageClick(messageItem: MessageItem, shouldJump: Boolean, jumpUrl: String) {
        // Marks the message read before jumping, then closes the popup.
        markHomeMessageRead(messageItem.id)
        if (shouldJump) {
            openMessageJumpUrl(jumpUrl)
        }
        dismissHomeMessagePopup()
    }

    private fun onHomeMessageConfirmed(messageItem: MessageItem) {
        markHomeMessageRead(messageItem.id)
        dismissHomeMessagePopup()
    }

    private fun markHomeMessageRead(messageId: String?) {
        val id = messageId?.trim().orEmpty()
        // A blank id skips the read call.
        if (id.isEmpty()) {
            return
        }
        viewModel?.markHomeMessagePopupAsRead(id)
    }

    private fun scrollHomeToTop() {
        val recommendFragment = getRecommendFragment()
        recommendFragment?.scrollToTop()
    }

    private fun updateTabTextSize(selectedPosition: Int) {
        try {
            // The selected tab title is shown at 15sp and every other at 12sp.
            val selectedSp = 15f
            val normalSp = 12f

            for (i in 0 until binding.tabCategory.tabCount) {
                val textView = binding.tabCategory.getTitleView(i)
                if (textView != null) {
                    textView.textSize = if (i == selectedPosition) selectedSp else normalSp
                }
            }
        } catch (e: Exception) {
            Log.e("HomeMallFragment", "Error updating tab text size", e)
        }
    }

    override fun onFragmentShow(isFirstShow: Boolean) {
        super.onFragmentShow(isFirstShow)
        // Each time the fragment becomes visible, balance and the message popup are refreshed.
        onUpdate()
    }

    override fun onPause() {
        super.onPause()
        // The rolling hint stops while paused and restarts in onResume.
        binding.rollTextView.onPause()
    }

    override fun onResume() {
        super.onResume()
        val isLoading = viewModel?.isLoading?.value == true
        // Every resume refreshes the balance, which can in turn show the credit popup.
        viewModel?.getBalanceInfo()
        binding.rollTextView.onResume()
        updateUI()
    }

    fun onUpdate() {
        viewModel?.getBalanceInfo()
        // The message popup is loaded only while the activity reports tab index 0, and hidden mode
        // closes it instead.
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            if (mainActivity.currentTabIndex == 0) {
                if (AppConfigManager.isHide()) {
                    dismissHomeMessagePopup()
                } else {
                    viewModel?.loadHomeMessagePopup()
                }
            }
        }
        updateUI()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // The popup is closed and the rolling hint released before the view is torn down.
        dismissHomeMessagePopup()
        binding.rollTextView.onDestroy()
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Drives the rolling hint from the visibility hint as well, pausing it when hidden.
        if (binding != null) {
            if (isVisibleToUser) {
                binding.rollTextView.onResume()
            } else {
                binding.rollTextView.onPause()
            }
        }
    }

    private fun checkCreditLimitPopup() {
        // The popup needs: not hidden, logged in, 0 < balance < 20000, none showing, not already
        // shown today. Balance 15000 with yesterday's date goes on to the certification check;
        // 20000 or 0 stops here.
        if (AppConfigManager.isHide()) {
            return
        }
        if (!UserDataManager.isLoggedIn()) {
            return
        }

        if (balanceEdu <= 0 || balanceEdu >= 20000) {
            return
        }

        if (creditLimitPopup?.isShow == true) {
            return
        }

        val prefs = requireContext().getSharedPreferences("credit_limit_popup", Context.MODE_PRIVATE)
        // Dates are compared as "yyyy-MM-dd" strings, one show per calendar day.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val lastDate = prefs.getString("last_show_date", "")

        if (lastDate == today) {
            return
        }

        // The date is stored only for certified users, so an uncertified user is checked again on
        // later balance updates; showing is moved to the UI thread.
        val handleCertResult = { isCertified: Boolean ->
            if (isCertified && isAdded && activity != null) {
                prefs.edit().putString("last_show_date", today).apply()
                requireActivity().runOnUiThread {
                    showCreditLimitPopup()
                }
            }
        }
        CertificationHelper.checkCertificationStatus(handleCertResult)
    }

    private fun updateUI() {
        // Hidden mode removes the search box from layout entirely.
        if (AppConfigManager.isHide()) {
            binding.searchBox.visibility = View.GONE
        } else {
            binding.searchBox.visibility = View.VISIBLE
        }
    }

    fun switchHome() {
        val currentViewPagerItem = binding.viewPager.currentItem
        val fragmentsCount = pageFragments.size
        val recommendFragment = getRecommendFragment()
        Objects.toString(recommendFragment)
        // On page 0 it just scrolls up. Otherwise it switches tab and page to 0 and posts the
        // scroll so it runs after the page switch.
        if (binding.viewPager.currentItem == 0) {
            recommendFragment?.scrollToTop()
        } else {
            binding.tabCategory.setCurrentTab(0)
            binding.viewPager.currentItem = 0
            binding.viewPager.post {
                scrollHomeToTop()
            }
        }
    }
}
