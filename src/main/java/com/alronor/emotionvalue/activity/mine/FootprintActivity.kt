/*
 * Shows the user's footprint list, grouped, in a pull-to-refresh list whose empty state swaps in a
 * text placeholder. FootprintViewModel owns the data; both the first load in initData and each
 * pull-to-refresh call its loadFootprintList, and the one LiveData observer applies every result.
 * viewModel and footprintAdapter are lateinit and assigned in initView, so initData must run after
 * initView or it throws UninitializedPropertyAccessException. Tapping a product opens its detail
 * page.
 */
package com.alronor.emotionvalue.activity.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.activity.ProductDetailActivity
import com.alronor.emotionvalue.adapter.mine.FootprintGroupAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.footprint.FootprintItem
import com.alronor.emotionvalue.databinding.ActivityFootprintBinding
import com.alronor.emotionvalue.viewmodel.FootprintViewModel

class FootprintActivity : BaseActionbarActivity<ActivityFootprintBinding>() {

    private lateinit var viewModel: FootprintViewModel
    private lateinit var footprintAdapter: FootprintGroupAdapter

    override fun getViewBinding(): ActivityFootprintBinding {
        return ActivityFootprintBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initActionbar("足迹")

        // ViewModelProvider scoped to this activity returns the same FootprintViewModel across
        // configuration changes, so loaded data survives rotation.
        viewModel = ViewModelProvider(this)[FootprintViewModel::class.java]

        footprintAdapter = FootprintGroupAdapter()
        binding.rvFootprint.layoutManager = LinearLayoutManager(this)
        binding.rvFootprint.adapter = footprintAdapter

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener { viewModel.loadFootprintList() }
        setupRefreshColors(binding.refreshLayout)

        // 商品点击：跳转商品详情
        footprintAdapter.setOnProductClickListener { product: FootprintItem ->
            val realProductId = product.getRealProductId()
            // The id sent onward comes from getRealProductId, not a raw field, so detail
            // navigation uses whatever that method resolves.
            LogUtils.d("FootprintActivity", "点击商品 - productId: $realProductId")
            navigateToProductDetail(realProductId)
        }
    }

    override fun initData() {
        // 监听足迹数据
        viewModel.footprintList.observe(this) { groupedList ->
            footprintAdapter.setNewData(groupedList)
            // The observer is the only place the spinner is stopped, for both the initial load and
            // pull-to-refresh.
            binding.refreshLayout.isRefreshing = false

            // An empty result hides the list and shows tvEmpty; any non-empty result restores the
            // list, so the two views never show together.
            if (groupedList.isEmpty()) {
                binding.rvFootprint.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.rvFootprint.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
            }
        }

        // 加载数据
        viewModel.loadFootprintList()
    }

    override fun initEvent() {
    }

    private fun navigateToProductDetail(productId: String) {
        ProductDetailActivity.open(this, productId)
    }
}
