/*
 * Shows a bottom sheet of payment installments and lets the user pick one to pay, in order.
 * onCreate fills the adapter, then preselects and scrolls to the adapter's first pending position.
 * Item taps are guarded so that only a payable item at that position can be selected. Confirm
 * passes the selected item to onConfirm only when its alipayCurrentPeriods is positive, then
 * dismisses.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.AntPayStageAdapter
import com.alronor.emotionvalue.bean.pending.AntPayStageItem

class AntPayStagePopup(
    context: Context,
    private val stageList: List<AntPayStageItem>,
    private val onConfirm: (AntPayStageItem) -> Unit
) : BottomPopupView(context) {

    private lateinit var tvTitle: TextView
    private lateinit var ivClose: View
    private lateinit var rvStages: RecyclerView
    private lateinit var btnConfirm: TextView

    private lateinit var adapter: AntPayStageAdapter

    override fun getImplLayoutId(): Int = R.layout.popup_ant_pay_stage

    /**
     * Caps the sheet at 70% of the screen height; for example, a 2400px display gives 1680px.
     */
    override fun getMaxHeight(): Int = (context.resources.displayMetrics.heightPixels * 0.7).toInt()

    override fun onCreate() {
        super.onCreate()

        tvTitle = findViewById(R.id.tvTitle)
        ivClose = findViewById(R.id.ivClose)
        rvStages = findViewById(R.id.rvStages)
        btnConfirm = findViewById(R.id.btnConfirm)

        tvTitle.text = "蚂蚁链支付选择笔数"

        // 关闭按钮
        ivClose.setOnClickListener { onCancelClick(it) }

        // 初始化 RecyclerView
        adapter = AntPayStageAdapter()
        rvStages.layoutManager = LinearLayoutManager(context)
        rvStages.adapter = adapter

        // 设置数据
        adapter.setNewData(stageList)

        // 点击选择期数
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // A null or non-numeric status becomes 0, which counts as not payable.
            val status = item.status?.toIntOrNull() ?: 0
            val isPayable = (status == 1 || status == 4)  // 只有状态 1 或 4 可以选择

            // 第一个允许支付的期数
            val firstPendingPos = adapter.getFirstPendingPosition()

            if (!isPayable) {
                // 如果点到的是已支付，提示一下
                Toaster.show("该期已支付")
                return@setOnItemClickListener
            }

            // 必须按顺序选择第一个待支付的期数
            if (firstPendingPos != -1 && position != firstPendingPos) {
                Toaster.show("请按顺序还款")
                return@setOnItemClickListener // 拦截点击
            }

            adapter.setSelectedPosition(position)
        }

        // 确认支付按钮
        btnConfirm.setOnClickListener { onConfirmClick(it) }

        // 默认选中第一个待还款的期数
        val firstPending = adapter.getFirstPendingPosition()
        // When there is no pending position nothing is preselected, so pressing confirm shows the
        // choose prompt until an item is tapped.
        if (firstPending != -1) {
            adapter.setSelectedPosition(firstPending)
            rvStages.scrollToPosition(firstPending)
        }
    }

    fun onCancelClick(view: View?) {
        dismiss()
    }

    fun onConfirmClick(view: View?) {
        val selected = adapter.getSelectedItem()
        if (selected == null) {
            Toaster.show("请选择待支付笔数")
        } else if ((selected.alipayCurrentPeriods ?: 0) > 0) {
            onConfirm.invoke(selected)
            dismiss()
        } else {
            Toaster.show("请选择正确的期数")
        }
    }
}
