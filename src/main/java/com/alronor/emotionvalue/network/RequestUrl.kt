/*
 * Holds the relative endpoint paths and numeric result codes that the app's network code uses to
 * reach its backend. The two base-URL properties have custom getters with no backing field, so
 * each read asks EnvManager again, and an environment switch shows up on the next access. The path
 * constants start with "mall-api/" and have no leading slash, so they read as relative to whatever
 * base a caller joins them to. A few paths contain brace placeholders that must be filled per
 * request. Several names share one path string, so they reach the same endpoint.
 */
package com.alronor.emotionvalue.network

import com.alronor.emotionvalue.manager.EnvManager

object RequestUrl {
    /** 当前环境的 API 基础地址 */
    @JvmStatic
    val API_BASE_URL: String
        get() = EnvManager.getApiBaseUrl()
    /** 当前环境的 H5 基础地址 */
    @JvmStatic
    val H5_BASE_URL: String
        get() = EnvManager.getH5BaseUrl()

    /**
     * This returns the H5 base, not the API base, so moving a caller from this to API_BASE_URL
     * changes which host its requests go to.
     */
    @Deprecated("请使用 API_BASE_URL 或 H5_BASE_URL")
    @JvmStatic
    fun getBaseUrl(): String = EnvManager.getH5BaseUrl()
    /**
     * Like getBaseUrl, this resolves to the H5 base on each read. Any code that joins it with the
     * mall-api paths below is therefore using the H5 host rather than the API host.
     */
    @Deprecated("请使用 API_BASE_URL 或 H5_BASE_URL")
    @JvmStatic
    val BASE_URL: String
        get() = EnvManager.getH5BaseUrl()
    /**
     * This and USER_COUPON_LIST_BY_SHOP share the couponCenter prefix and differ only in the last
     * segment, one ending ByPaySta and the other ByShopId, so choosing the wrong constant reaches
     * a different server filter.
     */
    const val USER_COUPON_LIST_BY_PAY_STA =
        "mall-api/couponCenter/userCouponListByPaySta" // 获取用户可用的商家券列表(分期付款&租凭)
    const val USER_COUPON_LIST_BY_SHOP =
        "mall-api/couponCenter/userCouponListByShopId" // 获取用户可用的商家券列表(无逾期不查分期付款&租凭)
    /**
     * This is the platform-coupon list, separate from the two merchant-coupon paths above even
     * though all three sit under couponCenter.
     */
    const val USER_COUPON_LIST = "mall-api/couponCenter/userCouponList" // 获取用户可用平台券
    const val CANCEL_ACCOUNT = "mall-api/member/mall/userCertification/userClickCancel" // 用户注销
    const val VERSION_UPDATE = "mall-api/order/mall/liteUserOrders/updateApp" // 版本更新
    const val ORDER_LIST = "mall-api/order/mall/liteUserOrders/userOrderList" // 订单列表
    const val WECHAT_LOGIN = "mall-api/member/mall/aliPay/user/appWechatLogin" // 微信登录
    const val ALIPAY_AUTH_BINDING = "mall-api/member/mall/aliPay/user/alipayLogin" // 绑定支付宝
    const val BIND_MOBILE_TO_APP_WX = "mall-api/member/mall/aliPay/user/bindMobileToAppWx" // 微信绑定本平台用户
    const val SUBMIT_FREE_COUPON_ORDER =
        "mall-api/order/mall/liteUserOrders/submitFreeCouponOrder" // 添加免单券订单
    const val FIND_PLAT_FROM_INFO = "mall-api/tenant/findPlatformInfo" // 查询平台信息 包括客服电话等信息
    const val LEASE_MODE_LIST = "mall-api/product/mall/aliPay/product/getProductLeaseModeList" // 获取商品租期列表
    const val PRODUCT_DETAIL = "mall-api/product/mall/aliPay/product/getProductDetailLite" // 企微租赁详情
    const val HOME_STYLE = "mall-api/product/mall/style/home" // 首页type风格
    //账号登录
    const val ALIPAY_LOGIN =
        "mall-api/member/mall/aliPay/user/appAlipayLogin" // 支付宝用户安全登录，注册
    const val ALIPAY_USER_LOGIN_AUTHORIZATION =
        "mall-api/member/mall/aliPay/user/appAlipayUserLoginAuthorization" // 云闪付/数币支付宝用户授权登录
    const val FIND_PLATFORM_IMAGE_INFO = "mall-api/tenant/findPlatformImageInfo" //查询平台的图片信息
    const val SELECT_CAROUSEL_INFORMATION = "mall-api/product/mall/carouselInformation/selectCarouselInformation"
    const val INVESTMENT_CONTACT = "mall-api/tenant/investmentContact" //招商联系
    /**
     * This holds the same string as CUSTOMER_MESSAGE_LIST, so both names reach one endpoint.
     * Editing one of them does not update the other.
     */
    const val CHAT_AGENT_LIST = "mall-api/chat/agent/list"
    const val GET_CHAT_TOKEN = "mall-api/chat/platform/token" //获取聊天token
    /**
     * This duplicates CHAT_AGENT_LIST's path exactly, and only the constant name differs.
     */
    const val CUSTOMER_MESSAGE_LIST = "mall-api/chat/agent/list" //获取客服列表
    const val CHAT_HISTORY = "mall-api/chat/content/list" //获取历史聊天记录
    const val SEND_CHAT_MESSAGE = "mall-api/chat/send" //发送消息
    const val CHAT_MESSAGE_READ = "mall-api/chat/clear/unread" //清空未读消息
    const val SMS_CODE =
        "mall-api/member/mall/aliPay/user/sendSmsCode" // 短信验证码发送
    const val SMS_LOGIN =
        "mall-api/member/mall/aliPay/user/smsLogin" // 注册/登录  如果手机号还未注册，请先调用此接口进行创建，之后使用此账户进行登录
    const val GET_ALIPAY_AUTH_APPID =
        "mall-api/member/mall/aliPay/user/getAppPlatFormAppId" // 获取支付宝授权的AppId
    const val ONE_CLICK_LOGIN_INITIALIZE =
        "mall-api/member/mall/aliPay/user/oneClickLoginInitialize" // 一键登录初始化
    const val APP_ONE_CLICK_LOGIN =
        "mall-api/member/mall/aliPay/user/appOneClickLogin" // 进行一键登录
    /**
     * This is a path template. Both brace segments must be replaced with the order id and the
     * express number before sending, or the literal braces end up in the request path.
     */
    const val EXPRESS_TRACK =
        "mall-api/order/mall/api/order/userGetExpressByOrderId/{orderId}/{expressNo}" // 物流
    /**
     * PENDING_PAYMENT further down holds this same string, so placing an order and the
     * pending-installment lookup reach one endpoint.
     */
    const val PAY_ORDER = "mall-api/order/mall/api/orderByStages/shopAlipayTradePay" // 支付宝支付下单接口
    const val ADD_ADDRESS = "mall-api/member/mall/userAddress/addUserAddress" // 添加地址
    const val DELETE_ADDRESS = "mall-api/member/mall/userAddress/deleteUserAddress" // 删除地址
    const val SET_DEFAULT_ADDRESS = "mall-api/member/mall/userAddress/modifyUserAddress" // 设置默认地址
    const val SUBMIT_ORDER = "mall-api/order/mall/liteUserOrders/submit" // 订单提交
    const val HAS_CERTIFICATION =
        "mall-api/member/mall/userCertification/hasCertification" // 是否认证
    const val CERTIFICATION_AUTH =
        "mall-api/member/mall/userCertification/userCertificationAuth" // 认证
    const val GET_SERVICE_PHONE =
        "mall-api/member/mall/alipay/applet/getServicePhoneByAppid" // 获得服务电话
    const val PRODUCT_LINK_CHECK_CODE =
        "mall-api/order/mall/liteUserOrders/checkCode" // 查询商品关联活动
    const val CATEGORY_PRODUCT =
        "mall-api/product/mall/aliPay/category/level1CategoryProduct" // 获取一级分类下的商品
    const val CATEGORY_PRODUCT_LEVEL2 =
        "mall-api/product/mall/aliPay/category/level2CategoryProduct" // 获取二级分类下的商品
    const val CATEGORY_LIST = "mall-api/product/mall/aliPay/category/listLite" // 获取所有分类
    const val INTEGRAL_ORDER_PAY = "mall-api/integral/integralOrderPay" // 积分兑换列表页支付类型
    const val GET_USER_TRANSACTION_INFO =
        "mall-api/member/info/getUserTransactionInfo" // 获得用户订单和状态
    const val RECORD_EVENT =
        "mall-api/member/info/recordEvent" // 记录用户点击弹窗事件
    const val DO_SIGN = "mall-api/member/mall/sign/doSign" // 用户签到
    const val GET_SIGN_INFO =
        "mall-api/member/mall/sign/getSignInfo" // 获取用户签到信息
    const val GET_SIGN_RECORD =
        "mall-api/member/mall/sign/getSignRecord" // 获取用户签到记录
    const val FIND_INTEGRAL_PRODUCT_LIST = "mall-api/integral/findIntegralProductList" // 查询积分商城的商品列表
    const val ADD_WISHLIST = "mall-api/member/mall/userCollection/addProductCollection" // 添加收藏
    const val CANCEL_WISHLIST = "mall-api/member/mall/userCollection/cancelProductCollection" // 取消收藏
    const val GET_WISHLIST = "mall-api/member/mall/userCollection/getProductCollection" // 获取收藏列表
    const val GET_USER_TICKET_HEADER_LIST = "mall-api/member/mall/userTicketHeader/getUserTicketHeaderList" // 获取用户发票抬头
    const val GET_BY_TYPE_CONFIG_INFO =
        "mall-api/config/ope/getByTypeConfigInfo" // 按类型获取配置信息
    const val GET_PRODUCT_COLLECTION_NUM = "mall-api/member/mall/userCollection/getProductCollectionNum" // 获取收藏数量
    const val GET_ORDER_COMPLAINTS_LIST = "mall-api/order/mall/aliPay/orderComplaints/getOrderComplaintsList"
    const val GET_ORDER_COMPLAINTS_SHOP_LIST = "mall-api/order/mall/aliPay/orderComplaints/getOrderComplaintsShopList"
    const val GET_ORDER_COMPLAINTS_TYPES = "mall-api/order/mall/aliPay/orderComplaints/getOrderComplaintsTypes"
    const val ADD_ORDER_COMPLAINTS = "mall-api/order/mall/aliPay/orderComplaints/addOrderComplaints"
    /**
     * This is the same path as UPLOAD_FILE, so image uploads and general file uploads go to one
     * endpoint.
     */
    const val UPLOAD_IMAGE = "mall-api/order/mall/components/uploadFile"
    const val ADD_USER_REPORT = "mall-api/member/mall/userReport/addUserReport" // 提交反馈
    const val GET_USER_FOOTPRINT = "mall-api/member/mall/user/footprint/getUserFootPrint" // 获取足迹
    const val GET_USER_FOOTPRINT_COUNT = "mall-api/member/mall/user/footprint/getUserFootPrintCount" // 获取足迹数量
    const val ADD_INVOICE_HEADER = "mall-api/member/mall/userTicketHeader/addUserTicketHeader"
    const val DELETE_INVOICE_HEADER = "mall-api/member/mall/userTicketHeader/deleteUserTicketHeader"
    const val EDIT_INVOICE_HEADER = "mall-api/member/mall/userTicketHeader/editUserTicketHeader"
    const val GET_USER_TICKET_APPLY_LIST = "mall-api/order/mall/userTicketApply/getUserTicketApplyList"
    const val SEARCH_HISTORY = "mall-api/product/mall/aliPay/product/getProductHistory" // 获取浏览足迹
    const val SEARCH_SUGGESTIONS = "mall-api/product/mall/aliPay/product/getProductByLikeName" // 搜索联想
    const val SEARCH_PRODUCT = "mall-api/product/mall/aliPay/product/searchProduct" // 搜索商品
    const val ADD_PRODUCT_HISTORY = "mall-api/product/mall/aliPay/product/addProductHistory" // 添加足迹记录
    /**
     * Deleting search history uses the member userWordHistory path, not the product path that
     * SEARCH_HISTORY reads from.
     */
    const val DELETE_SEARCH_HISTORY = "mall-api/member/mall/userWordHistory/deleteUserWordHistory" // 删除搜索历史
    const val APPLY_INVOICE =
        "mall-api/order/mall/userTicketApply/userTabledTicke" // 申请开票
    const val CANCEL_ORDER = "mall-api/order/mall/api/order/userCancelOrder"
    /**
     * This is a path template with one placeholder, and the brace segment must be replaced with
     * the order id before the request is made.
     */
    const val EXPRESS_LIST = "mall-api/order/mall/api/order/userExpressListByOrderId/{orderId}"
    const val FRIEND_PAY_RECORD = "mall-api/order/mall/api/orderByStages/friendPayRecord"
    const val BIND_SHOP = "mall-api/userShop/bindShop"
    const val FIND_FRIEND_PAY_RECORD = "mall-api/order/mall/api/orderByStages/findFriendPayRecord"
    const val FIND_FREE_COUPON_LIST = "mall-api/order/mall/liteUserOrders/findFreeCouponList" // 免单券列表
    const val FIND_CONTRACT = "mall-api/order/mall/liteUserOrders/findContract" // 三方合同
    const val FIND_USER_INTEGRAL = "mall-api/integral/findUserIntegral" // 当前用户的积分
    const val FIND_INTEGRAL_RECORD_LIST = "mall-api/integral/findIntegralRecordList" // 当前用户的积分记录
    /**
     * This is identical to UPLOAD_IMAGE. A change to one string leaves the other pointing at the
     * old path.
     */
    const val UPLOAD_FILE = "mall-api/order/mall/components/uploadFile" // 上传文件
    const val FIND_USER_AWARD_RECORD = "mall-api/integral/findUserAwardRecord" //用户抽奖记录
    const val GET_AVAILABLE_BADGES = "mall-api/member/mall/userBadge/getAvailableBadges" //查询可兑换的勋章
    const val CLAIM_BADGE = "mall-api/member/mall/userBadge/claimBadge" //领取勋章
    const val GET_UNLOCKED_BADGE_LIST = "mall-api/member/mall/userBadge/getUnlockedBadgeList" //查询已解锁的勋章列表

    /**
     * These Int values are result codes, unlike the String paths around them. They are meant to be
     * compared with a code the server returns, not appended to a URL.
     */
    const val CODE_SUCCESS = 200
    const val CODE_SYSTEM_BUSY = 9999 // 系统繁忙
    const val CODE_TOKEN_EXPIRED = 100001 // token 过期
    const val SAVE_USER_AWARD_RECORD = "mall-api/integral/saveUserAwardRecord" //上报抽奖
    const val SAVE_USER_AWARD_RECORD2 = "mall-api/integral/saveUserAwardRecord2" //上报宝箱
    const val FIND_DRAW_AWARD_CONFIG = "mall-api/integral/findDrawAwardConfig" //查询抽奖配置
    const val FIND_SIGN_DAY_AWARD = "mall-api/integral/findSignDayAward" //查询连续签到配置
    const val DRAW_AWARD = "mall-api/integral/drawAward" //领取奖励
    /**
     * The path segment is spelled "Quoata" here and "Quata" in the two buy paths that follow. The
     * string is what gets sent, so the spelling stays as written regardless of the constant name.
     */
    const val FIND_QUOTA_PACKS_LIST = "mall-api/order/mall/liteUserOrders/findQuoataPacksList"
    const val BUY_QUOTA_PACKS = "mall-api/order/mall/liteUserOrders/buyQuataPacks" //立即购买
    const val BUY_QUOTA_PACKS_PAY = "mall-api/order/mall/liteUserOrders/buyQuataPacksPay" //立即购买支付
    const val FIND_BUSINESS_CONTRACT = "mall-api/order/mall/liteUserOrders/findBusinessContract7" //7天无理由合同
    const val ADD_INTEGRAL_ORDER = "mall-api/integral/addIntegralOrder" //立即兑换
    const val FIND_INTEGRAL_ORDER_DETAIL = "mall-api/integral/findIntegralOrderDetail" //兑换详情
    const val CANCEL_INTEGRAL_ORDER = "mall-api/integral/cancelIntegralOrder" //取消订单
    const val LOOK_CATEGORY_ADD_INTEGRAL = "mall-api/integral/LookCategoryAddIntegral"//立即领取加积分
    /**
     * Its comment matches LOOK_CATEGORY_ADD_INTEGRAL's, but the path is different, so the two are
     * separate endpoints.
     */
    const val CLICK_SIGN = "mall-api/integral/clickSign" //立即领取加积分
    const val MESSAGE_LIST = "mall-api/stationMessageSend/listPage" //消息列表
    const val MESSAGE_READ = "mall-api/stationMessageSend/setStationMessageSend" //消息设置已读
    const val UNREAD_COUNT = "mall-api/stationMessageSend/getUnreadCount" //未读消息数量
    const val CHECK_HAS_UNCLAIMED_BADGE = "mall-api/member/mall/userBadge/checkHasUnclaimedBadge" //查询是否有未领取
    /**
     * This reuses PAY_ORDER's exact path. The "pending payment" meaning comes only from how a
     * caller uses it.
     */
    const val PENDING_PAYMENT = "mall-api/order/mall/api/orderByStages/shopAlipayTradePay" //查询分期待支付订单
    /**
     * The user bank-card list here uses the userbank path. GET_BANK_CARD_LIST uses a different
     * orderByStages path, so the two are not interchangeable.
     */
    const val GET_USER_BANK_CARD_LIST = "mall-api/userbank/queryList"
    const val DELETE_USER_BANK_CARD = "mall-api/userbank/deleteBank" // 删除银行卡
    const val PAY_KASHENKOU_CONTRACT_FEE = "mall-api/order/mall/liteUserOrders/kouPayContractCost" //支付卡慎口金额
    const val KASHENKOU_SIGN = "mall-api/order/mall/liteUserOrders/sdbSignCreate" //卡慎口签约
    const val GET_BIND_WECHAT_AUTHORIZE = "mall-api/order/mall/liteUserOrders/getBindWeChatAuthorize" //根据微信授权码发起支付
    const val ORDER_PREVIEW = "mall-api/order/mall/liteUserOrders/confirm" //用户订单预览
    const val FIND_RENT_CONTRACT = "mall-api/order/mall/liteUserOrders/findRentContract" //预览合同
    const val ORDER_DETAIL =
        "mall-api/order/mall/api/order/selectUserOrderNewDetail" //获取订单详细信息
    const val QUERY_ORDER_PAY_SIGN_INFO =
        "mall-api/order/mall/api/order/query-order-pay-sign-info" //获取订单相关授权信息
    /**
     * This is the write side of the switch that GET_BUYOUT_OR_SEND_SWITCH reads. Both sit under
     * the userCertification path.
     */
    const val UPDATE_BUYOUT_OR_SEND_SWITCH =
        "mall-api/member/mall/userCertification/updateBuyoutOrSendSwitch"

    const val CERTIFICATION_OCR = "mall-api/member/mall/userCertification/certificationOcr" //第三方实名
    const val GET_CERTIFICATION_STATUS =
        "mall-api/member/mall/userCertification/getDesensitizationByUid" // 获取用户认证状态
    const val FRIEND_CLICK_INVITE = "mall-api/integral/friendClickInvite" //点击邀请好友
    const val SEND_FRIEND_INVITE = "mall-api/integral/sendFriendInvite" //发送邀请给好友
    const val FIND_FRIENDS_INTEGRAL_PRODUCT_LIST = "mall-api/integral/findFriendsIntegralProductList" //好友满减商品列表
    const val POPUP_ON_LOGIN = "mall-api/ctBulletinUserLog/popupOnLogin"     // 公告弹窗
    /**
     * This string is identical to QUERY_USER_OF_SHOP_CREDIT, so the reputation-account and
     * shop-credit constants reach the same endpoint.
     */
    const val QUERY_SHOP_CREDIT = "mall-api/credit/queryUserOfShopCredit"    // 信誉账户
    /**
     * This shares its path with QUERY_SHOP_CREDIT. Only the name and the comment differ.
     */
    const val QUERY_USER_OF_SHOP_CREDIT = "mall-api/credit/queryUserOfShopCredit"  // 店铺信用分
    const val QUERY_REAL_CREDIT = "mall-api/credit/queryRealCredit"         // 真实信用分
    const val QUERY_CREDIT_RECORD = "mall-api/credit/queryCreditRecord"    // 信誉账户记录
    /**
     * This, GET_ADD_BANK_CARD_URL and BANK_CARD_CONFIRM_PAY all sit under orderByStages with an
     * "hfb" prefix, which keeps them apart from the userbank paths used by GET_USER_BANK_CARD_LIST
     * and DELETE_USER_BANK_CARD.
     */
    const val GET_BANK_CARD_LIST = "mall-api/order/mall/api/orderByStages/hfbUserBankList" // 获取我的银行卡列表
    const val GET_ADD_BANK_CARD_URL = "mall-api/order/mall/api/orderByStages/hfbSignUrl"
    const val BANK_CARD_CONFIRM_PAY = "mall-api/order/mall/api/orderByStages/hfbConfirmPay"
    const val PACKS_CARD_RE_SEND = "mall-api/order/mall/liteUserOrders/packsCardReSend" // 券包逾期重新发送卡券
    const val GET_USER_EMERGENCY_CONTACT_LIST = "mall-api/member/mall/userCertification/getUserEmergencyContactList" // 获取紧急联系人信息
    const val UPDATE_USER_EMERGENCY_CONTACT = "mall-api/member/mall/userCertification/updateUserEmergencyContact" // 更新紧急联系人信息
    const val GET_FREE_ORDER_CARD_LIST = "mall-api/order/mall/liteUserOrders/getFreeOrderCardList"
    const val CHECK_ALIPAY_AUTH = "mall-api/order/mall/liteUserOrders/getAliPayAuthorizeUserTwo"
    /**
     * This is paired by name with ESIGN_FACE_AUTH_STATUS on the next line, and both sit under
     * liteUserOrders.
     */
    const val ESIGN_FACE_AUTH_INIT = "mall-api/order/mall/liteUserOrders/esignFaceAuthInit"
    const val ESIGN_FACE_AUTH_STATUS = "mall-api/order/mall/liteUserOrders/esignFaceAuthStatus"
    const val FIND_FRAUD_NOTICE = "mall-api/order/mall/liteUserOrders/findFraudNotice"
    const val FREE_WATCH_UNLOCK_COUNT = "mall-api/config/ope/freeWatchUnlockCount"
    const val FIND_FRAUD_NOTICE_TWO = "mall-api/order/mall/liteUserOrders/findFraudNoticeTwo"
    const val GET_FRAUD_CASE_LIST = "mall-api/order/mall/liteUserOrders/find/fraud/case"
    const val USER_CONFIRM_RECEIPT = "mall-api/order/mall/api/order/userConfirmReceipt" // 手动收货
    const val ORDER_STATUS_SIZE = "mall-api/order/mall/liteUserOrders/orderStatusSize" // 待支付的数量
    const val FIND_PAYMENT_CONFIG = "mall-api/order/mall/liteUserOrders/findPaymentConfig" // 已签约获取授权最大值
    const val ANT_PAY_CREATE = "mall-api/order/mall/api/orderByStages/aikoubaoActivepayCreate" // 蚂蚁花呗免押
    const val SIGN_CONTRACT = "mall-api/order/mall/api/orderByStages/antChainOrderSign" // 签约
    const val FIND_ANT_PAY_STAGES = "mall-api/order/mall/api/orderByStages/findOrderByStagesWithhold" //查询分期代扣状态
    const val GET_PACKS_ORDER_LIST = "mall-api/order/mall/liteUserOrders/getPacksOrderList" //我的卡券
    /**
     * This carries the same comment as GET_PACKS_ORDER_DETAIL, but its path ends in
     * getPacksOrderCard, so the two constants are separate endpoints.
     */
    const val GET_PACKS_ORDER_CARD = "mall-api/order/mall/liteUserOrders/getPacksOrderCard" //券包详情
    const val IS_THERE_AN_ACTIVE_STORE = "mall-api/order/mall/liteUserOrders/isThereAnActiveStore" //是否有活跃店铺
    const val SHOW_RECORD_EVENT = "mall-api/member/info/showRecordEvent" //请求展示记录事件
    const val GET_PACKS_ORDER_DETAIL = "mall-api/order/mall/liteUserOrders/getPacksOrderDetail" //券包详情
    const val GET_PACKS_ORDER_CARD_LIST = "mall-api/order/mall/liteUserOrders/getPacksOrderCardList" //卡券列表
    /**
     * This is the read counterpart of UPDATE_BUYOUT_OR_SEND_SWITCH, and it shares the
     * userCertification prefix.
     */
    const val GET_BUYOUT_OR_SEND_SWITCH = "mall-api/member/mall/userCertification/getBuyoutOrSendSwitch"
    /** 商家入驻申请 */
    const val MERCHANT_ADD = "mall-api/member/mall/merchantSettlement/addMerchant"
    /** 商家入驻 - 发送并校验验证码 */
    const val MERCHANT_SEND_SMS = "mall-api/member/mall/merchantSettlement/sendSmsCodeAndCheck"
    const val APP_VERSION_CONFIG = "mall-api/order/mall/liteUserOrders/gteAppVersionHideTxt" // 版本隐藏文案配置
    const val BALANCE_INFO = "mall-api/member/mall/aliPay/balanceTradeRecord/getBalanceInfo" // 余额信息
    const val GET_ADDRESS_BY_ID = "mall-api/member/mall/userAddress/getUserAddressById" // 根据id获取地址
    const val GET_ADDRESS_LIST = "mall-api/member/mall/userAddress/getUserAddress" // 地址列表
    const val GET_APPLET_CONFIG = "mall-api/member/mall/alipay/applet/getAppletConfigByAppid" // 根据appid获取小程序配置
    const val GET_CAN_INVOICE_ORDER_LIST = "mall-api/order/mall/liteUserOrders/canInvoiceOrderList" // 可开票订单列表
    const val GET_CONTRACT_PAY_PREVIEW = "mall-api/order/mall/liteUserOrders/getContractPayPreview" // 合同支付预览
    const val GET_PAY_CHANNEL_LIST = "mall-api/order/mall/components/getPayChannelList" // 支付渠道列表
    const val QUERY_PENDING_CREDIT = "mall-api/order/mall/liteUserOrders/queryOrderMasterInfoAndStageInfo" // 订单及分期信息
    const val REAL_NAME_AUTH_SWITCH = "mall-api/config/ope/realNameAuthSwitch" // 实名认证开关
    /**
     * These three short-play search-record paths live under member/userSearchRecord. That makes
     * them distinct from the product search paths, such as SEARCH_HISTORY and
     * DELETE_SEARCH_HISTORY, so the two record sets do not share an endpoint.
     */
    const val SHORT_PLAY_SEARCH_ADD = "mall-api/member/userSearchRecord/add" // 添加搜索记录
    const val SHORT_PLAY_SEARCH_DELETE = "mall-api/member/userSearchRecord/batchDelete" // 批量删除搜索记录
    const val SHORT_PLAY_SEARCH_QUERY = "mall-api/member/userSearchRecord/query" // 查询搜索记录
}
