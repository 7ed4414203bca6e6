/*
 * Supplies a view model's CreationExtras from an optional producer, or otherwise from the
 * activity's defaults.
 */
package com.alronor.emotionvalue.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity's defaults are used only when no producer was passed, because a given
        // producer returns a non-null result and is called on every invoke.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
