/*
 * Lists stored device records for a chosen number of days in a RecyclerView with a header and a
 * footer. initView builds the adapter, and the header's day switch opens a popup whose pick
 * updates the label and reloads. initData starts with 7 days. getData reads storage on the IO
 * dispatcher and passes the result to the adapter on the main thread, and loadJob keeps only the
 * newest load alive.
 */
package com.alronor.emotionvalue.activity.mine.list

import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mine.list.ListDeviceInfoAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityListDeviceInfoBinding
import com.alronor.emotionvalue.popup.SwitchListInfoDaysPopup
import com.alronor.emotionvalue.utils.DeviceStorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListDeviceInfoActivity : BaseActionbarActivity<ActivityListDeviceInfoBinding>() {

    private lateinit var mAdapter: ListDeviceInfoAdapter

    /**
     * Holds the running load so that getData can cancel it before starting another; it is null
     * until the first load.
     */
    private var loadJob: Job? = null

    override fun initView() {
        initActionbar("设备信息")

        // Inflated with no parent, so the inflater does not apply layout attributes on the
        // header's root.
        val headerView =
            LayoutInflater.from(baseContext).inflate(R.layout.layout_list_device_info_header, null)
        val tvSwitchDays = headerView.findViewById<TextView>(R.id.tvSwitchDays)
        tvSwitchDays.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(SwitchListInfoDaysPopup(this) { days, text ->
                    tvSwitchDays.text = text
                    // Each pick starts a new load and cancels the previous one, so only the
                    // latest pick fills the list.
                    getData(days)
                })
                .show()
        }

        val footerView =
            LayoutInflater.from(baseContext).inflate(R.layout.layout_user_info_list_bottom, null)

        // getData writes to mAdapter, so it must be assigned before any load finishes; reading
        // this lateinit earlier would throw.
        mAdapter = ListDeviceInfoAdapter(baseContext)
        mAdapter.run {
            addHeaderView(headerView)
            addFooterView(footerView)
        }
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(baseContext)
            adapter = mAdapter
        }
    }

    override fun getViewBinding(): ActivityListDeviceInfoBinding {
        return ActivityListDeviceInfoBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

    }

    override fun initData() {
        getData(7)
    }

    private fun getData(days: Int) {
        // withContext checks for cancellation on entry, so a cancelled load never reaches
        // setNewData, even if its storage read has already finished.
        loadJob?.cancel()
        // lifecycleScope also cancels the job when the activity is destroyed.
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            val list = DeviceStorageUtils.getInstance().getDeviceInfosOfDays(baseContext, days)
            // Adapter updates must run on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                mAdapter.setNewData(list)
            }
        }
    }
}
