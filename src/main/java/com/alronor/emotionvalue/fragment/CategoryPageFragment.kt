/*
 * Shows one category's products in a two-column grid inside a lazily loaded fragment. newInstance
 * puts the category id and recommend flag into the arguments, and beforeOnCreate copies them back
 * into fields. initView builds the adapter. fetchData then either hides the grid for a recommend
 * category or passes an empty list to showProducts, which switches between the grid and the
 * no-product text. Other code can push a list later through setProductList, or hand a reload to
 * the base class through refreshData.
 */
package com.alronor.emotionvalue.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alronor.emotionvalue.adapter.mall.MallProductAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.home.ProductItem
import com.alronor.emotionvalue.databinding.FragmentCategoryPageBinding

/**
 * 分类页面 Fragment，显示单个分类下的商品列表
 */
class CategoryPageFragment : LazyFragment<FragmentCategoryPageBinding>() {

    /**
     * Assigned only in initViews, so a call to setProductList with a non-empty list has to come
     * after initView has run.
     */
    private lateinit var productAdapter: MallProductAdapter

    private var categoryId: String = ""
    private var isRecommend: Boolean = false

    companion object {
        private const val ARG_CATEGORY_ID = "category_id"
        private const val ARG_IS_RECOMMEND = "is_recommend"

        /**
         * The values go through a Bundle rather than constructor fields because fragment arguments
         * are kept when the system recreates the fragment.
         */
        fun newInstance(categoryId: String, isRecommend: Boolean = false): CategoryPageFragment {
            val fragment = CategoryPageFragment()
            val args = Bundle()
            args.putString(ARG_CATEGORY_ID, categoryId)
            args.putBoolean(ARG_IS_RECOMMEND, isRecommend)
            fragment.arguments = args
            return fragment
        }
    }

    override fun beforeOnCreate() {
        super.beforeOnCreate()
        arguments?.let {
            // The default of "" keeps categoryId non-null even when the key is missing.
            categoryId = it.getString(ARG_CATEGORY_ID, "")
            isRecommend = it.getBoolean(ARG_IS_RECOMMEND, false)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentCategoryPageBinding {
        return FragmentCategoryPageBinding.inflate(inflater, parent, false)
    }

    override fun initView(binding: FragmentCategoryPageBinding, savedInstanceState: Bundle?) {
        initViews()
    }

    override fun fetchData() {
        loadData()
    }

    /**
     * 外部调用：重新加载数据
     */
    fun refreshData() {
        reloadData()
    }

    private fun initViews() {
        productAdapter = MallProductAdapter()

        // Span count 2 puts two products on each row.
        binding.rvProducts.layoutManager = GridLayoutManager(context, 2)
        binding.rvProducts.adapter = productAdapter

        productAdapter.setOnItemClickListener { _, _, position ->
            val product = productAdapter.getItem(position)
        }
    }

    private fun loadData() {
        // With isRecommend set, only the grid is hidden; tvNoProduct is left as it was, and no
        // list is loaded.
        if (isRecommend) {
            // 推荐分类，隐藏商品列表
            binding.rvProducts.visibility = View.GONE
        } else {
            loadCategoryProducts()
        }
    }

    /**
     * 加载分类商品（当前为空列表）
     */
    private fun loadCategoryProducts() {
        val emptyList = emptyList<com.alronor.emotionvalue.bean.home.ProductItem>()
        showProducts(emptyList)
    }

    /**
     * 显示商品列表
     */
    private fun showProducts(products: List<com.alronor.emotionvalue.bean.home.ProductItem>) {
        // An empty list leaves the adapter's earlier items in place and only hides the grid. For
        // example, setProductList(emptyList()) after a full list shows the no-product text over
        // the old data.
        if (products.isEmpty()) {
            binding.rvProducts.visibility = View.GONE
            binding.tvNoProduct.visibility = View.VISIBLE
        } else {
            binding.rvProducts.visibility = View.VISIBLE
            binding.tvNoProduct.visibility = View.GONE
            // setNewData replaces the adapter's whole list rather than appending to it.
            productAdapter.setNewData(products)
        }
    }

    override fun onClick(v: View) {}

    /**
     * 外部调用：设置商品列表
     */
    fun setProductList(products: List<com.alronor.emotionvalue.bean.home.ProductItem>) {
        showProducts(products)
    }
}
