/*
 * Drives a short-play search screen with a text box, a rotating hint, a recommendation grid, a
 * live suggestion list and a search history grid. initView creates the view model and adapters,
 * initEvent attaches listeners to them, and initData registers LiveData observers before starting
 * the recommendation and hint loads. Each edit in the box triggers a view-model search whose
 * results return through onSuggestionsChanged, while every confirmed search goes through
 * startSearchResultActivity. Tapping a recommendation shows a wait dialog until its details arrive
 * and the details page opens. Hint titles are saved in SharedPreferences as one newline-joined
 * string and restored on the next launch, and the search box's tag holds its focus state for
 * onResume.
 */
package com.alronor.emotionvalue.short_play.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityShortPlaySearchBinding
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.event.livedata.LiveDataEvent
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.popup.GlobalPromptPopup
import com.alronor.emotionvalue.short_play.adapter.ShortPlayCategoryAdapter
import com.alronor.emotionvalue.short_play.adapter.ShortPlaySearchHistoryAdapter
import com.alronor.emotionvalue.short_play.adapter.ShortPlaySuggestionAdapter
import com.alronor.emotionvalue.short_play.bean.ShortPlaySearchHistory
import com.alronor.emotionvalue.short_play.view_model.ShortPlaySearchViewModel
import com.alronor.emotionvalue.utils.ClickTimeUtils
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.widget.RollTextView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 短剧-搜索页面
 */
class ShortPlaySearchActivity : BaseActionbarActivity<ActivityShortPlaySearchBinding>() {
    /**
     * sp文件名
     */
    private val SP_NAME = "short_play_search"

    /**
     * 推荐适配器
     */
    private var adapter: ShortPlayCategoryAdapter? = null
    /**
     * Created in initView; every call on it is null-safe, so a call made before creation does
     * nothing.
     */
    private var viewModel: ShortPlaySearchViewModel? = null
    /**
     * Shown before a history delete and before a detail load; dismissed by onDeleteResult,
     * onDetailsLoaded, onErrorEvent with type "1", or onDestroy.
     */
    private var waitDialog: WaitDialog? = null
    /**
     * Its current data supplies the ids that confirmDeleteHistory sends for deletion.
     */
    private var searchHistoryAdapter: ShortPlaySearchHistoryAdapter? = null

    // 补全查询的适配器
    private var suggestionAdapter: ShortPlaySuggestionAdapter? = null

    override fun getTitleBar(): View {
        return binding.actionbarRoot
    }

    /**
     * The three adapter listeners are attached only if initView has already created the adapters;
     * otherwise the null-safe calls skip them.
     */
    override fun initEvent() {
        binding.ivClear.setOnClickListener(this::clearSearchText)
        binding.ivRefresh.setOnClickListener(this::refreshRecommendation)
        binding.etSearch.setOnFocusChangeListener(this::onSearchFocusChanged)
        binding.etSearch.setOnEditorActionListener(this::onEditorAction)

        binding.tvSearch.setOnClickListener(this::onSearchButtonClick)
        binding.ivDelete.setOnClickListener(this::onDeleteOrBackClick)
        suggestionAdapter?.setOnItemClickListener(this::onSuggestionClick)
        searchHistoryAdapter?.setOnItemClickListener(this::onHistoryItemClick)
        adapter?.setOnItemClickListener(this::onDramaItemClick)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text shows the rolling hint in the box's place and hides the clear icon;
                // any text does the reverse.
                if (s?.isEmpty() == true) {
                    binding.rollTextView.visibility = View.VISIBLE
                    binding.ivClear.visibility = View.GONE
                } else {
                    binding.rollTextView.visibility = View.GONE
                    binding.ivClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Every non-empty edit starts a search with the trimmed text, including the
                // setText calls in startSearchResultActivity and onActivityResult. Whitespace-only
                // input passes this check and searches with an empty string, and
                // onSuggestionsChanged then changes no visibility because its trimmed-text check
                // fails.
                if (null != s && s.isNotEmpty()) {
                    viewModel?.search(s.toString().trim())
                } else {
                    // Hiding both the suggestion list and the empty view brings back the
                    // recommendation and history content beneath them.
                    binding.rvSearchContent.visibility = View.GONE
                    binding.llEmpty.visibility = View.GONE
                }
            }
        })
    }

    override fun initData() {
        // Observers are registered before the loads below so their results reach the UI.
        initObserve()
        // 展示上次的有效数据
        var keyword = SPUtils.getInstance(SP_NAME).getString(SP_NAME)
        // The stored value is newline-joined, so "A\nB" gives ["A", "B"]; when nothing is stored,
        // the built-in title list is used.
        val dataList = if (keyword?.isNotEmpty() == true) {
            keyword.split("\n")
        } else {
            listOf(
                "镇国主宰",
                "寿宴摊牌，我的身份藏不住了",
                "护国神殿",
                "妖孽保安混花都",
                "傻子拳神",
                "让出首席医生后，前妻万劫不复",
                "伏龙传",
                "入赘的男人",
                "我的保镖是世外高人",
            )
        }
        val hintList = ArrayList<RollTextView.RollModel>()
        for (hint in dataList) {
            // Blank entries are skipped, so "A\n\nB" gives two roll models.
            if (hint.isNotEmpty()) {
                val rollModel = RollTextView.RollModel().apply {
                    title = hint
                }
                hintList.add(rollModel)
            }
        }
        binding.rollTextView.setData(hintList)

        viewModel?.loadRecommendationData()

        // The 500 ms wait runs in lifecycleScope, so the hint load is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            delay(500)
            // 加载搜索提示
            viewModel?.loadHintData()
        }
    }

    override fun initView() {
        initActionbar("搜索")

        // Scoped to this activity, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(this)[ShortPlaySearchViewModel::class.java]
        waitDialog = waitDialog(null)

        // 动态计算顶部图片的大小
        val layoutParams = binding.ivTopBg.layoutParams
        // Setting the height to the screen width in pixels makes the top image as tall as the
        // screen is wide.
        layoutParams.height = DensityUtils.getDisplay(baseContext).widthPixels
        binding.ivTopBg.layoutParams = layoutParams

        adapter = ShortPlayCategoryAdapter(this)
        binding.rvRecommendation.layoutManager = GridLayoutManager(this, 3)
        binding.rvRecommendation.adapter = adapter

        suggestionAdapter = ShortPlaySuggestionAdapter()
        binding.rvSearchContent.layoutManager = LinearLayoutManager(this)
        binding.rvSearchContent.adapter = suggestionAdapter

        // 搜索历史
        searchHistoryAdapter = ShortPlaySearchHistoryAdapter()
        binding.rvHistory.layoutManager = GridLayoutManager(this, 2)
        binding.rvHistory.adapter = searchHistoryAdapter
    }

    /**
     * 初始化观察者
     */
    private fun initObserve() {
        // Each observer uses the activity as lifecycle owner, so callbacks arrive only while it is
        // at least started.
        viewModel?.list?.observe(this, this::onRecommendationChanged)
        viewModel?.hintList?.observe(this, this::onHintsChanged)
        viewModel?.searchList?.observe(this, this::onSuggestionsChanged)
        viewModel?.searchHistoryList?.observe(this, this::onHistoryChanged)
        viewModel?.shortPlayDetails?.observe(this, this::onDetailsLoaded)
        viewModel?.deleteLiveData?.observe(this, this::onDeleteResult)
        viewModel?.errorLiveData?.observe(this, this::onErrorEvent)
    }

    /**
     * 错误信息监听
     */
    private fun onErrorEvent(event: LiveDataEvent<*>?) {
        event?.let {
            // eventId chooses the follow-up, while the toast always shows the DJXError code, for
            // example code 100 gives "加载失败[100]".
            val type = it.eventId
            val error = it.data as DJXError
            Toaster.show("加载失败[${error.code}]")
            if (type == "0") {

            } else if (type == "1") {
                // Type "1" also closes the wait dialog that a detail load opened.
                waitDialog?.dismiss()
            }
            // LiveData keeps its last value and would replay it to a new observer, so the event is
            // cleared once handled.
            viewModel?.clearErrorMsg()
        }
    }

    /**
     * 删除结果
     */
    private fun onDeleteResult(event: LiveDataEvent<*>?) {
        event?.let {
            // The dialog is closed and the message toasted whatever the outcome; only "0" empties
            // the history adapter and hides its section.
            waitDialog?.dismiss()
            val eventId = it.eventId
            val data = it.data as CharSequence?
            Toaster.show(data)
            when (eventId) {
                "0" -> {
                    // 删除成功
                    searchHistoryAdapter?.setNewData(null)
                    binding.llHistoryParent.visibility = View.GONE
                }

                "1" -> {
                    // 删除失败
                }
            }
            // Cleared so the same result is not handled again on re-observation.
            viewModel?.clearDeleteMsg()
        }
    }

    /**
     * 详情回调
     */
    private fun onDetailsLoaded(shortPlayDetails: List<DJXDrama>?) {
        // Closed even when the list is null or empty, so the loading state never stays on screen.
        waitDialog?.dismiss()
        // Only the first drama is used: its group id, id, action time, index and unlock index go
        // to the details page, then the value is cleared so returning here does not reopen it.
        shortPlayDetails?.getOrNull(0)?.let {
            ShortPlayDetailsActivity.open(
                this,
                it.groupId,
                it.id,
                it.actionTime,
                it.index,
                it.unlockIndex
            )
            viewModel?.clearShortPlayDetails()
        }
    }

    /**
     * 推荐列表
     */
    private fun onRecommendationChanged(newData: List<DJXDrama>?) {
        adapter?.setNewData(newData)
    }

    /**
     * 搜索框提示
     */
    private fun onHintsChanged(newList: List<DJXDrama>?) {
        // A null or empty list is ignored, keeping the hints from preferences or the built-in
        // list.
        newList?.takeIf { it.isNotEmpty() }?.let {
            val hintList = ArrayList<RollTextView.RollModel>()
            var hintString = ""
            for (hint in it) {
                val rollModel = RollTextView.RollModel()
                rollModel.title = hint?.title
                // Titles "A" and "B" build "A\nB\n", which the trim below turns into "A\nB", the
                // format initData splits.
                hintString += hint?.title + "\n"
                hintList.add(rollModel)
            }
            binding.rollTextView.setData(hintList)
            // 保存当前有效数据
            hintString = hintString.trim()
            // Saved so the next initData can show these hints before the network load finishes.
            SPUtils.getInstance(SP_NAME).put(SP_NAME, hintString)
        }
    }

    /**
     * 搜索
     */
    private fun onSuggestionsChanged(newList: List<DJXDrama>?) {
        // The adapter always takes the new data, but visibility changes only when the box holds
        // non-blank text; an empty result shows the empty view and leaves the list's visibility as
        // it was.
        suggestionAdapter?.setNewData(newList)
        if (newList?.isNotEmpty() == true && binding.etSearch.text?.isNotEmpty() == true && binding.etSearch.text?.trim()?.isNotEmpty() == true) {
            binding.rvSearchContent.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
        } else if (newList.isNullOrEmpty() && binding.etSearch.text?.isNotEmpty() == true && binding.etSearch.text?.trim()?.isNotEmpty() == true) {
            binding.llEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * 搜索历史
     */
    private fun onHistoryChanged(newList: List<ShortPlaySearchHistory>?) {
        // The history section is visible only when the list has entries.
        searchHistoryAdapter?.setNewData(newList)
        if (newList?.isNotEmpty() == true) {
            binding.llHistoryParent.visibility = View.VISIBLE
        } else {
            binding.llHistoryParent.visibility = View.GONE
        }
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(binding.etSearch)
    }

    /**
     * 补全查询adapter
     */
    private fun onSuggestionClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When checkClick returns false the tap is dropped; every click handler here uses the same
        // guard.
        if (!ClickTimeUtils.getInstance().checkClick()) {
            return
        }
        if (null != suggestionAdapter) {
            // The tapped suggestion's title becomes the search keyword.
            val shortPlayCategory = suggestionAdapter!!.data[position] as DJXDrama?
            shortPlayCategory?.apply {
                // 搜索页面跳转
                startSearchResultActivity(shortPlayCategory.title)
            }
        }
    }

    /**
     * The popup is closed first; with no history loaded nothing else happens and no wait dialog
     * appears.
     */
    private fun confirmDeleteHistory(basePopupView: BasePopupView) {
        basePopupView.dismiss()
        val searchHistoryList = searchHistoryAdapter?.data
        if (searchHistoryList?.isNotEmpty() == true) {
            // 弹出loading
            waitDialog?.show()
            // 有数据则删除
            val historyIdList = ArrayList<String>()
            for (history in searchHistoryList) {
                historyIdList.add(history.id)
            }
            // The result comes back through deleteLiveData to onDeleteResult, which closes the
            // wait dialog.
            viewModel?.deleteAllHistory(historyIdList)
            return
        }
    }

    /**
     * 清除历史记录
     */
    private fun showDeleteHistoryDialog() {
        // Cancel goes to dismissPopup and confirm goes to confirmDeleteHistory, each receiving the
        // popup to close.
        XPopup.Builder(this)
            .asCustom(
                GlobalPromptPopup(
                    this,
                    "",
                    "是否清空搜索历史",
                    Gravity.CENTER,
                    "取消",
                    "清空",
                    null,
                    null,
                    null,
                    null,
                    this::dismissPopup,
                    this::confirmDeleteHistory
                )
            ).show()
    }

    /**
     * 按关键词跳转搜索结果
     */
    private fun startSearchResultActivity(keyword: String? = null) {
        // The keyword is taken from the argument, else from the trimmed box text, else from the
        // hint currently rolling. For example, no argument with the box holding " abc " gives
        // "abc", and an empty box with hint "X" showing gives "X". If none yields text, nothing is
        // recorded or opened.
        KeyboardUtils.hideSoftInput(binding.etSearch)
        var trim = keyword
        // 跳转到搜索结果页面
        if (null == trim || trim.isEmpty()) {
            trim = if (binding.etSearch.text?.isNotEmpty() == true) {
                binding.etSearch.text.toString().trim()
            } else {
                ""
            }
            if (null == trim || trim.isEmpty()) {
                val currentRollModel = binding.rollTextView.getCurrent()
                trim = currentRollModel?.title
            }
        }
        if (trim.isNullOrEmpty()) {
            return
        }
        // The keyword is added to history and written into the box with the cursor at the end,
        // which also fires the text watcher's search.
        viewModel?.addSearchHistory(trim)
        binding.etSearch.setText(trim)
        binding.etSearch.setSelection(trim.length)
        ShortPlaySearchResultActivity.open(this, trim)
    }

    /**
     * 搜索历史adapter
     */
    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!ClickTimeUtils.getInstance().checkClick()) {
            return
        }
        if (null != searchHistoryAdapter) {
            val shortPlaySearchHistory =
                searchHistoryAdapter!!.data[position] as ShortPlaySearchHistory?
            shortPlaySearchHistory?.apply {
                // The history entry's searchRecord is searched again through the same path as
                // typed input.
                startSearchResultActivity(shortPlaySearchHistory.searchRecord)
            }
        }
    }

    /**
     * 推荐adapter
     */
    private fun onDramaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!ClickTimeUtils.getInstance().checkClick()) {
            return
        }
        if (null != this.adapter) {
            // The tapped drama's id starts a detail load; the wait dialog stays until
            // onDetailsLoaded or an error event with type "1".
            val shortPlayCategory = this.adapter!!.data[position] as DJXDrama?
            shortPlayCategory?.apply {
                waitDialog?.show()
                viewModel?.loadShortPlayDetails(shortPlayCategory.id)
            }
        }
    }

    /**
     * 静态跳转方法
     */
    companion object {
        /**
         * With a launcher, the page opens through it so the caller can receive a result; without
         * one it is a plain startActivity.
         */
        fun open(context: Context, registerForActivityResult: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context, ShortPlaySearchActivity::class.java)
            if (null == registerForActivityResult) {
                context.startActivity(intent)
            } else {
                registerForActivityResult.launch(intent)
            }
        }
    }

    /**
     * 键盘相关
     */
    /**
     * 获取焦点时，代表软键盘已经弹出
     */
    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        // The tag keeps the focus state for onResume. While focused the hint stops rolling; on
        // losing focus it resumes and the keyboard is hidden.
        binding.etSearch.tag = hasFocus
        if (hasFocus) {
            binding.rollTextView.onPause()
        } else {
            binding.rollTextView.onResume()
            KeyboardUtils.hideSoftInput(v)
        }
    }

    /**
     * 软键盘搜索事件
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action is handled, and it is consumed even when the click guard
        // drops it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!ClickTimeUtils.getInstance().checkClick()) {
                return true;
            }
            startSearchResultActivity()
            return true
        }
        return false
    }

    /**
     * 点击事件
     */
    private fun onSearchButtonClick(v: View) {
        if (!ClickTimeUtils.getInstance().checkClick()) {
            return
        }
        startSearchResultActivity()
    }

    private fun onDeleteOrBackClick(v: View) {
        if (!ClickTimeUtils.getInstance().checkClick()) {
            return
        }
        // For a logged-in user this button asks to clear history; otherwise it closes the page.
        if (UserDataManager.isLoggedIn()) {
            // 清空历史数据
            showDeleteHistoryDialog()
        } else {
            // 返回
            finish()
        }
    }

    /**
     * 清除当前输入
     */
    private fun clearSearchText(v: View) {
        if (!ClickTimeUtils.getInstance().checkClick()) {
            return
        }
        // The empty text goes through the watcher, which restores the rolling hint and hides the
        // suggestion list and empty view.
        binding.etSearch.setText("")
    }

    /**
     * 刷新推荐
     */
    private fun refreshRecommendation(v: View) {
        if (!ClickTimeUtils.getInstance().checkClick()) {
            return
        }
        // Results replace the grid through onRecommendationChanged.
        viewModel?.loadRecommendationData()
    }

    private fun dismissPopup(basePopupView: BasePopupView) {
        basePopupView.dismiss()
    }

    override fun getViewBinding(): ActivityShortPlaySearchBinding {
        return ActivityShortPlaySearchBinding.inflate(layoutInflater)
    }

    override fun enableImmersiveStatusBar(): Boolean {
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the rolling hint, the view model's resources and the wait dialog when the page
        // ends.
        binding.rollTextView.onDestroy()
        viewModel?.destroy()
        waitDialog?.dismiss()
        waitDialog?.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding.rollTextView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The hint resumes only when the box is not focused, where the tag is null before any
        // focus change. History is reloaded on each resume, so a keyword added before leaving
        // appears on return.
        if (binding.etSearch.tag == null || binding.etSearch.tag == false) {
            binding.rollTextView.onResume()
        }
        viewModel?.loadSearchHistoryList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled: the "key_word" extra goes into the box
        // with the cursor at the end.
        if (resultCode == RESULT_OK && requestCode == 1) {
            val keyword = data?.getStringExtra("key_word")
            if (keyword != null && binding != null) {
                binding.etSearch.setText(keyword)
                binding.etSearch.setSelection(keyword.length)
                if (keyword.isNotEmpty()) {
                    // A non-empty keyword focuses the box and opens the keyboard 100 ms later
                    // through postDelayed.
                    binding.etSearch.isFocusable = true
                    binding.etSearch.isFocusableInTouchMode = true
                    binding.etSearch.requestFocus()
                    binding.etSearch.postDelayed(this::showKeyboard, 100)
                }
            }
        }
    }

}
