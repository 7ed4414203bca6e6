/*
 * Keeps a JSON file in the app's files directory holding a list of DeviceInfo entries, each
 * grouping timestamped DeviceInfoItem records under a title and subtitle. saveBaseDeviceInfo
 * gathers current device facts and hands them to saveDeviceInfo, which reads the whole file,
 * merges the items and rewrites it. The readers parse the same file on every call, and the
 * day-based queries keep only records whose time falls within the last given number of days.
 * Nothing is cached between calls, so each read reflects the file as last written.
 */
package com.alronor.emotionvalue.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class DeviceStorageUtils {
    companion object {
        @Volatile
        private var instance: DeviceStorageUtils? = null

        /**
         * Creates the shared instance on the first call; later calls return that same object.
         */
        @Synchronized
        fun getInstance(): DeviceStorageUtils = instance ?: synchronized(this) {
            instance ?: DeviceStorageUtils().also { instance = it }
        }
    }

    private val gson = Gson()
    private val FILE_NAME = "getDeviceInfo.json"

    /**
     * Yields an empty list both when the file is absent and when reading or parsing throws, so
     * callers cannot tell the two cases apart.
     */
    suspend fun getAllData(context: Context): List<DeviceInfo> {
        return try {
            val file = File(context.filesDir, FILE_NAME)
            if (!file.exists()) return emptyList()
            val content = file.readText()
            val type = object : TypeToken<MutableList<DeviceInfo?>?>() {}.type
            gson.fromJson(content, type)
        } catch (e: Exception) {
            MyLogUtils.e("读取获取设备次数信息失败", e.toString())
            emptyList()
        }
    }

    suspend fun saveDeviceInfo(context: Context, items: Array<DeviceInfoItem?>?) {
        if (items == null) return
        try {
            // Unlike getAllData, this read throws on failure; the catch below then skips the
            // write, leaving the existing file untouched.
            val dataList = readDataList(context)
            for (item in items) {
                if (item == null) continue
                // An entry is identified by title plus subTitle; a second item with the same pair
                // in one call matches the entry the first one just added.
                val deviceInfo = dataList.find { it.title == item.title && it.subTitle == item.subTitle }
                if (deviceInfo == null) {
                    // A new entry goes right after the last entry with the same title
                    val index = dataList.indexOfLast { it.title == item.title }
                    val newDeviceInfo = DeviceInfo(
                        title = item.title,
                        subTitle = item.subTitle,
                        time = item.time,
                        items = mutableListOf(item)
                    )
                    if (index > -1) {
                        // Example: with entries [A/x, A/y, B/z] and a new item A/w, index is 1, so
                        // A/w goes in at position 2 and same-title entries stay adjacent.
                        dataList.add(index + 1, newDeviceInfo)
                    } else {
                        dataList.add(newDeviceInfo)
                    }
                } else {
                    if (deviceInfo.items == null) deviceInfo.items = mutableListOf()
                    deviceInfo.title = item.title
                    deviceInfo.subTitle = item.subTitle
                    deviceInfo.time = item.time
                    (deviceInfo.items as MutableList<DeviceInfoItem>).add(0, item)
                    // Keep at most 50 records per entry, dropping the oldest
                    if (deviceInfo.items!!.size > 50) {
                        (deviceInfo.items as MutableList<*>).removeLast()
                    }
                }
            }
            val jsonStr = gson.toJson(dataList)
            File(context.filesDir, FILE_NAME).writeText(jsonStr)
        } catch (e: Exception) {
            MyLogUtils.e("保存获取设备次数信息失败", e.toString())
        }
    }

    private fun readDataList(context: Context): MutableList<DeviceInfo> {
        val file = File(context.filesDir, FILE_NAME)
        if (!file.exists()) return mutableListOf()
        val type = object : TypeToken<MutableList<DeviceInfo?>?>() {}.type
        return gson.fromJson<List<DeviceInfo>>(file.readText(), type).toMutableList()
    }

    suspend fun getDeviceInfosOfDays(context: Context, days: Int): List<DeviceInfo> {
        // Works on a freshly parsed copy, so overwriting items and count here changes nothing on
        // disk.
        return getAllData(context).toMutableList().apply {
            val currentTime = System.currentTimeMillis()
            // For days = 7, start is now minus 604,800,000 ms; the Long factor makes the product
            // Long, so it does not overflow Int.
            val start = currentTime - days * (24 * 60 * 60 * 1000L)
            for (deviceInfo in this) {
                if (deviceInfo.items == null) {
                    deviceInfo.count = 0
                    deviceInfo.items = emptyList()
                    continue
                }
                deviceInfo.items = deviceInfo.items!!.filter { it.time >= start }
                deviceInfo.count = deviceInfo.items!!.size
            }
        }
    }

    suspend fun getDeviceInfosCountOfDays(context: Context, days: Int): Int {
        var count = 0
        val dataList = getAllData(context)
        val currentTime = System.currentTimeMillis()
        val start = currentTime - days * (24 * 60 * 60 * 1000L)
        for (deviceInfo in dataList) {
            if (deviceInfo.items == null) continue
            // Gives the same total as summing count over getDeviceInfosOfDays for the same days.
            count += deviceInfo.items!!.filter { it.time >= start }.size
        }
        return count
    }

    suspend fun saveBaseDeviceInfo(context: Context) {
        val currentTimeMillis = System.currentTimeMillis()
        val display = DensityUtils.getDisplay(context)
        val networkStatus = NetWorkStatusUtil.getNetWorkState(context)
        // 0 = mobile network, 1 = WIFI
        val networkStatusStr = when (networkStatus) {
            0 -> "移动网络"
            1 -> "WIFI"
            else -> "-"
        }
        // Each item's title is a fixed label and its subTitle the measured value, so a changed
        // value starts a new entry beside the old one, while an unchanged value adds a record to
        // its entry. The network item is null, and so skipped, when the state is neither 0 nor 1.
        saveDeviceInfo(
            context,
            arrayOf(
                DeviceInfoItem("手机品牌", DeviceUtils.normalizeBrand(), currentTimeMillis),
                DeviceInfoItem("设备型号", DeviceUtils.getDeviceModel(), currentTimeMillis),
                DeviceInfoItem("机型代码", DeviceUtils.getModelCode(), currentTimeMillis),
                DeviceInfoItem("操作系统版本", DeviceUtils.getReleaseName(), currentTimeMillis),
                DeviceInfoItem("屏幕分辨率", "${display.heightPixels}*${display.widthPixels}", currentTimeMillis),
                if (networkStatusStr == "-") null else DeviceInfoItem(
                    "网络类型",
                    networkStatusStr,
                    currentTimeMillis
                ),
            )
        )
    }
}
