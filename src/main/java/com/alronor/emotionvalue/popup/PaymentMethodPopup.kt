/*
 * Bottom-sheet picker for a payment channel, plus a bank card when the chosen channel is "hlb".
 * The constructor supplies the channels, the wanted initial type, the cards, the amount text and
 * the callbacks. onCreate binds the views, orders the channels, attaches adapters that hold the
 * same mutable lists as this class, and wires the clicks. Selection state lives in selectedPayType
 * and selectedBankCardNo, and updateUI derives the bank-card section's visibility from them.
 * Confirm hands both values to onConfirm and dismisses the sheet.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.BankCardAdapter
import com.alronor.emotionvalue.adapter.PaymentMethodAdapter
import com.alronor.emotionvalue.bean.payment.BankCardItem
import com.alronor.emotionvalue.bean.payment.PayChannelItem

class PaymentMethodPopup(
    context: Context,
    private val payChannels: List<PayChannelItem> = emptyList(),
    private val initialSelectedPayType: String = "zfb",
    private val bankCardList: List<BankCardItem> = emptyList(),
    private val amount: CharSequence? = null,
    private val onAddBankCard: (() -> Unit)? = null,
    private val onSelectionChanged: ((String) -> Unit)? = null,
    private val onConfirm: (payType: String, cardNo: String?) -> Unit
) : BottomPopupView(context) {

    private lateinit var ivClose: ImageView
    private lateinit var rvPaymentMethods: RecyclerView
    private lateinit var llBankCardSection: LinearLayout
    private lateinit var rvBankCards: RecyclerView
    private lateinit var tvNoBankCard: TextView
    private lateinit var tvAddCard: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var tvAmount: TextView
    private lateinit var llExpandMore: LinearLayout
    private lateinit var tvExpandMore: TextView
    private lateinit var ivExpandArrow: ImageView

    private lateinit var adapter: PaymentMethodAdapter
    private var bankCardAdapter: BankCardAdapter? = null

    /**
     * Shared with BankCardAdapter by reference: setBankCards changes it in place, so the adapter
     * sees the new cards after a notify.
     */
    private val bankCards = mutableListOf<BankCardItem>()
    /**
     * outTradeNo of the last selected card; null until a card is picked, and passed to onConfirm
     * as cardNo whichever channel is chosen.
     */
    private var selectedBankCardNo: String? = null
    /**
     * The same instance is given to PaymentMethodAdapter, so isSelected flags set here show up
     * after notifyDataSetChanged.
     */
    private val paymentMethods = mutableListOf<PayChannelItem>()
    /**
     * Placeholder until initPaymentMethods resolves it against the channels that are actually
     * available.
     */
    private var selectedPayType: String = "zfb"

    /**
     * Must run after the views are bound in onCreate, because it ends with updateUI, which touches
     * lateinit views.
     */
    private fun initPaymentMethods() {
        paymentMethods.clear()

        // Channels are listed in a fixed order: zfb, wx, syt, hlb
        paymentMethods.addAll(payChannels.filter { it.type == "zfb" })
        paymentMethods.addAll(payChannels.filter { it.type == "wx" })
        paymentMethods.addAll(payChannels.filter { it.type == "syt" })
        paymentMethods.addAll(payChannels.filter { it.type == "hlb" })

        // Types other than the four listed are dropped, and several channels of one type are kept
        // side by side. With none left, a single zfb entry keeps the list and the selection from
        // being empty.
        if (paymentMethods.isEmpty()) {
            paymentMethods.add(
                PayChannelItem(
                    type = "zfb",
                    icon = R.drawable.zhifubao,
                    name = "支付宝",
                    byname = "支付宝支付",
                    isShow = 1,
                    isSelected = false
                )
            )
        }

        // Keeps the wanted type only if it survived filtering, else takes the first entry: wanted
        // "wx" with channels [zfb, hlb] yields "zfb".
        selectedPayType = paymentMethods.find { it.type == initialSelectedPayType }?.type
            ?: paymentMethods.firstOrNull()?.type.orEmpty()
        // Flags every channel of the chosen type, so duplicates of that type are all marked
        // selected.
        paymentMethods.forEach { it.isSelected = it.type == selectedPayType }

        updateUI()
    }

    /**
     * Replaces the card list in place, and position picks the card to select, with a negative
     * value meaning the last one. Before onCreate the adapter is null, so the list is only stored,
     * and onCreate then replaces it with the constructor's bankCardList.
     */
    fun setBankCards(bankCardList: List<BankCardItem>, position: Int = -1) {
        bankCards.clear()
        bankCards.addAll(bankCardList)
        val bankCardAdapter = bankCardAdapter
        if (bankCardAdapter != null) {
            updateUI()
        }
        // Selection happens only once the adapter exists and the popup reports itself shown. For
        // example, position 5 with three cards only redraws, and -1 with three cards selects index
        // 2.
        if (bankCardAdapter != null && isShow) {
            // A negative position selects the last card
            if (position < 0) {
                if (bankCards.isEmpty()) {
                    bankCardAdapter.notifyDataSetChanged()
                } else {
                    selectBankCard(bankCards.size - 1)
                }
            } else if (bankCards.size <= position) {
                bankCardAdapter.notifyDataSetChanged()
            } else {
                selectBankCard(position)
            }
        }
    }

    /**
     * position indexes paymentMethods, and only that item stays selected. The listener then hears
     * the new type, and the list and the bank section are refreshed; the card choice is left as it
     * was.
     */
    private fun selectPaymentMethod(position: Int) {
        val item = paymentMethods[position]
        paymentMethods.forEach { it.isSelected = false }
        item.isSelected = true
        selectedPayType = item.type.orEmpty()
        onSelectionChanged?.invoke(selectedPayType)
        adapter.notifyDataSetChanged()
        updateUI()
    }

    /**
     * Out-of-range positions are ignored and keep the previous card. Otherwise exactly the chosen
     * card is flagged, and its outTradeNo is kept for confirm.
     */
    private fun selectBankCard(position: Int) {
        if (bankCards.size <= position) {
            return
        }
        bankCards.forEachIndexed { index, bankCardItem ->
            bankCardItem.isSelected = index == position
        }
        selectedBankCardNo = bankCards[position].outTradeNo
        bankCardAdapter?.notifyDataSetChanged()
    }

    private fun updateUI() {
        // The bank-card section belongs only to "hlb". Inside it, either the card list or the
        // empty-state text shows, never both.
        if (selectedPayType == "hlb") {
            llBankCardSection.visibility = View.VISIBLE
            val hasBankCards = bankCards.isNotEmpty()
            rvBankCards.visibility = if (hasBankCards) View.VISIBLE else View.GONE
            tvNoBankCard.visibility = if (hasBankCards) View.GONE else View.VISIBLE
        } else {
            llBankCardSection.visibility = GONE
        }
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.ivClose)
        rvPaymentMethods = findViewById(R.id.rvPaymentMethods)
        llBankCardSection = findViewById(R.id.llBankCardSection)
        rvBankCards = findViewById(R.id.rvBankCards)
        tvNoBankCard = findViewById(R.id.tvNoBankCard)
        tvAddCard = findViewById(R.id.tvAddCard)
        btnConfirm = findViewById(R.id.btnConfirm)
        tvAmount = findViewById(R.id.tvAmount)
        llExpandMore = findViewById(R.id.llExpandMore)
        tvExpandMore = findViewById(R.id.tvExpandMore)
        ivExpandArrow = findViewById(R.id.ivExpandArrow)

        // Non-empty is required because the span covers index 0 to 1. The first character is drawn
        // at 60% size, so in "¥9.90" only "¥" shrinks.
        if (!amount.isNullOrEmpty()) {
            val amountSpannable = SpannableString(amount)
            amountSpannable.setSpan(
                RelativeSizeSpan(0.6f),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvAmount.text = amountSpannable
            tvAmount.visibility = VISIBLE
        } else {
            tvAmount.visibility = GONE
        }

        // Must precede adapter creation so the adapter starts with the ordered, flagged list.
        initPaymentMethods()

        // The expand row appears only with three or more channels.
        if (paymentMethods.size > 2) {
            llExpandMore.visibility = VISIBLE
        }

        rvPaymentMethods.layoutManager = LinearLayoutManager(context)
        adapter = PaymentMethodAdapter(paymentMethods)
        rvPaymentMethods.adapter = adapter

        rvBankCards.layoutManager = LinearLayoutManager(context)
        bankCardAdapter = BankCardAdapter(bankCards)
        rvBankCards.adapter = bankCardAdapter

        // Loads the constructor's cards and asks for index 0, which is selected only if the popup
        // already reports itself shown.
        setBankCards(bankCardList, 0)

        ivClose.setOnClickListener { dismiss() }

        tvAddCard.setOnClickListener {
            onAddBankCard?.invoke()
        }

        // Toggles the adapter's isOpen flag. Opening hides this row, while closing restores the
        // text and arrow and reselects the first channel.
        llExpandMore.setOnClickListener {
            adapter.isOpen = !adapter.isOpen
            if (adapter.isOpen) {
                llExpandMore.visibility = GONE
                tvExpandMore.text = "收起更多支付方式"
                ivExpandArrow.rotation = 270f
            } else {
                tvExpandMore.text = "展开更多支付方式"
                ivExpandArrow.rotation = 90f
                selectPaymentMethod(0)
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            selectPaymentMethod(position)
        }

        // Non-null here because it was assigned just above.
        bankCardAdapter!!.setOnItemClickListener { _, _, position ->
            selectBankCard(position)
        }

        btnConfirm.setOnClickListener {
            // For "hlb" a card is mandatory, and the toast keeps the sheet open instead of
            // confirming.
            if (selectedPayType == "hlb" && selectedBankCardNo == null) {
                Toaster.show("请选择银行卡")
                return@setOnClickListener
            }
            onConfirm(selectedPayType, selectedBankCardNo)
            dismiss()
        }
    }

    /**
     * The layout must contain every id looked up in onCreate.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_payment_method
    }
}
