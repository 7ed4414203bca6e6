/*
 * Bottom-sheet popup where the user picks a payment channel, optionally a bank card, and an
 * amount, and the choice is handed to onConfirm as (pay type, card number or null, amount string).
 * onCreate turns the raw channel list into adapter items, builds the two RecyclerViews and
 * listeners, and syncs visibility through updateUI. The amount moves between a display mode and an
 * input mode; while typing, a TextWatcher keeps it to two decimals and at most totalWaitAmount.
 * Each distinct amount can start a coupon query whose first usable coupon is shown. onShow and
 * onDismiss add and remove the keyboard and layout listeners that keep the panel above the
 * keyboard.
 */
package com.alronor.emotionvalue.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.OnKeyboardListener
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.BankCardAdapter
import com.alronor.emotionvalue.adapter.PaymentMethodAdapter
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.bean.coupon.CouponListByPayStaResponse
import com.alronor.emotionvalue.bean.coupon.CouponPayStaRequest
import com.alronor.emotionvalue.bean.payment.BankCardItem
import com.alronor.emotionvalue.bean.payment.PayChannelItem
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.DensityUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 支付方式选择弹窗2
 * 包含金额显示、支付方式选择、银行卡管理等功能
 */
class PaymentMethodPopup2(
    context: Context,
    private val shopId : String = "",
    private val paymentAmount: String = "0.00",
    private val totalWaitAmount: String = "0.00",
    private val couponAmount: String = "0.00",
    private val payChannels: List<PayChannelItem> = emptyList(),
    private val bankCardList: List<BankCardItem> = emptyList(),
    private val onConfirm: ((String, String?, String) -> Unit)? = null,
    private val onAddBankCard: (() -> Unit)? = null,
    private val onFriendPay: (() -> Unit)? = null,  // 好友代付回调
    private val onSelectCoupon: (() -> Unit)? = null,  // 选择优惠券回调
    private val onAmountChanged: ((String) -> Unit)? = null  // 金额变化回调，用于重新请求优惠券列表
) : BottomPopupView(context) {

    // UI组件
    private lateinit var llParent: LinearLayout
    private lateinit var ivClose: ImageView
    private lateinit var tvPaymentAmount: TextView
    private lateinit var tvModifyAmount: TextView
    private lateinit var llAmountDisplay: LinearLayout // 金额显示模式
    private lateinit var llAmountInput: LinearLayout  // 金额输入模式
    private lateinit var etPaymentAmount: EditText
    private lateinit var ivClearAmount: ImageView
    private lateinit var tvTotalWaitAmount: TextView
    private lateinit var tvCouponAmount: TextView
    private lateinit var llCouponInfo: View
    private lateinit var rvPaymentMethods: RecyclerView
    private lateinit var tvExpandMore: TextView
    private lateinit var ivExpandArrow: ImageView
    private lateinit var llBankCardSection: View
    private lateinit var rvBankCards: RecyclerView
    private lateinit var tvNoBankCard: TextView
    private lateinit var tvAddCard: TextView
    private lateinit var llExpandMore: View
    private lateinit var llExpandMoreBank: View
    private lateinit var btnConfirmPay: TextView

    // 适配器
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    private lateinit var bankCardAdapter: BankCardAdapter

    // 数据
    private val paymentMethods = mutableListOf<PayChannelItem>()
    private val bankCards = mutableListOf<BankCardItem>()
    /**
     * onCreate overwrites this with the first built channel's type before any click handler can
     * read it.
     */
    private var selectedPayType = "alipays"
    /**
     * Taken from the chosen card's outTradeNo; must be non-null for a "hlb" payment to reach
     * onConfirm.
     */
    private var selectedBankCardNo: String? = null
    /**
     * The amount passed to onConfirm. It changes only when validateAndUpdateAmount runs, not on
     * every keystroke.
     */
    private var currentAmount = paymentAmount
    /**
     * Kept as a string so it can be shown as-is; updateCouponDisplay parses it and treats
     * unparsable text as zero.
     */
    private var currentCouponAmount = couponAmount  // 当前优惠券金额
    /**
     * Sent to the payment adapter's setOpen in updateUI; selecting "hlb" forces it to true.
     */
    private var showMorePayMethods = false

    // 金额输入模式
    private var isInputMode = false
    /**
     * Written only by onKeyboardListener; the close button reads it to decide whether to wait for
     * the keyboard to hide.
     */
    internal var isShowKeyboard = false
    /**
     * Last keyboard height reported by onKeyboardListener; viewHeightListener subtracts it from
     * the screen height.
     */
    private var keyboardHeight = 0

    override fun getImplLayoutId(): Int {
        return R.layout.popup_payment_method2
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        initViews()
        paymentMethods.clear()
        // Only channels with isShow == 1 are kept, and they are regrouped in a fixed order (zfb,
        // wx, syt, antPay, hlb) whatever order the server used. Types outside these five are
        // dropped. For example, input [hlb, wx, zfb] yields [zfb, wechats, hlb], so zfb becomes
        // the default selection.
        payChannels
            .filter { it.isShow == 1 }
            .takeIf { it.isNotEmpty() }
            ?.let { filteredChannels ->
                filteredChannels
                    .filter { it.type == "zfb" }
                    .forEach { item -> paymentMethods.add(PayChannelItem(
                        type = "zfb",
                        imgUrl = item.imgUrl,
                        icon = R.drawable.zfb,
                        name = item.byname ?: item.name ?: "支付宝支付",
                        byname = item.byname ?: item.name ?: "支付宝支付",
                    )) }
                // The type is rewritten from "wx" to "wechats", so selectedPayType and onConfirm
                // carry "wechats" for this channel.
                filteredChannels
                    .filter { it.type == "wx" }
                    .forEach { item -> paymentMethods.add(PayChannelItem(
                        type = "wechats",
                        imgUrl = item.imgUrl,
                        icon = R.drawable.wx,
                        name = item.byname ?: item.name ?: "微信支付",
                        byname = item.byname ?: item.name ?: "微信支付",
                    )) }
                filteredChannels
                    .filter { it.type == "syt" }
                    .forEach { item -> paymentMethods.add(PayChannelItem(
                        type = "syt",
                        imgUrl = item.imgUrl,
                        icon = R.drawable.yinlian_icon_circle,
                        name = item.byname ?: item.name ?: "收银台支付",
                        byname = item.byname ?: item.name ?: "收银台支付",
                    )) }
                filteredChannels
                    .filter { it.type == "antPay" }
                    .forEach { item -> paymentMethods.add(PayChannelItem(
                        type = "antPay",
                        imgUrl = item.imgUrl,
                        icon = R.drawable.zfb,
                        name = item.byname ?: item.name ?: "蚂蚁链",
                        byname = item.byname ?: item.name ?: "蚂蚁链",
                    )) }
                filteredChannels
                    .filter { it.type == "hlb" }
                    .forEach { item -> paymentMethods.add(PayChannelItem("hlb", imgUrl = item.imgUrl, icon = R.drawable.yinlian, name = item.byname ?: item.name ?: "银行卡支付", byname = item.byname ?: item.name ?: "银行卡支付")) }
            }

        // 兜底：如果列表为空，添加一个默认选项
        if (paymentMethods.isEmpty()) {
            // Used when nothing survives the filter, so the list, the default selection and the
            // expand logic always have at least one item.
            paymentMethods.add(PayChannelItem("zfb", icon = R.drawable.zfb, name = "支付宝支付", byname = "支付宝支付", isSelected = true))
        }
        //默认选择第一个支付方式
        selectedPayType = paymentMethods.firstOrNull()?.type ?: "zfb"
        // Marks the default in the adapter's data. The fallback item is already selected, so this
        // line only matters for server-built items.
        paymentMethods.find { it.type == selectedPayType }?.isSelected = true
        setupRecyclerViews()
        // Position 0 selects the first card, but only if the popup is already showing; otherwise
        // setBankCards returns before selecting anything.
        setBankCards(bankCardList, 0)
        setupListeners()
        updateUI()
        // With two or fewer channels there is nothing to expand, so the expand row is hidden.
        llExpandMore.visibility = if (paymentMethods.size <= 2) View.GONE else View.VISIBLE
    }

    override fun onDismiss() {
        super.onDismiss()
        (activity as BaseActivity<*>).removeOnKeyboardListener(onKeyboardListener)
        llParent.viewTreeObserver.removeOnGlobalLayoutListener(viewHeightListener)
    }

    override fun onShow() {
        super.onShow()
        (activity as BaseActivity<*>).addOnKeyboardListener(onKeyboardListener)
        // Registered only while shown and removed in onDismiss, so the height logic does not run
        // while the popup is hidden.
        llParent.viewTreeObserver.addOnGlobalLayoutListener(viewHeightListener)
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        llParent = findViewById(R.id.llParent)
        ivClose = findViewById(R.id.ivClose)
        tvPaymentAmount = findViewById(R.id.tvPaymentAmount)
        tvModifyAmount = findViewById(R.id.tvModifyAmount)
        llAmountDisplay = findViewById(R.id.llAmountDisplay)
        llAmountInput = findViewById(R.id.llAmountInput)
        etPaymentAmount = findViewById(R.id.etPaymentAmount)
        ivClearAmount = findViewById(R.id.ivClearAmount)
        tvTotalWaitAmount = findViewById(R.id.tvTotalWaitAmount)
        tvCouponAmount = findViewById(R.id.tvCouponAmount)
        llCouponInfo = findViewById(R.id.llCouponInfo)
        rvPaymentMethods = findViewById(R.id.rvPaymentMethods)
        tvExpandMore = findViewById(R.id.tvExpandMore)
        ivExpandArrow = findViewById(R.id.ivExpandArrow)
        llBankCardSection = findViewById(R.id.llBankCardSection)
        rvBankCards = findViewById(R.id.rvBankCards)
        tvNoBankCard = findViewById(R.id.tvNoBankCard)
        tvAddCard = findViewById(R.id.tvAddCard)
        llExpandMore = findViewById(R.id.llExpandMore)
        llExpandMoreBank = findViewById(R.id.llExpandMoreBank)
        btnConfirmPay = findViewById(R.id.btnConfirmPay)

        // 设置初始数据
        tvPaymentAmount.text = paymentAmount
        // The input field starts with the full amount so it has text even before input mode clears
        // it.
        etPaymentAmount.setText(paymentAmount)
        tvTotalWaitAmount.text = "总计：$totalWaitAmount"
        // 显示优惠券信息
        updateCouponDisplay()
        // Resets currentAmount to the constructor amount each time the views are bound.
        currentAmount = paymentAmount
    }

    /**
     * 通知金额变化
     */
    private fun notifyCouponAmountChanged(amount: Double) {
        // Formatting before comparing makes equivalent inputs match: typing "12.5" and then
        // "12.50" both give "12.50", so the second edit sends no request. The field starts null,
        // so the first call always queries.
        val amountStr = String.format("%.2f", amount)
        // 如果金额没有变化，不请求优惠券列表
        if (amountStr == lastCouponQueryAmount) {
            return
        }
        lastCouponQueryAmount = amountStr
        reloadCouponList(amount)
        // Called right after the request is started, without waiting for it, so the host hears
        // about the new amount at once.
        onAmountChanged?.invoke(amountStr)
    }

    /**
     * 上一次查询优惠券列表的金额
     */
    private var lastCouponQueryAmount: String? = null

    /**
     * 重新加载优惠券列表
     */
    private fun reloadCouponList(payMoney: Double) {
        val userId = UserDataManager.getUserId()
        // Without a user id, a shopId or a positive amount no query is made and the coupon line
        // falls back to "no coupon". For example, clearing the field gives 0.0 and takes this
        // path.
        if (userId.isNullOrEmpty() || shopId.isEmpty() || payMoney <= 0) {
            currentCouponAmount = "0.00"
            updateCouponDisplay()
            return
        }
        val request =
            CouponPayStaRequest(shopId, payMoney, userId, "staPay")
        // If getMethod() returns null the chain stops and the shown coupon amount stays as it was.
        // A success goes to onCouponListLoaded and a failure goes to onCouponLoadFailed.
        RxManager.getMethod()?.getUserCouponListByPaySta(request)?.requestWithLoading(
            {},
            { data, _ -> onCouponListLoaded(data) },
            { _ -> onCouponLoadFailed() }
        )
    }

    private fun onCouponLoadFailed() {
        // 重置优惠券金额显示为默认值
        currentCouponAmount = "0.00"
        updateCouponDisplay()
    }

    private fun onCouponListLoaded(response: CouponListByPayStaResponse) {
        // Only the first usable coupon is read; its discountAmount becomes the shown value, and a
        // null list or amount counts as "0.00".
        val canList = response.canList ?: emptyList()
        if (canList.isNotEmpty()) {
            // 取第一个可用优惠券的折扣金额
            val firstCoupon = canList.first()
            currentCouponAmount = firstCoupon.discountAmount ?: "0.00"
        } else {
            currentCouponAmount = "0.00"
        }
        updateCouponDisplay()
    }

    /**
     * 更新优惠券显示
     */
    @SuppressLint("SetTextI18n")
    private fun updateCouponDisplay() {
        val amount = currentCouponAmount.toDoubleOrNull() ?: 0.0
        // A positive value is shown as a deduction, for example "5.00" becomes "-5.00" in red.
        // Zero or unparsable text shows the no_coupon string in grey.
        if (amount > 0) {
            tvCouponAmount.text = "-$currentCouponAmount"
            tvCouponAmount.setTextColor(context.resources.getColor(R.color.red))
        } else {
            tvCouponAmount.text = context.getString(R.string.no_coupon)
            tvCouponAmount.setTextColor(context.resources.getColor(R.color.c_999999))
        }
    }

    private fun setupRecyclerViews() {
        // 支付方式列表
        rvPaymentMethods.layoutManager = LinearLayoutManager(context)
        // Both adapters wrap the popup's own mutable lists, so later changes to paymentMethods and
        // bankCards show up after a notify call.
        paymentMethodAdapter = PaymentMethodAdapter(paymentMethods)
        rvPaymentMethods.adapter = paymentMethodAdapter

        // 银行卡列表
        rvBankCards.layoutManager = LinearLayoutManager(context)
        bankCardAdapter = BankCardAdapter(bankCards)
        rvBankCards.adapter = bankCardAdapter
    }

    private fun setupListeners() {
        // 关闭按钮
        ivClose.setOnClickListener {
            // The keyboard is hidden before dismissing. If it was up, the 300 ms delay lets it
            // finish hiding before the popup closes.
            hideKeyboard()
            lifecycleScope.launch {
                // 键盘显示时等待其收起后再关闭
                if (isShowKeyboard) {
                    delay(300)
                }
                dismiss()
            }
        }

        // 支付方式选择
        paymentMethodAdapter.setOnItemClickListener { _, _, position ->
            if (position < paymentMethods.size) {
                // The bounds check guards against a stale click position; a null type is passed on
                // as an empty string, which matches no item.
                selectPaymentMethod(paymentMethods[position].type ?: "")
            }
        }

        // 展开更多支付方式
        llExpandMore.setOnClickListener {
            // Both expand rows run the same toggle and then hide themselves. Nothing in this class
            // makes them visible again after a click.
            toggleMorePayMethods()
            llExpandMore.visibility = View.GONE
            llExpandMoreBank.visibility = View.GONE
        }
        // 展开更多银行卡选择
        llExpandMoreBank.setOnClickListener {
            toggleMorePayMethods()
            llExpandMore.visibility = View.GONE
            llExpandMoreBank.visibility = View.GONE
        }
        // 银行卡选择
        bankCardAdapter.setOnItemClickListener { _, _, position ->
            selectBankCard(position)
        }

        // 添加银行卡
        tvAddCard.setOnClickListener {
            onAddBankCard?.invoke()
        }

        findViewById<View>(R.id.tvFriendPay).setOnClickListener {
            // The popup closes before the friend-pay callback runs.
            dismiss()
            onFriendPay?.invoke()
        }

        llCouponInfo.setOnClickListener {
             onSelectCoupon?.invoke()
        }

        // 修改金额按钮
        tvModifyAmount.setOnClickListener {
            switchToInputMode()
        }

        // 点击输入区域时聚焦输入框并弹出键盘
        llAmountInput.setOnClickListener {
            etPaymentAmount.requestFocus()
            showKeyboard()
        }

        // 清除按钮
        ivClearAmount.setOnClickListener {
            etPaymentAmount.setText("")
        }

        // 金额输入 - 实时限制大小
        etPaymentAmount.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // 控制清除按钮的显示/隐藏
                ivClearAmount.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE

                // 实时限制输入值不超过 totalWaitAmount
                s?.let { editable ->
                    val inputStr = editable.toString()
                    // 检查小数点后位数
                    val decimalIndex = inputStr.indexOf('.')
                    if (decimalIndex != -1 && inputStr.length - decimalIndex - 1 > 2) {
                        // 小数点后超过2位，截取前两位
                        val truncated = inputStr.substring(0, decimalIndex + 3)
                        // The watcher is detached around setText so its own correction does not
                        // call afterTextChanged again. For example, "12.345" has three digits
                        // after the point (6 - 2 - 1 = 3) and is cut to substring(0, 5) = "12.34".
                        etPaymentAmount.removeTextChangedListener(this)
                        etPaymentAmount.setText(truncated)
                        etPaymentAmount.setSelection(truncated.length)
                        etPaymentAmount.addTextChangedListener(this)
                        return
                    }

                    // Empty input counts as 0.0, so clearing the field still sends 0.0 on to the
                    // coupon check, which then resets the coupon.
                    val inputValue = inputStr.trim().ifEmpty { "0" }.toDoubleOrNull() ?: 0.0
                    val maxAmount = totalWaitAmount.toDoubleOrNull() ?: 0.0

                    // Example: with totalWaitAmount "300" and input "350", the field is replaced
                    // by "300" with the cursor at the end. After either correction the early
                    // return means no coupon query is made on this pass.
                    if (inputValue > maxAmount) {
                        // 超过最大值，截取为最大值
                        etPaymentAmount.removeTextChangedListener(this)
                        etPaymentAmount.setText(totalWaitAmount)
                        etPaymentAmount.setSelection(totalWaitAmount.length)
                        etPaymentAmount.addTextChangedListener(this)
                        return
                    }

                    // 金额变化时通知更新优惠券列表
                    notifyCouponAmountChanged(inputValue)
                }
            }
        })

        // 输入框焦点变化处理
        etPaymentAmount.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // 失去焦点时验证并更新金额
                validateAndUpdateAmount()
            }
        }

        // 确认支付
        btnConfirmPay.setOnClickListener {
            performPayment()
        }
    }

    /**
     * 选择银行卡
     * @param position 银行卡在列表中的位置索引
     */
    private fun selectBankCard(position: Int) {
        // An index at or past the end of the list is ignored, which leaves the previous selection
        // and card number unchanged.
        if (bankCards.size <= position) return

        // Exactly one card ends up selected, so the adapter only ever shows the card whose number
        // is stored.
        bankCards.forEachIndexed { index, card ->
            card.isSelected = index == position
        }
        selectedBankCardNo = bankCards[position].outTradeNo
        bankCardAdapter.notifyDataSetChanged()
    }

    /**
     * 设置银行列表
     * @param bankCardList 银行列表
     * @param position -1：自动选中最后一个 其他是选中对应位置
     */
    fun setBankCards(bankCardList: List<BankCardItem>, position:Int = -1) {
        // The list is replaced, not merged. The adapter wraps this same list, so a notify call is
        // enough to show the change.
        bankCards.clear()
        bankCards.addAll(bankCardList)
        // 适配器未初始化时抛出异常
        bankCardAdapter
        // Runs before the isShow check so the list or the "no card" text reflects the new data
        // even while hidden.
        updateUI()
        if (!isShow) return
        // A negative position selects the newest (last) card, for example index 2 of three cards.
        // A position past the end only refreshes the list and keeps any previous selection.
        if(position < 0){
            if (bankCards.isEmpty()) {
                bankCardAdapter.notifyDataSetChanged()
            } else {
                selectBankCard(bankCards.size - 1)
            }
        } else {
            if (bankCards.size <= position) {
                bankCardAdapter.notifyDataSetChanged()
            } else {
                selectBankCard(position)
            }
        }
    }

    /**
     * 更新优惠券金额
     */
    fun updateCouponAmount(couponAmount: String?) {
        // A null argument becomes "0.0", which updateCouponDisplay parses as zero and shows as "no
        // coupon".
        currentCouponAmount = couponAmount ?: "0.0"
        updateCouponDisplay()
    }

    /**
     * 选择支付方式
     */
    private fun selectPaymentMethod(type: String) {
        // 更新选中状态
        paymentMethods.forEach { it.isSelected = false }
        // Every item is cleared first so only the matching type stays selected; an unknown type
        // leaves none selected.
        paymentMethods.find { it.type == type }?.isSelected = true

        selectedPayType = type

        // 如果选择了银行卡支付，自动展开额外区域
        if (type == "hlb") {
            showMorePayMethods = true
        }

        updateUI()
    }

    /**
     * 切换显示更多支付方式
     */
    private fun toggleMorePayMethods() {
        // Closing the expanded state moves the selection off "hlb" onto the first other channel,
        // falling back to "zfb". The new flag is the opposite of what the adapter currently
        // reports as open.
        if (showMorePayMethods) {
            // 选择默认一个三方支付方式
            selectPaymentMethod(paymentMethods.find { it.type != "hlb" }?.type ?: "zfb")
        }
        showMorePayMethods = !paymentMethodAdapter.isOpen
        updateUI()
    }

    /**
     * 更新UI显示
     */
    private fun updateUI() {
        // 更新支付方式列表的展开状态
        paymentMethodAdapter.setOpen(showMorePayMethods)

        // 更新银行卡列表区域的可见性
        val showBankCards = selectedPayType == "hlb"
        // The bank card area appears only for "hlb". Inside it, the list and the "no card" text
        // are shown one at a time, depending on whether any cards exist.
        if (showBankCards) {
            llBankCardSection.visibility = View.VISIBLE
            // 根据是否有银行卡来显示/隐藏列表和提示文字
            val hasBankCards = bankCards.isNotEmpty()
            rvBankCards.visibility = if (hasBankCards) View.VISIBLE else View.GONE
            tvNoBankCard.visibility = if (hasBankCards) View.GONE else View.VISIBLE
        } else {
            llBankCardSection.visibility = View.GONE
        }
    }

    private fun performPayment() {
        // 验证和更新金额
        if (isInputMode && !validateAndUpdateAmount()) {
            return
        }
        // 验证金额是否大于0
        val amount = currentAmount.toDoubleOrNull() ?: 0.0
        // A zero or unparsable amount shows a toast and reopens the empty input field.
        if (amount <= 0) {
            Toaster.show("请输入正确的还款金额")
            // 切换到输入模式
            switchToInputMode()
            return
        }
        // 如果选择了银行卡支付，验证是否选择了银行卡
        if (selectedPayType == "hlb" && selectedBankCardNo == null) {
            Toaster.show("请选择银行卡")
            return
        }

        // 触发确认回调
        onConfirm?.invoke(selectedPayType, selectedBankCardNo, currentAmount)
        // For "antPay" the popup stays open after the callback; every other type closes it.
        if (selectedPayType != "antPay"){
            dismiss()
        }
    }

    /**
     * 切换到输入模式
     */
    private fun switchToInputMode() {
        isInputMode = true
        llAmountDisplay.visibility = View.GONE
        llAmountInput.visibility = View.VISIBLE
        etPaymentAmount.isFocusable = true
        etPaymentAmount.isFocusableInTouchMode = true
        // The field is cleared rather than pre-filled, so the user types a new amount from
        // scratch. Leaving it empty makes the committed amount "0.00".
        etPaymentAmount.setText("")
        etPaymentAmount.setSelection(etPaymentAmount.text.length)
        etPaymentAmount.requestFocus()
        showKeyboard()
    }

    /**
     * 切换到显示模式
     */
    @SuppressLint("SetTextI18n")
    private fun switchToDisplayMode() {
        isInputMode = false
        llAmountDisplay.visibility = View.VISIBLE
        llAmountInput.visibility = View.GONE
        // Making the field unfocusable also drops its focus, which is one way the focus listener
        // can trigger validation.
        etPaymentAmount.isFocusable = false
        etPaymentAmount.isFocusableInTouchMode = false
        hideKeyboard()
    }

    /**
     * 验证并更新金额
     */
    @SuppressLint("SetTextI18n")
    private fun validateAndUpdateAmount(): Boolean {
        val inputStr = etPaymentAmount.text.toString().trim()

        // An empty entry commits "0.00" and returns to display mode without a coupon query.
        // performPayment then rejects the zero amount.
        if (inputStr.isEmpty()) {
            // 空输入，金额置为0
            currentAmount = "0.00"
            tvPaymentAmount.text = currentAmount
            switchToDisplayMode()
            return true
        }

        // Unparsable text counts as 0.0 and takes the zero branch below.
        val inputValue = inputStr.toDoubleOrNull() ?: 0.0
        val maxAmount = totalWaitAmount.toDoubleOrNull() ?: 0.0

        if (inputValue > maxAmount) {
            // 超过剩余可还款，设置为最大值
            currentAmount = totalWaitAmount
            tvPaymentAmount.text = currentAmount
            etPaymentAmount.setText(totalWaitAmount)
            etPaymentAmount.setSelection(totalWaitAmount.length)
        }

        if (inputValue <= 0) {
            // 小于等于0
            currentAmount = "0.00"
            tvPaymentAmount.text = currentAmount
            switchToDisplayMode()
            return true
        }

        // 有效金额，更新并切换回显示模式
        currentAmount = String.format("%.2f", inputValue)
        tvPaymentAmount.text = currentAmount
        switchToDisplayMode()

        // 通知金额变化，更新优惠券信息
        notifyCouponAmountChanged(inputValue)
        return true
    }

    /**
     * 获取输入框金额
     */
    fun getInputAmount(): Double {
        // Reads the field directly, not currentAmount. It returns 0.0 for empty or unparsable text
        // and applies no clamping.
        return if (etPaymentAmount.text.isNullOrEmpty()) {
            0.0
        } else {
            try {
                etPaymentAmount.text.toString().toDouble()
            } catch (e: Exception) {
                0.0
            }
        }
    }

    // 显示键盘
    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it, and the field should have focus
        // first, which is why callers request focus just before this.
        imm.showSoftInput(etPaymentAmount, InputMethodManager.SHOW_IMPLICIT)
    }

    // 隐藏键盘
    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etPaymentAmount.windowToken, 0)
    }

    /**
     * Reports keyboard visibility and height from the host activity. Every later layout pass in
     * viewHeightListener uses the stored height.
     */
    private val onKeyboardListener = OnKeyboardListener { isShow, height ->
        isShowKeyboard = isShow
        keyboardHeight = height
    }

    // 视图高度监听器
    private val viewHeightListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // The panel is capped at the screen height minus the keyboard, for example 2400 - 800 =
        // 1600 px. If it is already shorter than that cap, it goes back to WRAP_CONTENT instead of
        // a fixed height.
        override fun onGlobalLayout() {
            // 屏幕高度减去键盘高度
            var maxHeight = DensityUtils.getDisplay(context).heightPixels - keyboardHeight
            // 判断当前视图高度是否小于最大高度
            if (llParent.height < maxHeight) {
                maxHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // 更新视图高度
            val layoutParams = llParent.layoutParams
            // Setting the same height again would request another layout pass, and with it this listener, forever.
            if (layoutParams.height == maxHeight) return
            layoutParams.height = maxHeight
            llParent.layoutParams = layoutParams
        }
    }
}
