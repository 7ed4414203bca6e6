/*
 * Shows a repayment screen with an amount, a due date and a list of repayment records. Callers
 * start it through open, which packs the amount, due date and order id into intent extras.
 * initView reads them back, formats the header texts, wires the back and confirm buttons and fills
 * the record list from a fixed set of six RepaymentRecord entries. The screen uses an immersive
 * status bar, with rlTopBg as its title bar.
 */
package com.alronor.emotionvalue.activity.test

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alronor.emotionvalue.adapter.bill.RepaymentRecordAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.bill.RepaymentRecord
import com.alronor.emotionvalue.databinding.ActivityRepaymentBinding

class RepaymentActivity : BaseActionbarActivity<ActivityRepaymentBinding>() {
    /**
     * Created in initView before loadMockData uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recordAdapter: RepaymentRecordAdapter
    /**
     * Amount and due date are kept as raw strings and only get a prefix for display, so no number
     * parsing or date checking happens here.
     */
    private var repayAmount: String = ""
    private var dueDate: String = ""
    private var orderId: String = ""

    override fun initData() {

    }

    override fun initEvent() {

    }
    override fun initView() {
        // 初始化 ActionBar
        initActionbar("", true)

        // 从 Intent 获取数据，设置默认值
        repayAmount = intent.getStringExtra(EXTRA_AMOUNT) ?: "298.09"
        // These fallbacks equal open's default arguments, so a launch without extras and a call to
        // open with default arguments show the same header, for example "¥ 298.09".
        dueDate = intent.getStringExtra(EXTRA_DUE_DATE) ?: "2025-10-13"
        orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""

        // 显示还款金额和最后还款日
        binding.tvRepayAmount.text = "¥ $repayAmount"
        binding.tvDueDate.text = "最后还款日 $dueDate"

        // 设置返回按钮点击事件
        binding.ivBack.setOnClickListener { onBackClick(it) }

        // 初始化还款记录列表适配器
        recordAdapter = RepaymentRecordAdapter()
        // The layout manager and adapter are attached before loadMockData runs, because it hands
        // its records to recordAdapter.
        binding.rvRepaymentRecords.layoutManager = LinearLayoutManager(this)
        binding.rvRepaymentRecords.adapter = recordAdapter

        // 加载模拟数据
        loadMockData()

        // 设置确认还款按钮点击事件
        binding.btnConfirmRepay.setOnClickListener { onConfirmRepayClick(it) }
    }

    fun onBackClick(view: View?) {
        finish()
    }

    fun onConfirmRepayClick(view: View?) {
        confirmRepayment()
    }

    override fun getViewBinding(): ActivityRepaymentBinding {
        val binding = ActivityRepaymentBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * The six records share the same amounts, fee text and start time and differ in status:
     * statusType is 0 for the two pending ones, which have an empty time, 1 for the overdue one
     * and 2 for the three paid ones. Only the first shows a repay button and only the last shows
     * shop info.
     */
    private fun loadMockData() {
        // 创建假数据
        val mockRecords = listOf(
            RepaymentRecord(
                id = "1",
                status = "待支付",
                amount = "¥ 290",
                totalPrice = "290.12",
                staging = "90.12",
                time = "",
                serviceFee = "含利息¥0.00",
                startTime = "2020-01-23",
                statusType = 0,
                statusText = "待支付",
                showRepayButton = true,
                showShopInfo = false
            ),
            RepaymentRecord(
                id = "2",
                status = "待支付",
                amount = "¥ 290",
                totalPrice = "290.12",
                staging = "90.12",
                time = "",
                serviceFee = "含利息¥0.00",
                startTime = "2020-01-23",
                statusType = 0,
                statusText = "待支付",
                showRepayButton = false,
                showShopInfo = false
            ),
            RepaymentRecord(
                id = "3",
                status = "超时待支付",
                amount = "¥ 290",
                totalPrice = "290.12",
                staging = "90.12",
                time = "2026-02-23 11:03:24",
                serviceFee = "含利息¥0.00",
                startTime = "2020-01-23",
                statusType = 1,
                statusText = "超时待支付",
                showRepayButton = false,
                showShopInfo = false
            ),
            RepaymentRecord(
                id = "4",
                status = "已支付",
                amount = "¥ 290",
                totalPrice = "290.12",
                staging = "90.12",
                time = "2026-02-23 11:03:24",
                serviceFee = "含利息¥0.00",
                startTime = "2020-01-23",
                statusType = 2,
                statusText = "已支付",
                showRepayButton = false,
                showShopInfo = false
            ),
            RepaymentRecord(
                id = "5",
                status = "已支付",
                amount = "¥ 290",
                totalPrice = "290.12",
                staging = "90.12",
                time = "2026-02-23 11:03:24",
                serviceFee = "含利息¥0.00",
                startTime = "2020-01-23",
                statusType = 2,
                statusText = "已支付",
                showRepayButton = false,
                showShopInfo = false
            ),
            RepaymentRecord(
                id = "6",
                status = "已支付",
                amount = "¥ 290",
                totalPrice = "290.12",
                staging = "90.12",
                time = "2026-02-23 11:03:24",
                serviceFee = "含利息¥0.00",
                startTime = "2020-01-23",
                statusType = 2,
                statusText = "已支付",
                showRepayButton = false,
                showShopInfo = true
            ),
        )

        // 设置到适配器
        recordAdapter.setNewData(mockRecords)
    }

    private fun confirmRepayment() {

    }

    /**
     * Supplies rlTopBg from the inflated layout as the title bar view, together with
     * enableImmersiveStatusBar returning true.
     */
    override fun getTitleBar(): View {
        return binding.rlTopBg
    }

    override fun enableImmersiveStatusBar() = true

    companion object {
        private const val EXTRA_AMOUNT = "amount"
        private const val EXTRA_DUE_DATE = "dueDate"
        private const val EXTRA_ORDER_ID = "orderId"

        /**
         * Sets all three extras on every call, so initView's fallbacks apply only when the
         * activity is launched some other way. orderId defaults to an empty string.
         */
        fun open(
            context: Context,
            amount: String = "298.09",
            dueDate: String = "2025-10-13",
            orderId: String = ""
        ) {
            val intent = Intent(context, RepaymentActivity::class.java)
                .putExtra(EXTRA_AMOUNT, amount)
                .putExtra(EXTRA_DUE_DATE, dueDate)
                .putExtra(EXTRA_ORDER_ID, orderId)
            context.startActivity(intent)
        }
    }
}
