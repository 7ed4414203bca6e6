/*
 * Hosts a WishlistFragment in the flContent container; the activity itself loads no data and
 * handles no events.
 */
package com.alronor.emotionvalue.activity.mine

import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.databinding.ActivityWishListBinding
import com.alronor.emotionvalue.fragment.WishlistFragment

class WishListActivity : BaseActivity<ActivityWishListBinding>() {

    override fun getViewBinding(): ActivityWishListBinding {
        return ActivityWishListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val fragment: WishlistFragment = WishlistFragment()
        // Using replace leaves only this new fragment in flContent, even if another fragment was
        // already there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, fragment)
            .commit()
    }

    override fun initEvent() {
    }

    override fun initData() {
    }
}
