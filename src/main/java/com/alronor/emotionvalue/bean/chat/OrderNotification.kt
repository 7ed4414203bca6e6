package com.alronor.emotionvalue.bean.chat

/**
 * 订单通知消息实体类
 */
data class OrderNotification(
    val id: String = "",                // 消息ID
    val orderId: String = "",           // 订单ID
    val shopId: String = "",            // 店铺ID
    val shopName: String = "",          // 店铺名称
    val img: String = "",          // 图片 路径
    val productImg: String = "",        // 商品图片 路径
    val productName: String = "",       // 商品名称
    val specValue: String = "",         // 商品规格
    var state: Int = 2,               // 订单状态
    val state2: Int = 0,
    val createTime: String = "",        // 消息创建时间
    val title: String = "",             // 消息标题
    val message: String = "",           // 消息内容
    val statementDate: String = "",     // 结算日期
    val currentPeriodsRent: Double = 0.0 // 当期租金
)
