/*
 * Shows the user's complaint history for one status in a pull-to-refresh list. The type argument
 * picks the status, and getData queries the complaints for the current user and that status. The
 * result either fills the adapter or reveals the empty view. The swipe gesture and every show
 * after the first call the same getData.
 */
package com.alronor.emotionvalue.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alronor.emotionvalue.adapter.settings.FeedbackHistoryAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.databinding.FragmentFeedbackHistoryBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

class FeedbackHistoryFragment : LazyFragment<FragmentFeedbackHistoryBinding>() {
    private lateinit var mAdapter: FeedbackHistoryAdapter
    private var type = 0

    override fun enableImmersionBar(): Boolean {
        return false
    }

    override fun onFragmentShow(isFirst: Boolean) {
        // The first show makes no request here; later shows query again so the list is current
        // when the user comes back.
        if (!isFirst) {
            getData()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeedbackHistoryBinding {
        return FragmentFeedbackHistoryBinding.inflate(layoutInflater)
    }

    override fun initView(binding: FragmentFeedbackHistoryBinding, savedInstanceState: Bundle?) {
        // Read before the adapter is built, because the adapter is constructed with this type; a
        // missing bundle or key gives 0.
        this.type = arguments?.getInt("type", 0) ?: 0
        this.mAdapter = FeedbackHistoryAdapter(requireContext(), this.type)
        val rvContent = binding.rvContent
        rvContent.layoutManager = LinearLayoutManager(requireContext())
        rvContent.adapter = mAdapter
        initEvents()
    }

    override fun fetchData() {
        getData()
    }

    private fun getData() {
        val params = mapOf(
            "uid" to UserDataManager.userId,
            "status" to type
        ) as Map<String, Any>
        // The refresh spinner is stopped on both success and error, so a failed pull does not
        // leave it spinning.
        RxManager.getMethod()?.getOrderComplaintsList(params)?.requestWithLoading(
            { },
            { data, _ ->
                binding.swipeRefresh.isRefreshing = false
                if (data.isEmpty()) {
                    binding.llNoData.visibility = View.VISIBLE
                    mAdapter.setNewData(data)
                } else {
                    binding.llNoData.visibility = View.GONE
                    mAdapter.setNewData(data)
                }
            },
            { error ->
                binding.swipeRefresh.isRefreshing = false
                binding.llNoData.visibility = View.VISIBLE
                // On error the rows are cleared rather than left stale, which matches the empty
                // view shown above.
                mAdapter.setNewData(null)
            },
            false
        )
    }

    private fun initEvents() {
        binding.swipeRefresh.setOnRefreshListener { getData() }
    }
}
