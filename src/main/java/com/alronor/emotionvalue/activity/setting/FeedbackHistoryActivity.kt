/*
 * Shows two FeedbackHistoryFragment pages in a tabbed ViewPager, plus a button that opens
 * FeedbackActivity for a new entry. The pages are created once with the activity, each with an
 * integer "type" argument. The adapter pairs them with the tab titles by position.
 */
package com.alronor.emotionvalue.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.databinding.ActivityFeedbackHistoryBinding
import com.alronor.emotionvalue.fragment.settings.FeedbackHistoryFragment

class FeedbackHistoryActivity : BaseActionbarActivity<ActivityFeedbackHistoryBinding>() {
    /**
     * Position matters: page 0 gets type 0 and the first title, and page 1 gets type 1 and the
     * second. Titles and fragments must stay in the same order and count.
     */
    private val fragments: List<LazyFragment<*>> = listOf(
        FeedbackHistoryFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 0)
            }
        },
        FeedbackHistoryFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 1)
            }
        }
    )

    override fun initData() {

    }

    override fun initEvent() {
        binding.tvAddFeedback.setOnClickListener { onAddFeedbackClicked(this, it) }
    }

    /**
     * 添加
     */
    private fun onAddFeedbackClicked(view: FeedbackHistoryActivity, it: View) {
        view.startActivity(Intent(view, FeedbackActivity::class.java))
    }

    override fun initView() {
        // 设置标题
        initActionbar("反馈记录")
        binding.vpContent.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            val titles = listOf("处理中", "已处理")
            // getItem returns the pre-built instances instead of creating new ones.
            override fun getItem(position: Int) = fragments[position]
            override fun getCount(): Int = fragments.size
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabCategory.setViewPager(binding.vpContent)
    }

    override fun getViewBinding() = ActivityFeedbackHistoryBinding.inflate(layoutInflater)

}
