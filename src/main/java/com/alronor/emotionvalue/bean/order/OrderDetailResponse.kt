/*
 * Holds one order's detail as read from JSON by Gson: each property is mapped by its
 * @SerializedName key, and any key the payload lacks stays null. Besides the product, price, shop,
 * buyer address, instalment and lease data, the properties marked override supply the order id,
 * status, shop id and the signing fields that SignableOrder declares, so code that takes a
 * SignableOrder can read this response directly. Status and lease states arrive as raw strings and
 * are not checked against the listed values here.
 */
package com.alronor.emotionvalue.bean.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with a null default, so Kotlin also emits a no-argument constructor
 * that Gson can use, and callers must null-check each field before use; making one non-null would
 * break on payloads that omit that key. Money fields are Double, so sums such as salePrice minus
 * pointsDeduction and couponDeduction can carry binary rounding. contractVerify and signStatusType
 * are documented with the same 0 to 5 codes but are separate keys, so each must be read on its
 * own. Being a data class, equality and copy() compare or clone all fields, including
 * orderByStagesList.
 */
data class OrderDetailResponse(
    @SerializedName("orderId") override val orderId: String? = null,
    //提交时间
    @SerializedName("createTime") val createTime: String? = null,
    //商品名称
    @SerializedName("productName") val productName: String? = null,
    //商品主图
    @SerializedName("mainImageUrl") val mainImageUrl: String? = null,
    //状态（可用枚举）: "WAIT_PAY","WAIT_APPROVE","WAIT_SEND","WAIT_RECEIVE","FINISH","DELIVERED","RETURNED","ALL_REFUND","ALL_RETURNED","CLOSE_ORDER"
    @SerializedName("status") override val status: String? = null,
    //价格
    @SerializedName("salePrice") val salePrice: Double? = null,
    //最小售价
    @SerializedName("minSalePrice") val minSalePrice:Double ?= null,
    //商家
    @SerializedName("shopName") val shopName: String? = null,
    //商家id
    @SerializedName("shopId") override val shopId: String? = null,
    //商家电话
    @SerializedName("shopPhone") val shopPhone: String? = null,
    //商家logo
    @SerializedName("shopLogo") val shopLogo: String? = null,
    @SerializedName("agentId") val agentId: String? = null,
    //商品id
    @SerializedName("productId")  val productId: String? = null,
    @SerializedName("skuTitle") val skuTitle: String? = null,
    //电话
    @SerializedName("telephone")
    val telephone: String? = null,
    //姓名
    @SerializedName("realname")
    val realname: String? = null,
    //收货地址
    @SerializedName("addressStr")
    val addressStr: String? = null,
    @SerializedName("faceAuthStatus")
    val faceAuthStatus: String? = null,
    //购买数量
    @SerializedName("amount")
    val amount: Int? = null,
    //备注
    @SerializedName("remark")
    val remark: String? = null,
    //积分抵扣
    @SerializedName("pointsDeduction")
    val pointsDeduction: Double? = null,
    //优惠券抵扣
    @SerializedName("couponDeduction")
    val couponDeduction: Double? = null,
    // 标签
    @SerializedName("proLabelStr")
    val proLabelStr: String? = null,
    //分期
    @SerializedName("orderByStagesList")
    val orderByStagesList: List<OrderStage>? = null,
    @SerializedName("hfbSignState")
    val hfbSignState: Int? = null,
    // 签署状态类型 0:无需签署 1：租赁合同签署 2：分期合同签署 3:已签完 4:待重签 5:待微信签约
    @SerializedName("contractVerify")
    override val contractVerify: Int? = null,
    //signType 签署类型
    @SerializedName("antType")
    override val antType: Int? = null,
    //签约链接
    @SerializedName("signUrl")
    override val signUrl: String? = null,
    // 签署类型：0=无需签署 1=租赁合同签署 2=分期合同签署 3=已签完 4=待重签 5=待微信签约
    @SerializedName("signStatusType")
    override val signStatusType: Int? = null,
    // 倒计时时间
    @SerializedName("minuteAfterTime")
    val minuteAfterTime: String? = null,
    //'买断或激活发货-买断或提货 1-提货',//代表提货
    @SerializedName("isBuyOutOrSend")
    val isBuyOutOrSend: String? = null,
    //是否已加入购物车
    @SerializedName("collected")
    val collected: Boolean? = null,
    //取消时间
    @SerializedName("cancelTime")
    val cancelTime: String? = null,
    // 签署状态
    @SerializedName("signState")
    override val signState: Boolean? = null,
    //永衍签署节点,0未开始,1进行中
    @SerializedName("gzSignStatus")
    override val gzSignStatus: Int? = null,
    //永衍签署链接
    @SerializedName("gzSignUrl")
    override val gzSignUrl: String? = null,
    //AVAILABLE(已租赁),RETURNED(已归还) LEASE_EXPIRED(租赁到期),TO_BE_PURCHASED(待买断),PURCHASED(买断)
    @SerializedName("productFreightType")
    val productFreightType: String? = null,
    //	征信认证费用
    @SerializedName("dkMoney")
    val dkMoney: Double? = null,
    //	到账费用
    @SerializedName("dkAfterAmount")
    val dkAfterAmount: Double? = null,
    // 租赁天数
    @SerializedName("days")
    val days: Int? = null
) : SignableOrder
