/*
 * Binds chat messages into a list with two row layouts, one for sent and one for received
 * messages, chosen by each ChatMessageItem's item type. For every row, convert first decides
 * whether to show a time header by comparing the row's send time with the previous row's, then
 * hands off to the sent or received binder. Each binder hides all content views and shows the
 * single one matching the message kind; order and product cards are filled by shared helpers. Taps
 * are forwarded through the public listener properties, and the id of the voice message being
 * played is kept here so that every row is redrawn when it changes.
 */
package com.alronor.emotionvalue.adapter.chat

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lljjcoder.utils.StatusBarUtil
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.chat.ChatMessage
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.utils.PriceUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatMessageAdapter(
    private val context: Context,
    private val shopLogo: String = ""
) : BaseMultiItemQuickAdapter<ChatMessageItem, BaseViewHolder>(null) {

    companion object {
        const val TYPE_SENT = 1
        const val TYPE_RECEIVED = 2
        /**
         * Five minutes in milliseconds: 5 × 60 × 1000 = 300000. A gap larger than this between
         * neighbouring rows brings up a new time header.
         */
        private const val TIME_INTERVAL = 5 * 60 * 1000L
    }

    /**
     * Send time of the previous list item, set in convert before the header decision. Zero means
     * the row is the first in the list.
     */
    private var lastMessageTime: Long = 0
    /**
     * Set only through updateVoicePlayingMessageId and compared with each message's messageId in
     * formatVoiceText to choose the voice prefix.
     */
    private var playingVoiceMessageId: String? = null

    /**
     * Upper bound in pixels for the text bubble width, computed once in init and applied to
     * tvContent in both binders.
     */
    private var contentMaxWidth: Int = 0

    /**
     * Callers assign these listeners, and a null listener makes the matching tap do nothing. Int
     * arguments are holder.adapterPosition, read when the tap happens.
     */
    var onVoiceClickListener: ((ChatMessage, Int) -> Unit)? = null
    var onImageClickListener: ((String, Int) -> Unit)? = null
    var onOrderClickListener: ((String) -> Unit)? = null
    var onProductClickListener: ((ChatMessage, Int) -> Unit)? = null
    var onRetryClickListener: ((ChatMessageItem, Int) -> Unit)? = null

    init {
        val displayMetrics = DensityUtils.getDisplay(context)
        val configuration = context.resources.configuration
        // The width is the screen width plus, in landscape only, the status bar height, minus
        // DensityUtils.dip2px(110f). For example, 1080 px wide in portrait with dip2px returning
        // 330 gives 1080 + 0 − 330 = 750 px.
        val offset = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            StatusBarUtil.getStatusBarHeight(context)
        } else {
            0
        }
        contentMaxWidth = displayMetrics.widthPixels + offset -  DensityUtils.dip2px(110f)
        // ChatMessageItem.getItemType returns one of these two constants, which selects the layout
        // inflated for the row.
        addItemType(TYPE_SENT, R.layout.item_chat_message_sent)
        addItemType(TYPE_RECEIVED, R.layout.item_chat_message_received)
    }

    /**
     * Called by the base adapter for each bound row. It sets the time header, which both layouts
     * share, then dispatches on item type; any type other than the two constants leaves the
     * content views unbound.
     */
    public override fun convert(holder: BaseViewHolder, item: ChatMessageItem) {
        val message = item.message
        val tvTime = holder.getView<TextView>(R.id.tvTime)

        // A header appears on the first row and on any row sent more than five minutes after the
        // previous row in the list.
        val position = holder.layoutPosition - headerLayoutCount
        // The position has header rows subtracted, so it indexes data. lastMessageTime is reloaded
        // from the preceding data item on every bind, so the header depends on the list neighbour
        // and not on the order rows are bound in. The first row gets 0, which forces a header.
        lastMessageTime = if (position > 0) data[position - 1].message.sentTime else 0
        if (shouldShowTime(message.sentTime)) {
            tvTime.visibility = View.VISIBLE
            tvTime.text = formatTime(message.sentTime)
            lastMessageTime = message.sentTime
        } else {
            tvTime.visibility = View.GONE
        }

        when (item.getItemType()) {
            TYPE_SENT -> bindSentMessage(holder, message)
            TYPE_RECEIVED -> bindReceivedMessage(holder, message)
        }
    }

    /**
     * Fills a sent row. Holders are recycled, so every content view is hidden first; one branch
     * then shows its view, and finally the send-status indicator is set.
     */
    private fun bindSentMessage(holder: BaseViewHolder, message: ChatMessage) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        val tvVoice = holder.getView<TextView>(R.id.tvVoice)
        val layoutOrder = holder.getView<View>(R.id.layoutOrder)
        val pbSending = holder.getView<ProgressBar>(R.id.pbSending)
        val tvRetry = holder.getView<TextView>(R.id.tvRetry)
        val layoutProduct = holder.getView<View>(R.id.layoutProduct)

        tvContent.maxWidth = contentMaxWidth

        tvContent.visibility = View.GONE
        ivImage.visibility = View.GONE
        tvVoice.visibility = View.GONE
        layoutOrder.visibility = View.GONE
        layoutProduct.visibility = View.GONE

        // Branches are tested top to bottom and the first true one wins. For example, a message
        // with messageType "product" and a non-empty imageUrl renders as an image, because the
        // image test comes first.
        when {
            message.messageType == "RC:TxtMsg" -> {
                tvContent.visibility = View.VISIBLE
                tvContent.text = message.content
            }

             (message.type == 3) || (message.messageType == "order") -> {
                layoutOrder.visibility = View.VISIBLE
                bindOrderMessage(layoutOrder, message)
            }

            // A non-empty imageUrl also matches, so any message reaching this branch with an image
            // URL is shown as an image, whatever its messageType.
            message.messageType == "image" || message.messageType == "RC:ImgMsg" || message.imageUrl.isNotEmpty() -> {
                ivImage.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(message.imageUrl)
                    .placeholder(R.drawable.product_default_img)
                    .into(ivImage)
                ivImage.setOnClickListener {
                    onImageClickListener?.invoke(message.imageUrl, holder.adapterPosition)
                }
            }

            // Reached only when no image URL was found, so a message carrying both an image and a
            // voice URL shows as an image.
            message.messageType == "voice" || message.messageType == "voice" || message.voiceUrl.isNotEmpty() -> {
                tvVoice.visibility = View.VISIBLE
                tvVoice.text = formatVoiceText(message)
                tvVoice.setOnClickListener {
                    onVoiceClickListener?.invoke(message, holder.adapterPosition)
                }
            }

            message.messageType == "product" -> {
                layoutProduct.visibility = View.VISIBLE
                bindProductMessage(holder, layoutProduct, message)
            }

            // The "unknown" branch and the fallback below put the same notice text in the content
            // view.
            message.messageType == "unknown" -> {
                tvContent.visibility = View.VISIBLE
                tvContent.text = "[暂不支持该消息，请更新到最新版查看此消息]"
            }

            else -> {
                tvContent.visibility = View.VISIBLE
                tvContent.text = "[暂不支持该消息，请更新到最新版查看此消息]"
            }
        }

        // "sending" shows the progress bar, "failed" shows the retry view, and any other status
        // hides both.
        when (message.status) {
            "sending" -> {
                pbSending.visibility = View.VISIBLE
                tvRetry.visibility = View.GONE
            }
            "failed" -> {
                pbSending.visibility = View.GONE
                tvRetry.visibility = View.VISIBLE
                tvRetry.setOnClickListener {
                    val position = holder.adapterPosition
                    // adapterPosition is -1 when the holder is no longer bound to an item, and
                    // then the retry callback is skipped. Otherwise the item passed is read from
                    // data at tap time.
                    if (position >= 0) {
                        onRetryClickListener?.invoke(data[position], position)
                    }
                }
            }
            else -> {
                pbSending.visibility = View.GONE
                tvRetry.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the same branch order as the sent binder, but with bg_placeholder as the placeholder
     * and no status views. It also loads the shop logo as a circular avatar.
     */
    private fun bindReceivedMessage(holder: BaseViewHolder, message: ChatMessage) {
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        val tvVoice = holder.getView<TextView>(R.id.tvVoice)
        val layoutOrder = holder.getView<View>(R.id.layoutOrder)
        val layoutProduct = holder.getView<View>(R.id.layoutProduct)

        tvContent.maxWidth = contentMaxWidth

        // With an empty shopLogo no load is made, and the avatar keeps its current drawable.
        if (shopLogo.isNotEmpty()) {
            Glide.with(mContext)
                .load(shopLogo)
                .placeholder(R.drawable.bg_placeholder)
                .circleCrop()
                .into(ivAvatar)
        }

        tvContent.visibility = View.GONE
        ivImage.visibility = View.GONE
        tvVoice.visibility = View.GONE
        layoutOrder.visibility = View.GONE
        layoutProduct.visibility = View.GONE

        when {
            message.messageType == "RC:TxtMsg" -> {
                tvContent.visibility = View.VISIBLE
                tvContent.text = message.content
            }

            (message.type == 3) || (message.messageType == "order") -> {
                layoutOrder.visibility = View.VISIBLE
                bindOrderMessage(layoutOrder, message)
            }

            message.messageType == "image" || message.messageType == "RC:ImgMsg" || message.imageUrl.isNotEmpty() -> {
                ivImage.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(message.imageUrl)
                    .placeholder(R.drawable.bg_placeholder)
                    .into(ivImage)
                ivImage.setOnClickListener {
                    onImageClickListener?.invoke(message.imageUrl, holder.adapterPosition)
                }
            }

            message.messageType == "voice" || message.messageType == "voice" || message.voiceUrl.isNotEmpty() -> {
                tvVoice.visibility = View.VISIBLE
                tvVoice.text = formatVoiceText(message)
                tvVoice.setOnClickListener {
                    onVoiceClickListener?.invoke(message, holder.adapterPosition)
                }
            }

            message.messageType == "product" -> {
                layoutProduct.visibility = View.VISIBLE
                bindProductMessage(holder, layoutProduct, message)
            }

            message.messageType == "unknown" -> {
                tvContent.visibility = View.VISIBLE
                tvContent.text = "[暂不支持该消息，请更新到最新版查看此消息]"
            }

            else -> {
                tvContent.visibility = View.VISIBLE
                tvContent.text = "[暂不支持该消息，请更新到最新版查看此消息]"
            }
        }

    }

    /**
     * Fills the order card from the message's product and order fields; both row types use it.
     */
    private fun bindOrderMessage(layoutOrder: View, message: ChatMessage) {
        val ivOrderImage = layoutOrder.findViewById<ImageView>(R.id.ivOrderImage)
        val tvOrderName = layoutOrder.findViewById<TextView>(R.id.tvOrderName)
        val tvOrderSku = layoutOrder.findViewById<TextView>(R.id.tvOrderSku)
        val tvOrderPrice = layoutOrder.findViewById<TextView>(R.id.tvOrderPrice)
        val tvOrderStatus = layoutOrder.findViewById<TextView>(R.id.tvOrderStatus)
        val tvOrderId = layoutOrder.findViewById<TextView>(R.id.tvOrderId)
        val tvOrderTag = layoutOrder.findViewById<TextView>(R.id.tvOrderTag)

        if (message.mainImageUrl.isNotEmpty()) {
            Glide.with(mContext)
                .load(message.mainImageUrl)
                .placeholder(R.drawable.product_default_img)
                .into(ivOrderImage)
        } else {
            // Clearing cancels any pending Glide request on this recycled view, so an earlier load
            // cannot replace the default image set on the next line.
            Glide.with(mContext).clear(ivOrderImage)
            ivOrderImage.setImageResource(R.drawable.product_default_img)
        }
        tvOrderName.text = message.productName
        tvOrderSku.text = message.skuTitle
        tvOrderPrice.text = "￥${PriceUtils.format(message.salePrice)}"
        tvOrderStatus.text = message.orderStatus
        tvOrderId.text = "订单号：${message.orderId}"

        if (message.tag.isNotEmpty()) {
            tvOrderTag.text = message.tag
            tvOrderTag.visibility = View.VISIBLE
        } else {
            tvOrderTag.visibility = View.GONE
        }

        // Taps on a card with an empty orderId are ignored.
        layoutOrder.setOnClickListener {
            if (message.orderId.isNotEmpty()) {
                onOrderClickListener?.invoke(message.orderId)
            }
        }
    }

    /**
     * Fills the product card and wires its tap to onProductClickListener with the current adapter
     * position.
     */
    private fun bindProductMessage(holder: BaseViewHolder, layoutProduct: View, message: ChatMessage) {
        val ivProductImage = layoutProduct.findViewById<ImageView>(R.id.ivProductImage)
        val tvProductName = layoutProduct.findViewById<TextView>(R.id.tvProductName)
        val tvProductText = layoutProduct.findViewById<TextView>(R.id.tvProductText)
        val tvProductStatus = layoutProduct.findViewById<TextView>(R.id.tvProductStatus)
        val tvProductPrice = layoutProduct.findViewById<TextView>(R.id.tvProductPrice)

        if (message.mainImageUrl.isNotEmpty()) {
            Glide.with(mContext)
                .load(message.mainImageUrl)
                .placeholder(R.drawable.product_default_img)
                .into(ivProductImage)
        } else {
            Glide.with(mContext).clear(ivProductImage)
            ivProductImage.setImageResource(R.drawable.product_default_img)
        }
        tvProductName.text = message.productName
        tvProductText.text = message.text

        // Three price cases. When AppConfigManager.isHide() is true, plain costPrice is shown.
        // Otherwise, when buyoutSend is not 2, salePrice is shown with the " 起/期" suffix. When
        // buyoutSend is 2, plain costPrice is shown.
        if (AppConfigManager.isHide()) {
            val price = "¥" + PriceUtils.format(message.costPrice)
            tvProductPrice.text = price
        } else if (message.buyoutSend != 2) {
            val price = "¥" + PriceUtils.format(message.salePrice) + " 起/期"
            val spanString = SpannableString(price)
            // The span runs from the suffix to the end, so only the suffix is recoloured and
            // shrunk to 0.6 size. If format returns "12.00", the string "¥12.00 起/期" gives
            // startIndex 7 and endIndex 10.
            val startIndex = spanString.indexOf("起/期")
            val endIndex = spanString.length
            spanString.setSpan(
                ForegroundColorSpan(0xFF333333.toInt()),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanString.setSpan(
                RelativeSizeSpan(0.6f),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvProductPrice.setText(spanString)
        } else {
            val price = "¥" + PriceUtils.format(message.costPrice)
            tvProductPrice.text = price
        }

        // The status label is shown for every productLinkStatus except the exact string "生效".
        if (message.productLinkStatus != "生效") {
            tvProductStatus.visibility = View.VISIBLE
        } else {
            tvProductStatus.visibility = View.GONE
        }


        layoutProduct.setOnClickListener {
            onProductClickListener?.invoke(message, holder.adapterPosition)
        }
    }

    /**
     * Returns "" for 0. Otherwise it checks whether the day is today by comparing yyyy-MM-dd
     * strings in the default time zone. Today gives HH:mm, for example "21:05"; any other day
     * gives the full "yyyy-MM-dd HH:mm".
     */
    private fun formatTime(timestamp: Long): String {
        if (timestamp == 0L) return ""
        val date = Date(timestamp)
        val now = Date()

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val isToday = dateFormat.format(date) == dateFormat.format(now)

        return if (isToday) {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
        }
    }

    private fun formatVoiceText(message: ChatMessage): String {
        // A duration of zero or less is shown as 1; for example, voiceDuration 0 becomes "▶ 1''"
        // when the message is not playing. The pause prefix appears only for the message whose id
        // is marked playing.
        val duration = if (message.voiceDuration > 0) message.voiceDuration else 1
        val prefix = if (playingVoiceMessageId == message.messageId) "▮▮" else "▶"
        return "$prefix $duration''"
    }

    private fun shouldShowTime(sentTime: Long): Boolean {
        // 0 means there is no previous row, so a header is forced. With the previous row at
        // 10:00:00, a message at 10:06:00 gives 360000 > 300000 and shows a header, while one at
        // 10:04:00 gives 240000 and hides it.
        if (lastMessageTime == 0L) return true
        // Strictly greater, so a message exactly 300000 ms after the previous row gets none.
        return sentTime - lastMessageTime > TIME_INTERVAL
    }

    /**
     * Sets lastMessageTime to 0; convert reassigns it from the preceding row on every bind.
     */
    fun resetTimeRecord() {
        lastMessageTime = 0
    }

    fun updateVoicePlayingMessageId(messageId: String?) {
        playingVoiceMessageId = messageId
        // Every row is redrawn because both the row that was playing and the row now playing must
        // change their prefix.
        notifyDataSetChanged()
    }

}
