/*
 * Shows a two-column grid of products that match a keyword passed in the launch intent, with
 * paging done by SearchResultPagingViewModel. initView stores the keyword on the view model, and
 * initData asks it for the first list. Each page the view model publishes through newPageData goes
 * to AdapterUtils.refreshData along with the page size and current page number. The adapter's
 * load-more callback asks the view model for the next page. An empty first page puts an empty
 * layout on the adapter, and that layout has a button that leads home.
 */
package com.alronor.emotionvalue.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mall.MallProductAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivitySearchResultBinding
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.view.GridDividerItemDecoration
import com.alronor.emotionvalue.view.common.CustomLoadmoreView
import com.alronor.emotionvalue.viewmodel.SearchResultPagingViewModel

/**
 * 搜索结果Activity
 */
class SearchResultActivity : BaseActionbarActivity<ActivitySearchResultBinding>() {
    
    companion object {
        private const val TAG = "SearchResultActivity"
        
        /**
         * The keyword travels under the "keyword" extra, which initView reads back, so both sides
         * must use the same key.
         */
        fun open(context: Context, keyword: String) {
            val intent = Intent(context, SearchResultActivity::class.java).apply {
                putExtra("keyword", keyword)
            }
            context.startActivity(intent)
        }
    }
    
    private lateinit var pagingViewModel: SearchResultPagingViewModel
    private lateinit var productAdapter: MallProductAdapter
    
    override fun getViewBinding(): ActivitySearchResultBinding {
        return ActivitySearchResultBinding.inflate(layoutInflater)
    }
    
    override fun initView() {
        // A missing extra becomes an empty keyword rather than null, so the view model always gets
        // a non-null value.
        val keyword = intent.getStringExtra("keyword") ?: ""
        initActionbar("产品列表")
        
        pagingViewModel = ViewModelProvider(this).get(SearchResultPagingViewModel::class.java)
        // The keyword lives on the view model, because loadList and loadMore take no arguments and
        // the view model makes the requests.
        pagingViewModel.keyword = keyword
        
        initViews()
        observeViewModel()
    }
    
    override fun initData() {
        pagingViewModel.loadList()
    }
    
    override fun initEvent() {
    }
    
    private fun initViews() {
        binding.rvProducts.apply {
            // The column count of 2 is repeated in the divider decoration below, so changing the
            // columns means changing both.
            layoutManager = GridLayoutManager(this@SearchResultActivity, 2)
            
            val dividerDrawable = ContextCompat.getDrawable(
                this@SearchResultActivity, 
                R.drawable.divider_product_grid
            )
            // getDrawable may return null, and in that case the grid is shown without dividers.
            if (dividerDrawable != null) {
                addItemDecoration(GridDividerItemDecoration(dividerDrawable, 2))
            }
            
            productAdapter = MallProductAdapter().apply {
                setLoadMoreView(CustomLoadmoreView())
                // Load-more only forwards to the view model, whose currentRequestPage the observer
                // reads back to tell which page arrived.
                setOnLoadMoreListener({ loadMoreData() }, binding.rvProducts)
            }
            adapter = productAdapter
        }
    }
    
    private fun loadMoreData() {
        pagingViewModel.loadMore()
    }
    
    @Suppress("DEPRECATION")
    private fun observeViewModel() {
        pagingViewModel.newPageData.observe(this) { newList ->
            MyLogUtils.d(TAG, "newPageData: ${newList.size} items, page=${pagingViewModel.currentRequestPage}")
            // The page size and the requested page go along with the list, so the helper can
            // decide how to merge it and what load-more state to show.
            AdapterUtils.refreshData(productAdapter, newList, pagingViewModel.pageSize, pagingViewModel.currentRequestPage)
            
            // Only an empty first page counts as no results. For example, an empty list with
            // currentRequestPage 2 only goes through refreshData.
            if (newList.isEmpty() && pagingViewModel.currentRequestPage == 1) {
                val emptyView = AdapterUtils.setEmptyView(
                    this,
                    productAdapter,
                    1,
                    R.layout.search_empty_layout
                )
                
                // Both the empty view and its tvGoHome child are looked up null-safely, so a
                // layout without the button simply gets no click handler.
                emptyView?.findViewById<View>(R.id.tvGoHome)?.setOnClickListener {
                    goHome()
                }
            }
        }
    }
}
