package com.alronor.emotionvalue.bean.chat

/**
 * 聊天消息实体类
 * <p>
 * 支持消息状态追踪（发送中、已发送、失败等）
 */
data class ChatMessage(
    /**
     * 消息ID：用于标识单条消息
     */
    val messageId: String = "",

    /**
     * 消息内容：文本消息的具体内容
     */
    val content: String = "",

    /**
     * 图片URL：图片消息的网络地址
     */
    val imageUrl: String = "",

    /**
     * 语音URL：语音消息的文件地址
     */
    val voiceUrl: String = "",

    /**
     * 语音时长（秒）
     */
    val voiceDuration: Int = 0,

    /**
     * 发送时间：消息发送时间戳（毫秒）
     */
    val sentTime: Long = 0,

    /**
     * 消息方向：sent = 发送, received = 接收
     */
    var direction: String = "sent",

    /**
     * 消息类型：RC:TxtMsg, RC:ImgMsg, order, product
     */
    val messageType: String = "RC:TxtMsg",

    /**
     * 消息状态：sending = 发送中, sent = 已发送, failed = 失败
     */
    val status: String = "sent",

    // ========== 订单卡片相关字段 ==========
    /**
     * 订单ID
     */
    val orderId: String = "",

    /**
     * 商品标题/名称
     */
    val productName: String = "",

    /**
     * 商品图URL
     */
    val mainImageUrl: String = "",

    /**
     * SKU标题
     */
    val skuTitle: String = "",

    /**
     * 售价（金额）
     */
    val salePrice: Double = 0.0,

    /**
     * 订单状态
     * 待处理、待使用
     */
    val orderStatus: String = "",

    // ========== 商品卡片相关字段 ==========
    /**
     * 商品标签
     */
    val tag: String = "",

    // ========== 快捷回复相关字段 ==========
    /**
     * 消息类型
     * 1、话术
     * 2、订单卡片
     * 3、商品卡片
     */
    val type: Int = 1,

    /**
     * 快捷回复代码
     */
    val code: String = "",

    /**
     * 快捷回复话术
     */
    val text: String = "",

    // ========== 商品链接相关字段 ==========
    /**
     * 店铺ID
     */
    val shopId: String = "",

    /**
     * 商品ID
     */
    val productId: String = "",

    /**
     * 商品链接状态
     * waiting_select：待选择
     * selected：已选择
     * published：已发布
     */
    var productLinkStatus: String = "",

    /**
     * 成本价格
     */
    val costPrice: Double = 0.0,

    /**
     * 代购配货 1 需要 2 不需要
     */
    val buyoutSend: Int = 2,
) {
    /**
     * The defaults in the constructor match these strings: status "sent" is MESSAGE_STATUS_SENT
     * and messageType "RC:TxtMsg" is MESSAGE_TYPE_TEXT. Because they are plain string literals,
     * any value change here must be made at those defaults too. MESSAGE_TYPE_RONG_VOICE and
     * MESSAGE_TYPE_VOICE both hold "voice", so a messageType check against either one matches
     * both, and the two formats cannot be told apart by messageType alone. MESSAGE_STATUS_READ
     * adds "read" beyond the three values listed on status.
     */
    companion object {
        /**
         * 消息状态：发送中
         */
        const val MESSAGE_STATUS_SENDING = "sending"

        /**
         * 消息状态：已发送
         */
        const val MESSAGE_STATUS_SENT = "sent"

        /**
         * 消息状态：已读
         */
        const val MESSAGE_STATUS_READ = "read"

        /**
         * 消息状态：发送失败
         */
        const val MESSAGE_STATUS_FAILED = "failed"

        /**
         * 消息类型：文本
         */
        const val MESSAGE_TYPE_TEXT = "RC:TxtMsg"

        /**
         * 消息类型：图片（RongCloud SDK格式）
         */
        const val MESSAGE_TYPE_RONG_IMAGE = "RC:ImgMsg"

        /**
         * 消息类型：语音（RongCloud SDK格式）
         */
        const val MESSAGE_TYPE_RONG_VOICE = "voice"

        /**
         * 消息类型：订单卡片
         */
        const val MESSAGE_TYPE_ORDER = "order"

        /**
         * 消息类型：商品卡片
         */
        const val MESSAGE_TYPE_PRODUCT = "product"

        /**
         * 消息类型：图片（自定义格式）
         */
        const val MESSAGE_TYPE_IMAGE = "image"

        /**
         * 消息类型：语音（自定义格式）
         */
        const val MESSAGE_TYPE_VOICE = "voice"

        /**
         * 消息类型：未知
         */
        const val MESSAGE_TYPE_UNKNOWN = "unknown"
    }
}
