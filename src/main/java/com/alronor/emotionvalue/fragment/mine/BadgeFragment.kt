/*
 * Shows one badge series as a three-column grid, picking the series by the "index" argument from a
 * list published by an activity-scoped BadgeViewModel. Every emission of dataShare goes through
 * onBadgeSeriesChanged, which builds the adapter once, attaches it to the RecyclerView when needed
 * and refills it. A tap sends the item's position back to the same view model through selectBadge.
 */
package com.alronor.emotionvalue.fragment.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alronor.emotionvalue.adapter.mine.BadgeItemAdapter
import com.alronor.emotionvalue.base.BaseFragment
import com.alronor.emotionvalue.bean.badge.BadgeItem
import com.alronor.emotionvalue.bean.badge.BadgeSeries
import com.alronor.emotionvalue.databinding.FragmentBadgeBinding
import com.alronor.emotionvalue.viewmodel.BadgeViewModel

class BadgeFragment : BaseFragment<FragmentBadgeBinding>() {

  private var index: Int? = null
  private var viewModel: BadgeViewModel? = null
  private var badgeAdapter: BadgeItemAdapter? = null

  override fun getViewBinding(
    inflater: LayoutInflater, container: ViewGroup?
  ): FragmentBadgeBinding {
    return FragmentBadgeBinding.inflate(layoutInflater)
  }

  override fun initView(
    binding: FragmentBadgeBinding, savedInstanceState: Bundle?
  ) {
    if (!isAdded) {
      return
    }
    // A missing "index" key falls back to 0, so the first series is shown.
    index = arguments?.getInt("index", 0)
    // Scoped to the activity, so every badge fragment there shares one view model and one series
    // list.
    viewModel = ViewModelProvider(requireActivity())[BadgeViewModel::class.java]
    // Tied to the view lifecycle, so updates stop once the view is destroyed.
    viewModel?.dataShare?.observe(viewLifecycleOwner) { list ->
      onBadgeSeriesChanged(this@BadgeFragment, binding, list)
    }
  }

  companion object {
    private fun onBadgeClick(
      fragment: BadgeFragment,
      item: BadgeItem,
      position: Int,
    ) {
      // The position is within the series this fragment shows.
      fragment.viewModel?.selectBadge(position)
    }

    private fun onBadgeSeriesChanged(
      fragment: BadgeFragment,
      binding: FragmentBadgeBinding,
      list: List<BadgeSeries>?,
    ) {
      // One adapter per fragment instance, kept across emissions and view recreation.
      if (fragment.badgeAdapter == null) {
        fragment.badgeAdapter = BadgeItemAdapter().apply {
          onBadgeClick = { item, position -> onBadgeClick(fragment, item, position) }
        }
      }
      // A recreated view starts with no adapter, so the kept adapter is attached again.
      if (binding.rvBadges.adapter == null) {
        binding.rvBadges.layoutManager = GridLayoutManager(fragment.activity, 3)
        binding.rvBadges.adapter = fragment.badgeAdapter
      }
      // With 3 series, index 2 shows the third; index 3 shows an empty grid.
      if (list != null && list.size > fragment.index!!) {
        fragment.badgeAdapter!!.setNewData((list).get(fragment.index!!).badges)
      } else {
        fragment.badgeAdapter!!.setNewData(ArrayList<BadgeItem?>())
      }
    }
  }
}
