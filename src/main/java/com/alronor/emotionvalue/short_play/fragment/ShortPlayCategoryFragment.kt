/*
 * Shows one category of dramas as a three-column grid with pull-to-refresh and load-more paging,
 * and in theater mode adds a header with a horizontal drama list whose sizes are derived from the
 * screen width. initView reads the arguments, builds the adapters, wires listeners and subscribes
 * to the view model's LiveData. The first load is triggered later by fetchData. Results, item
 * details and errors come back through the observers and are handled by the on* methods. Tapping
 * any drama shows the wait dialog and requests its details; the first returned drama opens the
 * details screen.
 */
package com.alronor.emotionvalue.short_play.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.luck.picture.lib.utils.DensityUtil
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.databinding.FragmentShortplayCategoryBinding
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.event.livedata.LiveDataEvent
import com.alronor.emotionvalue.short_play.activity.ShortPlayDetailsActivity
import com.alronor.emotionvalue.short_play.activity.ShortPlayRecommendationActivity
import com.alronor.emotionvalue.short_play.adapter.ShortPlayCategoryAdapter
import com.alronor.emotionvalue.short_play.adapter.ShortPlayCategoryHeaderAdapter
import com.alronor.emotionvalue.short_play.view_model.ShortPlayCategoryViewModel
import com.alronor.emotionvalue.utils.ClickTimeUtils
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.view.common.CustomLoadmoreView

import java.util.Collections

class ShortPlayCategoryFragment : LazyFragment<FragmentShortplayCategoryBinding>() {

    private var category = ""
    private var isTheater = false
    /**
     * Can be set through updateTitleBarHeight before the view exists, and is applied as top
     * padding in initView.
     */
    private var titleBarHeight = 0

    private var adapter : ShortPlayCategoryAdapter? = null
    private var headerAdapter : ShortPlayCategoryHeaderAdapter?= null
    private var viewModel : ShortPlayCategoryViewModel? = null
    private var waitDialog : WaitDialog? = null
    private var rvContentHeader : RecyclerView?= null

    override fun getViewBinding( inflater: LayoutInflater, container: ViewGroup? ) : FragmentShortplayCategoryBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so the passed inflater
        // and container are not used.
        return FragmentShortplayCategoryBinding.inflate(layoutInflater)
    }

    override fun enableImmersionBar() = true

    override fun initView(
        binding: FragmentShortplayCategoryBinding,
        savedInstanceState: Bundle?
    ) {
        viewModel = ViewModelProvider(this)[ShortPlayCategoryViewModel::class.java]

        // Must run before initHeader and initObserve, because both branch on isTheater; with no
        // arguments the fragment stays a non-theater list with an empty category.
        arguments?.let {
            isTheater = it.getBoolean(IS_THEATER,false)
            category = it.getString(CATEGORY)?:""
        }
        binding.flParent.setPadding(0,titleBarHeight,0,0)
        adapter = ShortPlayCategoryAdapter(requireContext())
        binding.rvContent.layoutManager = GridLayoutManager(requireContext(),3)
        binding.rvContent.adapter = adapter
        //自定义加载动画
        adapter?.setLoadMoreView(CustomLoadmoreView())
        val activity = requireActivity()
        if (activity is BaseActivity<*>){
            waitDialog = activity.waitDialog(null)
        }
        // initHeader has to come before initEvents: headerAdapter is only created there, and if it
        // were still null the header click listener would be skipped.
        initHeader()
        initEvents()
        initObserve()
    }

    private fun initData(){
        if(isTheater){
            viewModel?.loadHeaderData()
        }
        // Every refresh restarts at page 1, which onListChanged treats as a full replacement.
        viewModel?.loadData(1,category)
    }

    private fun initEvents(){
        binding.swipeRefresh.setOnRefreshListener {
            initData()
        }
        // Load-more is bound to rvContent, so paging follows scrolling of the main grid only.
        adapter?.setOnLoadMoreListener({
            loadMore()
        },binding.rvContent)
        headerAdapter?.setOnItemClickListener { baseAdapter, view, position -> onHeaderItemClick(baseAdapter, view, position) }
        adapter?.setOnItemClickListener { baseAdapter, view, position -> onListItemClick(baseAdapter, view, position) }
    }

    fun onHeaderItemClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if(ClickTimeUtils.getInstance().checkClick()){
            headerAdapter?.let {
                // position indexes the adapter's data directly; the header list has no header
                // views of its own.
                val drama = it.data[position]
                waitDialog?.show()
                viewModel?.loadShortPlayDetails(drama.id)
            }
        }
    }

    fun onListItemClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if(ClickTimeUtils.getInstance().checkClick()){
            adapter?.let {
                // The grid carries the theater header view, so this relies on the click position
                // being relative to data rather than to the adapter's rows.
                val drama = it.data[position]
                waitDialog?.show()
                viewModel?.loadShortPlayDetails(drama.id)
            }
        }
    }

    private fun initHeader(){
        if(isTheater){
            val header = layoutInflater.inflate(R.layout.layout_header_theater, null)
            // header sizes scale with the usable screen width
            val height = (DensityUtils.getDisplay(requireContext()).widthPixels - DensityUtil.dip2px(requireContext(),32F)) * 0.31778425F
            header.findViewById<CardView>(R.id.cardView).let {
                val params = it.layoutParams
                params.height = height.toInt()
                it.layoutParams = params
            }
            header.findViewById<LinearLayout>(R.id.llTopParent).let {
                val params = it.layoutParams
                params.height = (height * 0.3119266F).toInt()
                it.layoutParams = params
            }
            header.findViewById<ImageView>(R.id.ivMore).setOnClickListener {
                ShortPlayRecommendationActivity.open(requireActivity())
            }
            // Item width is 0.75 of the row height; for a 312.7 px card the row is about 160.6 px,
            // giving items 120 px wide and 160 px tall.
            val contentHeight = height * 0.51376146F
            headerAdapter = ShortPlayCategoryHeaderAdapter(
                (contentHeight * 0.75F).toInt(),
                contentHeight.toInt()
            )
            // This placeholder is replaced by the real listener in initEvents.
            headerAdapter?.setOnItemClickListener { _, _, _ -> }
            header.findViewById<RecyclerView>(R.id.rvContentHeader).let {
                this@ShortPlayCategoryFragment.rvContentHeader = it
                it.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
                it.adapter = headerAdapter
                val params = it.layoutParams
                params.height = contentHeight.toInt()
                it.layoutParams = params
            }
            // The header is attached as a header view of the grid adapter, so it scrolls together
            // with the list.
            adapter?.addHeaderView(header)
        }
    }

    private fun initObserve(){
        if(isTheater){
            // The header list is only observed in theater mode, matching the only case where
            // headerAdapter exists.
            viewModel?.headerList?.observe(viewLifecycleOwner) { list -> onHeaderListLoaded(list) }
        }
        viewModel?.list?.observe(viewLifecycleOwner) { list -> onListChanged(list) }
        viewModel?.shortPlayDetails?.observe(viewLifecycleOwner) { list -> onHeaderDetailsLoaded(list) }
        viewModel?.errorLiveData?.observe(viewLifecycleOwner) { event -> onErrorEvent(event) }
    }

    fun onHeaderListLoaded(list: List<DJXDrama>?) {
        headerAdapter?.setNewData(list)
    }

    fun onListChanged(list: List<DJXDrama>?) {
        binding.swipeRefresh.isRefreshing = false
        // Page 1 replaces the data after shuffling the received list in place; later pages end the
        // loading state and append.
        if (viewModel?.page == 1) {
            if (list != null) {
                Collections.shuffle(list)
            }
            adapter?.setNewData(list)
        } else {
            adapter?.loadMoreComplete()
            if (!list.isNullOrEmpty()) {
                adapter?.addData(list)
            }
        }
        // fewer items than a full page means there is nothing more to load
        if (list.isNullOrEmpty() || (viewModel != null && list.size < viewModel!!.count)) {
            adapter?.loadMoreEnd()
        }
    }

    fun onHeaderDetailsLoaded(list: List<DJXDrama>?) {
        waitDialog?.dismiss()
        // Only the first drama is used; an empty or null list just closes the dialog.
        list?.getOrNull(0)?.let {
            ShortPlayDetailsActivity.open(requireActivity(), it.groupId, it.id, it.actionTime, it.index, it.unlockIndex)
            // Clearing the details after navigation stops the same value from opening the details
            // screen again.
            viewModel?.clearShortPlayDetails()
        }
    }

    fun onErrorEvent(event: LiveDataEvent<DJXError>?) {
        event?.let {
            val eventId = it.eventId
            // data is cast and force-unwrapped, so an event without an error would throw here.
            Toaster.show("加载失败[" + (it.data!! as DJXError).code + "]")
            // Event "0" is handled as a failure of the list load and event "1" as a failure of the
            // details request started by a click; any other id only shows the toast.
            if (eventId == "0") {
                binding.swipeRefresh.isRefreshing = false
                adapter?.loadMoreFail()
            } else if (eventId == "1") {
                waitDialog?.dismiss()
            }
            viewModel?.clearErrorMsg()
        }
    }

    private fun loadMore(){
        viewModel?.apply {
            // Requests the page after the view model's current page; onListChanged then tells an
            // appended page from page 1 by the view model's page value.
            loadData(page + 1,category)
        }
    }

    override fun fetchData() {
        // The lazy-loading base class calls this hook, so no data is requested in initView.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        waitDialog?.dismiss()
        // The dialog is dismissed before it is destroyed, in case a details request was still
        // pending.
        waitDialog?.destroy()
        viewModel?.destroy()
    }

    fun updateTitleBarHeight(height : Int){
        titleBarHeight = height
        // Applies the padding right away when a binding exists; otherwise the stored value is used
        // once initView runs.
        if(binding != null){
            binding.flParent.setPadding(0,height,0,0)
        }
    }

    companion object{
        /**
         * Argument keys that initView reads.
         */
        const val CATEGORY = "category"
        const val IS_THEATER = "is_theater"
    }
}
