/*
 * Shows a three-column grid of short-play search results for a keyword passed in the launching
 * intent and hands a keyword back to the caller as the activity result. On start the observers are
 * registered and a search runs. Refresh and the retry button call the same view-model search.
 * Tapping an item shows a wait dialog and asks the view model for details; the details observer
 * then opens the details screen. Errors come back on one LiveData, and their event id says whether
 * the search or the details request failed.
 */
package com.alronor.emotionvalue.short_play.activity

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.djx.model.DJXError
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityShortPlaySearchResultBinding
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.short_play.adapter.ShortPlayCategoryAdapter
import com.alronor.emotionvalue.short_play.view_model.ShortPlaySearchResultViewModel
import com.alronor.emotionvalue.utils.ClickTimeUtils
import com.alronor.emotionvalue.utils.DensityUtils

/**
 * 短剧搜索结果
 */
class ShortPlaySearchResultActivity : BaseActionbarActivity<ActivityShortPlaySearchResultBinding>() {

    companion object {

        /**
         * 关键词
         */
        const val KEY_WORD = "key_word"

        /**
         * Without a launcher the intent goes through startActivityForResult with requestCode,
         * which defaults to 1; with a launcher, requestCode is ignored. Either way the result
         * comes back as KEY_WORD in the reply intent.
         */
        fun open(
            context: Activity,
            keyWord: String,
            launcher: ActivityResultLauncher<Intent>? = null,
            requestCode: Int = 1,
        ) {
            val intent = Intent(context, ShortPlaySearchResultActivity::class.java)
            intent.putExtra(KEY_WORD, keyWord)
            if (launcher == null) {
                context.startActivityForResult(intent, requestCode)
            } else {
                launcher.launch(intent)
            }
            // Passing 0 for both transitions turns off the open animation; finish does the same on
            // close.
            context.overridePendingTransition(0, 0)
        }
    }

    /**
     * 适配器
     */
    private var adapter: ShortPlayCategoryAdapter? = null
    private var viewModel: ShortPlaySearchResultViewModel? = null

    /**
     * 关键词
     */
    private var keyWord: String = ""

    /**
     * 等待框
     */
    private var waitDialog: WaitDialog? = null

    override fun getViewBinding(): ActivityShortPlaySearchResultBinding {
        return ActivityShortPlaySearchResultBinding.inflate(layoutInflater)
    }

    override fun enableImmersiveStatusBar() = true

    override fun getTitleBar(): View {
        return binding.actionbarRoot
    }

    /**
     * finish here does not end the method, so the rest of the setup still runs when no user is
     * logged in.
     */
    override fun initView() {

        initActionbar("搜索")

        //判断是否登录
        if (!UserDataManager.isLoggedIn()) {
            finish()
        }

        //获取关键词
        keyWord = intent.getStringExtra(KEY_WORD) ?: ""
        // The clear icon shows only when there is a keyword; for example an absent extra becomes
        // "" and hides it.
        if (keyWord.isEmpty()) {
            binding.ivClear.visibility = View.GONE
        } else {
            binding.ivClear.visibility = View.VISIBLE
        }

        binding.tvSearchHint.text = keyWord

        //数据处理
        viewModel = ViewModelProvider(this)[ShortPlaySearchResultViewModel::class.java]

        //等待框
        waitDialog = waitDialog(null)

        //顶部背景
        val ivTopBg = binding.ivTopBg
        val topBgLayoutParams = ivTopBg.layoutParams
        // Sets the top background's height to the screen width in pixels.
        topBgLayoutParams.height = DensityUtils.getDisplay(baseContext).widthPixels
        ivTopBg.layoutParams = topBgLayoutParams

        //列表
        adapter = ShortPlayCategoryAdapter(this)
        val rvContent = binding.rvContent
        rvContent.layoutManager = GridLayoutManager(this, 3)
        rvContent.adapter = adapter
    }

    override fun initEvent() {

        //下拉刷新列表
        binding.swipeRefresh.setOnRefreshListener {

            (adapter?.data?.isEmpty() != false).also {
                // The check is true when the adapter is null, its data is null or the list is
                // empty. The full loading text then shows only when nothing is on screen;
                // otherwise the swipe spinner is the only progress sign.
                if (it) {
                    binding.tvLoading.visibility = View.VISIBLE
                } else {
                    binding.tvLoading.visibility = View.GONE
                }
            }

            binding.llEmpty.visibility = View.GONE

            viewModel?.search(keyWord)
        }

        //点击返回
        actionbar_back_rl?.setOnClickListener {

            // Back returns an empty keyword, the same as the clear icon and the hardware back key.
            val intent = Intent()
            intent.putExtra(KEY_WORD, "")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        //删除关键词
        binding.ivClear.setOnClickListener {

            val intent = Intent()
            intent.putExtra(KEY_WORD, "")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        //点击搜索返回上一个界面
        binding.tvSearchHint.setOnClickListener {

            // Tapping the search text returns the current keyword, unlike the back and clear
            // paths, which return "".
            val intent = Intent()
            intent.putExtra(KEY_WORD, keyWord)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        //重新搜索
        binding.tvSearch.setOnClickListener {

            // Results are cleared before the emptiness check, so a retry starts from an empty grid
            // with the loading text.
            adapter?.setNewData(null)

            (adapter?.data?.isEmpty() != false).also {
                if (it) {
                    binding.tvLoading.visibility = View.VISIBLE
                } else {
                    binding.tvLoading.visibility = View.GONE
                }
            }
            binding.llEmpty.visibility = View.GONE

            viewModel?.search(keyWord)
        }

        //点击内容内容进入短剧详情
        adapter?.setOnItemClickListener { _, _, position ->
            //连续点击处理
            if (!ClickTimeUtils.getInstance().checkClick()) {
                return@setOnItemClickListener
            }

            adapter?.run {
                // Reached only after the click-time check passes, so rapid repeat taps send no
                // extra detail requests. The wait dialog stays up until the details observer or an
                // error with event id "1" dismisses it.
                val drama = this.data[position]
                //等待框
                waitDialog?.show()

                //加载详情
                viewModel?.loadShortPlayDetails(drama.id)
            }
        }
    }

    /**
     * Every close path goes through here, so none of them play a close animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun initData() {

        //监听填充
        initObserve()

        //刷新
        (adapter?.data?.isEmpty() != false).also {
            if (it) {
                binding.tvLoading.visibility = View.VISIBLE
            } else {
                binding.tvLoading.visibility = View.GONE
            }
        }

        binding.llEmpty.visibility = View.GONE

        // The observers are registered before this first search, and it uses the same loading and
        // empty-view reset as pull-to-refresh.
        viewModel?.search(keyWord)
    }

    private fun initObserve() {
        //搜索结果
        viewModel?.searchList?.observe(this) { list ->
            binding.swipeRefresh.isRefreshing = false
            // The empty view depends on the adapter's data after the new list is set, so a null or
            // empty result shows it.
            adapter?.setNewData(list)
            (adapter?.data?.isEmpty() != false).also {
                if (it) {
                    binding.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.llEmpty.visibility = View.GONE
                }
            }
            binding.tvLoading.visibility = View.GONE
        }

        //短剧详情
        viewModel?.shortPlayDetails?.observe(this) { list ->

            //等待框
            waitDialog?.dismiss()

            // The wait dialog is already dismissed above, so a null or empty details list just
            // ends here without opening anything.
            val drama = list?.getOrNull(0) ?: return@observe
            val dramaId = drama.groupId
            val id = drama.id
            val rawActionTime = drama.actionTime
            val firstEpisode = drama.index
            val unlockNum = drama.unlockIndex

            //进入短剧详情界面
            ShortPlayDetailsActivity.open(this, dramaId, id, rawActionTime, firstEpisode, unlockNum)
            //重置短剧详情数据
            viewModel?.clearShortPlayDetails()
        }

        //错误处理
        viewModel?.errorLiveData?.observe(this) { event ->
            if (event != null) {
                val eventId = event.eventId
                // The non-null assertion and cast throw if the event carries no data or data that
                // is not a DJXError.
                val error = event.data!! as DJXError
                Toaster.show("加载失败[${error.code}]")
                binding.run {

                    //错误码
                    when (eventId) {
                        "0" -> {
                            // Event id "0" belongs to the search: it stops the refresh spinner and
                            // shows the empty view only if no results are loaded.
                            swipeRefresh.isRefreshing = false
                            if (adapter?.data?.isEmpty() != false) {
                                llEmpty.visibility = View.VISIBLE
                            } else {
                                llEmpty.visibility = View.GONE
                            }
                        }
                        "1" -> {
                            //等待框
                            waitDialog?.dismiss()
                        }
                        else -> {}
                    }
                }
                // The error is cleared after every non-null event, including ids other than "0"
                // and "1".
                viewModel?.clearErrorMsg()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁数据
        viewModel?.destroy()
        //关闭等待框
        waitDialog?.dismiss()
        // The dialog is dismissed before it is destroyed.
        waitDialog?.destroy()
    }

    /**
     * 重写返回处理
     * @param keyCode int
     * @param event KeyEvent?
     * @return Boolean
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //判断是否点击了Back键
        if(keyCode==KeyEvent.KEYCODE_BACK){
            val intent=Intent()
            intent.putExtra(KEY_WORD,"")
            setResult(Activity.RESULT_OK,intent)
            finish()
            // Returning true consumes the back key, so the default back handling does not run and
            // the empty-keyword result set just before is kept.
            return true
        }
        return super.onKeyDown(keyCode,event)
    }
}
