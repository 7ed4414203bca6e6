package com.alronor.emotionvalue.bean.order

import java.io.Serializable

/**
 * 订单预览接口响应数据
 */
data class OrderPreviewResponse(
    val orderId: String? = null,              // 订单ID
    val address: AddressInfo? = null,         // 地址信息
    val productName: String? = null,          // 商品名称
    val productImage: String? = null,         // 商品图片
    val specName: String? = null,             // 规格名称
    val orderCouponList: List<Any>? = null,   // 订单优惠券列表
    val additionalServices: Any? = null,      // 附加服务
    val orderPricesDtoList: List<OrderPricesDto>? = null,     // 订单价格列表
    val orderPrices: Any? = null,             // 订单价格
    val productFreightType: String? = null,   // 产品运费类型
    val hasCertification: String? = null,     // 是否认证
    val discountAmount: Double? = null,       // 优惠金额
    val isBuyOutSupported: Boolean? = null,   // 是否支持买断
    val salePrice: Double? = null,            // 销售价格
    val minSalePrice: Double? = null,         // 最低销售价格
    val expireBuyOutPrice: Double? = null,    // 过期买断价格
    val signatoryUrl: String? = null,         // 签署URL
    val flowId: String? = null,               // 流程ID
    val freeType: String? = null,             // 免费类型
    val faceRecognition: Any? = null,         // 人脸识别
    val certifyUrl: String? = null,           // 认证URL
    val aliAccount: String? = null,           // 支付宝账号
    val userType: Int? = null,                // 用户类型
    val requestNo: String? = null,            // 请求编号
    val shopName: String? = null,             // 店铺名称
    val dkAfterAmount: Double? = null,
    val dkMoney: Double? = null,
    val buyInfo: String? = null,              // 购买信息
    val enjoyInfo: String? = null,
    val shopLogoUrl: String? = null           // 店铺Logo URL
) : Serializable
