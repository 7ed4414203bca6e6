/*
 * Loads the user's footprint groups and publishes them with each group's date shortened for
 * display. loadFootprintList logs the raw response, maps every group through formatDate using
 * copy, and sets footprintList. On error the list is set to empty, so observers still receive a
 * value. formatDate turns a year-month-day string into month/day and falls back to the input when
 * parsing fails.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.bean.footprint.FootprintGroup
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import java.text.SimpleDateFormat
import java.util.Locale

class FootprintViewModel : ViewModel() {

    // 足迹列表
    private val _footprintList = MutableLiveData<List<FootprintGroup>>()
    val footprintList: LiveData<List<FootprintGroup>> = _footprintList

    fun loadFootprintList() {
        val method = RxManager.method ?: return
        // A missing method or user id returns without posting anything, so footprintList keeps its
        // previous value, which is null if it was never set.
        val userId = UserDataManager.userId ?: return

        val params = mapOf("uid" to userId)

        method.getUserFootprint(params).request(
            onSuccess = { data, _ ->
                LogUtils.d("足迹列表原始数据：$data")
                data.forEach { group ->
                    LogUtils.d("日期组：${group.date}, 商品数：${group.footprints?.size}")
                    group.footprints?.forEach { item ->
                        LogUtils.d("商品信息 - productId: ${item.productId}, minPrice: ${item.minPrice}, images: ${item.images}")
                    }
                }
                // 格式化日期并更新数据
                val formattedList = data.map { group ->
                    group.copy(date = formatDate(group.date))
                }
                _footprintList.value = formattedList
                LogUtils.d("加载足迹列表成功，共${data.size}组")
            },
            onError = { error ->
                LogUtils.e("加载足迹列表失败：$error")
                _footprintList.value = emptyList()
            }
        )
    }

    /**
     * 格式化日期：yyyy-MM-dd → M/d
     */
    private fun formatDate(date: String?): String {
        // A null or empty date becomes an empty string, so the copied group always has a non-null
        // date.
        if (date.isNullOrEmpty()) return ""

        return try {
            // 假设原始格式是 "yyyy-MM-dd"
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat = SimpleDateFormat("M/d", Locale.getDefault())

            // SimpleDateFormat.parse reads only a leading part that fits the pattern, so trailing
            // text such as a time is ignored. Text that does not start with the pattern throws,
            // and the catch then returns the original string.
            val dateObj = inputFormat.parse(date)
            dateObj?.let { outputFormat.format(it) } ?: date
        } catch (e: Exception) {
            LogUtils.e("日期格式化失败: $date")
            date
        }
    }
}
