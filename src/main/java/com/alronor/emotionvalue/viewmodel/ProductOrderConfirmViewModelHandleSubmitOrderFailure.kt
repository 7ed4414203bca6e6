/*
 * Passes the failure message, as given, to handleSubmitOrderError.
 */
package com.alronor.emotionvalue.viewmodel

internal suspend fun ProductOrderConfirmViewModel.handleSubmitOrderFailure(message: String) {
    handleSubmitOrderError(message)
}
