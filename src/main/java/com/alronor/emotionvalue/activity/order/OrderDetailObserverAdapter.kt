/*
 * Wraps a Kotlin lambda as a LiveData Observer, forwarding each change to the function and
 * treating adapters as equal when they wrap the same function.
 */
package com.alronor.emotionvalue.activity.order

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// ── Lambda 适配器：将 Kotlin lambda 转为 Observer ──

internal class OrderDetailObserverAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)
    /**
     * Equality and hash both go through the wrapped function, so a new adapter around the same
     * lambda matches one registered earlier.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
