/*
 * Counts down an order's remaining time, updating the minute and second views once per second and,
 * while the order status is "01", also writing the time into the action button. On finish it hides
 * the countdown, resets button widths and text, and asks the activity to close the expired order.
 */
package com.alronor.emotionvalue.activity.order

import android.os.CountDownTimer
import android.view.View
import com.alronor.emotionvalue.bean.order.OrderDetailResponse

// ── 订单倒计时：每秒刷新分秒显示 ────────────────────────────────────────────────────

class OrderDetailCountdownTimer(
    millis: Long,
    private val activity: OrderDetailActivity,
    private val response: OrderDetailResponse,
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds are split into zero-padded minutes and seconds, e.g. 125000 ms gives 125
        // s, minutes 2 and seconds 5, shown as "02" and "05".
        val totalSeconds = millisUntilFinished / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        activity.binding.tvCountdownMinutes.text = String.format("%02d", minutes)
        activity.binding.tvCountdownSeconds.text = String.format("%02d", seconds)

        if (response.status == "01") {
            activity.binding.btnActionButton.text =
                String.format("\u7ee7\u7eed\u652f\u4ed8 %02d:%02d", minutes, seconds)
        }
    }

    override fun onFinish() {
        activity.binding.layoutCountdown.visibility = View.GONE
        activity.binding.btnCancelOrder.minWidth = 0
        activity.binding.btnActionButton.minWidth = 0
        activity.binding.btnActionButton.text = "\u53bb\u652f\u4ed8"
        activity.autoCloseExpiredOrder()
    }
}
