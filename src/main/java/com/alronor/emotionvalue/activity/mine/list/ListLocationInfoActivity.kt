/*
 * Lists location records for a chosen period, fetched from the server and shown in a RecyclerView
 * with a footer. It sends the same request as the image and video screen, but asks only for type
 * 1. The day switch cannot be clicked until the request succeeds or fails. On success, the first
 * returned item's locationList fills the adapter.
 */
package com.alronor.emotionvalue.activity.mine.list

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mine.list.ListLocationInfoAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.mine.ImgVideoInfo
import com.alronor.emotionvalue.databinding.ActivityListLocationInfoBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.popup.SwitchListInfoDaysPopup

class ListLocationInfoActivity : BaseActionbarActivity<ActivityListLocationInfoBinding>() {

    /**
     * Created in initView; onListLoaded writes to it, so it must exist before any request returns.
     */
    private lateinit var mAdapter: ListLocationInfoAdapter

    override fun initView() {
        initActionbar("位置信息")
        mAdapter = ListLocationInfoAdapter(baseContext)

        val footerView =
            LayoutInflater.from(this).inflate(R.layout.layout_user_info_list_bottom, null)
        // The footer is added before the adapter is attached, so it appears from the first layout.
        mAdapter.addFooterView(footerView)

        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(this@ListLocationInfoActivity)
            adapter = mAdapter
        }

    }

    override fun getViewBinding(): ActivityListLocationInfoBinding {
        return ActivityListLocationInfoBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.tvSwitchDays.setOnClickListener {
            XPopup.Builder(this).asCustom(SwitchListInfoDaysPopup(this) { days, text -> onDaysSelected(days, text) }).show()
        }
    }

    /**
     * Same mapping as the other record screen: 7 days gives flag 1, 30 gives 2, and anything else,
     * such as 90, gives 3.
     */
    fun onDaysSelected(days: Int, text: String) {
        binding.tvSwitchDays.text = text

        val flag = when (days) {
            7 -> 1
            30 -> 2
            else -> 3
        }

        getData(flag)
    }

    override fun initData() {
        getData(1)
    }

    private fun getData(flag: Int) {
        binding.tvSwitchDays.isClickable = false
        // typeList of 1 selects location records; either callback makes the day switch clickable
        // again.
        RxManager.method?.showRecordEvent(mapOf("flag" to flag, "typeList" to intArrayOf(1)))
            ?.requestWithLoading({
                // loading state is not used here
            }, { data, msg -> onListLoaded(data, msg) }, { error ->
                binding.tvSwitchDays.isClickable = true
            })
    }

    fun onListLoaded(data: List<ImgVideoInfo>, msg: String) {
        binding.tvSwitchDays.isClickable = true
        // Only data[0] is read: an empty response keeps the previous rows, and a null locationList
        // clears them.
        if (data.isNotEmpty()) {
            mAdapter.setNewData(data[0].locationList ?: emptyList())
        }
    }
}
