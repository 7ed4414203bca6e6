package com.alronor.emotionvalue.bean.order

import java.io.Serializable

/**
 * 订单价格项（订单预览 orderPricesDtoList 的元素；应用不读取其中字段）
 */
class OrderPricesDto : Serializable
