/*
 * Shows a summary screen of personal data use over the last 7 days and opens one of five detail
 * lists when a row is tapped. `initData` fills three count labels from two sources. The device
 * count comes from local storage and is read off the main thread. The location and image/video
 * counts come from a remote record request. `initEvent` wires each row to its own detail activity.
 */
package com.alronor.emotionvalue.activity.mine.list

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.mine.ImgVideoInfo
import com.alronor.emotionvalue.databinding.ActivityUserInfoCollectionListBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.DeviceStorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoCollectionListActivity :
    BaseActionbarActivity<ActivityUserInfoCollectionListBinding>() {
    override fun initData() {
        // The storage read runs on the IO dispatcher, and the label is then set inside
        // `withContext(Main)`, because views may only be changed on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val days = 7
            val count =
                DeviceStorageUtils.getInstance().getDeviceInfosCountOfDays(applicationContext, days)
            withContext(Dispatchers.Main) {
                // Counts above 99 are shown as "99+". For example, 150 shows "99+" and 99 shows
                // "99".
                binding.tvDeviceCount.text = "近${days}天累计使用了${
                    if (count > 99) "99+"
                    else count.toString()
                }次设备信息"
            }
        }
        // Because of the safe call, a null `RxManager.method` means no request is sent, and the
        // location and image/video labels keep their layout text. The request asks for flag 1 with
        // types 1, 3, 4 and 5.
        RxManager.method?.showRecordEvent(
            mapOf(
            "flag" to 1,
                "typeList" to intArrayOf(1, 3, 4, 5)
        ))?.requestWithLoading({ _: Boolean -> }, onSuccess = { list: List<ImgVideoInfo>, msg: String ->
            val days = 7
            if(list.isNotEmpty()){
                var locationCount = 0
                var imgVideoCount=0
                for(i in list){
                    // Type 1 entries add to the location total, and every other type adds to
                    // image/video. For example, entries (type 1, 5), (type 3, 2) and (type 4, 4)
                    // give 5 and 6.
                    if(i.type == 1)locationCount += i.totalTime
                    else imgVideoCount += i.totalTime
                }
                binding.tvLocationCount.text = "近${days}天累计使用了${
                    if (locationCount > 99) "99+"
                    else locationCount.toString()
                }次位置信息"
                binding.tvImgVideoCount.text = "近${days}天累计使用了${
                    if (imgVideoCount > 99) "99+"
                    else imgVideoCount.toString()
                }次图片/视频"
            }
        }, { error: String -> })
    }

    override fun initEvent() {
        // Each row launches its detail activity through a named handler that ignores the clicked
        // view.
        binding.tvBaseInfo.setOnClickListener { onFirstItemClick(it) }
        binding.tvTransactionInfo.setOnClickListener { onSecondItemClick(it) }
        binding.tvDeviceInfo.setOnClickListener { onThirdItemClick(it) }
        binding.tvLocationInfo.setOnClickListener { onFourthItemClick(it) }
        binding.tvImgVideoInfo.setOnClickListener { onFifthItemClick(it) }
    }

    fun onFirstItemClick(view: View?) {
        startActivity(Intent(this,ListBaseInfoActivity::class.java))
    }

    fun onSecondItemClick(view: View?) {
        startActivity(Intent(this,ListTransactionInfoActivity::class.java))
    }

    fun onThirdItemClick(view: View?) {
        startActivity(Intent(this,ListDeviceInfoActivity::class.java))
    }

    fun onFourthItemClick(view: View?) {
        startActivity(Intent(this,ListLocationInfoActivity::class.java))
    }

    fun onFifthItemClick(view: View?) {
        startActivity(Intent(this,ListImgVideoActivity::class.java))
    }

    override fun getViewBinding(): ActivityUserInfoCollectionListBinding =
        ActivityUserInfoCollectionListBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("个人信息收集清单")
    }

}
