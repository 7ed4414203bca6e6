/*
 * Shows a pull-to-refresh list of coupon history, with empty text taken from the arguments. Data
 * comes in from outside through setData and is stored in couponList, so a list delivered before
 * the view exists still appears when initView runs. A pull calls onRefreshListener; the spinner
 * only stops when setData is called while the view is alive.
 */
package com.alronor.emotionvalue.fragment.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mine.CouponHistoryAdapter
import com.alronor.emotionvalue.base.RefreshColorConfig
import com.alronor.emotionvalue.bean.coupon.CouponItem
import com.alronor.emotionvalue.databinding.FragmentCouponHistoryListBinding
import com.alronor.emotionvalue.utils.common.AdapterUtils

class CouponHistoryListFragment : Fragment() {

  private var _binding: FragmentCouponHistoryListBinding? = null
  /**
   * Only valid between onCreateView and onDestroyView.
   */
  private val binding get() = _binding!!

  private lateinit var adapter: CouponHistoryAdapter
  private var emptyText: String = ""
  /**
   * Outlives the view, so it keeps the last data across view recreation.
   */
  private var couponList: MutableList<CouponItem> = mutableListOf()
  /**
   * Set by the owner, which reloads and then calls setData.
   */
  var onRefreshListener: (() -> Unit)? = null

  private fun initView() {
    adapter = CouponHistoryAdapter()
    binding.rvCoupon.layoutManager = LinearLayoutManager(context)
    binding.rvCoupon.adapter = adapter
    //设置空视图
    AdapterUtils.setEmptyViewListLayout(requireActivity(), adapter, 1, emptyText)
    //设置下拉刷新
    RefreshColorConfig.setDefaultColors(binding.swipeRefresh)
    binding.swipeRefresh.setOnRefreshListener { onRefresh(this) }
    // Shows any list stored before the view was created.
    updateList()
  }

  private fun updateList() {
    adapter.setNewData(couponList)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      emptyText =
        it.getString(ARG_EMPTY_TEXT, getString(R.string.no_coupon))
    }
    // The default above only covers a missing key; this also catches passed blank text, so
    // newInstance("  ") shows the no_coupon string.
    if (emptyText.isBlank()) {
      emptyText = getString(R.string.no_coupon)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentCouponHistoryListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so that a later setData only stores the list.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  fun setData(list: List<CouponItem>) {
    // Copied, so later changes to the caller's list do not reach this fragment.
    couponList = list.toMutableList()
    // Without a view there is nothing to redraw, and initView will show the stored list.
    if (_binding != null) {
      binding.swipeRefresh.isRefreshing = false
      updateList()
    }
  }

  companion object {
    private const val ARG_EMPTY_TEXT = "empty_text"

    fun newInstance(emptyText: String): CouponHistoryListFragment {
      val fragment = CouponHistoryListFragment()
      val args = Bundle()
      args.putString(ARG_EMPTY_TEXT, emptyText)
      fragment.arguments = args
      return fragment
    }

    /**
     * Reads the listener on each pull, so a listener set after the view was built is still called.
     */
    private fun onRefresh(fragment: CouponHistoryListFragment) {
      fragment.onRefreshListener?.invoke()
    }
  }
}
