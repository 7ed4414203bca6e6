/*
 * Shows the voucher detail rows for one order and lets the user claim the cards of each period or
 * view them. initData loads the rows. A row button goes through handleAction, which by status
 * either claims and reloads the list two seconds later, or fetches the cards and opens
 * CardListPopup. The popup calls back into the public retryCard and copyToClipboard. Each request
 * needs both RxManager.method and UserDataManager.userId, and silently does nothing if either is
 * null.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mine.VoucherDetailAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.quota.VoucherCardItem
import com.alronor.emotionvalue.bean.quota.VoucherDetailItem
import com.alronor.emotionvalue.databinding.ActivityVoucherDetailBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

class VoucherDetailActivity : BaseActionbarActivity<ActivityVoucherDetailBinding>() {

    companion object {
        private const val EXTRA_ORDER_ID = "orderId"

        /**
         * This is the only place the order id is passed in; a missing extra becomes an empty id in
         * initView.
         */
        fun open(context: Context, orderId: String) {
            val intent = Intent(context, VoucherDetailActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            context.startActivity(intent)
        }
    }

    private lateinit var adapter: VoucherDetailAdapter
    private var orderId = ""

    override fun getViewBinding(): ActivityVoucherDetailBinding {
        return ActivityVoucherDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initActionbar("购物券详情")
        orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        adapter = VoucherDetailAdapter()
        binding.rvDetailList.layoutManager = LinearLayoutManager(this)
        binding.rvDetailList.adapter = adapter
        // Both row buttons run the same handler, so the item's status alone decides what happens.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.btnAction -> handleAction(item)
                R.id.btnRetry -> handleAction(item)
            }
        }
    }

    override fun initEvent() {
    }

    override fun initData() {
        loadDetail()
    }

    private fun handleAction(item: VoucherDetailItem) {
        // Status 2 opens the card list for that period, 1 or -1 claims the card, and anything
        // else, including null, only shows a toast.
        when (item.status) {
            2 -> loadCardList(item.paorderId ?: "", item.currentPeriods ?: 0)
            1, -1 -> claimCard(item)
            else -> Toaster.show("当前状态暂不可领取！")
        }
    }

    private fun loadDetail() {
        val method = RxManager.method ?: return
        val userId = UserDataManager.userId ?: return
        val map = mapOf(
            "uid" to userId,
            "orderId" to orderId,
        )
        method.getPacksOrderDetail(map).request(
            { data, _ ->
                if (data.isEmpty()) {
                    binding.rvDetailList.visibility = View.GONE
                    binding.tvEmpty.visibility = View.VISIBLE
                } else {
                    binding.rvDetailList.visibility = View.VISIBLE
                    binding.tvEmpty.visibility = View.GONE
                    adapter.setNewData(data.toMutableList())
                }
            },
            { msg ->
                LogUtils.e("loadDetail 失败: $msg")
                Toaster.show(msg)
            }
        )
    }

    private fun claimCard(item: VoucherDetailItem) {
        val method = RxManager.method ?: return
        val userId = UserDataManager.userId ?: return
        val map = mapOf(
            "uid" to userId,
            "orderId" to (item.paorderId ?: ""),
            "currentPeriods" to (item.currentPeriods ?: 0),
        )
        method.getPacksOrderCard(map).request(
            { _, _ ->
                Toaster.show("领取成功!")
                // The reload is posted on the RecyclerView with a 2000 ms delay, so it runs later
                // on the main thread rather than straight after the claim.
                binding.rvDetailList.postDelayed({ loadDetail() }, 2000)
            },
            { msg ->
                LogUtils.e("claimCard 失败: $msg")
                Toaster.show(msg)
            }
        )
    }

    private fun loadCardList(orderId: String, currentPeriods: Int) {
        val method = RxManager.method ?: return
        val userId = UserDataManager.userId ?: return
        val map = mapOf(
            "uid" to userId,
            "orderId" to orderId,
            "currentPeriods" to currentPeriods,
        )
        method.getPacksOrderCardList(map).request(
            { cards, _ ->
                if (cards.isNotEmpty()) {
                    showCardListPopup(cards)
                }
            },
            { msg ->
                LogUtils.e("loadCardList 失败: $msg")
                Toaster.show(msg)
            }
        )
    }

    fun retryCard(card: VoucherCardItem) {
        val method = RxManager.method ?: return
        val userId = UserDataManager.userId ?: return
        val map = mapOf(
            "uid" to userId,
            "orderId" to (card.paorderId ?: ""),
            "currentPeriods" to (card.currentPeriods ?: 0),
            "staId" to (card.staId ?: ""),
        )
        method.packsCardReSend(map).request(
            { _, _ ->
                Toaster.show("领取成功!")
                // A successful resend fetches the card list again, which opens a new popup; the
                // popup that made the call is not dismissed here.
                loadCardList(card.paorderId ?: "", card.currentPeriods ?: 0)
            },
            { msg ->
                LogUtils.e("retryCard 失败: $msg")
                Toaster.show(msg)
            }
        )
    }

    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled "card" and holds the raw text, which may be empty when the card had
        // no value.
        clipboard.setPrimaryClip(ClipData.newPlainText("card", text))
        Toaster.show("复制成功!")
    }

    private fun showCardListPopup(cards: List<VoucherCardItem>) {
        XPopup.Builder(this)
            .asCustom(CardListPopup(this, cards))
            .show()
    }
}
