/*
 * Counts down whole seconds in a lifecycle coroutine, reporting each value through onTick and
 * calling onFinish after the last one. Pause and resume only flip a flag that the running loop
 * polls.
 */
package com.alronor.emotionvalue.utils

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PausableCountDown(
    private val totalTime: Int,
    private val onTick: (Int) -> Unit,
    private val onFinish: () -> Unit
) {

    private var remainingTime = totalTime
    private var isPaused = false
    private var job: Job? = null

    fun start(lifecycleScope: LifecycleCoroutineScope) {
        // Once the count has finished, start does nothing until reset restores remainingTime.
        if (remainingTime <= 0) return
        job?.cancel()
        job = lifecycleScope.launch {
            // With totalTime 3, the loop ticks 3, 2, 1 and 0, then remainingTime reaches -1 and
            // onFinish fires, so a countdown lasts totalTime + 1 seconds.
            while (isActive && remainingTime > -1) {
                if (!isPaused) {
                    onTick(remainingTime)
                    delay(1000)
                    remainingTime--
                } else {
                    // 暂停时等待
                    delay(100)
                }
            }
            if (remainingTime <= -1) onFinish()
        }
    }

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }

    fun reset() {
        // This cancels the loop but does not relaunch it, so start must be called again after
        // reset.
        job?.cancel()
        remainingTime = totalTime
        isPaused = false
        // 立即更新 UI 显示为最大值
        onTick(totalTime)
    }

    fun destroy() {
        job?.cancel()
    }

    fun isFinish(): Boolean {
        return remainingTime <= -1
    }

}
