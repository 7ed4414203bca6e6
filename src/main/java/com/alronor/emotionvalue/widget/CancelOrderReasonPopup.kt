/*
 * Shows a bottom sheet of fixed cancel reasons, lets the user pick one, and passes the chosen text
 * to a caller's callback on submit. onCreate wires the close button, the list and the submit
 * button. A row tap stores the reason text in selectedReason and tells ReasonAdapter which index
 * to check. This keeps the stored text and the check icon in step. With no listener set, submit
 * only dismisses.
 */
package com.alronor.emotionvalue.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R

/**
 * 取消订单原因弹窗
 *
 * 底部弹出窗口，展示预设的取消原因列表（商品价格、等待时间、重新下单等），
 * 支持单选，提交后通过回调传递选中的取消原因。
 *
 * 使用示例：
 * ```kotlin
 * CancelOrderReasonPopup(context)
 *     .setOnSubmitListener { reason ->
 *         // 处理选中的取消原因
 *     }
 *     .show()
 * ```
 *
 */
class CancelOrderReasonPopup(context: Context) : BottomPopupView(context) {

    /** 预设的取消原因列表 */
    private val reasonList = listOf(
        "商品价格较贵", "等待时间较长", "重新下单", "想体验一下流程", "不想要了"
    )

    /** 当前选中的取消原因文本，空表示未选中 */
    private var selectedReason: String? = null

    /** 提交回调，参数为选中的取消原因 */
    private var onSubmitListener: ((String) -> Unit)? = null

    /** 取消原因列表适配器 */
    private lateinit var adapter: ReasonAdapter

    override fun getImplLayoutId(): Int {
        // The layout must hold iv_close, rv_reasons and tv_submit, because onCreate looks them up
        // by these ids without null checks.
        return R.layout.popup_cancel_order_reason
    }

    override fun onCreate() {
        super.onCreate()

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val rvReasons = findViewById<RecyclerView>(R.id.rv_reasons)
        val tvSubmit = findViewById<TextView>(R.id.tv_submit)

        // 关闭按钮点击，关闭弹窗
        ivClose.setOnClickListener { handleCloseClick() }

        // 初始化取消原因列表
        adapter = ReasonAdapter(reasonList.toMutableList())
        rvReasons.layoutManager = LinearLayoutManager(context)
        rvReasons.adapter = adapter

        // The adapter holds a copy of reasonList in the same order, so the clicked position
        // indexes both lists alike.
        adapter.setOnItemClickListener { _, _, position ->
            handleReasonSelected(position)
        }

        // 提交按钮点击
        tvSubmit.setOnClickListener { handleSubmitClick() }
    }

    /** 关闭按钮点击处理 */
    fun handleCloseClick() {
        dismiss()
    }

    /**
     * 选择某项取消原因
     *
     * @param position 选中的项目下标
     */
    private fun handleReasonSelected(position: Int) {
        // The text is read from reasonList, so position 2 stores the third preset entry. Each tap
        // replaces it, so only one reason is kept.
        selectedReason = reasonList[position]
        adapter.setSelectedPosition(position)
    }

    /** 提交按钮点击处理 */
    fun handleSubmitClick() {
        val reason = selectedReason
        // Null means no row has been tapped yet. The popup stays open after the toast so the user
        // can still choose.
        if (reason.isNullOrEmpty()) {
            Toaster.show("请选择取消原因")
            return
        }

        // The callback runs before dismiss, so it fires while the popup is still showing.
        onSubmitListener?.invoke(reason)
        dismiss()
    }

    /**
     * 设置提交回调
     *
     * @param listener 回调函数，参数为选中的取消原因
     * @return 当前弹窗实例，用于链式调用
     */
    fun setOnSubmitListener(listener: (String) -> Unit): CancelOrderReasonPopup {
        onSubmitListener = listener
        return this
    }

    /**
     * 取消原因列表适配器
     *
     * 展示可选的取消原因，选中时切换勾选图标。
     */
    inner class ReasonAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cancel_reason, data) {

        /** 当前选中项下标，-1 表示未选中 */
        private var selectedPosition = -1

        /**
         * 设置选中项
         *
         * @param position 选中的项目下标
         */
        fun setSelectedPosition(position: Int) {
            // Rebinds both the old and the new row so only one check icon shows. For example,
            // moving from 1 to 3 rebinds rows 1 and 3. The initial -1 skips the old-row refresh on
            // the first pick.
            val oldPosition = selectedPosition
            selectedPosition = position
            if (oldPosition >= 0) notifyItemChanged(oldPosition)
            notifyItemChanged(position)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            val ivCheck = holder.getView<ImageView>(R.id.iv_check)
            holder.getView<TextView>(R.id.tv_reason).text = item

            // Every bind sets one of the two icons, so recycled rows never keep a stale check.
            if (holder.layoutPosition == selectedPosition) {
                ivCheck.setImageResource(R.drawable.ic_check_selected)
            } else {
                ivCheck.setImageResource(R.drawable.ic_no_tick)
            }
        }
    }
}
