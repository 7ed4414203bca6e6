/*
 * Shows a recommendation list of dramas with pull-to-refresh and paging, and opens the details
 * screen for a tapped entry. The activity sends requests to ShortPlayRecommendationViewModel:
 * loadData with a page number, and loadShortPlayDetails with an id. It reacts only through three
 * LiveData observers registered in initView, for errors, list pages and details results. A wait
 * dialog is shown during a details lookup and is dismissed by either the details observer or the
 * error observer. Both the refresh path and the load-more path finish the activity when no user is
 * logged in.
 */
package com.alronor.emotionvalue.short_play.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.djx.model.DJXError
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityShortPlayRecommendationBinding
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.short_play.adapter.ShortPlayRecommendationAdapter
import com.alronor.emotionvalue.short_play.view_model.ShortPlayRecommendationViewModel
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.view.common.CustomLoadmoreView

class ShortPlayRecommendationActivity : BaseActionbarActivity<ActivityShortPlayRecommendationBinding>() {
    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, ShortPlayRecommendationActivity::class.java))
        }
    }


    private var viewModel: ShortPlayRecommendationViewModel? = null
    private var adapter: ShortPlayRecommendationAdapter? = null
    private var waitDialog: WaitDialog? = null

    override fun getViewBinding() = ActivityShortPlayRecommendationBinding.inflate(layoutInflater)

    override fun getTitleBar() = binding.actionbarRoot

    override fun enableImmersiveStatusBar() = true

    override fun initView() {
        initActionbar("推荐榜")

        waitDialog = waitDialog(null)
        viewModel = ViewModelProvider(this)[ShortPlayRecommendationViewModel::class.java]


        // Sets the top background's height to the display width in pixels, so on a 1080-pixel-wide
        // screen it becomes 1080 px tall.
        var layoutParams = binding.ivTopBg.layoutParams
        layoutParams.height = DensityUtils.getDisplay(baseContext).widthPixels
        binding.ivTopBg.layoutParams = layoutParams

        adapter = ShortPlayRecommendationAdapter(baseContext)
        binding.rvContent.layoutManager = LinearLayoutManager(baseContext)
        binding.rvContent.adapter = adapter
        adapter?.setLoadMoreView(CustomLoadmoreView())

        // Observers are registered here, before initData calls getData, so the first page's result
        // always has a listener.
        initObserve()
    }

    override fun initData() {
        getData()
    }

    override fun initEvent() {
        binding.swipeRefresh.setOnRefreshListener { getData() }
        adapter?.setOnLoadMoreListener({ loadMore() }, binding.rvContent)
        adapter?.setOnItemClickListener { _, _, position ->
            val drama = adapter?.data?.get(position) ?: return@setOnItemClickListener
            // The dialog stays up until the shortPlayDetails observer or the error observer with
            // id "1" dismisses it.
            waitDialog?.show()
            viewModel?.loadShortPlayDetails(drama.id)
        }
    }

    private fun getData() {
        if (!UserDataManager.isLoggedIn()) {
            finish()
            return
        }

        // Page 1 serves both the first load and pull-to-refresh. The list observer treats page 1
        // as a full replacement of the adapter data.
        viewModel?.loadData(1)
    }

    private fun loadMore() {
        if (!UserDataManager.isLoggedIn()) {
            finish()
            return
        }

        viewModel?.also {
            // Requests the page after viewModel.page, for example page 3 once page 2 is the
            // current one.
            it.loadData(it.page + 1)
        }
    }

    private fun initObserve() {
        viewModel?.errorLiveData?.observe(this) {
            if (it == null) return@observe
            val id = it.eventId
            // The payload is cast without a check, so the view model must put a DJXError in data
            // for every error event.
            val error = it.data as DJXError
            Toaster.show("加载失败[${error.code}]")
            // "0": list loading failed, "1": details loading failed
            if (id == "0") {
                binding.swipeRefresh.isRefreshing = false
                adapter?.loadMoreFail()
            } else if (id == "1") {
                waitDialog?.dismiss()
            }
            // Clearing the error keeps the same error from being handled again when the LiveData
            // redelivers its last value. The null check above skips the cleared value.
            viewModel?.clearErrorMsg()
        }
        viewModel?.list?.observe(this) {infoList ->
            binding.swipeRefresh.isRefreshing = false
            // page 1 replaces every item. Any later page first completes the load-more state and
            // then appends its items, but only if the page is not empty.
            if (viewModel?.page == 1) {
                adapter?.setNewData(infoList)
            } else {
                adapter?.loadMoreComplete()
                if (!infoList.isNullOrEmpty()) {
                    adapter?.addData(infoList)
                }
            }
            // Paging stops when a page is null, empty or shorter than viewModel.count. With a
            // count of 20, a page of 12 items ends load-more, while a page of 20 leaves it open.
            if (infoList.isNullOrEmpty() || (viewModel != null && infoList.size < viewModel!!.count)) {
                adapter?.loadMoreEnd()
            }
        }
        viewModel?.shortPlayDetails?.observe(this) {
            waitDialog?.dismiss()
            if (it == null) return@observe
            // Only the first drama in the result is used. A null or empty result just leaves the
            // dialog dismissed.
            val drama = it.getOrNull(0) ?: return@observe
            // actionTime goes in as the duration argument, and index and unlockIndex are passed
            // unchanged. The details screen clamps negative duration and an index below 1.
            ShortPlayDetailsActivity.open(
                this,
                drama.groupId,
                drama.id,
                drama.actionTime,
                drama.index,
                drama.unlockIndex
            )
            // Cleared after navigating, so a redelivered value does not open the details screen a
            // second time.
            viewModel?.clearShortPlayDetails()

        }
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel?.destroy()
    }
}
