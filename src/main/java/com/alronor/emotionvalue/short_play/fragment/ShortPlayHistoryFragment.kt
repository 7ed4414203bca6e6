/*
 * Shows a paged list of short dramas from ShortPlayHistoryViewModel, with pull-to-refresh,
 * load-more, an empty state and a tap that opens a drama's details page. The `type` argument picks
 * the empty-state look and is passed to every list request. initView must run first: it creates
 * the view model, adapter and wait dialog, and only then attaches listeners and observers. Three
 * LiveData streams drive the UI: list pages, details for a tapped drama, and errors tagged by
 * which request failed. Each observer clears its one-shot value once handled.
 */
package com.alronor.emotionvalue.short_play.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.databinding.FragmentShortPlayHistoryBinding
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.short_play.activity.ShortPlayDetailsActivity
import com.alronor.emotionvalue.short_play.adapter.ShortPlayHistoryAdapter
import com.alronor.emotionvalue.short_play.view_model.ShortPlayHistoryViewModel
import com.alronor.emotionvalue.view.common.CustomLoadmoreView

class ShortPlayHistoryFragment : LazyFragment<FragmentShortPlayHistoryBinding>() {

  /**
   * Read from the TYPE argument in initView and passed unchanged to each loadData call.
   */
  private var type = 0

  private var viewModel : ShortPlayHistoryViewModel? = null

  private var adapter : ShortPlayHistoryAdapter? = null

  private var waitDialog : WaitDialog? = null

  override fun fetchData() {
    initData()
  }

  /**
   * Always reloads from page 1; the list observer replaces the adapter data when the page is 1.
   */
  private fun initData() {
    viewModel?.loadData(page = 1, type = type)
  }

  private fun initEvents() {
    binding.swipeRefresh.setOnRefreshListener { initData() }
    // Load-more asks the view model for the page after its current one.
    adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadMore() }, binding.rvContent)
    adapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
      adapter?.also {
        // Only the drama id is sent to the view model; the wait dialog stays up until the details
        // or error observer dismisses it.
        val drama = it.data[position] as DJXDrama
        waitDialog?.show()
        viewModel?.loadShortPlayDetails(drama.id)
      }
    })
    // This button is only visible for type 1. It returns RESULT_OK to the caller and closes the
    // host activity.
    binding.tvButton.setOnClickListener {
      activity?.apply {
        setResult(Activity.RESULT_OK)
        finish()
      }
    }
  }

  private fun initObserve() {
    viewModel?.list?.observe(viewLifecycleOwner) { list ->
      binding.swipeRefresh.isRefreshing = false
      // The view model's page decides the outcome: page 1 replaces the whole list, any other page
      // appends to it.
      if (viewModel?.page == 1) {
        adapter?.setNewData(list)
      } else {
        adapter?.loadMoreComplete()
        if (!list.isNullOrEmpty()) {
          adapter?.addData(list)
        }
      }
      // Paging stops on an empty page or a page shorter than the view model's count. For example,
      // with count 10 and 7 items returned, load-more ends.
      if (list.isNullOrEmpty() || (viewModel != null && list.size < viewModel!!.count)) {
        adapter?.loadMoreEnd()
      }
      // The empty view depends on everything held by the adapter, not only the latest page.
      if (!adapter?.data.isNullOrEmpty()) {
        binding.llEmpty.visibility = View.GONE
      } else {
        binding.llEmpty.visibility = View.VISIBLE
      }
    }
    viewModel?.shortPlayDetails?.observe(viewLifecycleOwner) { list ->
      waitDialog?.dismiss()
      // Only the first entry of the result is used, and an empty or null result opens nothing.
      list?.getOrNull(0)?.also {
        val groupId = it.groupId
        val id = it.id
        val actionTime = it.actionTime
        val index = it.index
        val unlockIndex = it.unlockIndex
        ShortPlayDetailsActivity.open(
          requireActivity(),
          groupId,
          id,
          actionTime,
          index,
          unlockIndex
        )
        // LiveData gives its latest value to each new observer, so the used result is cleared
        // here.
        viewModel?.clearShortPlayDetails()
      }
    }
    viewModel?.errorLiveData?.observe(viewLifecycleOwner) { event ->
      event?.also {
        val eventId = it.eventId
        val data = it.data!!
        Toaster.show("加载失败[${(data as DJXError).code}]")
        // "0": the list request failed, "1": the details request failed
        when (eventId) {
          "0" -> {
            binding.swipeRefresh.isRefreshing = false
            adapter?.loadMoreFail()
            if (!adapter?.data.isNullOrEmpty()) {
              binding.llEmpty.visibility = View.GONE
            } else {
              binding.llEmpty.visibility = View.VISIBLE
            }
          }
          "1" -> {
            waitDialog?.dismiss()
          }
        }
        // The error is cleared once handled so the same failure is not reported again.
        viewModel?.clearErrorMsg()
      }
    }
  }

  private fun loadMore() {
    viewModel?.also {
      val page = it.page
      it.loadData(page = page + 1, type = type)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel?.destroy()
    waitDialog?.dismiss()
    waitDialog?.destroy()
  }

  override fun onFragmentShow(isFragmentFirst: Boolean) {
    super.onFragmentShow(isFragmentFirst)
    // The first show is covered by fetchData, and each later show reloads page 1.
    if (!isFragmentFirst) {
      initData()
    }
  }

  override fun onResume() {
    super.onResume()
  }

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShortPlayHistoryBinding {
    return FragmentShortPlayHistoryBinding.inflate(layoutInflater)
  }

  override fun initView(binding: FragmentShortPlayHistoryBinding, savedInstanceState: Bundle?) {
    // Type defaults to 0 when no argument is given. Values other than 0 or 1 leave the layout's
    // default empty view.
    type = arguments?.getInt(TYPE) ?: 0
    viewModel = ViewModelProvider(this)[ShortPlayHistoryViewModel::class.java]
    adapter = ShortPlayHistoryAdapter(requireContext())
    adapter?.setLoadMoreView(CustomLoadmoreView())
    (requireActivity() as? BaseActivity<*>)?.let {
      // The wait dialog exists only when the host is a BaseActivity; otherwise the show and
      // dismiss calls do nothing.
      waitDialog = it.waitDialog(null)
    }
    binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
    binding.rvContent.adapter = adapter
    when (type) {
      0 -> {
        binding.ivEmptyImg.setImageResource(R.drawable.short_play_history_empty_img)
        binding.tvText.text = "暂无记录"
        binding.tvHint.text = "没有找到你需要的东西，找找其他的吧"
        binding.tvButton.visibility = View.GONE
      }
      1 -> {
        binding.ivEmptyImg.setImageResource(R.drawable.short_play_collection_empry_img)
        binding.tvText.text = "暂无内容"
        binding.tvHint.text = "快去剧场挑几部吧"
        binding.tvButton.visibility = View.VISIBLE
      }
    }
    initEvents()
    initObserve()
  }

  companion object {

    const val TYPE = "type"
  }
}
