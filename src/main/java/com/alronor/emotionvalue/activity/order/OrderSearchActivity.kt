/*
 * Lets the user enter an order search keyword, keeps up to ten recent keywords in private
 * SharedPreferences, and returns the keyword to the launching activity as a result. initData loads
 * the stored set into historyList, and updateHistoryView renders that list as tappable tags
 * wrapped into rows. Tapping a tag only fills the input. The keyboard search action or the search
 * button runs performSearch, which saves the keyword, sets RESULT_OK with it and finishes.
 * historyList is the in-memory copy used for display, while saves go only to preferences because
 * the screen closes right after.
 */
package com.alronor.emotionvalue.activity.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.databinding.ActivityOrderSearchBinding

/**
 * 订单搜索页面
 */
class OrderSearchActivity : BaseActivity<ActivityOrderSearchBinding>() {

    /** 搜索历史列表 */
    private val historyList = ArrayList<String>()

    /** 订单搜索记录 */
    private val sharedPreferences: SharedPreferences by lazy {
        // Opened on first access, and every read and write goes through the single key
        // history_keywords, which holds a string set.
        getSharedPreferences("order_search_history", Context.MODE_PRIVATE)
    }

    override fun getViewBinding(): ActivityOrderSearchBinding {
        return ActivityOrderSearchBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 自动聚焦到输入框
        binding.etSearch.requestFocus()
        
        // 监听输入框文字变化
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 有文字显示清除按钮，无文字隐藏
                binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        
        // 监听软键盘搜索按钮
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action; any other action returns false and
                // falls through to default handling.
                performSearch()
                true
            } else {
                false
            }
        }
    }

    override fun initData() {
        loadSearchHistory()
    }

    override fun initEvent() {
        // 返回按钮
        binding.ivBack.setOnClickListener { onBackClick(it) }
        
        // 清除按钮
        binding.ivClear.setOnClickListener { onClearClick(it) }
        
        // 搜索按钮
        binding.tvSearch.setOnClickListener { onSearchClick(it) }
        
        // 删除搜索历史
        binding.ivDeleteHistory.setOnClickListener { onDeleteHistoryClick(it) }
    }

    fun onBackClick(view: View?) {
        finish()
    }

    fun onClearClick(view: View?) {
        binding.etSearch.setText("")
    }

    fun onSearchClick(view: View?) {
        performSearch()
    }

    fun onDeleteHistoryClick(view: View?) {
        deleteAllHistory()
    }

    /**
     * 加载搜索历史记录
     */
    private fun loadSearchHistory() {
        historyList.clear()
        // An absent key yields the empty default, which leaves historyList empty and hides the
        // history section.
        val historySet = sharedPreferences.getStringSet("history_keywords", emptySet())
        // 按保存顺序（插入顺序）反转显示，最新的在最前
        historySet?.toList()?.reversed()?.let { historyList.addAll(it) }
        updateHistoryView()
    }

    /**
     * 保存搜索历史
     */
    private fun saveSearchHistory(keyword: String) {
        // Copied into a mutable set because the set returned by getStringSet must not be modified
        // in place.
        val historySet = sharedPreferences.getStringSet("history_keywords", emptySet())
            ?.toMutableSet() ?: mutableSetOf()
        
        // 用 LinkedHashSet 保持插入顺序：移除旧位置，加入末尾（最新）
        historySet.remove(keyword)
        historySet.add(keyword)
        
        // 限制历史记录数量（保留最新的记录）
        val limitedSet = historySet.toList().takeLast(10).toSet()
        sharedPreferences.edit().putStringSet("history_keywords", limitedSet).apply()
    }

    /**
     * 更新历史记录显示
     */
    private fun updateHistoryView() {
        if (historyList.isEmpty()) {
            binding.llHistory.visibility = View.GONE
        } else {
            binding.llHistory.visibility = View.VISIBLE
            // Old rows are cleared so repeated calls rebuild the tags instead of appending
            // duplicates.
            binding.llHistoryTags.removeAllViews()
            
            // 标签间距
            val tagMargin = resources.getDimensionPixelSize(R.dimen.dp_12)
            // 历史记录容器可用宽度（屏幕宽度 - 左右padding）
            val screenWidth = resources.displayMetrics.widthPixels
            // Assumes the tag container spans the screen minus dp_32 of horizontal padding.
            val availableWidth = screenWidth - resources.getDimensionPixelSize(R.dimen.dp_32)
            
            var currentRowWidth = 0
            var currentRow: LinearLayout? = null
            
            historyList.forEach { keyword ->
                val tagView = layoutInflater.inflate(
                    R.layout.item_search_history_tag,
                    null,
                    false
                ) as TextView
                tagView.text = keyword
                // 测量 TextView 宽度
                tagView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val tagWidth = tagView.measuredWidth + tagMargin
                tagView.setOnClickListener {
                    // Moves the cursor to the end of the filled text; no search runs until the
                    // user confirms.
                    binding.etSearch.setText(keyword)
                    binding.etSearch.setSelection(keyword.length)
                }
                
                // The first tag always opens a row. For example, with availableWidth 1000, a row
                // at 900 and a tag of 150, the total of 1050 starts a new row. A tag wider than
                // the limit still gets a row of its own.
                if (currentRow == null || currentRowWidth + tagWidth > availableWidth) {
                    currentRow = LinearLayout(this).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    binding.llHistoryTags.addView(currentRow)
                    currentRowWidth = 0
                }
                
                currentRow?.addView(tagView)
                currentRowWidth += tagWidth
            }
        }
    }

    /**
     * 执行搜索
     */
    private fun performSearch() {
        // Trimming before the empty check means whitespace-only input shows the toast and is not
        // saved.
        val keyword = binding.etSearch.text.trim().toString()
        if (keyword.isEmpty()) {
            Toaster.show("请输入搜索关键词")
            return
        }
        saveSearchHistory(keyword)
        // 将关键词返回上一页
        val resultIntent = Intent()
        resultIntent.putExtra(RESULT_KEY_KEYWORD, keyword)
        // The caller reads the keyword under RESULT_KEY_KEYWORD in its result callback for
        // REQUEST_CODE_SEARCH.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * 删除所有搜索历史
     */
    private fun deleteAllHistory() {
        // Clears both preferences and memory, then re-renders, which hides the empty section.
        sharedPreferences.edit().remove("history_keywords").apply()
        historyList.clear()
        updateHistoryView()
        Toaster.show("已清空搜索历史")
    }

    companion object {
        /** 请求码 */
        const val REQUEST_CODE_SEARCH = 1001
        /** 结果键 */
        const val RESULT_KEY_KEYWORD = "keyword"
        
        /**
         * 启动搜索页面（带回调）
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, OrderSearchActivity::class.java)
            // Results come back only to the passed activity's onActivityResult under
            // REQUEST_CODE_SEARCH.
            activity.startActivityForResult(intent, REQUEST_CODE_SEARCH)
        }
    }
}
