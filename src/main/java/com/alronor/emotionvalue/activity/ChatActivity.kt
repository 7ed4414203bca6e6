/*
 * Runs a one-to-one chat screen: it reads shop, agent, target-user and optional order fields from
 * the launching Intent, then loads history. When an agent id exists, history comes from the
 * backend history API, and otherwise, or when that request fails, from Rong IM remote history;
 * live messages come through a listener registered in onResume and removed in onStop. Every
 * outgoing text, image, voice or order message is first added to the list with status "sending"
 * under a generated messageId, then sent through ChatService, and later found again by that id to
 * patch its status, URL or voice data. Images and voice files are uploaded before sending, and
 * images and orders are also mirrored to the backend through sendChatMessage. An order can be
 * cached in SharedPreferences under the shop and agent pair, so a later visit to the same
 * conversation can still send it.
 */
package com.alronor.emotionvalue.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.google.gson.JsonObject
import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.alronor.emotionvalue.activity.order.OrderDetailActivity
import com.alronor.emotionvalue.adapter.chat.ChatMessageAdapter
import com.alronor.emotionvalue.adapter.chat.ChatMessageItem
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.bean.chat.ChatHistoryRequest
import com.alronor.emotionvalue.bean.chat.ChatMessage
import com.alronor.emotionvalue.bean.chat.SendMessageRequest
import com.alronor.emotionvalue.databinding.ActivityChatBinding
import com.alronor.emotionvalue.engine.GlideEngine
import com.alronor.emotionvalue.manager.ChatService
import com.alronor.emotionvalue.manager.RongIMManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithCode
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading
import com.alronor.emotionvalue.notification.NotificationManager
import com.alronor.emotionvalue.permissions.util.PermissionUtils
import com.alronor.emotionvalue.utils.NotificationPermissionHelper
import com.alronor.emotionvalue.utils.PriceUtils
import com.alronor.emotionvalue.utils.RecordEventUtils
import com.alronor.emotionvalue.utils.chat.ChatDataUtil
import com.alronor.emotionvalue.utils.chat.ChatPanelManager
import com.alronor.emotionvalue.utils.withDefaultPageAnimation
import com.alronor.emotionvalue.viewmodel.ChatVoiceViewModel
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * 聊天详情界面
 * 使用融云SDK进行消息收发
 */
class ChatActivity : BaseActivity<ActivityChatBinding>() {

    override fun getViewBinding(): ActivityChatBinding = ActivityChatBinding.inflate(layoutInflater)

    /** 页面初始化入口。 */
    override fun initView() {
        // 获取传递的参数
        shopId = intent.getStringExtra(EXTRA_SHOP_ID) ?: ""
        shopName = intent.getStringExtra(EXTRA_SHOP_NAME) ?: ""
        shopLogo = intent.getStringExtra(EXTRA_SHOP_LOGO) ?: ""
        agentId = intent.getStringExtra(EXTRA_AGENT_ID) ?: ""
        // The targetUserId extra is read with a literal key rather than a companion constant;
        // open, openWithOrder and openPlatformService write the same literal, so all of them must
        // change together.
        targetUserId = intent.getStringExtra("targetUserId") ?: ""
        orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        productName = intent.getStringExtra(EXTRA_PRODUCT_NAME) ?: ""
        mainImageUrl = intent.getStringExtra(EXTRA_MAIN_IMAGE_URL) ?: ""
        skuTitle = intent.getStringExtra(EXTRA_SKU_TITLE) ?: ""
        // A missing price extra becomes 0.0, which showOrderPanel still displays when an orderId
        // is present.
        salePrice = intent.getDoubleExtra(EXTRA_SALE_PRICE, 0.0)
        orderStatus = intent.getStringExtra(EXTRA_ORDER_STATUS) ?: ""
        isBuyOutOrSend = intent.getStringExtra(IS_BUY_OUT_OR_SEND) ?: ""
        createTime = intent.getStringExtra(CREATE_TIME) ?: ""

        // Pending notifications are cancelled by target user id only when one was passed; with an
        // empty id nothing is cancelled.
        if (targetUserId.isNotEmpty()) {
            NotificationManager.getInstance().cancelShopNotifications(targetUserId)
        }

        // 设置店铺名称和Logo
        binding.tvShopName.text = shopName
        // With an empty logo URL no load is started, so the logo view keeps whatever the layout
        // gives it.
        if (shopLogo.isNotEmpty()) {
            Glide.with(this)
                .load(shopLogo)
                .circleCrop()
                .into(binding.ivShopLogo)
        }

        // 初始化RecyclerView
        adapter = ChatMessageAdapter(baseContext, shopLogo)
        // The list uses a default vertical LinearLayoutManager, and scrollToBottom relies on the
        // last adapter index holding the newest message. adapter is lateinit, so this assignment
        // must come before setupAdapterListeners and before any load or send path touches it.
        binding.rvMessages.layoutManager = LinearLayoutManager(this)
        binding.rvMessages.adapter = adapter

        // 设置消息项点击事件
        setupAdapterListeners()

        // 初始化下拉刷新
        setupRefreshLayout()

        // 初始化输入面板管理器
        chatPanelManager = ChatPanelManager(
            this,
            binding.glEmojiPanel,
            binding.etMessage,
            binding.svEmojiPanel,
            binding.llMorePanel,
            binding.ivVoice,
            binding.tvHoldToTalk,
            binding.ivEmoji,
            binding.tvSend,
            voiceViewModel,
            this,
            lifecycleScope,
            { isShowKeybord },
            { hideKeyboard() },
            { scrollToBottom() },
            { requestRecordPermissionAndStart() },
            { cancelled -> stopRecordAndSend(cancelled) }
        )
        // chatPanelManager is lateinit and must be assigned before any call on it (toggles,
        // handleRecordTouch, observeVoiceState). Its lambdas read isShowKeybord live and call back
        // into hideKeyboard, scrollToBottom, the permission-gated recording start and
        // stopRecordAndSend with the cancelled flag.
        chatPanelManager.setupEmojiPanel()

        // 如果有订单信息，显示订单面板并保存到缓存
        if (orderId.isNotEmpty()) {
            // The order is cached before the panel is shown. A later visit to the same shop and
            // agent pair that arrives without an orderId can then still send it through
            // sendOrderMessage's cache fallback.
            saveOrderInfoToCache()
            showOrderPanel()
        }

        chatPanelManager.updateVoiceIconVisibility()
    }

    /** 页面初始化事件。 */
    override fun initEvent() {
        // The back area only finishes the activity; listeners registered in onResume are removed
        // by onStop and the player and recorder are released in onDestroy.
        binding.rlBackHitArea.setOnClickListener { finish() }

        // 输入框文本变化监听
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            // Blank or whitespace-only input hides the send button, so sendTextMessage is normally
            // reached only with visible text, although it still trims and re-checks before
            // sending.
            override fun afterTextChanged(s: Editable?) {
                // 有文字显示发送按钮，没文字隐藏
                binding.tvSend.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            // Both callbacks are required by TextWatcher and intentionally do nothing; only the
            // final text matters here.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 发送按钮点击
        binding.tvSend.setOnClickListener { sendTextMessage() }

        // 语音按钮点击
        binding.ivVoice.setOnClickListener { voiceViewModel.toggleVoiceInputMode() }

        // 按住说话触摸监听
        binding.tvHoldToTalk.setOnTouchListener { _, event ->
            chatPanelManager.handleRecordTouch(event!!)
            // Returning true consumes every touch on the hold-to-talk view, so down, move and up
            // all reach handleRecordTouch; the !! treats the event as non-null.
            true
        }

        // 表情按钮点击
        binding.ivEmoji.setOnClickListener { chatPanelManager.toggleEmojiPanel() }

        // 更多功能按钮点击
        binding.ivMore.setOnClickListener { chatPanelManager.toggleMorePanel() }

        // 照片按钮点击
        binding.llPhoto.setOnClickListener { chooseImage() }

        // 拍摄按钮点击
        binding.llCamera.setOnClickListener { takePhoto() }

        // 发送订单按钮点击
        binding.tvSendOrder.setOnClickListener { sendOrderMessage() }

        // 关闭订单面板按钮点击
        binding.ivCloseOrderPanel.setOnClickListener {
            // Closing the panel only hides it; the cached order and the order fields stay, so
            // sendOrderMessage still works afterwards.
            binding.llOrderPanel.visibility = View.GONE
        }

        // RecyclerView触摸事件（收起键盘和面板）
        binding.rvMessages.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // On ACTION_DOWN inside the list the keyboard and both panels close, and returning
                // true keeps that down event from the RecyclerView's own handling. All other
                // actions return false and pass through to it.
                hideKeyboard()
                binding.llMorePanel.visibility = View.GONE
                binding.svEmojiPanel.visibility = View.GONE
                true
            } else false
        }

        // 键盘显示监听：键盘弹出时收起面板并滚动到底部
        setOnKeyboardListener { isShow, _ ->
            isShowKeybord = isShow
            // isShowKeybord is stored before the branch because the panel manager reads it through
            // its lambda. When the keyboard opens, the emoji and more panels are closed so only
            // one input surface is visible, and the list jumps to the newest message.
            if (isShow) {
                binding.llMorePanel.visibility = View.GONE
                binding.svEmojiPanel.visibility = View.GONE
                scrollToBottom()
            }
        }
    }

    /**
     * 输入面板管理器
     * 管理语音、表情、更多功能面板
     */
    private lateinit var chatPanelManager: ChatPanelManager

    /** 历史消息适配器。 */
    private lateinit var adapter: ChatMessageAdapter

    /** 店铺标识。 */
    private var shopId: String = ""
    /** 店铺名称。 */
    private var shopName: String = ""
    /** 店铺 Logo。 */
    private var shopLogo: String = ""
    /** 客服坐席编号。 */
    private var agentId: String = ""
    /** 会话目标用户 ID。 */
    private var targetUserId: String = ""
    /** 关联订单编号。 */
    private var orderId: String = ""
    /** 关联订单商品名称。 */
    private var productName: String = ""
    /** 关联订单主图。 */
    private var mainImageUrl: String = ""
    /** 关联订单规格标题。 */
    private var skuTitle: String = ""
    /** 关联订单售价。 */
    private var salePrice: Double = 0.0
    /** 关联订单状态。 */
    private var orderStatus: String = ""
    /** 买断或发送类型。 */
    private var isBuyOutOrSend: String = ""
    /** 订单创建时间。 */
    private var createTime: String = ""

    /** 当前消息历史页码。 */
    private var currentPage = 1
    /** 历史消息分页大小。 */
    private val pageSize = 20
    /** 是否还有更多历史消息。 */
    private var hasMore = true
    /** 当前最早一条消息的时间戳。 */
    private var oldestMessageTimestamp: Long = 0

    /** 当前聊天中所有图片地址，用于大图预览。 */
    private val imageUrlList = ArrayList<String>()

    /** 软键盘是否显示。 */
    private var isShowKeybord = false
    /** 语音录音的 ViewModel。 */
    private val voiceViewModel by viewModels<ChatVoiceViewModel>()

    /** 语音播放器实例。 */
    private var mediaPlayer: MediaPlayer? = null

    /** 消息接收监听器，用于处理融云的消息推送 */
    private val messageListener = ChatActivityMessageListener(this)

    /** 连接状态监听器 */
    private val connectionListener = ChatActivityConnectionListener()

    /**
     * 初始化数据
     */
    override fun initData() {
        // observeVoiceState depends on chatPanelManager from initView; history is loaded once
        // here, and pull-to-refresh loads older pages later.
        chatPanelManager.observeVoiceState()

        NotificationPermissionHelper.tryRequestInMessageScene(this)
        loadHistoryMessages()
    }

    /**
     * 处理收到的融云消息，转换后追加到列表底部
     */
    fun handleReceivedMessage(rongMessage: Message) {
        // A null result from ChatDataUtil drops the pushed message without touching the list.
        // Accepted messages are always appended at the end, which keeps the list oldest-first, the
        // same order both history loaders produce.
        val message = ChatDataUtil.convertReceivedMessage(rongMessage, UserDataManager.userId) ?: return
        adapter.addData(ChatMessageItem(message))
        scrollToBottom()
    }

    /**
     * 加载历史消息
     * 使用后端API获取历史消息，而不是融云SDK
     */
    private fun loadHistoryMessages() {
        LogUtils.d(TAG, "loadHistoryMessages - agentId=$agentId, shopId=$shopId, targetUserId=$targetUserId")
        
        // agentId和shopId都为空时无法加载
        if (agentId.isEmpty() && shopId.isEmpty()) {
            LogUtils.w(TAG, "agentId和shopId都为空，无法加载历史消息")
            return
        }
        
        // 如果有agentId，使用后端API获取历史消息
        if (agentId.isNotEmpty()) {
            LogUtils.d(TAG, "使用agentId加载历史消息: $agentId")
            // The first load always asks for page 1; loadMoreMessages continues from currentPage +
            // 1.
            val request = ChatHistoryRequest(agentId, 1, pageSize)

            RxManager.method?.getChatHistory(request)?.requestWithLoading(
                {},
                { data, _ ->
                    LogUtils.d(TAG, "后端返回历史消息数量: ${data.records?.size}")
                    // This loop only logs each record's type, orderId and content class; it does
                    // not change the data.
                    data.records?.forEachIndexed { index, item ->
                        LogUtils.d(
                            TAG,
                            "消息[$index] - type=${item.type}, orderId=${item.orderId}, content类型=${item.content?.javaClass?.simpleName}"
                        )
                    }

                    // 后端按时间倒序返回，转换后反转为正序显示
                    val chatMessages = data.records
                        ?.mapNotNull { ChatDataUtil.convertToChatMessage(it) }
                        ?.reversed()
                        ?: emptyList()

                    // The time record is reset before the list is replaced, so the time display is
                    // worked out from the new history rather than carried over from earlier rows.
                    adapter.resetTimeRecord()
                    adapter.setNewData(chatMessages.map { ChatMessageItem(it) }.toMutableList())
                    scrollToBottom()

                    // hasMore is true only for a full page, counted on raw records before
                    // mapNotNull drops unconvertible ones. For example, 20 records with pageSize
                    // 20 gives true, while 13 records gives false.
                    hasMore = (data.records?.size ?: 0) >= pageSize
                    // currentPage is reset to 1 to match the page just shown, so the next pull
                    // asks for page 2.
                    currentPage = 1
                },
                { error ->
                    LogUtils.e(TAG, "后端API加载历史消息失败: $error，尝试使用融云SDK")
                    // When the backend request fails, the Rong SDK history is tried instead.
                    loadHistoryMessagesFromRongIM()
                }
            )
        } else {
            LogUtils.w(TAG, "agentId为空，跳过后端历史接口，直接使用融云历史")
            // Without agentId the backend history API is skipped; the Rong path still needs
            // shopId, because the caller has already ruled out both ids being empty.
            loadHistoryMessagesFromRongIM()
        }
    }
    
    /**
     * 从融云SDK加载历史消息
     */
    private fun loadHistoryMessagesFromRongIM() {
        // 确定 targetId
        val targetId = when {
            // shopId takes priority over agentId as the Rong target here, unlike
            // resolveFinalTargetUserId, which prefers targetUserId, then agentId. With both ids
            // empty the function returns before any request.
            shopId.isNotEmpty() -> shopId
            agentId.isNotEmpty() -> agentId
            else -> return
        }
        
        // 使用融云 SDK 接口
        val chatService = ChatService
        chatService.getRemoteHistoryMessages(
            targetId,
            0,
            pageSize,
            object : ChatService.GetHistoryCallback {
                // Rong messages are shown in the order ChatService returns them, without the
                // reversal applied to backend records.
                override fun onSuccess(messages: List<Message>) {
                    // 使用 ChatDataUtil 转换消息数据
                    val chatMessages = messages.mapNotNull { msg ->
                        ChatDataUtil.convertRongMessageToChatMessage(msg)
                    }

                    // 重置时间记录器，用于显示历史消息时间
                    adapter.resetTimeRecord()

                    // 设置数据
                    adapter.setNewData(
                        chatMessages.map { ChatMessageItem(it) }.toMutableList()
                    )
                    // The list is replaced rather than merged, then scrolled to the end; hasMore
                    // then becomes true only when the SDK returned a full page of pageSize
                    // messages.
                    scrollToBottom()

                    // 记录最早消息的时间戳，用于分页加载
                    hasMore = messages.size >= pageSize
                    oldestMessageTimestamp = messages.lastOrNull()?.sentTime ?: 0
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // On failure only a log line is written; the list, hasMore and currentPage are
                    // left as they were.
                    LogUtils.e(TAG, "融云SDK加载历史消息失败: $errorCode - $errorMessage")
                }
            }
        )
    }

    /**
     * 设置下拉刷新
     * 下拉时从后端加载更多历史消息
     */
    private fun setupRefreshLayout() {
        // Pulling down only ever loads older history; every exit path of loadMoreMessages calls
        // finishRefresh, so the indicator always stops.
        binding.refreshLayout.setOnRefreshListener {
            loadMoreMessages()
        }
    }

    /**
     * 下拉加载更多消息
     * 从后端分页加载更旧的历史消息
     */
    private fun loadMoreMessages() {
        // Once a short page has been seen, no further request is made: the refresh ends at once
        // with a toast.
        if (!hasMore) {
            binding.refreshLayout.finishRefresh()
            Toaster.show("没有更多消息了")
            return
        }
        
        // 如果没有agentId，跳过后端分页
        if (agentId.isEmpty()) {
            // Paging only exists on the backend path, so without agentId the refresh simply stops.
            binding.refreshLayout.finishRefresh()
            LogUtils.w(TAG, "agentId为空，跳过后端加载更多")
            return
        }

        // This asks for the page after the last one that delivered rows. For example, after the
        // first load currentPage is 1, so this asks for page 2.
        val request = ChatHistoryRequest(agentId, currentPage + 1, pageSize)

        RxManager.method?.getChatHistory(request)?.requestWithLoading(
            {},
            { data, _ ->
                binding.refreshLayout.finishRefresh()
                // The batch is reversed the same way as the first load, so it reads oldest-first
                // before being placed above the current rows.
                val chatMessages = data.records
                    ?.mapNotNull { ChatDataUtil.convertToChatMessage(it) }
                    ?.reversed()
                    ?: emptyList()

                // 更早的消息插入到列表前面，只有拿到数据才翻页
                if (chatMessages.isNotEmpty()) {
                    // Inserting at index 0 puts the older batch above existing rows. currentPage
                    // advances only when rows were inserted, so a page whose records all fail
                    // conversion is requested again next time.
                    adapter.addData(0, chatMessages.map { ChatMessageItem(it) })
                    currentPage++
                }
                // hasMore again counts raw records, so an empty reply sets it to false and stops
                // further requests.
                hasMore = (data.records?.size ?: 0) >= pageSize
            },
            { error ->
                binding.refreshLayout.finishRefresh()
                // On failure hasMore and currentPage stay unchanged, so the same page is asked for
                // on the next pull.
                LogUtils.e(TAG, "加载更多消息失败: $error")
            }
        )
    }

    /**
     * 隐藏更多功能面板
     */
    private fun hideMorePanel() {
        // Both the more panel and the emoji panel close before the gallery or camera opens.
        binding.llMorePanel.visibility = View.GONE
        binding.svEmojiPanel.visibility = View.GONE
    }

    /**
     * 打开图片预览
     * 点击消息中的图片时调用，显示大图预览
     */
    private fun openImageViewer(position: Int) {
        // position indexes imageUrlList, not the adapter, so rebuildImageUrlList must have filled
        // the list first; an empty list opens nothing.
        if (imageUrlList.isEmpty()) return
        OpenImage.with(this)
            .setNoneClickView()
            .setImageUrlList(imageUrlList, MediaType.IMAGE)
            .setClickPosition(position)
            .withDefaultPageAnimation()
            .show()
    }

    /**
     * 重建图片地址列表
     * @return 被点击的图片在列表中的下标，未找到返回 -1
     */
    private fun rebuildImageUrlList(clickedAdapterPosition: Int): Int {
        // The list is rebuilt from adapter data on every tap, so images added, loaded or replaced
        // since the last tap are included, in list order.
        imageUrlList.clear()
        var clickedIndex = -1
        adapter.data.forEachIndexed { index, item ->
            val message = item.message
            // A row counts as an image by its type tag or by any non-blank imageUrl, and it is
            // added only with a non-blank imageUrl. A local path is included as well as a remote
            // URL.
            val isImage = message.messageType == "image" ||
                message.messageType == "RC:ImgMsg" ||
                message.imageUrl.isNotBlank()
            if (isImage && message.imageUrl.isNotBlank()) {
                // The clicked index is the number of images above the tapped row. For example, if
                // rows 0, 3 and 5 hold images and row 5 was tapped, clickedIndex is 2.
                if (index == clickedAdapterPosition) {
                    clickedIndex = imageUrlList.size
                }
                imageUrlList.add(message.imageUrl)
            }
        }
        // Stays -1 when the tapped adapter position holds no non-blank imageUrl; the caller then
        // only logs.
        return clickedIndex
    }

    /**
     * 设置消息列表项的点击事件
     * 包括重试、图片、订单、商品、语音等点击
     */
    private fun setupAdapterListeners() {
        // Retry hands over both the item and its current position, because retrySendMessage
        // removes that row before resending.
        adapter.onRetryClickListener = { item, position ->
            retrySendMessage(item, position)
        }
        // 设置图片点击事件
        adapter.onImageClickListener = { imageUrl, position ->
            val index = rebuildImageUrlList(position)
            if (index >= 0) {
                // A non-negative index comes from the freshly rebuilt list, so it is in range for
                // openImageViewer.
                openImageViewer(index)
            } else {
                LogUtils.w(TAG, "图片预览索引无效: url=$imageUrl, adapterPosition=$position")
            }
        }
        // The order detail screen receives the id under the literal key "orderId".
        adapter.onOrderClickListener = { orderId ->
            val intent = Intent(this, OrderDetailActivity::class.java).apply {
                putExtra("orderId", orderId)
            }
            startActivity(intent)
        }
        // A product tap needs a non-empty productId and code, and a link not already marked "失效";
        // otherwise it goes straight to the toast.
        adapter.onProductClickListener = { message, position ->
            // 先校验商品链接是否有效，再跳转到商品详情
            if (!message.productId.isNullOrEmpty() && !message.code.isNullOrEmpty() &&
                message.productLinkStatus != "失效"
            ) {
                // The wait dialog is shown before the check and dismissed in both the success and
                // the error lambda.
                showWaitDialog()
                // The link's code is checked with the server first; only on success is
                // ProductDetailActivity opened with the product id and code.
                RxManager.method?.productLinkCheckCode(mapOf("code" to message.code))?.requestWithCode(
                    { _, _ ->
                        dismissWaitDialog()
                        ProductDetailActivity.open(this, message.productId, code = message.code)
                    },
                    { code, errorMsg ->
                        dismissWaitDialog()
                        Toaster.show(errorMsg)
                        // Only error codes of 0 or above mark the message's link as "失效" on the
                        // message object itself and redraw its row, so later taps skip the
                        // request. Negative codes just show the error and leave the link
                        // clickable.
                        if (code > -1) {
                            message.productLinkStatus = "失效"
                            adapter.notifyItemChanged(position)
                        }
                    }
                )
            } else {
                Toaster.show("商品链接已失效")
            }
        }
        // Voice taps ignore the position and play from the message's own URL fields.
        adapter.onVoiceClickListener = { message, _ ->
            playVoiceMessage(message)
        }
    }

    /**
     * 重试发送失败的消息
     * 根据消息类型进行不同的处理
     */
    private fun retrySendMessage(item: ChatMessageItem, position: Int) {
        val message = item.message
        // The failed row is removed first, and the resend creates a new row with a new messageId
        // at the bottom, so late callbacks for the old id find nothing to update.
        adapter.remove(position)

        // Only "RC:TxtMsg" and "voice" rows are resent; for any other type, such as "image" or
        // "order", the row is removed and nothing is sent.
        when (message.messageType) {
            "RC:TxtMsg" -> {
                // 重试文字消息
                binding.etMessage.setText(message.content)
                // Text is retried by putting it back in the input box and running sendTextMessage,
                // which trims it, clears the box and sends it as a new message.
                sendTextMessage()
            }
            "voice" -> {
                if (message.voiceUrl.isNotBlank()) {
                    // A voiceUrl that still exists as a local file means the upload never
                    // completed, so the full upload-then-send path runs. Otherwise the URL has
                    // already been replaced by the uploaded address in updateMessageVoiceData and
                    // is sent again without uploading.
                    val voiceFile = File(message.voiceUrl)
                    if (voiceFile.exists()) {
                        sendVoiceMessage(message.voiceUrl, message.voiceDuration)
                    } else {
                        resendRemoteVoiceMessage(message.voiceUrl, message.voiceDuration)
                    }
                }
            }
            else -> {
                // 其他类型消息重试暂不支持
            }
        }
    }

    /**
     * 选择图片
     * 从相册中选择图片发送
     */
    private fun chooseImage() {
        // Panels close before the permission prompt and gallery appear.
        hideMorePanel()

        // The gallery opens from onGranted without looking at allGranted; denial only shows a
        // toast.
        PermissionUtils.requestPermissionCallBack(this,object : OnPermissionCallback {
            override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                openGallery()
            }
            override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                Toaster.showShort("需要存储权限才能选择图片")
            }
        }, Manifest.permission.READ_MEDIA_IMAGES)
    }

    /**
     * Opens the picker for up to 9 images, without its own camera tile, and sends each picked file
     * as a separate image message.
     */
    private fun openGallery() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(9)
            .isDisplayCamera(false) // 禁用相机拍摄
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                // The picker's own permission requests are answered as granted without asking,
                // because chooseImage requests the permission before opening it.
                override fun requestPermission(
                    fragment: Fragment?,
                    permissions: Array<String>,
                    callback: OnRequestPermissionListener
                ) {
                    // 不在此处申请权限，直接回调
                    callback.onCall(permissions, true)
                }

                // Returns false when the fragment is null or any listed permission is not granted;
                // an empty array returns true.
                override fun hasPermissions(fragment: Fragment?, permissions: Array<String>): Boolean {
                    // 检查权限是否已授予
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(
                                fragment?.requireContext() ?: return false,
                                permission
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return false
                        }
                    }
                    return true
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Each picked image becomes its own message in selection order, using realPath
                    // and falling back to path when it is null.
                    result?.forEach { media ->
                        val imagePath = media.realPath ?: media.path
                        sendImageMessage(imagePath)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * 发送图片消息
     * 创建本地消息，上传图片后通过融云发送
     */
    private fun sendImageMessage(imagePath: String) {
        // The id is "img_" plus the current milliseconds plus the first 8 characters of a random
        // UUID, so two picks in the same millisecond still differ; it is the key used to find this
        // row later.
        val messageId = "img_${System.currentTimeMillis()}_${UUID.randomUUID().toString().take(8)}"
        // The row first shows the local file path as imageUrl, so the picture appears before the
        // upload finishes.
        val message = ChatMessage(
            messageId = messageId,
            imageUrl = imagePath,
            sentTime = System.currentTimeMillis(),
            direction = "sent",
            messageType = "image",
            status = "sending"
        )
        adapter.addData(ChatMessageItem(message))
        scrollToBottom()

        // The rest runs in the upload callback; a null URL marks the row failed.
        uploadImageToServer(imagePath) { imageUrl ->
            if (imageUrl != null) {
                // The row's imageUrl is switched to the returned remote URL before sending, so
                // preview and later lookups use the server copy.
                updateMessageImageUrl(messageId, imageUrl)
                val finalTargetUserId = resolveFinalTargetUserId()
                // An empty target fails the row after the upload has already finished.
                if (finalTargetUserId.isEmpty()) {
                    runOnUiThread {
                        updateMessageStatus(messageId, "failed")
                        Toaster.show("发送失败：客服会话参数异常")
                    }
                    return@uploadImageToServer
                }
                // The JSON's messageId is a fresh timestamp, not the local messageId; the status
                // callback finds the row through the captured local messageId instead.
                val imageContent = JSONObject().apply {
                    put("messageId", System.currentTimeMillis())
                    put("content", imageUrl)
                    put("status", "sending")
                    put("sentTime", System.currentTimeMillis())
                    put("direction", "sent")
                    put("messageType", "image")
                }
                // Images go through the same text-send call, with the JSON string as the message
                // text.
                ChatService.sendTextMessage(
                    finalTargetUserId,
                    imageContent.toString(),
                    object : ChatService.MessageStatusCallback {
                        override fun onStatusChanged(sentMessageId: String, status: String) {
                            // 融云发送成功后同步到后端
                            if (status == "sent") {
                                sendImageToBackend(imageUrl, messageId)
                            } else {
                                runOnUiThread {
                                    updateMessageStatus(messageId, status)
                                }
                            }
                        }
                    }
                )
            } else {
                runOnUiThread {
                    // Upload failure marks the row failed; the local path stays in imageUrl.
                    updateMessageStatus(messageId, "failed")
                    Toaster.show("图片上传失败")
                }
            }
        }
    }

    /**
     * 更新消息的图片URL
     * 上传成功后更新本地消息列表中的图片地址
     */
    private fun updateMessageImageUrl(messageId: String, imageUrl: String) {
        // The row is found by messageId rather than position, because load-more may have inserted
        // rows above it since the send started.
        val index = adapter.data.indexOfFirst { it.message.messageId == messageId }
        if (index >= 0) {
            // copy builds a new message, and a new ChatMessageItem replaces the old entry in
            // adapter.data.
            val updatedItem = adapter.data[index].message.copy(imageUrl = imageUrl)
            // 更新适配器中的数据
            adapter.data[index] = ChatMessageItem(updatedItem)
            // The data is replaced on the calling thread; only the redraw is posted to the UI
            // thread.
            runOnUiThread {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 上传图片到服务器
     * 回调返回图片地址，失败时回调 null
     */
    private fun uploadImageToServer(imagePath: String, callback: (String?) -> Unit) {
        // 构建 multipart 请求
        val file = File(imagePath)
        // A missing file reports null at once, and sendImageMessage treats that as an upload
        // failure.
        if (!file.exists()) {
            callback(null)
            return
        }
        RecordEventUtils.getInstance().recordEvent(3)
        // 创建 multipart 请求体
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val multipartBody = MultipartBody.Part.createFormData(
            "multipartFile",
            file.name,
            requestBody
        )

        // On success the returned data is passed straight through as the image URL; any failure
        // passes null.
        RxManager.method?.uploadImage(multipartBody)?.requestWithLoading(
            {},
            { data, _ -> callback(data) },
            { error ->
                LogUtils.e(TAG, "图片上传失败: $error")
                callback(null)
            }
        )
    }

    /**
     * 发送图片到后端
     * 图片上传成功后，调用后端接口同步消息
     * @param imageUrl 图片URL
     * @param messageId 消息ID
     */
    fun sendImageToBackend(imageUrl: String, messageId: String) {
        // 优先使用 finalTargetUserId（会话 targetUserId）
        val finalTargetUserId = resolveFinalTargetUserId()
        // finalShopId is "" when shopId is empty and shopId otherwise.
        val finalShopId = resolveFinalShopId()

        // Without a target the sync is skipped and the row keeps its current status.
        if (finalTargetUserId.isEmpty()) {
            LogUtils.e(TAG, "图片消息同步失败：finalTargetUserId为空")
            return
        }

        // The arguments are positional: the same "001" that markAsRead sends as channelId, the
        // shop, the user's Rong token, the user id, the target, agentId, type 2 and the image URL
        // as content. Their order must match the SendMessageRequest constructor.
        val request = SendMessageRequest(
            "001",
            finalShopId,
            UserDataManager.rongYunToken ?: "",
            UserDataManager.userId ?: "",
            finalTargetUserId,
            agentId,
            2,
            imageUrl
        )

        // 调用后端消息接口
        RxManager.method?.sendChatMessage(request)?.requestWithLoading(
            {},
            { _, _ ->
                runOnUiThread { updateMessageStatus(messageId, "sent") }
            },
            { error ->
                LogUtils.e(TAG, "发送图片消息失败: $error")
                // A backend failure marks the row failed even though the Rong send already
                // reported "sent".
                runOnUiThread {
                    updateMessageStatus(messageId, "failed")
                    Toaster.show("图片发送失败")
                }
            }
        )
    }

    /**
     * 拍照
     * 启动相机拍摄照片
     */
    private fun takePhoto() {
        // Panels close before the camera permission prompt.
        hideMorePanel()
        PermissionUtils.requestPermissionCallBack(this,object : OnPermissionCallback {
            override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                // The camera opens from onGranted without looking at allGranted.
                takePicture()
            }

            override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                Toaster.showShort("需要相机权限才能拍照")
            }
        }, Manifest.permission.CAMERA)

    }

    /**
     * Opens the camera through the picker and sends only the first captured result.
     */
    private fun takePicture() {

        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // An empty or null result sends nothing; realPath is preferred over path.
                    result?.firstOrNull()?.let { media ->
                        val imagePath = media.realPath ?: media.path
                        sendImageMessage(imagePath)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * 发送订单信息
     * 读取订单信息并发送到客服
     */
    private fun sendOrderMessage() {
        // 从缓存读取订单信息（如果有）
        val cachedOrderInfo = loadOrderInfoFromCache()

        // 如果没有订单信息，提示用户
        if (orderId.isEmpty() && cachedOrderInfo == null) {
            // Nothing is sent when neither the Intent nor a cache for this shop and agent pair
            // supplies an order.
            Toaster.show("暂无订单信息")
            return
        }

        // 如果有缓存的订单信息，优先使用
        if (orderId.isEmpty() && cachedOrderInfo != null) {
            // Cached values fill the fields only when the Intent had no order, and they stay in
            // the fields for later sends on this screen. isBuyOutOrSend and createTime are not
            // cached and keep their Intent values.
            orderId = cachedOrderInfo.orderId
            productName = cachedOrderInfo.productName
            mainImageUrl = cachedOrderInfo.mainImageUrl
            skuTitle = cachedOrderInfo.skuTitle
            salePrice = cachedOrderInfo.salePrice
            orderStatus = cachedOrderInfo.orderStatus
        }

        // The order panel hides as soon as a send starts.
        binding.llOrderPanel.visibility = View.GONE

        // Order ids use only the millisecond timestamp, without the UUID suffix that text and
        // image ids have.
        val messageId = "order_${System.currentTimeMillis()}"
        val message = ChatMessage(
            messageId = messageId,
            sentTime = System.currentTimeMillis(),
            direction = "sent",
            messageType = "order",
            status = "sending",
            orderId = orderId,
            productName = productName,
            mainImageUrl = mainImageUrl,
            skuTitle = skuTitle,
            salePrice = salePrice,
            orderStatus = orderStatus,
            type = 3
        )
        adapter.addData(ChatMessageItem(message))
        scrollToBottom()

        // 优先使用 finalTargetUserId（会话 targetUserId）
        val finalTargetUserId = resolveFinalTargetUserId()

        // With no target the row is marked failed before either the backend sync or the Rong send
        // is attempted.
        if (finalTargetUserId.isEmpty()) {
            updateMessageStatus(messageId, "failed")
            Toaster.show("发送失败：客服会话参数异常")
            return
        }

        // 构建订单消息内容
        val orderContent = JsonObject().apply {
            // Unlike the text, image and voice bodies, this JSON carries the local messageId.
            addProperty("messageId", messageId)
            addProperty("orderId", orderId)
            addProperty("productName", productName)
            addProperty("mainImageUrl", mainImageUrl)
            addProperty("skuTitle", skuTitle)
            addProperty("salePrice", salePrice)
            addProperty("isBuyOutOrSend", isBuyOutOrSend)
            addProperty("shopName", shopName)
            addProperty("shopId", shopId)
            addProperty("createTime", createTime)
            addProperty("orderStatus", orderStatus)
            addProperty("shopLogo", shopLogo)
            addProperty("agentId", agentId)
            addProperty("messageType", "order")
            // content is sent as an empty JSON object, while the order fields sit at the top
            // level.
            add("content", JsonObject())
            addProperty("sentTime", System.currentTimeMillis())
            addProperty("direction", "sent")
            addProperty("status", "sending")
            // The JSON's type is the string "order", while the local row and the backend call use
            // the number 3.
            addProperty("type", "order")
        }

        // The backend sync starts first and separately from Rong. Both sendMessageToBackend and
        // the Rong status callback update the same row, so whichever finishes last sets its final
        // status.
        sendMessageToBackend(orderContent, 3, messageId) // type=3 表示订单消息

        // 同时通过融云 SDK 发送
        ChatService.sendTextMessage(
            finalTargetUserId,
            orderContent.toString(),
            object : ChatService.MessageStatusCallback {
                override fun onStatusChanged(sentMessageId: String, status: String) {
                    runOnUiThread {
                        // Every Rong status, not only "sent", is written to the row on the UI
                        // thread.
                        updateMessageStatus(messageId, status)
                    }
                }
            }
        )
    }

    /**
     * 显示订单面板
     * 将订单信息显示在面板上
     */
    private fun showOrderPanel() {
        // The price is shown with a ￥ prefix through PriceUtils.format, so a 0.0 from a missing
        // extra is still displayed.
        binding.llOrderPanel.visibility = View.VISIBLE
        binding.tvOrderName.text = productName
        binding.tvOrderSku.text = skuTitle
        binding.tvOrderPrice.text = "￥${PriceUtils.format(salePrice)}"

        // 加载商品图片
        if (mainImageUrl.isNotEmpty()) {
            // The image loads only when a URL is present.
            Glide.with(this)
                .load(mainImageUrl)
                .into(binding.ivOrderImage)
        }
    }

    /**
     * 保存订单信息到缓存（使用 SharedPreferences）
     */
    private fun saveOrderInfoToCache() {
        // Without an orderId nothing is written, so an earlier cache stays in place.
        if (orderId.isEmpty()) return

        // A single preference file holds at most one cached order; each save overwrites any order
        // from another conversation.
        val sharedPref = getSharedPreferences("chat_order_cache", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("orderId", orderId)
            putString("productName", productName)
            putString("mainImageUrl", mainImageUrl)
            putString("skuTitle", skuTitle)
            // The price is stored as a Float, and loadOrderInfoFromCache widens it back to Double.
            putFloat("salePrice", salePrice.toFloat())
            putString("orderStatus", orderStatus)
            // 保存当前会话标识，读取时用于校验
            putString("cacheKey", "${shopId}_${agentId}")
            // apply writes asynchronously, but the in-memory preferences are updated at once, so a
            // read right after sees the new values.
            apply()
        }

        LogUtils.d(TAG, "订单信息已保存到缓存: orderId=$orderId")
    }

    /**
     * 从缓存加载订单信息
     */
    private fun loadOrderInfoFromCache(): OrderInfoCache? {
        val sharedPref = getSharedPreferences("chat_order_cache", Context.MODE_PRIVATE)
        val cacheKey = sharedPref.getString("cacheKey", "") ?: ""

        // 检查缓存是否属于当前会话
        if (cacheKey != "${shopId}_${agentId}") {
            LogUtils.d(TAG, "缓存的订单信息不属于当前会话，忽略")
            return null
        }

        val orderId = sharedPref.getString("orderId", "") ?: ""
        // A cache whose orderId is empty counts as no cache.
        if (orderId.isEmpty()) return null

        // Missing string keys become "" and a missing price becomes 0.0.
        return OrderInfoCache(
            orderId = orderId,
            productName = sharedPref.getString("productName", "") ?: "",
            mainImageUrl = sharedPref.getString("mainImageUrl", "") ?: "",
            skuTitle = sharedPref.getString("skuTitle", "") ?: "",
            salePrice = sharedPref.getFloat("salePrice", 0f).toDouble(),
            orderStatus = sharedPref.getString("orderStatus", "") ?: ""
        )
    }

    /**
     * 清除订单信息缓存
     */
    private fun clearOrderInfoCache() {
        // Removes every key in the order cache file, including cacheKey, so loadOrderInfoFromCache
        // then returns null for any conversation.
        val sharedPref = getSharedPreferences("chat_order_cache", Context.MODE_PRIVATE)
        sharedPref.edit().clear().apply()
        LogUtils.d(TAG, "订单信息缓存已清除")
    }

    /**
     * 订单信息缓存数据类
     */
    data class OrderInfoCache(
        val orderId: String,
        val productName: String,
        val mainImageUrl: String,
        val skuTitle: String,
        val salePrice: Double,
        val orderStatus: String
    )

    /**
     * 发送文字消息
     *
     * 流程：
     * 1. 空值检查 & 生成唯一 messageId（毫秒时间戳 + UUID 前8位）
     * 2. 创建本地显示消息（状态=sending），添加到聊天列表
     * 3. 确定会话目标用户，为空则标记失败
     * 4. 构建 JSON 消息，调用 ChatService.sendTextMessage，回调中更新消息状态
     */
    private fun sendTextMessage() {
        // 1. 空值检查
        val content = binding.etMessage.text.toString().trim()
        /**
         * Whitespace-only input returns before the box is cleared, so nothing is lost.
         */
        if (content.isEmpty()) return

        // 清空输入框
        binding.etMessage.text.clear()

        // 2. 生成消息ID（格式：msg_毫秒时间戳_UUID前8位，确保唯一性）
        val messageId = "msg_${System.currentTimeMillis()}_${UUID.randomUUID().toString().take(8)}"

        // 3. 创建本地消息
        val message = ChatMessage(
            messageId = messageId,
            content = content,
            sentTime = System.currentTimeMillis(),
            direction = "sent",
            messageType = "RC:TxtMsg",
            status = "sending"
        )
        adapter.addData(ChatMessageItem(message))
        /**
         * Text sends scroll smoothly, while image, voice and order sends jump straight to the end.
         */
        smoothScrollToBottom()

        // 4. 优先使用 finalTargetUserId（会话 targetUserId）
        val finalTargetUserId = resolveFinalTargetUserId()

        /**
         * An empty target marks the row failed right away, with no request sent.
         */
        if (finalTargetUserId.isEmpty()) {
            updateMessageStatus(messageId, "failed")
            Toaster.show("发送失败：客服会话参数异常")
            return
        }

        // 5. 发送消息
        val textContent = JSONObject().apply {
            // The JSON says messageType "text", while the local row uses "RC:TxtMsg", the value
            // retrySendMessage matches on.
            put("messageId", System.currentTimeMillis())
            put("content", content)
            put("status", "sending")
            put("sentTime", System.currentTimeMillis())
            put("direction", "sent")
            put("messageType", "text")
        }
        /**
         * ChatActivityTextSendCallback receives this activity, the sent text and the local
         * messageId.
         */
        ChatService.sendTextMessage(
            finalTargetUserId,
            textContent.toString(),
            ChatActivityTextSendCallback(this, content, messageId)
        )
    }

    /**
     * 更新消息发送状态
     */
    fun updateMessageStatus(messageId: String, status: String) {
        // Nothing happens when the id is no longer in the list, for example when a retry removed
        // the row before its callback arrived.
        val index = adapter.data.indexOfFirst { it.message.messageId == messageId }
        if (index >= 0) {
            val updatedItem = adapter.data[index].message.copy(status = status)
            // 更新适配器中的数据
            adapter.data[index] = ChatMessageItem(updatedItem)
            // Unlike updateMessageImageUrl, this redraws on the calling thread, so the callbacks
            // here wrap it in runOnUiThread.
            adapter.notifyItemChanged(index)
        }
    }
    /**
     * The send target is targetUserId if set, else agentId if set, else shopId. For example,
     * targetUserId "", agentId "a9" and shopId "s1" gives "a9"; all empty gives "", which every
     * sender treats as a failure.
     */
    fun resolveFinalTargetUserId() = if (targetUserId.isNotEmpty())  targetUserId else if (agentId.isEmpty()) shopId else agentId
    /**
     * Gives "" when shopId is empty and shopId otherwise; the targetUserId check does not change
     * the result.
     */
    private fun resolveFinalShopId() = if (shopId.isEmpty() && targetUserId.isNotEmpty()) "" else shopId
    /**
     * 发送消息到后端（用于消息同步到数据库）
     * 调用后端IM服务接口
     */
    fun sendMessageToBackend(content: Any, type: Int, messageId: String) {
        // Without a user id the sync returns at once, and the row's status is left to the Rong
        // callback.
        UserDataManager.userId ?: return

        // 构建请求参数
        val rongYunToken = UserDataManager.rongYunToken ?: ""
        val finalTargetUserId = resolveFinalTargetUserId()
        val finalShopId = resolveFinalShopId()

        // An empty target only logs here; sendOrderMessage has already failed the row before
        // calling this.
        if (finalTargetUserId.isEmpty()) {
            LogUtils.e(TAG, "消息同步失败：finalTargetUserId为空")
            return
        }

        // Same positional layout as sendImageToBackend, but with the caller's type and content,
        // such as 3 and the order JSON.
        val request = SendMessageRequest(
            "001",
            finalShopId,
            rongYunToken,
            UserDataManager.userId ?: "",
            finalTargetUserId,
            agentId,
            type,
            content
        )

        // 调用后端消息接口
        RxManager.method?.sendChatMessage(request)?.requestWithLoading(
            {},
            { _, _ ->
                LogUtils.d(TAG, "消息发送成功")
                // Backend success marks the row "sent" on the UI thread, independently of the Rong
                // result.
                runOnUiThread { updateMessageStatus(messageId, "sent") }
            },
            { error ->
                LogUtils.e(TAG, "消息发送失败: $error")
                runOnUiThread {
                    // Backend failure marks the row failed and asks the user to retry.
                    updateMessageStatus(messageId, "failed")
                    Toaster.show("发送失败，请重试")
                }
            }
        )
    }


    /**
     * 发送语音消息
     * 录制语音后发送语音消息
     * @param voicePath 语音文件路径
     * @param durationSec 语音时长（秒）
     */
    private fun sendVoiceMessage(voicePath: String, durationSec: Int) {
        // Voice ids are "voice_" plus the milliseconds, with no random suffix.
        val messageId = "voice_${System.currentTimeMillis()}"
        // The row first holds the local file path as voiceUrl and uses type 4.
        val message = ChatMessage(
            messageId = messageId,
            voiceUrl = voicePath,
            voiceDuration = durationSec,
            sentTime = System.currentTimeMillis(),
            direction = "sent",
            messageType = "voice",
            status = "sending",
            type = 4,
        )
        adapter.addData(ChatMessageItem(message))
        scrollToBottom()

        uploadVoiceToServer(voicePath) { voiceUrl ->
            if (voiceUrl.isNullOrBlank()) {
                runOnUiThread {
                    updateMessageStatus(messageId, "failed")
                    Toaster.show("语音上传失败")
                }
                return@uploadVoiceToServer
            }
            // The local path is replaced by the uploaded URL before sending, so a later retry
            // finds no such file and takes the remote-resend route.
            updateMessageVoiceData(messageId, voiceUrl, durationSec)
            val finalTargetUserId = resolveFinalTargetUserId()
            // This runs in the upload callback, so the failure is posted to the UI thread.
            if (finalTargetUserId.isEmpty()) {
                runOnUiThread {
                    updateMessageStatus(messageId, "failed")
                    Toaster.show("发送失败：客服会话参数异常")
                }
                return@uploadVoiceToServer
            }
            // The body carries the remote URL as content and the duration in seconds.
            val voiceContent = JSONObject().apply {
                put("messageId", System.currentTimeMillis())
                put("content", voiceUrl)
                put("duration", durationSec)
                put("status", "sending")
                put("sentTime", System.currentTimeMillis())
                put("direction", "sent")
                put("messageType", "voice")
            }
            // ChatActivityVoiceSendCallback receives the activity, the voice JSON and the local
            // messageId.
            ChatService.sendTextMessage(
                finalTargetUserId,
                voiceContent.toString(),
                ChatActivityVoiceSendCallback(this, voiceContent, messageId)
            )
        }
    }

    private fun uploadVoiceToServer(voicePath: String, callback: (String?) -> Unit) {
        val file = File(voicePath)
        if (!file.exists()) {
            callback(null)
            return
        }
        val requestBody = file.asRequestBody("audio/*".toMediaTypeOrNull())
        val multipartBody = MultipartBody.Part.createFormData(
            "multipartFile",
            file.name,
            requestBody
        )
        RxManager.method?.uploadFile(multipartBody)?.requestWithLoading(
            {},
            { data, _ -> callback(data) },
            { _ -> callback(null) }
        )
    }

    /**
     * Finds the row by id, replaces it with a copy holding the remote URL and duration, and posts
     * only the redraw to the UI thread.
     */
    private fun updateMessageVoiceData(messageId: String, voiceUrl: String, durationSec: Int) {
        val index = adapter.data.indexOfFirst { it.message.messageId == messageId }
        if (index >= 0) {
            val updatedItem = adapter.data[index].message.copy(
                voiceUrl = voiceUrl,
                voiceDuration = durationSec
            )
            adapter.data[index] = ChatMessageItem(updatedItem)
            runOnUiThread {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Sends an already uploaded voice URL again without uploading, as a new row whose id starts
     * with "voice_retry_".
     */
    private fun resendRemoteVoiceMessage(voiceUrl: String, durationSec: Int) {
        val messageId = "voice_retry_${System.currentTimeMillis()}"
        val message = ChatMessage(
            messageId = messageId,
            voiceUrl = voiceUrl,
            voiceDuration = durationSec,
            sentTime = System.currentTimeMillis(),
            direction = "sent",
            messageType = "voice",
            status = "sending",
            type = 4,
        )
        adapter.addData(ChatMessageItem(message))
        scrollToBottom()

        val finalTargetUserId = resolveFinalTargetUserId()
        if (finalTargetUserId.isEmpty()) {
            // An empty target marks the row failed without a toast, unlike the other send paths.
            updateMessageStatus(messageId, "failed")
            return
        }
        val voiceContent = JSONObject().apply {
            put("messageId", System.currentTimeMillis())
            put("content", voiceUrl)
            put("duration", durationSec)
            put("status", "sending")
            put("sentTime", System.currentTimeMillis())
            put("direction", "sent")
            put("messageType", "voice")
        }
        // ChatActivityResendVoiceCallback receives the activity, the voice JSON and this retry
        // row's id.
        ChatService.sendTextMessage(
            finalTargetUserId,
            voiceContent.toString(),
            ChatActivityResendVoiceCallback(this, voiceContent, messageId)
        )
    }

    /**
     * stopRecording is called even when cancelled, so the recorder stops either way; a null result
     * for a kept recording is reported as too short.
     */
    private fun stopRecordAndSend(cancelled: Boolean) {
        val result = voiceViewModel.stopRecording(cancelled)
        if (cancelled) return
        if (result == null) {
            Toaster.show("录音时间太短")
            return
        }
        sendVoiceMessage(result.filePath, result.durationSec)
    }

    private fun requestRecordPermissionAndStart() {
        PermissionUtils.requestPermissionCallBack(this, object : OnPermissionCallback {
            override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                // Recordings go into the chat_voice folder of the app cache directory; a false
                // result from startRecording shows a toast.
                val voiceDir = File(cacheDir, "chat_voice")
                val ok = voiceViewModel.startRecording(voiceDir)
                if (!ok) Toaster.show("录音启动失败")
            }
            override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                Toaster.showShort("需要麦克风权限才能发送语音")
            }
        }, Manifest.permission.RECORD_AUDIO)
    }

    private fun playVoiceMessage(message: ChatMessage) {
        // voiceUrl is preferred and content used as the fallback, each only when non-blank; for
        // example, a blank voiceUrl with a URL in content plays content.
        val url = message.voiceUrl?.ifBlank { null } ?: message.content?.ifBlank { null }
        if (url.isNullOrBlank()) {
            Toaster.show("语音地址为空")
            return
        }
        // Any clip already playing is stopped and released first, so only one player is held at a
        // time.
        releaseMediaPlayer()
        val player = MediaPlayer()
        // The playing marker is set only once preparation finishes and playback starts.
        player.setOnPreparedListener {
            it.start()
            adapter.updateVoicePlayingMessageId(message.messageId)
        }
        // On completion the marker is cleared and the player is released.
        player.setOnCompletionListener {
            adapter.updateVoicePlayingMessageId(null)
            releaseMediaPlayer()
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        player.setOnErrorListener { _, _, _ ->
            adapter.updateVoicePlayingMessageId(null)
            releaseMediaPlayer()
            true
        }
        // The player is stored before setDataSource, so the catch block and the listeners release
        // this same instance.
        mediaPlayer = player
        try {
            player.setDataSource(url)
            // prepareAsync returns at once, and the prepared listener starts playback later.
            player.prepareAsync()
        } catch (_: Exception) {
            adapter.updateVoicePlayingMessageId(null)
            releaseMediaPlayer()
            Toaster.show("语音播放失败")
        }
    }

    private fun releaseMediaPlayer() {
        // stop and release are wrapped separately, so a player in a state where stop throws is
        // still released.
        runCatching { mediaPlayer?.stop() }
        runCatching { mediaPlayer?.release() }
        mediaPlayer = null
    }

    /** 退出页面时释放资源。 */
    override fun onDestroy() {
        super.onDestroy()
        // Any recording still in progress is cancelled and the player is freed when the screen is
        // destroyed.
        voiceViewModel.cancelRecording()
        releaseMediaPlayer()
    }

    /**
     * 滚动到底部（跳转）
     * 立即滚动到聊天列表的最新消息位置
     */
    private fun scrollToBottom() {
        // post runs the scroll after pending layout, so a just-added row exists; the size check
        // avoids position -1 on an empty list.
        binding.rvMessages.post {
            if (adapter.data.isNotEmpty()) {
                binding.rvMessages.scrollToPosition(adapter.data.size - 1)
            }
        }
    }

    /**
     * 平滑滚动到底部
     * 使用动画效果滚动到底部
     */
    private fun smoothScrollToBottom() {
        binding.rvMessages.post {
            if (adapter.data.isNotEmpty()) {
                // Same as scrollToBottom, but animated.
                binding.rvMessages.smoothScrollToPosition(adapter.data.size - 1)
            }
        }
    }

    /**
     * 隐藏键盘
     * 收起输入法键盘
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard using the input box's window token.
        imm.hideSoftInputFromWindow(binding.etMessage.windowToken, 0)
    }

    /**
     * 生命周期：页面显示
     * 重新注册监听器，标记消息为已读
     */
    override fun onResume() {
        super.onResume()
        // Listeners are added here and removed in onStop, so pushed messages and connection events
        // are handled only between those two calls.
        RongIMManager.addMessageListener(messageListener)
        RongIMManager.addConnectionListener(connectionListener)

        // 重新标记消息为已读
        markAsRead()
    }

    /**
     * 生命周期：页面暂停
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * 生命周期：页面不可见
     * 取消注册监听器
     */
    override fun onStop() {
        // The listeners come off while the screen is not visible.
        super.onStop()
        RongIMManager.removeMessageListener(messageListener)
        RongIMManager.removeConnectionListener(connectionListener)
    }

    /**
     * 标记消息为已读
     * 调用后端接口清除未读消息
     */
    fun markAsRead() {
        // Skipped when nobody is logged in.
        if (!UserDataManager.isLoggedIn) return

        // Clearing unread messages is keyed by agentId, so conversations without one skip it.
        if (agentId.isEmpty()) {
            LogUtils.w(TAG, "agentId为空，跳过clear/unread请求")
            return
        }

        val service = RxManager.method ?: return
        // The !! relies on isLoggedIn meaning userId is set.
        val uid = UserDataManager.userId!!

        val params = mapOf(
              "agentId" to agentId,
              "channelId" to "001",
              "uid" to uid
          )
          // The result is ignored; only failures are logged.
          service.markChatMessageAsRead(params).requestWithNullableLoading(
              {},
              { _, _ -> },
              { error -> LogUtils.e(TAG, "标记已读失败：$error") }
          )

    }

    /**
     * Intent extra keys shared by initView and the launchers below; "targetUserId" is not among
     * them and is written as a literal.
     */
    companion object {
        const val EXTRA_SHOP_ID = "shopId"
        const val EXTRA_SHOP_NAME = "shopName"
        const val EXTRA_SHOP_LOGO = "shopLogo"
        const val EXTRA_AGENT_ID = "agentId"
        const val EXTRA_ORDER_ID = "orderId"
        const val EXTRA_PRODUCT_NAME = "productName"
        const val EXTRA_MAIN_IMAGE_URL = "mainImageUrl"
        const val EXTRA_SKU_TITLE = "skuTitle"
        const val EXTRA_SALE_PRICE = "salePrice"
        const val EXTRA_ORDER_STATUS = "orderStatus"
        const val IS_BUY_OUT_OR_SEND = "isBuyOutOrSend"
        const val CREATE_TIME = "createTime"
        private const val TAG = "ChatActivity"

        /**
         * 启动聊天页面（带订单信息）
         * @param context 上下文
         * @param shopId 店铺ID
         * @param shopName 店铺名称
         * @param shopLogo 店铺Logo
         * @param agentId 代理ID
         * @param orderId 订单ID
         * @param productName 商品名称
         * @param mainImageUrl 商品图片
         * @param skuTitle 规格标题
         * @param salePrice 售价
         * @param orderStatus 订单状态
         */
        fun openWithOrder(
            context: Context,
            shopId: String,
            shopName: String,
            shopLogo: String,
            agentId: String,
            orderId: String,
            productName: String,
            mainImageUrl: String,
            skuTitle: String,
            salePrice: Double,
            orderStatus: String,
            isBuyOutOrSend: String,
            createTime: String
        ) {
            // targetUserId is set to shopId here, so resolveFinalTargetUserId sends to the shop
            // even when an agentId is given.
            val intent = Intent(context, ChatActivity::class.java).apply {
                putExtra(EXTRA_SHOP_ID, shopId)
                putExtra(EXTRA_SHOP_NAME, shopName)
                putExtra(EXTRA_SHOP_LOGO, shopLogo)
                putExtra(EXTRA_AGENT_ID, agentId)
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_PRODUCT_NAME, productName)
                putExtra(EXTRA_MAIN_IMAGE_URL, mainImageUrl)
                putExtra(EXTRA_SKU_TITLE, skuTitle)
                putExtra(EXTRA_SALE_PRICE, salePrice)
                putExtra(EXTRA_ORDER_STATUS, orderStatus)
                putExtra(IS_BUY_OUT_OR_SEND, isBuyOutOrSend)
                putExtra(CREATE_TIME, createTime)
                putExtra("targetUserId", shopId)
                // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP finishes any
                // activities above an existing ChatActivity in the task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }

        /**
         * 启动聊天页面
         * @param context 上下文
         * @param shopId 店铺ID
         * @param shopName 店铺名称
         * @param shopLogo 店铺Logo
         * @param agentId 代理ID
         * @param targetUserId 会话目标用户ID
         */
        fun open(
            context: Context,
            shopId: String,
            shopName: String,
            shopLogo: String,
            agentId: String,
            targetUserId: String
        ) {
            // Unlike openWithOrder, the caller chooses targetUserId and no order extras are set,
            // so no order panel appears.
            val intent = Intent(context, ChatActivity::class.java).apply {
                putExtra(EXTRA_SHOP_ID, shopId)
                putExtra(EXTRA_SHOP_NAME, shopName)
                putExtra(EXTRA_SHOP_LOGO, shopLogo)
                putExtra(EXTRA_AGENT_ID, agentId)
                putExtra("targetUserId", targetUserId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
           context.startActivity(intent)
        }

        /**
         * 启动平台客服聊天页面
         * 获取聊天令牌后，用返回的租户信息跳转到聊天界面
         * @param context 上下文
         */
        fun openPlatformService(context: Context) {
            // Stops with a toast when no user id is known, before any request.
            val userId = UserDataManager.userId
            if (userId.isNullOrEmpty()) {
                Toaster.show("请先登录")
                return
            }

            // Requests the chat token for this user with the "001" value and builds the
            // conversation from the response.
            RxManager.method?.getChatToken(userId,"001")?.requestWithLoading(
                {},
                { data, _ ->
                    val intent = Intent(context, ChatActivity::class.java).apply {
                        // shopId is empty, so history loads only through agentId; if the response
                        // has no agentId either, loadHistoryMessages loads nothing.
                        putExtra(EXTRA_SHOP_ID, "")
                        putExtra(EXTRA_SHOP_NAME, data.tenantName ?: "情绪价值")
                        putExtra(EXTRA_SHOP_LOGO, data.tenantLogo ?: "")
                        putExtra(EXTRA_AGENT_ID, data.agentId ?: "")
                        // tenantUuid becomes the send target, and a missing one leaves
                        // resolveFinalTargetUserId to fall back to agentId.
                        putExtra("targetUserId", data.tenantUuid ?: "")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    context.startActivity(intent)
                },
                { error -> Toaster.show(error) }
            )
        }

    }


}
