/*
 * Shows the user's short-play records in two tabs, "watch history" and "my followed dramas". Both
 * tabs use ShortPlayHistoryFragment and differ only by a "type" argument of 0 or 1. open() starts
 * the screen directly, or through the given launcher so the caller can get a result back. initView
 * sets the action bar title and closes the screen at once when no user is logged in. Otherwise it
 * attaches a pager adapter over the fixed fragment list and binds the tab strip to that pager.
 */
package com.alronor.emotionvalue.short_play.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentPagerAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityShortPlayHistoryBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.short_play.fragment.ShortPlayHistoryFragment

class ShortPlayHistoryActivity : BaseActionbarActivity<ActivityShortPlayHistoryBinding>() {
    companion object {
        fun open(context: Context, launcher: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context, ShortPlayHistoryActivity::class.java)
            if (launcher == null) {
                context.startActivity(intent)
            } else {
                launcher.launch(intent)
            }
        }
    }

    /**
     * titles and fragments are matched by position, so both lists must keep the same length and
     * order. getCount takes its size from the fragment list only.
     */
    private val titles = listOf("观看历史", "我的追剧")
    /**
     * Both fragments are built once, when the activity is created, and getItem returns these same
     * instances instead of creating new ones.
     */
    private val fragments = listOf(
        ShortPlayHistoryFragment().also {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            it.arguments = bundle
        },
        ShortPlayHistoryFragment().also {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            it.arguments = bundle
        }
    )

    override fun getViewBinding() = ActivityShortPlayHistoryBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("追剧记录")
        // The login check runs after the title is set but before the adapter is attached, so a
        // logged-out user never gets a pager.
        if (!UserDataManager.isLoggedIn()) {
            finish()
            return
        }
        binding.vpContent.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getPageTitle(position: Int) = titles[position]
            override fun getItem(position: Int) = fragments[position]
            override fun getCount() = fragments.size
        }
        binding.tabCategory.setViewPager(binding.vpContent)
    }

    override fun initData() {
    }

    override fun initEvent() {
    }
}
