/*
 * Shows a centered XPopup dialog with a lottery draw result and reports the user's choice back
 * through the onAction callback. onCreate looks up every view in the layout once. It then picks
 * one of four layouts from prize.codeValType, showing or hiding the coupon block, the prize image,
 * the tip and the button rows. After that it wires the buttons. The close icon and the cancel
 * button both send "close", and the address button sends "address". The acknowledge button only
 * dismisses.
 */
package com.alronor.emotionvalue.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.lottery.PrizeItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil

/**
 * 抽奖结果弹窗
 * 使用 XPopup
 */
class LotteryResultDialog(
    context: Context,
    private val prize: PrizeItem,
    private val onAction: (String) -> Unit // "address", "close"
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_lottery_result

    override fun onCreate() {
        super.onCreate()
        // These lookups run on every onCreate, and none of the views is checked for null. A layout
        // missing any of these ids would fail as soon as one of them is used.
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        val ivPrize = findViewById<ImageView>(R.id.ivPrize)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvPrizeName = findViewById<TextView>(R.id.tvPrizeName)
        val llCoupon = findViewById<LinearLayout>(R.id.llCoupon)
        val tvCouponAmount = findViewById<TextView>(R.id.tvCouponAmount)
        val tvCouponTitle = findViewById<TextView>(R.id.tvCouponTitle)
        val btnKnow = findViewById<TextView>(R.id.btnKnow)
        val tvTip = findViewById<TextView>(R.id.tvTip)
        val llProductBtns = findViewById<LinearLayout>(R.id.llProductBtns)
        val btnCancel = findViewById<TextView>(R.id.btnCancel)
        val btnAddress = findViewById<TextView>(R.id.btnAddress)

        // 关闭按钮
        ivClose.setOnClickListener {
            onAction("close")
            dismiss()
        }

        // 根据奖品类型设置UI
        when (prize.codeValType) {
            // 积分
            1 -> {
                tvTitle.text = "恭喜您获得"
                // Each of the four branches sets the visibility of all seven toggled views itself,
                // so none of the layout's default visibility carries into a branch.
                ivClose.visibility = View.VISIBLE
                ivPrize.visibility = View.VISIBLE
                ivPrize.setImageResource(R.drawable.prize)
                llCoupon.visibility = View.GONE
                tvPrizeName.visibility = View.VISIBLE
                tvPrizeName.text = "${prize.codeValTypeContent}积分"
                btnKnow.visibility = View.VISIBLE
                tvTip.visibility = View.VISIBLE
                tvTip.text = "可在【我的-积分-积分获得明细】中查看"
                llProductBtns.visibility = View.GONE
            }
            // 优惠券
            2 -> {
                tvTitle.text = "恭喜您获得"
                ivClose.visibility = View.VISIBLE
                ivPrize.visibility = View.GONE
                llCoupon.visibility = View.VISIBLE
                // The amount goes through toInt(), so it is shown with no decimal part. For
                // example, an amount of 20.0 renders as "￥20".
                tvCouponAmount.text = "￥${prize.couponAmount.toInt()}"
                // A null couponTitle falls back to the generic coupon label.
                tvCouponTitle.text = prize.couponTitle ?: "满减券"
                tvPrizeName.visibility = View.GONE
                btnKnow.visibility = View.VISIBLE
                tvTip.visibility = View.VISIBLE
                tvTip.text = "可在【我的-优惠券】中查看"
                llProductBtns.visibility = View.GONE
            }
            // 实物奖品
            3 -> {
                tvTitle.text = "恭喜您获得"
                ivClose.visibility = View.VISIBLE
                // The image is loaded only when awardImg is non-null and non-empty. Otherwise this
                // branch sets no image on ivPrize.
                ivPrize.visibility = View.VISIBLE
                // Load prize image from URL
                prize.awardImg?.let { imgUrl ->
                    if (imgUrl.isNotEmpty()) {
                        ImageLoaderUtil.getInstance().loadImage(ivPrize, prize.awardImg)
                    }
                }
                llCoupon.visibility = View.GONE
                tvPrizeName.visibility = View.VISIBLE
                tvPrizeName.text = prize.awardTitle ?: ""
                // For a physical prize the acknowledge button is hidden. The only ways out are the
                // close icon, cancel and the address button, and all three invoke onAction.
                btnKnow.visibility = View.GONE
                tvTip.visibility = View.GONE
                llProductBtns.visibility = View.VISIBLE
            }
            // 谢谢惠顾
            4 -> {
                tvTitle.text = "谢谢惠顾"
                // With the close icon hidden, btnKnow is the only visible button. So a "thanks for
                // playing" result never triggers onAction.
                ivClose.visibility = View.GONE
                ivPrize.visibility = View.VISIBLE
                ivPrize.setImageResource(R.drawable.thanks)
                llCoupon.visibility = View.GONE
                tvPrizeName.visibility = View.GONE
                btnKnow.visibility = View.VISIBLE
                tvTip.visibility = View.GONE
                llProductBtns.visibility = View.GONE
            }
            else -> {
                // An unknown codeValType closes the popup at once. The return skips the listener
                // setup below, so no button is ever wired.
                dismiss()
                return
            }
        }

        // 知道了按钮（积分/优惠券/谢谢惠顾）
        btnKnow.setOnClickListener {
            // Unlike the other exits, this button dismisses without calling onAction. The caller
            // is not told which prize was acknowledged.
            dismiss()
        }

        // 取消按钮（实物奖品）
        btnCancel.setOnClickListener {
            // Cancel reports "close", the same as the close icon, so the caller cannot tell the
            // two apart.
            onAction("close")
            dismiss()
        }

        // 填写地址按钮（实物奖品）
        btnAddress.setOnClickListener {
            // onAction runs before dismiss(), so the caller receives "address" while the popup is
            // still showing.
            onAction("address")
            dismiss()
        }
    }
}
