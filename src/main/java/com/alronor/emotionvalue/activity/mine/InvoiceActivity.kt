/*
 * Hosts the invoice screen as three tabs (apply, records, headers) in a ViewPager tied to a tab
 * layout. setupViewPager builds the fragment list once, and the pager adapter hands back those
 * same instances by index, so list order must match tabTitles. getApplyFragment and
 * switchToRecordTab rely on that order, index 0 for apply and 1 for records.
 */
package com.alronor.emotionvalue.activity.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityInvoiceBinding
import com.alronor.emotionvalue.fragment.mine.InvoiceApplyFragment
import com.alronor.emotionvalue.fragment.mine.InvoiceHeaderFragment
import com.alronor.emotionvalue.fragment.mine.InvoiceRecordFragment

class InvoiceActivity : BaseActionbarActivity<ActivityInvoiceBinding>() {

    private lateinit var pagerAdapter: FragmentPagerAdapter

    private val tabTitles = arrayOf("申请发票", "申请记录", "发票抬头")
    private val pageFragments = mutableListOf<Fragment>()

    override fun getViewBinding(): ActivityInvoiceBinding = ActivityInvoiceBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("开票")
        setupViewPager()
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    private fun setupViewPager() {
        // Clearing first keeps a repeated setup from adding a second set of fragments.
        pageFragments.clear()
        pageFragments.add(InvoiceApplyFragment())
        pageFragments.add(InvoiceRecordFragment())
        pageFragments.add(InvoiceHeaderFragment())

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // other pages stop at STARTED.
        pagerAdapter = object : FragmentPagerAdapter(
            supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = pageFragments.size

            override fun getItem(position: Int): Fragment = pageFragments[position]

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }

        binding.viewPager.adapter = pagerAdapter
        // With three titles this is 2, so every page stays alive off screen and switching tabs
        // does not rebuild them.
        binding.viewPager.offscreenPageLimit = tabTitles.size - 1
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    /**
     * 获取当前申请发票的 InvoiceApplyFragment 实例
     */
    fun getApplyFragment(): InvoiceApplyFragment? {
        // getOrNull gives null before setupViewPager has filled the list, and the safe cast gives
        // null if index 0 holds another type.
        return pageFragments.getOrNull(0) as? InvoiceApplyFragment
    }

    /**
     * 切换到申请记录 Tab
     */
    fun switchToRecordTab() {
        // Index 1 is the records page because InvoiceRecordFragment is added second.
        binding.viewPager.currentItem = 1
    }
}
