/*
 * Shows a two-column product grid for one category, whose id comes from the fragment arguments. It
 * shares HomeMallViewModel with the host activity, so every category page observes the same
 * selected category and the same product map keyed by category id. initView must run before
 * fetchData, because it creates the view model, the adapter and the observers. When the lazy load
 * fires, fetchData asks the view model to switch to this category. The observers render only when
 * the selected category equals this page's id and a product list exists for it.
 */
package com.alronor.emotionvalue.fragment.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alronor.emotionvalue.activity.ProductDetailActivity
import com.alronor.emotionvalue.adapter.mall.MallProductAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.home.ProductItem
import com.alronor.emotionvalue.databinding.FragmentCategoryPageBinding
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.viewmodel.HomeMallViewModel

/**
 * 分类商品Fragment
 * 显示指定分类下的商品列表
 * 通过 categoryId 参数显示对应分类的商品
 */
class CategoryProductFragment : LazyFragment<FragmentCategoryPageBinding>() {

    companion object {
        /**
         * Key under which newInstance stores the id and from which beforeOnCreate reads it back.
         */
        private const val ARG_CATEGORY_ID = "category_id"

        /**
         * 创建 Fragment 实例
         * @param categoryId 分类ID
         */
        fun newInstance(categoryId: String): CategoryProductFragment {
            val fragment = CategoryProductFragment()
            Bundle().apply {
                putString(ARG_CATEGORY_ID, categoryId)
                fragment.arguments = this
            }
            return fragment
        }
    }

    // 当前分类ID
    private var categoryId: String = ""

    // ViewModel 用于获取数据和监听分类变化
    private lateinit var viewModel: HomeMallViewModel

    // 商品列表适配器
    private lateinit var productAdapter: MallProductAdapter

    /**
     * Runs before the view exists. If arguments are missing, the id stays empty and
     * loadCategoryData never calls switchCategory.
     */
    override fun beforeOnCreate() {
        super.beforeOnCreate()
        // 从 Bundle 中获取分类ID
        arguments?.let { args ->
            categoryId = args.getString(ARG_CATEGORY_ID, "")
        }
    }

    override fun onClick(v: View) {
        // 暂不需要点击处理
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCategoryPageBinding {
        return FragmentCategoryPageBinding.inflate(inflater, container, false)
    }

    override fun initView(binding: FragmentCategoryPageBinding, savedInstanceState: Bundle?) {
        // 获取 ViewModel
        viewModel = ViewModelProvider(requireActivity())[HomeMallViewModel::class.java]

        // The adapter must exist before observeData registers observers, since both observers call
        // updateProducts, which uses productAdapter.
        setupRecyclerView()

        // 观察数据变化
        observeData()
    }

    /**
     * 懒加载时加载当前分类数据
     */
    override fun fetchData() {
        loadCategoryData()
    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView() {
        binding.rvProducts.apply {
            layoutManager = GridLayoutManager(this@CategoryProductFragment.context, 2)
            productAdapter = MallProductAdapter()
            adapter = productAdapter

            // 设置 item 点击事件
            productAdapter.setOnItemClickListener { _, _, position ->
                onProductItemClick(position)
            }
        }
    }

    /**
     * 商品项点击事件
     */
    private fun onProductItemClick(position: Int) {
        // The as? cast and the itemId check make a click do nothing when the position holds no
        // ProductItem or the product has no id.
        val product = productAdapter.getItem(position) as? ProductItem ?: return
        val productId = product.itemId ?: return
        ProductDetailActivity.open(requireContext(), productId)
    }

    /**
     * 加载当前分类数据
     */
    private fun loadCategoryData() {
        // An empty id or "0" is skipped, so no category switch happens. Any exception from
        // switchCategory is logged and not rethrown.
        if (!categoryId.isNullOrEmpty() && categoryId != "0") {
            try {
                viewModel.switchCategory(categoryId)
            } catch (e: Exception) {
                Log.e("CategoryProductFragment", "Error calling switchCategory", e)
            }
        }
    }

    /**
     * 观察 ViewModel 数据变化
     */
    private fun observeData() {
        // 监听分类切换事件
        viewModel.selectedCategory.observe(viewLifecycleOwner) { newCategory ->
            if (newCategory == categoryId) {
                // 当前分类被选中，显示商品
                val products = viewModel.categoryProducts.value?.get(newCategory) ?: return@observe
                // This is an identity check, not an equality check. It skips re-rendering only
                // when the adapter already holds this exact list instance.
                if (productAdapter.data === products) return@observe
                updateProducts(products)
            }
        }

        // 监听商品数据变化
        viewModel.categoryProducts.observe(viewLifecycleOwner) { products ->
            if (products != null) {
                val categoryProducts = products[categoryId]
            }

            // A change to any category's entry in the map reaches this observer. It redraws only
            // when this page's category is the selected one.
            if (viewModel.selectedCategory.value == categoryId) {
                // 只有当前分类被选中时才更新显示
                products?.get(categoryId)?.let { updateProducts(it) }
            }
        }
    }

    /**
     * 显示商品列表
     */
    private fun showProducts(products: List<ProductItem>) {
        // An empty list hides the grid and shows the no-product text. The adapter's previous data
        // stays in place.
        if (products.isEmpty()) {
            binding.rvProducts.visibility = View.GONE
            binding.tvNoProduct.visibility = View.VISIBLE
        } else {
            binding.rvProducts.visibility = View.VISIBLE
            binding.tvNoProduct.visibility = View.GONE

            productAdapter.setNewData(products)
            AdapterUtils.addFooterView(context, productAdapter)
        }
    }

    /**
     * 更新商品数据（在商品为空时也显示提示）
     */
    private fun updateProducts(products: List<ProductItem>) {
        showProducts(products)
    }
}
