/*
 * Hosts a short-drama widget fragment inside flContent once two start-up steps finish. fetchData
 * starts CsjAdHolder, and that callback always goes on to start DJXHolder, whatever the result.
 * Success from DJXHolder builds the widget and swaps its fragment in, while failure shows a hint
 * text. Visibility, pause and resume are forwarded to the embedded fragment by hand, and both
 * callbacks are unregistered when the view is destroyed.
 */
package com.alronor.emotionvalue.short_play.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.sdk.djx.IDJXWidget
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.databinding.FragmentShortplayMainBinding
import com.alronor.emotionvalue.short_play.utils.CsjAdHolder
import com.alronor.emotionvalue.short_play.utils.CsjUtils
import com.alronor.emotionvalue.short_play.utils.DJXHolder

class ShortPlayMainFragment : LazyFragment<FragmentShortplayMainBinding>() {

  private var djxWidget : IDJXWidget? = null
  /**
   * Remembers visibility from before the widget exists, so init can apply it later.
   */
  private var isShowFragment = false

  private fun init() {
    djxWidget = CsjUtils.loadShortPlayMain(null, null, null)
    djxWidget?.fragment?.userVisibleHint = isShowFragment
    djxWidget?.also {
      childFragmentManager.beginTransaction().apply {
        // Commits at once and tolerates an already-saved state, since this runs from an
        // asynchronous callback.
        replace(R.id.flContent, it.fragment)
      }.commitNowAllowingStateLoss()
    }
  }

  private fun start() {
    CsjAdHolder.start(csjCallback)
  }

  override fun fetchData() {
    start()
  }

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShortplayMainBinding {
    return FragmentShortplayMainBinding.inflate(layoutInflater)
  }

  override fun initView(binding: FragmentShortplayMainBinding, savedInstanceState: Bundle?) {
    
  }

  override fun enableImmersionBar(): Boolean {
    return true
  }

  override fun onDestroyView() {
    super.onDestroyView()
    DJXHolder.removeCallback(djxCallback)
    CsjAdHolder.removeCallback(csjCallback)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    isShowFragment = !hidden
    // The widget's fragment is sent this fragment's hidden and lifecycle changes directly.
    djxWidget?.fragment?.onHiddenChanged(hidden)
  }

  override fun onPause() {
    super.onPause()
    djxWidget?.fragment?.onPause()
  }

  override fun onResume() {
    super.onResume()
    djxWidget?.fragment?.onResume()
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    isShowFragment = isVisibleToUser
    djxWidget?.fragment?.userVisibleHint = isVisibleToUser
  }

  /**
   * Lets a host update visibility without calling the framework's setUserVisibleHint.
   */
  fun setUserVisibleHintChange(isVisibleToUser : Boolean) {
    isShowFragment = isVisibleToUser
    djxWidget?.fragment?.userVisibleHint = isVisibleToUser
  }

  /**
   * Both the success flag and the message are ignored, so the second start-up step always runs.
   */
  private val csjCallback: (Boolean, String) -> Unit = { _, _ ->
    DJXHolder.start(djxCallback)
  }

  private val djxCallback: (Boolean, String) -> Unit = { isSuccess, _ ->
    if (isSuccess) {
      init()
    } else {
      binding.tvHint.text = "加载失败"
    }
  }
}
