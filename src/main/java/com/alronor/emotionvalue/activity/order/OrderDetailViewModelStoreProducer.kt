/*
 * Returns the activity's view-model store when invoked, read at call time.
 */
package com.alronor.emotionvalue.activity.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OrderDetailViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
