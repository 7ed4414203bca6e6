/*
 * Shows orders in a tabbed ViewPager with one OrderListFragment per status, the tab set built from
 * two parallel lists with the NO_SIGN entry dropped when AppConfigManager.isHide() is true.
 * initView builds the pager first and then selects the tab named by the "orderStatus" extra, while
 * onNewIntent reselects using the tabStatus field that setupViewPager filled, so the pager must
 * already be set up. Search keywords come back through onActivityResult and go to the fragment on
 * screen, and the customer service icon loads phone numbers before showing a popup.
 */
package com.alronor.emotionvalue.activity.order

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityOrderListBinding
import com.alronor.emotionvalue.fragment.mine.OrderListFragment
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.popup.CustomerServicePopup
import com.alronor.emotionvalue.utils.AnimationUtils

class OrderListActivity : BaseActionbarActivity<ActivityOrderListBinding>() {

    /**
     * Titles and statuses are index-aligned: entry i of one list belongs to entry i of the other,
     * so any removal must hit the same index in both.
     */
    private val fullTabTitles = listOf("\u5168\u90e8", "\u5f85\u7b7e\u7ea6", "\u5f85\u652f\u4ed8", "\u5f85\u53d1\u8d27", "\u5f85\u6536\u8d27", "\u5f85\u7ed3\u5355", "\u5df2\u5b8c\u6210", "\u5df2\u5173\u95ed")
    private val fullTabStatus = listOf("", "NO_SIGN", "WAITING_PAYMENT", "PENDING_DEAL", "WAITING_USER_RECEIVE_CONFIRM", "RENTING", "FINISH", "CLOSED")

    private var tabTitles: List<String> = emptyList()
    private var tabStatus: List<String> = emptyList()

    private val pageFragments = mutableListOf<Fragment>()
    private lateinit var pagerAdapter: FragmentPagerAdapter

    /**
     * Filters the tab lists, reuses or creates one fragment per status, and wires the adapter, tab
     * strip and scroll-driven indicator animation.
     */
    private fun setupViewPager() {
        val hide = AppConfigManager.isHide()
        val filteredTitles = fullTabTitles.toMutableList()
        val filteredStatus = fullTabStatus.toMutableList()
        if (hide) {
            // The matching index is removed from both copies to keep them aligned; with hide on, 8
            // tabs become 7 and later statuses shift down by one.
            val idx = filteredStatus.indexOf("NO_SIGN")
            if (idx >= 0) {
                filteredStatus.removeAt(idx)
                filteredTitles.removeAt(idx)
            }
        }
        tabTitles = filteredTitles
        tabStatus = filteredStatus

        // Cleared first so a repeated call does not append a second set of fragments.
        pageFragments.clear()
        for ((index, status) in tabStatus.withIndex()) {
            // Pages restored by the fragment manager after recreation are reused, so that the list
            // keeps pointing at the fragments the adapter actually shows.
            pageFragments += supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:$index")
                ?: OrderListFragment.newInstance(status)
        }

        // With this behavior only the current page's fragment is moved to resumed, the others stay
        // started.
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pageFragments.size
            override fun getItem(position: Int): Fragment = pageFragments[position]
            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }

        binding.viewPager.adapter = pagerAdapter
        // Keeps every other page alive off screen, e.g. 7 with all 8 tabs, so switching tabs does
        // not destroy fragments.
        binding.viewPager.offscreenPageLimit = tabTitles.size - 1
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Skips the call when the pager is already on that page, avoiding a redundant page
                // change.
                if (binding.viewPager.getCurrentItem() != position) {
                    binding.viewPager.setCurrentItem(position, true)
                }
            }
            override fun onTabReselect(position: Int) {}
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Once scrolling stops, the indicator is reset to the normal dp_20 width.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val normalWidth = resources.getDimensionPixelSize(R.dimen.dp_20).toFloat()
                    AnimationUtils.resetTabIndicatorWidth(binding.tabLayout, normalWidth)
                }
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Only a partial scroll between pages stretches the indicator, passing the
                // position, offset, normal width and a 1.5 factor.
                if (positionOffset > 0.0f) {
                    val normalWidth = resources.getDimensionPixelSize(R.dimen.dp_20).toFloat()
                    AnimationUtils.updateTabIndicatorWidthOnScroll(
                        binding.tabLayout,
                        position,
                        positionOffset,
                        normalWidth,
                        1.5f,
                    )
                }
            }
            override fun onPageSelected(position: Int) {}
        })
    }

    private fun showCustomerServiceDialog() {
        // If RxManager.method is null the chain stops and no dialog appears.
        RxManager.method?.getServicePhone()?.request(
            { phoneList, _ -> onServicePhonesLoaded(phoneList) },
        )
    }

    private fun onServicePhonesLoaded(phoneList: List<String>) {
        // Falls back to a fixed number when the list is empty.
        val phone = phoneList.getOrNull(0) ?: "4000000000"
        XPopup.Builder(this)
            .asCustom(CustomerServicePopup(this).setPhone(phone))
            .show()
    }

    private fun onSearchClick(v: View) {
        OrderSearchActivity.start(this)
    }

    private fun onCustomerServiceClick(v: View) {
        showCustomerServiceDialog()
    }

    override fun initEvent() {
    }

    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE_SEARCH with RESULT_OK is handled; a missing or empty keyword is ignored.
        if (requestCode == OrderSearchActivity.REQUEST_CODE_SEARCH && resultCode == RESULT_OK) {
            val keyword = data?.getStringExtra("keyword")
            if (!keyword.isNullOrEmpty()) {
                // getOrNull guards against a current index outside the fragment list, and the safe
                // cast skips any non-OrderListFragment page.
                val currentFragment = pageFragments.getOrNull(binding.viewPager.getCurrentItem())
                (currentFragment as? OrderListFragment)?.searchOrders(keyword)
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {
        val tabStatus = intent.getStringExtra("orderStatus") ?: ""
        // When hidden, NO_SIGN has no tab, so it is mapped to the empty status, which is the first
        // entry and selects index 0.
        val finalTabStatus = if (AppConfigManager.isHide() && tabStatus == "NO_SIGN") "" else tabStatus
        initActionbar("商城订单")
        setupViewPager()
        // The local tabStatus shadows the field, hence this.tabStatus; an unknown status gives -1
        // and falls back to 0, e.g. FINISH selects 6 normally and 5 when hidden.
        val targetIdx = this.tabStatus.indexOf(finalTabStatus).takeIf { it >= 0 } ?: 0
        binding.viewPager.setCurrentItem(targetIdx)
        binding.ivSearch.setOnClickListener { v ->
            onSearchClick(v)
        }
        binding.ivCustomerService.setOnClickListener { v ->
            onCustomerServiceClick(v)
        }
    }

    /**
     * Repeats the status-to-tab mapping from initView without rebuilding the pager, relying on the
     * tabStatus field set by setupViewPager.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val tabStatus = intent.getStringExtra("orderStatus") ?: ""
        val finalTabStatus = if (AppConfigManager.isHide() && tabStatus == "NO_SIGN") "" else tabStatus
        val targetIdx = this.tabStatus.indexOf(finalTabStatus).takeIf { it >= 0 } ?: 0
        binding.viewPager.setCurrentItem(targetIdx)
    }

    override fun getViewBinding(): ActivityOrderListBinding {
        return ActivityOrderListBinding.inflate(layoutInflater)
    }
}
