/*
 * Lazily hands out the activity's default view-model factory each time it is invoked, so the
 * factory is read at call time.
 */
package com.alronor.emotionvalue.activity.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// ── Kotlin property delegate 工具 ────────────────────────────────────────────────

class OrderDetailViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
