/*
 * Shows the points-mall products in a two-column grid, with three filter tabs, pull-to-refresh and
 * redeem actions, all backed by PointsMallListViewModel. initView sets the lateinit viewModel,
 * adapter and tabViews, so initData, initEvent and the click handlers rely on it running first.
 * initData observes productList: each emission replaces the adapter data and stops the refresh
 * spinner, then the first load starts. A tab click restyles the tabs, moves the indicator and
 * passes the tab index to the view model as the filter. Refresh and redeem requests are also
 * handed to the view model.
 */
package com.alronor.emotionvalue.activity.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mine.PointsProductAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.base.RefreshColorConfig
import com.alronor.emotionvalue.databinding.ActivityPointsMallListBinding
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.viewmodel.PointsMallListViewModel
import com.alronor.emotionvalue.widget.GridDividerDecoration

class PointsMallListActivity : BaseActionbarActivity<ActivityPointsMallListBinding>() {

    private lateinit var viewModel: PointsMallListViewModel

    private lateinit var adapter: PointsProductAdapter

    /**
     * The array index of each tab is the filter index that is sent to switchFilter and compared
     * with activeFilter.
     */
    private lateinit var tabViews: Array<TextView>

    override fun getViewBinding(): ActivityPointsMallListBinding =
        ActivityPointsMallListBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("积分商城")
        viewModel = ViewModelProvider(this)[PointsMallListViewModel::class.java]

        tabViews = arrayOf(
            binding.tabFilter0,
            binding.tabFilter1,
            binding.tabFilter2
        )

        tabViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                selectTab(index)
            }
        }

        // This styles tab 0 as selected before any click, without calling switchFilter.
        updateTabUI(0)

        adapter = PointsProductAdapter()
        binding.rvProducts.apply {
            layoutManager = GridLayoutManager(this@PointsMallListActivity, 2)
            addItemDecoration(GridDividerDecoration(10, 0xFFF6F8F9.toInt(), 2))
            // The qualifier is needed because inside apply a bare adapter means the RecyclerView's
            // own adapter property.
            adapter = this@PointsMallListActivity.adapter
        }
        AdapterUtils.setEmptyViewListLayout(this, adapter, 1, "暂无数据")
        RefreshColorConfig.setDefaultColors(binding.swipeRefresh)
        adapter.setOnItemClickListener { baseAdapter, view, position -> onProductItemClick(baseAdapter, view, position) }
        adapter.setOnItemChildClickListener { baseAdapter, view, position -> onProductChildClick(baseAdapter, view, position) }
    }

    fun onProductItemClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val product = adapter.data[position]
        // A tap on the whole item redeems only when productNum is set and positive, so a
        // productNum of null or 0 does nothing. The btnRedeem child click calls redeemProduct
        // without this check.
        if (product.productNum != null && product.productNum!! > 0) {
            viewModel.redeemProduct(product, this@PointsMallListActivity)
        }
    }

    fun onProductChildClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val product = adapter.data[position]
        when (view.id) {
            R.id.btnRedeem -> {
                viewModel.redeemProduct(product, this@PointsMallListActivity)
            }
        }
    }

    override fun initData() {
        viewModel.productList.observe(this) { list ->
            adapter.setNewData(list)
            // Every emission ends the refresh spinner, including the result of the first load.
            binding.swipeRefresh.isRefreshing = false
        }

        viewModel.loadProducts()
    }

    override fun initEvent() {
        binding.swipeRefresh.setOnRefreshListener { onRefreshRequested() }
    }

    fun onRefreshRequested() {
        viewModel.refresh()
    }

    private fun selectTab(index: Int) {
        // Tapping the tab that is already active returns early, so the tabs are not restyled and
        // no new filter is requested.
        if (index == viewModel.activeFilter) return
        updateTabUI(index)
        viewModel.switchFilter(index)
    }

    private fun updateTabUI(activeIndex: Int) {
        tabViews.forEachIndexed { index, tv ->
            if (index == activeIndex) {
                tv.setTextColor(0xFF333333.toInt())
                tv.paint.isFakeBoldText = true
            } else {
                tv.setTextColor(0xFF999999.toInt())
                tv.paint.isFakeBoldText = false
            }
            tv.invalidate()
        }

        val newTab = tabViews[activeIndex]
        // post waits until layout, so the width and left values are measured rather than 0. For
        // example, a tab with left 200 and width 100 has its centre at 250, and an indicator 40
        // wide gets translationX 230.
        binding.tabIndicator.post {
            val indicatorWidth = binding.tabIndicator.width
            val tabCenterX = newTab.left + newTab.width / 2
            binding.tabIndicator.translationX = (tabCenterX - indicatorWidth / 2).toFloat()
        }
    }
}
