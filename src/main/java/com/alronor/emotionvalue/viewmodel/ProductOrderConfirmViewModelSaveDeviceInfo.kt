/*
 * Saves base device info through the DeviceStorageUtils instance, using the context held by
 * BaseApplication.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.utils.DeviceStorageUtils

internal suspend fun ProductOrderConfirmViewModel.saveDeviceInfo() {
    DeviceStorageUtils.getInstance().saveBaseDeviceInfo(
        BaseApplication.context
    )
}
