/*
 * Shows the saved invoice headers in a vertical list and opens AddInvoiceHeaderActivity from a
 * button. initView creates the view model, the adapter with its empty view, the headerList
 * observer and the click handler. fetchData then asks the view model to load the list. Each
 * emitted list reaches the observer, which hands it to the adapter. viewModel and headerAdapter
 * are lateinit, so initView must run before fetchData or the observer touches them.
 */
package com.alronor.emotionvalue.fragment.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.mine.AddInvoiceHeaderActivity
import com.alronor.emotionvalue.adapter.mine.InvoiceHeaderAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.databinding.FragmentInvoiceHeaderBinding
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.viewmodel.InvoiceHeaderViewModel

/**
 * 发票抬头列表
 *
 * 展示已保存的发票抬头，底部「新增发票抬头」跳转新增页，无数据时显示空提示。
 */
class InvoiceHeaderFragment : LazyFragment<FragmentInvoiceHeaderBinding>() {

    private lateinit var viewModel: InvoiceHeaderViewModel
    private lateinit var headerAdapter: InvoiceHeaderAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInvoiceHeaderBinding {
        return FragmentInvoiceHeaderBinding.inflate(inflater, container, false)
    }

    override fun enableImmersionBar(): Boolean = false

    override fun initView(binding: FragmentInvoiceHeaderBinding, savedInstanceState: Bundle?) {
        LogUtils.d("InvoiceHeaderFragment initView")
        // ViewModelProvider(this) scopes the view model to this fragment, so fetchData and the
        // observer use the same instance.
        viewModel = ViewModelProvider(this).get(InvoiceHeaderViewModel::class.java)
        initAdapter()
        initEvent()
    }

    override fun fetchData() {
        LogUtils.d("InvoiceHeaderFragment fetchData - 开始加载发票抬头列表")
        viewModel.loadHeaderList()
    }

    private fun initAdapter() {
        headerAdapter = InvoiceHeaderAdapter()
        binding.rvHeaders.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHeaders.adapter = headerAdapter
        // The empty view shows R.string.no_data when the adapter holds no items.
        AdapterUtils.setEmptyViewListLayout(requireActivity(), headerAdapter, 1, R.string.no_data)

        // 观察发票抬头列表
        viewModel.headerList.observe(viewLifecycleOwner) { list ->
            LogUtils.d("InvoiceHeaderFragment 收到数据，共${list.size}条")
            // setNewData replaces the adapter's whole contents, so the list always mirrors the
            // latest emission and an empty list brings up the empty view.
            headerAdapter.setNewData(list)
        }
    }

    private fun initEvent() {
        // The new header is created in a separate activity, and this click only starts it.
        binding.btnAddHeader.setOnClickListener {
            LogUtils.d("点击新增发票抬头")
            val intent = Intent(requireContext(), AddInvoiceHeaderActivity::class.java)
            startActivity(intent)
        }
    }
}
