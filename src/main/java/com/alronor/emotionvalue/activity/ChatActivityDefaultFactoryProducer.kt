/*
 * Exposes the activity's default ViewModel factory as a function object, read again on each invoke
 * call.
 */
package com.alronor.emotionvalue.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ChatActivityDefaultFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
