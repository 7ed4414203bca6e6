/*
 * Shows a two-column grid of products for one category, with pull-to-refresh. Callers start it
 * through open, which packs the category id, display name and API flag into the intent. initView
 * reads those values back and builds the ViewModel, list and observers, and initData calls
 * loadData. Each load asks the ViewModel for products by category id, and the observed result map
 * is then filtered by that same id before the adapter is refilled.
 */
package com.alronor.emotionvalue.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mall.MallProductAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.home.ProductItem
import com.alronor.emotionvalue.databinding.ActivityCategoryProductListBinding
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.view.GridDividerItemDecoration
import com.alronor.emotionvalue.viewmodel.HomeMallViewModel

/**
 * 分类商品列表页面
 * 显示某个分类下的所有商品
 */
class CategoryProductListActivity : BaseActionbarActivity<ActivityCategoryProductListBinding>() {

    /**
     * Assigned in initView. loadData and the observers use it, so initView must run before
     * initData or any refresh gesture.
     */
    private lateinit var viewModel: HomeMallViewModel
    private lateinit var productAdapter: MallProductAdapter

    /**
     * These three fields are filled from intent extras in initView. A missing extra leaves them at
     * an empty string or false.
     */
    private var categoryId: String = ""
    private var categoryName: String = ""
    private var useLevel2Api: Boolean = false

    override fun getViewBinding(): ActivityCategoryProductListBinding {
        return ActivityCategoryProductListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 获取传入参数
        categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID) ?: ""
        categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME) ?: ""
        // When false, loadData uses getCategoryProducts; when true, it uses
        // getCategoryProductsLevel2.
        useLevel2Api = intent.getBooleanExtra(EXTRA_USE_LEVEL2_API, false)

        // 初始化标题栏
        initActionbar(categoryName.ifEmpty { "商品列表" })

        // Scoped to this activity, so the provider returns the same ViewModel instance for the
        // activity's lifetime, including across configuration changes.
        viewModel = ViewModelProvider(this)[HomeMallViewModel::class.java]

        initViews()
        observeViewModel()
    }

    override fun initEvent() {
        // 事件在 initViews 中处理
    }

    override fun initData() {
        loadData()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // 设置下拉刷新颜色
        setSwipeRefreshColors(binding.swipeRefresh)
        // A refresh reruns the same request, with the current categoryId and API choice.
        binding.swipeRefresh.setOnRefreshListener { loadData() }

        // 设置网格布局，2列
        val layoutManager = GridLayoutManager(this, 2)
        binding.rvProducts.layoutManager = layoutManager

        // 添加网格分割线
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_product_grid)
        // If the drawable cannot be loaded, the grid is shown without dividers instead of failing.
        if (dividerDrawable != null) {
            // The span count of 2 matches the GridLayoutManager above, so dividers line up with
            // the columns.
            binding.rvProducts.addItemDecoration(GridDividerItemDecoration(dividerDrawable, 2))
        }

        // 初始化适配器
        productAdapter = MallProductAdapter()
        binding.rvProducts.adapter = productAdapter
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        MyLogUtils.d(TAG, "Loading products for category: $categoryId, useLevel2Api: $useLevel2Api")
        // Both branches pass the same id. The results arrive through the categoryProducts
        // observer, not as a return value.
        if (useLevel2Api) {
            viewModel.getCategoryProductsLevel2(categoryId)
        } else {
            viewModel.getCategoryProducts(categoryId)
        }
    }

    /**
     * 观察 ViewModel 数据变化
     */
    private fun observeViewModel() {
        // 加载状态观察 (来自 BaseActivity 的 observeLoading)
        observeLoading(viewModel)

        // 加载状态 - 处理 SwipeRefreshLayout 刷新状态
        viewModel.isLoading.observe(this) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
        }

        // 分类商品列表
        viewModel.categoryProducts.observe(this) { products ->
            MyLogUtils.d(TAG, "categoryProducts observed: ${products?.get(categoryId)?.size} products")
            // The result is a map keyed by category id. A null map or a missing key yields null.
            // For example, if the map holds only "12" and categoryId is "7", productList is null.
            val productList = products?.get(categoryId)
            showProducts(productList)
        }
    }

    /**
     * 显示商品列表
     */
    private fun showProducts(products: List<ProductItem>?) {
        // Runs on every emission, so the empty-view setup and the footer call repeat each time new
        // results arrive.
        MyLogUtils.d(TAG, "showProducts: ${products?.size} products")
        // 处理空布局
        AdapterUtils.setEmptyViewListLayoutNew(
            this, productAdapter, 1, R.string.no_data, R.drawable.empty_list
        )
        
        // Called after the empty-view setup, so that setup is already in place when the adapter
        // receives the list.
        productAdapter.setNewData(products)
        AdapterUtils.addFooterView(this, productAdapter)
    }

    companion object {
        private const val TAG = "CategoryProductListActivity"
        private const val EXTRA_CATEGORY_ID = "category_id"
        private const val EXTRA_CATEGORY_NAME = "category_name"
        private const val EXTRA_USE_LEVEL2_API = "use_level2_api"

        /**
         * 启动商品列表页面
         * @param context Context
         * @param categoryId 分类ID
         * @param categoryName 分类名称
         * @param useLevel2Api 是否使用二级分类API
         */
        fun open(
            context: Context,
            categoryId: String,
            categoryName: String = "",
            useLevel2Api: Boolean = false
        ) {
            // The extras use the same keys that initView reads, which keeps the sender and the
            // receiver in agreement.
            val intent = Intent(context, CategoryProductListActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_CATEGORY_NAME, categoryName)
            intent.putExtra(EXTRA_USE_LEVEL2_API, useLevel2Api)
            context.startActivity(intent)
        }
    }
}
