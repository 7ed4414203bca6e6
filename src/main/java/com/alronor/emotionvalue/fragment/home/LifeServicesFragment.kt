/*
 * Shows the life services tab of the home ViewPager as an inflated layout only. Its setup and data
 * hooks are empty, so it displays nothing dynamic.
 */
package com.alronor.emotionvalue.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.databinding.FragmentLifeServicesBinding

class LifeServicesFragment : LazyFragment<FragmentLifeServicesBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLifeServicesBinding {
        return FragmentLifeServicesBinding.inflate(layoutInflater)
    }

    /**
     * Returning true asks LazyFragment to apply immersive status bar handling here.
     */
    override fun enableImmersionBar(): Boolean {
        // 在初始化数据的时候可以传入true和false，表示是否使用沉浸式，因为有些页面我们用不到沉浸式
        return true
    }

    override fun initView(binding: FragmentLifeServicesBinding, savedInstanceState: Bundle?) {

    }

    override fun fetchData() {

    }
}
