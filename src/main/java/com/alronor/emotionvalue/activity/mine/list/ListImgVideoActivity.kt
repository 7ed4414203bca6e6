/*
 * Shows counts for three record types over a chosen period, fetched from the server. initData
 * requests flag 1; picking a span in the popup maps the days to a flag and fetches again. While a
 * request is in flight, the day switch cannot be clicked, and both success and error make it
 * clickable again. onListLoaded writes each returned item's count into the text view for its type
 * and caps the shown number at 30+.
 */
package com.alronor.emotionvalue.activity.mine.list

import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.mine.ImgVideoInfo
import com.alronor.emotionvalue.databinding.ActivityListImgVideoBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.popup.SwitchListInfoDaysPopup

class ListImgVideoActivity : BaseActionbarActivity<ActivityListImgVideoBinding>() {

    override fun initData() {
        getData(1)
    }

    private fun getData(flag: Int) {
        binding.tvSwitchDays.isClickable = false
        // typeList asks for types 3, 4 and 5, the same ones that onListLoaded handles.
        RxManager.method?.showRecordEvent(
            mapOf(
                "flag" to flag,
                "typeList" to intArrayOf(3, 4, 5)
            )
        )?.requestWithLoading({
            // loading state is not used here
        }, { data, msg -> onListLoaded(data, msg) }, { error ->
            binding.tvSwitchDays.isClickable = true
        })
    }

    fun onListLoaded(data: List<ImgVideoInfo>, msg: String) {
        binding.tvSwitchDays.isClickable = true
        // An empty list, or items of other types, leave the earlier counts on screen unchanged.
        if (data.isNotEmpty()) {
            data.forEach {
                when (it.type) {
                    3 -> {
                        // A totalTime of 31 shows as 30+, while 12 shows as 12.
                        binding.tvChatCount.text =
                            "获取${it.totalTime.let { t -> if (t > 30) "30+" else t }}次"
                    }
                    4 -> {
                        binding.tvCertificateCount.text =
                            "获取${it.totalTime.let { t -> if (t > 30) "30+" else t }}次"
                    }
                    5 -> {
                        binding.tvReportCount.text =
                            "获取${it.totalTime.let { t -> if (t > 30) "30+" else t }}次"
                    }
                    else -> {}
                }
            }
        }
    }

    override fun initView() {
        initActionbar("图片/视频")
    }

    override fun getViewBinding(): ActivityListImgVideoBinding {
        return ActivityListImgVideoBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.tvSwitchDays.setOnClickListener {
            XPopup.Builder(this).asCustom(SwitchListInfoDaysPopup(this) { days, text -> onDaysSelected(days, text) }).show()
        }
    }

    fun onDaysSelected(days: Int, text: String) {
        binding.tvSwitchDays.text = text

        // Maps the popup's days to the request flag: 7 gives 1, 30 gives 2, and any other value,
        // such as 90, gives 3.
        val flag = when (days) {
            7 -> 1
            30 -> 2
            else -> 3
        }

        getData(flag)
    }
}
