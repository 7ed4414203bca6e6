/*
 * Shows a paged list of points records, either earned or redeemed, chosen by the fragment argument
 * that onCreate reads. onViewCreated passes that choice to the paging ViewModel as an API value,
 * wires the adapter's load-more callback to the ViewModel, and hands each page the ViewModel emits
 * to AdapterUtils. Clicking a record of type 3 or 4 that has an order ID opens the order detail
 * page through the result launcher. A successful result then updates the clicked record in place.
 */
package com.alronor.emotionvalue.fragment.mine

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alronor.emotionvalue.activity.order.IntegralOrderDetailActivity
import com.alronor.emotionvalue.adapter.mine.IntegralRecordAdapter
import com.alronor.emotionvalue.bean.points.IntegralRecord
import com.alronor.emotionvalue.databinding.FragmentIntegralRecordBinding
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.view.common.CustomLoadmoreView
import com.alronor.emotionvalue.viewmodel.IntegralRecordPagingViewModel

class IntegralRecordFragment: Fragment() {

    private var viewBinding: FragmentIntegralRecordBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = viewBinding!!

    private lateinit var pagingViewModel: IntegralRecordPagingViewModel
    private lateinit var adapter: IntegralRecordAdapter

    private var recordType = RECORD_TYPE_EARNED
    /**
     * -1 means no record clicked yet; every click overwrites it, including clicks on records that
     * open nothing.
     */
    private var selectPosition = -1

    // On return from the order detail page, mark the selected record's order with status "05"
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && selectPosition > -1) {
            // The list may have changed while the detail page was open, so the stored position is
            // bounds-checked before use.
            if (adapter.data != null && adapter.data.size > selectPosition) {
                (adapter.data[selectPosition] as IntegralRecord).integralOrders?.status = "05"
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        private const val ARG_RECORD_TYPE = "record_type"
        const val RECORD_TYPE_EARNED = 0
        const val RECORD_TYPE_REDEEMED = 1

        /**
         * The type goes into the arguments Bundle so it survives fragment recreation; onCreate
         * falls back to RECORD_TYPE_EARNED if it is missing.
         */
        fun newInstance(recordType: Int): IntegralRecordFragment {
            val fragment = IntegralRecordFragment()
            val args = Bundle()
            args.putInt(ARG_RECORD_TYPE, recordType)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            recordType = it.getInt(ARG_RECORD_TYPE, RECORD_TYPE_EARNED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentIntegralRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets refreshList detect that no view exists.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val provider = ViewModelProvider(this)
        pagingViewModel = provider[IntegralRecordPagingViewModel::class.java]
        // Maps 0 to 1 and every other value to 2, so RECORD_TYPE_REDEEMED (1) becomes 2.
        pagingViewModel.apiRecordType = if (recordType == RECORD_TYPE_EARNED) 1 else 2

        adapter = IntegralRecordAdapter(recordType)
        binding.rvRecordList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecordList.adapter = adapter

        AdapterUtils.setEmptyViewListLayout(requireContext(), adapter, 1, "暂无记录")
        adapter.setLoadMoreView(CustomLoadmoreView())

        adapter.setOnLoadMoreListener({ pagingViewModel.loadMore() }, binding.rvRecordList)

        adapter.setOnItemClickListener{_, _, position->
            val item = adapter.data[position] as IntegralRecord
            selectPosition = position
            // Other record types only update selectPosition and open nothing.
            if (item.type == 3 || item.type == 4) {
                if (item.integralOrders == null || item.integralOrders.orderId.isNullOrEmpty()) {
                    return@setOnItemClickListener
                }
                IntegralOrderDetailActivity.open(requireContext(), item.integralOrders.orderId, item.type?: 3, startForResult)
            }
        }

        // Tied to viewLifecycleOwner so the observer is removed with the view and added again when
        // the view is recreated.
        pagingViewModel.newPageData.observe(viewLifecycleOwner) {
            AdapterUtils.refreshData(adapter, it, pagingViewModel.pageSize, pagingViewModel.currentRequestPage)
        }
        pagingViewModel.loadList()
    }

    //刷新列表
    fun refreshList() {
        // Skips calls made before onViewCreated has set up the ViewModel, or after the view is
        // destroyed.
        if (!::pagingViewModel.isInitialized || viewBinding == null) {
            return
        }
        pagingViewModel.refresh()
    }

}
