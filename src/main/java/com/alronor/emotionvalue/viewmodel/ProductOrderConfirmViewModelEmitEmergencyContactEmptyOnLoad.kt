/*
 * Suspends while emitting EmergencyContactEmptyOnLoad into the view model's _events stream.
 */
package com.alronor.emotionvalue.viewmodel

internal suspend fun ProductOrderConfirmViewModel.emitEmergencyContactEmptyOnLoad() { _events.emit(ProductOrderConfirmEvent.EmergencyContactEmptyOnLoad) }
