/*
 * Runs a search screen where each edit of the search box switches between the tag area (history
 * and "want to search") and a suggestion list, and asks SearchViewModel for suggestions for the
 * typed text. The view model's LiveData streams are observed here. History and want-search items
 * become clickable tags in FlowLayouts, and suggestions go to SearchSuggestionAdapter, which
 * colors the typed keyword. Tapping a tag or suggestion opens the product detail page, while the
 * search button or keyboard action opens the result page. The listeners use viewModel and
 * suggestionAdapter, so initView must run before initEvent.
 */
package com.alronor.emotionvalue.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.search.SearchHistoryItem
import com.alronor.emotionvalue.bean.search.SearchSuggestionItem
import com.alronor.emotionvalue.databinding.ActivitySearchBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.viewmodel.SearchViewModel
import com.alronor.emotionvalue.widget.FlowLayout

/**
 * 搜索页面
 * 支持搜索历史、想搜列表、实时搜索建议
 */
class SearchActivity : BaseActionbarActivity<ActivitySearchBinding>() {

    /**
     * EXTRA_HINT is the Intent key shared by open and initViews; both sides must use the same key.
     */
    companion object {
        private const val TAG = "SearchActivity"
        private const val EXTRA_HINT = "hint"

        /**
         * 打开搜索页面
         * @param context 上下文
         * @param hint 搜索框提示文字
         */
        fun open(context: Context, hint: String = "") {
            val intent = Intent(context, SearchActivity::class.java)
            // An empty hint is not put into the Intent, so the layout's default hint stays in
            // place.
            if (hint.isNotEmpty()) {
                intent.putExtra(EXTRA_HINT, hint)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set in initView; touching it before then throws because it is lateinit.
     */
    private lateinit var viewModel: SearchViewModel
    /**
     * Created in initViews and also read by the text watcher and click handlers, so it must exist
     * before setupListeners runs.
     */
    private lateinit var suggestionAdapter: SearchSuggestionAdapter

    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 设置沉浸式状态栏（处理状态栏高度适配）
        setupImmersiveStatusBar(binding.llSearchBar)
        
        // Scoped to this activity, so the same view model and its LiveData are kept while the
        // activity lives.
        viewModel = ViewModelProvider(this)[SearchViewModel::class.java]
        initViews()
        observeViewModel()
    }

    override fun initData() {
        // 加载搜索历史
        viewModel.loadSearchHistory()
    }

    override fun initEvent() {
        setupListeners()
    }

    /**
     * 初始化各个视图
     */
    private fun initViews() {
        // 初始化搜索建议适配器
        suggestionAdapter = SearchSuggestionAdapter()
        binding.rvSuggestions.layoutManager = LinearLayoutManager(this)
        binding.rvSuggestions.adapter = suggestionAdapter
        
        // The want-search section is hidden only when the user is logged out; nothing here shows
        // it again.
        if (!UserDataManager.isLoggedIn()) {
            // 未登录时隐藏想搜区域
            binding.llWantSearchSection.visibility = android.view.View.GONE
        }

        // 从 Intent 获取搜索框提示文字
        val hint = intent.getStringExtra(EXTRA_HINT)
        // Only a non-empty extra replaces the hint, and performSearch later falls back to this
        // hint.
        if (!hint.isNullOrEmpty()) {
            binding.etSearch.hint = hint
        }
    }

    /**
     * 观察ViewModel的数据变化
     */
    private fun observeViewModel() {
        // Each observer is bound to this activity's lifecycle, so callbacks stop when it is
        // destroyed.
        viewModel.searchHistory.observe(this) { onHistoryChanged(this, it) }
        viewModel.wantSearchList.observe(this) { onWantSearchChanged(this, it) }
        viewModel.searchSuggestions.observe(this) { onSuggestionsChanged(this, it) }
        viewModel.errorMessage.observe(this) { onErrorMessage(it) }
    }

    /**
     * 历史记录变化回调
     */
    private fun onHistoryChanged(activity: SearchActivity, history: List<SearchHistoryItem>?) {
        MyLogUtils.d(TAG, "History updated: ${history?.size ?: 0} items")
        // The tags are rebuilt even for a null list, which just clears the layout.
        activity.updateFlowLayout(activity.binding.flowHistory, history)
        // 如果历史记录为空，隐藏"搜索历史"区域
        activity.binding.llHistorySection.visibility =
            if (history.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    /**
     * 想搜索列表变化回调
     */
    private fun onWantSearchChanged(activity: SearchActivity, list: List<SearchHistoryItem>?) {
        MyLogUtils.d(TAG, "Want search list updated: ${list?.size ?: 0} items")
        // Unlike history, this section's visibility is not changed when the list is empty.
        activity.updateFlowLayout(activity.binding.flowWantSearch, list)
    }

    /**
     * 搜索建议变化回调
     */
    private fun onSuggestionsChanged(activity: SearchActivity, suggestions: List<SearchSuggestionItem>?) {
        MyLogUtils.d(TAG, "Suggestions updated: ${suggestions?.size ?: 0} items")
        // 设置空布局
        if (suggestions.isNullOrEmpty()) {
            // The empty view is set only for a null or empty list, and its texts are filled in
            // only when setEmptyView returns a view.
            val view = AdapterUtils.setEmptyView(activity, activity.suggestionAdapter, 1, R.layout.empty_layout)
            view?.let {
                it.findViewById<TextView>(R.id.tv_text).text = "暂无相关搜索结果"
                val tvHint = view.findViewById<TextView>(R.id.tv_hint)
                tvHint.visibility = android.view.View.VISIBLE
                tvHint.text = "您可尝试更换关键词或完整的产品名称"
            }
        }
        // 需要调用 setNewData 来更新适配器数据
        activity.suggestionAdapter.setNewData(suggestions)
    }

    /**
     * 错误消息变化回调
     */
    private fun onErrorMessage(message: String?) {
        // Errors are only logged and are not shown to the user.
        if (!message.isNullOrEmpty()) {
            MyLogUtils.e(TAG, "Error: $message")
        }
    }

    /**
     * 设置监听器
     */
    private fun setupListeners() {
        // 返回按钮
        binding.ivBack.setOnClickListener { onBackClick(this, it) }

        // 搜索框输入监听 - 实时搜索建议
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is treated as empty, which leads to the history branch.
                val keyword = s?.toString() ?: ""
                // 显示/隐藏清除按钮
                binding.ivClear.visibility =
                    if (keyword.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
                
                // Empty input shows the tag area and hides suggestions without asking for new
                // suggestions, so the old list stays in the adapter.
                if (keyword.isEmpty()) {
                    // 输入为空，显示历史并隐藏建议
                    binding.llHistory.visibility = android.view.View.VISIBLE
                    binding.llSuggestions.visibility = android.view.View.GONE
                } else {
                    // 输入不为空，显示建议
                    binding.llHistory.visibility = android.view.View.GONE
                    // The keyword is set before the request so that rows bound when results arrive
                    // are highlighted for the current text. A request is sent on every non-empty
                    // change, with no delay.
                    binding.llSuggestions.visibility = android.view.View.VISIBLE
                    // 更新适配器关键词（用于高亮）
                    suggestionAdapter.keyword = keyword
                    // 搜索建议
                    viewModel.searchSuggestions(keyword)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 清除按钮
        binding.ivClear.setOnClickListener { onClearInputClick(this, it) }

        // 搜索按钮 - 执行搜索
        binding.tvSearch.setOnClickListener { onSearchButtonClick(this, it) }

        // 软键盘搜索按钮
        binding.etSearch.setOnEditorActionListener { v, actionId, event -> onEditorAction(this, v, actionId, event) }

        // 清空历史记录
        binding.ivDeleteHistory.setOnClickListener { onClearHistoryClick(this, it) }

        // 搜索建议点击
        suggestionAdapter.setOnItemClickListener { adapter, view, position ->
            onSuggestionItemClick(this, adapter, view, position)
        }
    }

    /**
     * 返回按钮点击
     */
    fun onBackClick(activity: SearchActivity, v: android.view.View?) {
        // Only finishes the activity; no result is returned.
        activity.finish()
    }

    /**
     * 清除按钮点击 - 清空搜索框
     */
    fun onClearInputClick(activity: SearchActivity, v: android.view.View?) {
        // Setting empty text fires the text watcher, which hides the clear button and brings back
        // the history area.
        activity.binding.etSearch.setText("")
    }

    /**
     * 搜索按钮点击 - 执行搜索
     */
    fun onSearchButtonClick(activity: SearchActivity, v: android.view.View?) {
        activity.performSearch()
    }

    /**
     * 软键盘搜索按钮点击
     */
    private fun onEditorAction(activity: SearchActivity, v: android.widget.TextView?, actionId: Int, event: android.view.KeyEvent?): Boolean {
        // Every editor action runs the search, whatever actionId is.
        activity.performSearch()
        // Returning true marks the action as handled.
        return true
    }

    /**
     * 清空历史记录按钮点击
     */
    fun onClearHistoryClick(activity: SearchActivity, v: android.view.View?) {
        // Only the view model is told to clear; the tags update through the searchHistory
        // observer.
        activity.viewModel.clearSearchHistory()
    }

    /**
     * 标签点击 - 打开对应产品详情
     * @param item 搜索历史或搜索项
     */
    private fun onHistoryTagClick(item: SearchHistoryItem, activity: SearchActivity, v: android.view.View?) {
        // Tags without a productId do nothing when tapped.
        val productId = item.productId ?: return
        MyLogUtils.d(TAG, "Tag clicked: $productId")
        // 直接打开产品详情页
        ProductDetailActivity.open(activity, productId)
    }

    /**
     * 搜索建议项点击
     */
    private fun onSuggestionItemClick(
        activity: SearchActivity,
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
        view: android.view.View?,
        position: Int
    ) {
        // Returns early if position has no item.
        val item = activity.suggestionAdapter.getItem(position) ?: return
        val productId = item.productId ?: return
        MyLogUtils.d(TAG, "Suggestion clicked: $productId")
        
        // 点击搜索建议时自动添加到历史记录（记录用户浏览的产品）
        if (UserDataManager.isLoggedIn()) {
            // The product is added to history only for logged-in users, but the detail page opens
            // either way.
            activity.viewModel.addProductHistory(productId)
        }
        // 直接打开产品详情页
        ProductDetailActivity.open(activity, productId)
    }

    /**
     * 执行搜索
     * 输入为空时使用提示文字，打开搜索结果页
     */
    private fun performSearch() {
        // Leading and trailing spaces are trimmed; whitespace-only input falls back to the trimmed
        // hint. For example, "  " with hint "Serum" searches "Serum".
        val keyword = binding.etSearch.text?.trim()?.toString().orEmpty()
            .ifEmpty { binding.etSearch.hint?.toString()?.trim().orEmpty() }
        // If both the text and the hint are empty, nothing opens.
        if (keyword.isEmpty()) return

        MyLogUtils.d(TAG, "Performing search: $keyword")
        SearchResultActivity.open(this, keyword)
    }

    /**
     * 更新流式布局
     * @param flowLayout 流式布局视图
     * @param items 要显示的项目列表
     */
    private fun updateFlowLayout(flowLayout: FlowLayout, items: List<SearchHistoryItem>?) {
        // Old tags are removed first so repeated updates don't pile up duplicates.
        flowLayout.removeAllViews()
        items?.forEach { item ->
            val tv = LayoutInflater.from(this)
                .inflate(R.layout.item_search_tag, flowLayout, false) as TextView
            // A null name shows as an empty tag that can still be clicked.
            tv.text = item.productName ?: ""
            // Each tag captures its own item, so a click opens that item's product.
            tv.setOnClickListener { onHistoryTagClick(item, this, it) }
            flowLayout.addView(tv)
        }
    }

    /**
     * 搜索建议适配器
     */
    class SearchSuggestionAdapter :
        BaseQuickAdapter<SearchSuggestionItem, BaseViewHolder>(R.layout.item_search_suggestion) {

        // 当前输入的关键词，用于高亮显示
        var keyword: String = ""

        /**
         * Reads the current keyword each time a row is bound, so rows bound before a keyword
         * change keep their old coloring until the data is set again.
         */
        override fun convert(helper: BaseViewHolder, item: SearchSuggestionItem) {
            val suggestion = item.name ?: ""
            val tvSuggestion = helper.getView<TextView>(R.id.tvSuggestion)
            
            // 如果有关键词且建议中包含关键词，进行高亮处理
            if (keyword.isNotEmpty() && suggestion.contains(keyword)) {
                // Coloring happens only when the name contains the keyword with exact case.
                val spannable = SpannableString(suggestion)
                // After that, matches are found while ignoring case. For keyword "ab" and name
                // "abXab", the first match is at 0 and gets span 0..2.
                var startIndex = suggestion.lowercase().indexOf(keyword.lowercase())
                // The next search starts after the previous match, so matches don't overlap. In
                // the example it finds 3 (span 3..5), then -1, and the loop ends.
                while (startIndex >= 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#00C2C2")),
                        startIndex,
                        startIndex + keyword.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // 继续查找下一个匹配
                    startIndex = suggestion.lowercase().indexOf(keyword.lowercase(), startIndex + keyword.length)
                }
                // The text is set once, after all spans have been added.
                tvSuggestion.text = spannable
            } else {
                tvSuggestion.text = suggestion
            }
        }
    }
}
