/*
 * Shows the user's current point balance above two swipeable pages of point records, each an
 * IntegralRecordFragment, with a tab strip bound to the ViewPager. initView creates the view model
 * that initData observes, so initView has to run first. onResume reloads the balance, and the
 * currentPoints observer writes it to the header. Selecting a page by swiping, or tapping the tab
 * that is already selected, makes that page's fragment refresh its list.
 */
package com.alronor.emotionvalue.activity.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.databinding.ActivityPointsDetailBinding
import com.alronor.emotionvalue.fragment.mine.IntegralRecordFragment
import com.alronor.emotionvalue.viewmodel.PointsDetailViewModel

class PointsDetailActivity : BaseActivity<ActivityPointsDetailBinding>() {
    /**
     * Position 0 is the earned-points page and 1 the exchanged-points page, matching the index
     * passed to IntegralRecordFragment.newInstance.
     */
    private val tabTitles = arrayOf("积分获得明细", "积分兑换明细")
    private val pageFragments = mutableListOf<IntegralRecordFragment>()
    private lateinit var viewModel: PointsDetailViewModel

    override fun getViewBinding(): ActivityPointsDetailBinding {
        return ActivityPointsDetailBinding.inflate(layoutInflater)
    }

    override fun enableImmersiveStatusBar(): Boolean = true

    override fun initData() {
        viewModel.currentPoints.observe(this) { points ->
            binding.tvCurrentPoints.text = points.toString()
        }
    }

    override fun initEvent() {
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(PointsDetailViewModel::class.java)
        pageFragments.clear()
        // Pages restored by the fragment manager after recreation are reused, so that the list
        // keeps pointing at the fragments the adapter actually shows.
        for (index in 0..1) {
            // The tag matches FragmentPagerAdapter's default naming, view id plus item id, where
            // the item id defaults to the position.
            pageFragments += supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:$index")
                as? IntegralRecordFragment ?: IntegralRecordFragment.newInstance(index)
        }
        binding.ivBack.setOnClickListener { finish() }
        // Only the page on screen is resumed; the other page stays at most started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pageFragments[position]
            // The count comes from the titles, so pageFragments needs at least two entries, which
            // the loop always adds.
            override fun getCount(): Int = tabTitles.size
            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
                pageFragments.getOrNull(position)?.refreshList()
            }

            override fun onTabSelect(position: Int) {
                // A tab tap smooth-scrolls the pager, which then fires onPageSelected and
                // refreshes that page.
                if (binding.viewPager.currentItem != position) binding.viewPager.setCurrentItem(position, true)
            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                pageFragments.getOrNull(position)?.refreshList()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the balance reflects exchanges made elsewhere.
        viewModel.loadUserIntegral()
    }
}
