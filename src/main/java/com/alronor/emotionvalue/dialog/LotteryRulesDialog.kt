/*
 * Shows a bottom XPopup sheet that lists the lottery rules as one numbered block of text. The text
 * is built each time onCreate runs, from an optional config that supplies the activity dates,
 * points per draw and daily draw limit. Fixed defaults or placeholders stand in when config or any
 * of its fields is null.
 */
package com.alronor.emotionvalue.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.lottery.LotteryConfigResponse
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 抽奖规则弹窗
 * 从 config 动态构建规则文案
 */
class LotteryRulesDialog(
    context: Context,
    private val config: LotteryConfigResponse?
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_lottery_rules

    override fun onCreate() {
        super.onCreate()
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        val tvRules = findViewById<TextView>(R.id.tvRules)

        ivClose.setOnClickListener { dismiss() }

        // 动态生成规则文案
        tvRules.text = generateRules()
    }

    /**
     * 格式化活动时间
     * 将 "yyyy-MM-dd" 格式化为 "yyyy年MM月dd日 - yyyy年MM月dd日"
     */
    private fun formatActivityTime(): String {
        val beginDate = config?.pointsGetBeginDate
        val endDate = config?.pointsGetEndDate
        // If either date is null or empty the whole range becomes "-", so the rule reads "活动时间：-".
        if (beginDate.isNullOrEmpty() || endDate.isNullOrEmpty()) return "-"

        return try {
            // The formatters are created locally on each call. Input in yyyy-MM-dd form comes out
            // in yyyy年MM月dd日 form.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
            // A string that cannot be parsed throws ParseException. The catch below then falls
            // back to joining the raw strings with " - ".
            val begin = inputFormat.parse(beginDate)
            val end = inputFormat.parse(endDate)
            "${outputFormat.format(begin!!)} - ${outputFormat.format(end!!)}"
        } catch (e: Exception) {
            "$beginDate - $endDate"
        }
    }

    /**
     * 动态生成规则文案
     * 基于 config 中的配置动态构建
     */
    private fun generateRules(): String {
        // With no config, or with null fields, a draw costs 30 points and the daily limit is 10.
        val lotteryConsume = config?.lotteryConsume ?: 30
        val dayLotteryNum = config?.dayLotteryNum ?: 10
        val activityTime = formatActivityTime()

        // The ten entries are numbered from 1 and separated by blank lines. For example, the first
        // entry becomes "1. 活动时间：…" and the last becomes "10. 禁止…".
        val rulesList = listOf(
            "活动时间：$activityTime",
            "用户每消耗${lotteryConsume}积分可抽奖1次",
            "奖品将直接发放到用户账户中",
            "¥200无门槛券可在【我的-优惠券】中查看，有效期15天",
            "满减券可在【我的-优惠券】中查看，满足条件可用，有效期7天",
            "积分奖励可在【我的-积分-明细】中查看",
            "每人每天最多可抽奖${dayLotteryNum}次，限生鲜购物业务覆盖范围内的用户参与",
            "同一用户判定标准：同一手机号、同一收货地址、同一设备等均视为同一用户",
            "本活动最终解释权归本公司所有",
            "禁止通过批量注册、虚假交易、作弊等不正当手段参与活动，一经发现，将取消参与资格，冻结账户，并追回已发放的奖品"
        )

        // 格式化为带序号的列表
        return rulesList.mapIndexed { index, rule ->
            "${index + 1}. $rule"
        }.joinToString("\n\n")
    }
}
