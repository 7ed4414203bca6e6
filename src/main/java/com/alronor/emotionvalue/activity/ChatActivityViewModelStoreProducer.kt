/*
 * Exposes the activity's ViewModelStore as a function object, read each time it is invoked.
 */
package com.alronor.emotionvalue.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ChatActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override operator fun invoke() = activity.viewModelStore
}
