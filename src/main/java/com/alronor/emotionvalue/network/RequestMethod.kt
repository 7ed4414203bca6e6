/*
 * Declares the Retrofit service for the app's backend. Each abstract method binds one HTTP
 * endpoint, and Retrofit supplies the implementation at runtime, so nothing here holds state and
 * calls need no set order. Paths have no leading slash, so they resolve beneath the base URL's own
 * path. Every method except getFraudCaseList wraps its data in BaseResponse inside an RxJava 2
 * Observable. Several paths are bound twice with different result types, so one reply is read as
 * two bean shapes. @JvmSuppressWildcards stops Kotlin from writing wildcards into Map and List
 * parameter types, which Retrofit rejects.
 */
package com.alronor.emotionvalue.network

import com.alronor.emotionvalue.base.BaseResponse
import com.alronor.emotionvalue.bean.address.AddAddressRequest
import com.alronor.emotionvalue.bean.address.Address
import com.alronor.emotionvalue.bean.address.DeleteAddressRequest
import com.alronor.emotionvalue.bean.address.GetAddressByIdRequest
import com.alronor.emotionvalue.bean.address.SetDefaultAddressRequest
import com.alronor.emotionvalue.bean.agreement.BusinessContractResponse
import com.alronor.emotionvalue.bean.badge.BadgeSeries
import com.alronor.emotionvalue.bean.badge.BadgesData
import com.alronor.emotionvalue.bean.bill.BillRecordItem
import com.alronor.emotionvalue.bean.bill.BillRecordRequest
import com.alronor.emotionvalue.bean.certificate.CertificationRequest
import com.alronor.emotionvalue.bean.certificate.CertificationResponse
import com.alronor.emotionvalue.bean.certificate.CertificationStatusResponse
import com.alronor.emotionvalue.bean.certificate.EmergencyContact
import com.alronor.emotionvalue.bean.certificate.OcrRequest
import com.alronor.emotionvalue.bean.certificate.OcrResponse
import com.alronor.emotionvalue.bean.certificate.UpdateEmergencyContactRequest
import com.alronor.emotionvalue.bean.certificate.WaitTimeInfo
import com.alronor.emotionvalue.bean.chat.ChatAgentItem
import com.alronor.emotionvalue.bean.chat.ChatAgentListRequest
import com.alronor.emotionvalue.bean.chat.ChatHistoryRequest
import com.alronor.emotionvalue.bean.chat.ChatHistoryResponse
import com.alronor.emotionvalue.bean.chat.SendMessageRequest
import com.alronor.emotionvalue.bean.common.PageResponse
import com.alronor.emotionvalue.bean.common.VersionBean
import com.alronor.emotionvalue.bean.coupon.CouponItem
import com.alronor.emotionvalue.bean.coupon.CouponRequest
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthInitRequest
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthInitResponse
import com.alronor.emotionvalue.bean.esign.EsignFaceAuthStatusRequest
import com.alronor.emotionvalue.bean.feedback.FeedbackHistoryItem
import com.alronor.emotionvalue.bean.feedback.FeedbackShopResponse
import com.alronor.emotionvalue.bean.feedback.FeedbackTypeResponse
import com.alronor.emotionvalue.bean.footprint.FootprintGroup
import com.alronor.emotionvalue.bean.fraud.FraudCaseResponse
import com.alronor.emotionvalue.bean.home.BalanceInfo
import com.alronor.emotionvalue.bean.home.CategoryLevel1
import com.alronor.emotionvalue.bean.home.CategoryProductGroup
import com.alronor.emotionvalue.bean.home.CategoryProductRequest
import com.alronor.emotionvalue.bean.home.HomeNoticeInfo
import com.alronor.emotionvalue.bean.home.HomeResponse
import com.alronor.emotionvalue.bean.home.ProductItem
import com.alronor.emotionvalue.bean.invoice.InvoiceHeader
import com.alronor.emotionvalue.bean.invoice.InvoiceOrder
import com.alronor.emotionvalue.bean.invoice.InvoiceRecord
import com.alronor.emotionvalue.bean.login.LoginResponse
import com.alronor.emotionvalue.bean.logistics.ExpressItem
import com.alronor.emotionvalue.bean.logistics.ExpressTrackResponse
import com.alronor.emotionvalue.bean.lottery.AwardRecordItem
import com.alronor.emotionvalue.bean.lottery.DrawAwardResponse
import com.alronor.emotionvalue.bean.lottery.LotteryConfigResponse
import com.alronor.emotionvalue.bean.lottery.SaveAwardRecordRequest
import com.alronor.emotionvalue.bean.merchant.InvestmentContactResponse
import com.alronor.emotionvalue.bean.message.CustomerMessageItem
import com.alronor.emotionvalue.bean.message.CustomerMessageListRequest
import com.alronor.emotionvalue.bean.message.MarkMessageReadRequest
import com.alronor.emotionvalue.bean.message.MessageListRequest
import com.alronor.emotionvalue.bean.message.MessageListResponse
import com.alronor.emotionvalue.bean.message.UnreadCountRequest
import com.alronor.emotionvalue.bean.message.UnreadCountResponse
import com.alronor.emotionvalue.bean.mine.ImgVideoInfo
import com.alronor.emotionvalue.bean.mine.TransactionInfo
import com.alronor.emotionvalue.bean.order.ActiveStoreRequest
import com.alronor.emotionvalue.bean.order.CancelOrderRequest
import com.alronor.emotionvalue.bean.order.CancelOrderResponse
import com.alronor.emotionvalue.bean.order.KashenkouSignRequest
import com.alronor.emotionvalue.bean.order.KashenkouSignResponse
import com.alronor.emotionvalue.bean.order.OrderDetailRequest
import com.alronor.emotionvalue.bean.order.OrderDetailResponse
import com.alronor.emotionvalue.bean.order.OrderListRequest
import com.alronor.emotionvalue.bean.order.OrderListResponse
import com.alronor.emotionvalue.bean.order.OrderPreviewRequest
import com.alronor.emotionvalue.bean.order.OrderPreviewResponse
import com.alronor.emotionvalue.bean.order.OrderStatusSizeRequest
import com.alronor.emotionvalue.bean.order.OrderStatusSizeResponse
import com.alronor.emotionvalue.bean.order.PayKashenkouContractFeeRequest
import com.alronor.emotionvalue.bean.order.PayMoney
import com.alronor.emotionvalue.bean.order.PayOrderRequest
import com.alronor.emotionvalue.bean.order.PayOrderResponse
import com.alronor.emotionvalue.bean.order.SignContractRequest
import com.alronor.emotionvalue.bean.order.SignContractResponse
import com.alronor.emotionvalue.bean.order.SubmitOrderRequest
import com.alronor.emotionvalue.bean.order.SubmitOrderResponse
import com.alronor.emotionvalue.bean.payment.AddBankCardRequest
import com.alronor.emotionvalue.bean.payment.AppletConfigResponse
import com.alronor.emotionvalue.bean.payment.BankCardItem
import com.alronor.emotionvalue.bean.payment.BankCardPaymentRequest
import com.alronor.emotionvalue.bean.payment.FriendPayRecordItem
import com.alronor.emotionvalue.bean.payment.PaymentRequest
import com.alronor.emotionvalue.bean.payment.PaymentResponse
import com.alronor.emotionvalue.bean.pending.AntPayCreateRequest
import com.alronor.emotionvalue.bean.pending.AntPayStageItem
import com.alronor.emotionvalue.bean.pending.PendingCreditRequest
import com.alronor.emotionvalue.bean.pending.PendingCreditResponse
import com.alronor.emotionvalue.bean.pending.ShopCreditResponse
import com.alronor.emotionvalue.bean.points.FriendInviteResponse
import com.alronor.emotionvalue.bean.points.IntegralOrderDetail
import com.alronor.emotionvalue.bean.points.IntegralProduct
import com.alronor.emotionvalue.bean.points.IntegralRecord
import com.alronor.emotionvalue.bean.product.LeaseModeResponse
import com.alronor.emotionvalue.bean.product.ProductDetailRequest
import com.alronor.emotionvalue.bean.product.ProductDetailResponse
import com.alronor.emotionvalue.bean.quota.MyVoucherItem
import com.alronor.emotionvalue.bean.quota.VoucherCardItem
import com.alronor.emotionvalue.bean.quota.VoucherDetailItem
import com.alronor.emotionvalue.bean.report.ReportRequest
import com.alronor.emotionvalue.bean.search.SearchHistoryResponse
import com.alronor.emotionvalue.bean.search.SearchProductRequest
import com.alronor.emotionvalue.bean.search.SearchProductResponse
import com.alronor.emotionvalue.bean.search.SearchSuggestionItem
import com.alronor.emotionvalue.bean.search.SearchSuggestionRequest
import com.alronor.emotionvalue.bean.service.ChatTokenResponse
import com.alronor.emotionvalue.bean.settings.BuyoutSendStatus
import com.alronor.emotionvalue.bean.settings.CompanyInfo
import com.alronor.emotionvalue.bean.signin.SignDayAwardResponse
import com.alronor.emotionvalue.bean.signin.SignInfoResponse
import com.alronor.emotionvalue.bean.signin.SignRecordItem
import com.alronor.emotionvalue.bean.signin.SignResultResponse
import com.alronor.emotionvalue.bean.signin.UserIntegralResponse
import com.alronor.emotionvalue.bean.user.UserCreditResponse
import com.alronor.emotionvalue.bean.wishlist.AddWishlistRequest
import com.alronor.emotionvalue.bean.wishlist.CancelWishlistRequest
import com.alronor.emotionvalue.bean.wishlist.GetWishlistRequest
import com.alronor.emotionvalue.bean.wishlist.WishlistResponse
import com.alronor.emotionvalue.body.home.BalanceInfoRequest
import com.alronor.emotionvalue.body.home.HomeDataRequest
import com.alronor.emotionvalue.body.login.OneLoginBody
import com.alronor.emotionvalue.body.login.SmsLoginBody
import com.alronor.emotionvalue.short_play.bean.ShortPlayConfig
import com.alronor.emotionvalue.short_play.bean.ShortPlaySearchHistory

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 网络请求接口 - 包含所有API方法
 */
@JvmSuppressWildcards
interface RequestMethod {

    // ==================== 首页相关 ====================

    /**
     * 获取首页数据（首页跳转）
     * POST mall-api/product/mall/style/home
     */
    @POST("mall-api/product/mall/style/home")
    fun getHomeData(@Body body: HomeDataRequest): Observable<BaseResponse<HomeResponse>>

    /**
     * 获取余额信息
     * POST mall-api/member/mall/aliPay/balanceTradeRecord/getBalanceInfo
     */
    @POST("mall-api/member/mall/aliPay/balanceTradeRecord/getBalanceInfo")
    fun getBalanceInfo(@Body body: BalanceInfoRequest): Observable<BaseResponse<BalanceInfo>>


    // ==================== 商品相关 ====================

    /**
     * 获取分类商品列表
     * POST mall-api/product/mall/aliPay/category/level1CategoryProduct
     */
    @POST("mall-api/product/mall/aliPay/category/level1CategoryProduct")
    fun getCategoryProduct(@Body body: CategoryProductRequest): Observable<BaseResponse<List<ProductItem>>>

    /**
     * 获取商品搜索历史
     * POST mall-api/product/mall/aliPay/product/getProductHistory
     */
    @POST("mall-api/product/mall/aliPay/product/getProductHistory")
    fun getSearchHistory(@Body body: Any): Observable<BaseResponse<SearchHistoryResponse>>

    /**
     * 模糊搜索商品
     * POST mall-api/product/mall/aliPay/product/getProductByLikeName
     */
    @POST("mall-api/product/mall/aliPay/product/getProductByLikeName")
    fun getSearchSuggestions(@Body body: SearchSuggestionRequest): Observable<BaseResponse<List<SearchSuggestionItem>>>

    /**
     * 搜索商品列表
     * POST mall-api/product/mall/aliPay/product/searchProduct
     */
    @POST("mall-api/product/mall/aliPay/product/searchProduct")
    fun searchProduct(@Body body: SearchProductRequest): Observable<BaseResponse<SearchProductResponse?>>

    /**
     * 获取可租赁方式列表
     * GET mall-api/product/mall/aliPay/product/getProductLeaseModeList
     */
    @GET("mall-api/product/mall/aliPay/product/getProductLeaseModeList")
    fun getLeaseModeList(
        @Query("productId") productId: String,
        @Query("channelId") channelId: String = "",
    ): Observable<BaseResponse<List<LeaseModeResponse>>>

    /**
     * 获取商品详情
     * POST mall-api/product/mall/aliPay/product/getProductDetailLite
     */
    @POST("mall-api/product/mall/aliPay/product/getProductDetailLite")
    fun getProductDetail(@Body body: ProductDetailRequest): Observable<BaseResponse<ProductDetailResponse>>

    /**
     * 获取父分类列表
     * GET mall-api/product/mall/aliPay/category/listLite
     */
    @GET("mall-api/product/mall/aliPay/category/listLite")
    fun getCategoryList(
        @Query("parentId") parentId: String,
        @Query("channelId") channelId: String = "",
    ): Observable<BaseResponse<List<CategoryLevel1>>>

    /**
     * 获取一级分类商品
     * POST mall-api/product/mall/aliPay/category/level1CategoryProduct
     */
    @POST("mall-api/product/mall/aliPay/category/level1CategoryProduct")
    fun getCategoryProductGroups(@Body body: CategoryProductRequest): Observable<BaseResponse<List<CategoryProductGroup>>>

    /**
     * 获取二级分类商品
     * POST mall-api/product/mall/aliPay/category/level2CategoryProduct
     */
    @POST("mall-api/product/mall/aliPay/category/level2CategoryProduct")
    fun getCategoryProductLevel2(@Body body: Map<String, Any>): Observable<BaseResponse<List<ProductItem>>>


    // ==================== 产品添加 ====================

    /**
     * 生成商品链接
     * POST mall-api/order/mall/liteUserOrders/checkCode
     */
    @POST("mall-api/order/mall/liteUserOrders/checkCode")
    fun productLinkCheckCode(@Body body: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * 添加商品浏览记录
     * POST mall-api/product/mall/aliPay/product/addProductHistory
     */
    @POST("mall-api/product/mall/aliPay/product/addProductHistory")
    fun addProductHistory(@Body body: Map<String, String>): Observable<BaseResponse<Any>>


    // ==================== 交易信息 ====================

    /**
     * 获取用户交易信息
     * POST mall-api/member/info/getUserTransactionInfo
     */
    @POST("mall-api/member/info/getUserTransactionInfo")
    fun getUserTransactionInfo(@Body params: Map<String, Any>): Observable<BaseResponse<TransactionInfo>>

    /**
     * 查询用户信用额度
     * POST mall-api/credit/queryRealCredit
     */
    @POST("mall-api/credit/queryRealCredit")
    fun queryRealCredit(): Observable<BaseResponse<UserCreditResponse>>

    /**
     * 查询用户店铺额度
     * POST mall-api/credit/queryUserOfShopCredit
     */
    @POST("mall-api/credit/queryUserOfShopCredit")
    fun queryShopCredit(): Observable<BaseResponse<ShopCreditResponse>>

    /**
     * 查询用户店铺额度（带参数）
     * POST mall-api/credit/queryUserOfShopCredit
     */
    @POST("mall-api/credit/queryUserOfShopCredit")
    fun queryUserOfShopCredit(@Body params: Map<String, Any>): Observable<BaseResponse<com.alronor.emotionvalue.bean.credit.ShopCreditResponse>>

    /**
     * 查询订单主信息及分期信息
     * POST mall-api/order/mall/liteUserOrders/queryOrderMasterInfoAndStageInfo
     */
    @POST("mall-api/order/mall/liteUserOrders/queryOrderMasterInfoAndStageInfo")
    fun queryPendingCredit(@Body body: PendingCreditRequest): Observable<BaseResponse<PendingCreditResponse?>>

    /**
     * 查询账单记录
     * POST mall-api/credit/queryCreditRecord
     */
    @POST("mall-api/credit/queryCreditRecord")
    fun queryCreditRecord(@Body body: BillRecordRequest): Observable<BaseResponse<List<BillRecordItem>>>

    /**
     * 获取图片/视频信息
     * POST mall-api/member/info/showRecordEvent
     */
    @POST("mall-api/member/info/showRecordEvent")
    fun showRecordEvent(@Body params: Map<String, Any>): Observable<BaseResponse<List<ImgVideoInfo>>>


    // ==================== 意见反馈 ====================

    @POST("mall-api/order/mall/aliPay/orderComplaints/addOrderComplaints")
    fun addOrderComplaints(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * Sends a typed ReportRequest rather than a loose map, so the JSON keys come from that bean's
     * fields as the configured converter names them. It posts to the userReport controller, not to
     * the orderComplaints controller that addOrderComplaints and getOrderComplaintsList share, so
     * a report and a complaint go to different endpoints. The data type is Any?, so subscribers
     * must accept a null payload on success and must not treat the presence of data as proof that
     * the call succeeded.
     */
    @POST("mall-api/member/mall/userReport/addUserReport")
    fun addUserReport(@Body request: ReportRequest): Observable<BaseResponse<Any?>>

    /**
     * Fetches the complaint list and decodes it as FeedbackHistoryItem entries. The request is an
     * untyped Map<String, Any>, so the compiler does not check the key names or value types the
     * server expects, and a misspelled key shows up only as a wrong or empty reply. It shares the
     * orderComplaints controller with addOrderComplaints, getOrderComplaintsShopList and
     * getOrderComplaintsTypes. The list type is non-null in Kotlin, but a reflective converter
     * such as Gson can still place a JSON null there, so callers should handle a missing list.
     */
    @POST("mall-api/order/mall/aliPay/orderComplaints/getOrderComplaintsList")
    fun getOrderComplaintsList(@Body params: Map<String, Any>): Observable<BaseResponse<List<FeedbackHistoryItem>>>

    /**
     * 商户信息录入-短信验证
     * GET mall-api/member/mall/merchantSettlement/sendSmsCodeAndCheck
     */
    @GET("mall-api/member/mall/merchantSettlement/sendSmsCodeAndCheck")
    fun merchantSendSms(@Query("mobile") mobile: String): Observable<BaseResponse<Any?>>

    /**
     * 商户信息录入-保存信息
     * POST mall-api/member/mall/merchantSettlement/addMerchant
     */
    @POST("mall-api/member/mall/merchantSettlement/addMerchant")
    fun merchantAdd(@Body params: Map<String, Any>): Observable<BaseResponse<Any?>>

    /**
     * 获取投诉店铺列表
     * GET mall-api/order/mall/aliPay/orderComplaints/getOrderComplaintsShopList
     */
    @GET("mall-api/order/mall/aliPay/orderComplaints/getOrderComplaintsShopList")
    fun getOrderComplaintsShopList(
        @Query("uid") uid: String,
    ): Observable<BaseResponse<List<FeedbackShopResponse>>>

    /**
     * 获取反馈类型列表
     * GET mall-api/order/mall/aliPay/orderComplaints/getOrderComplaintsTypes
     */
    @GET("mall-api/order/mall/aliPay/orderComplaints/getOrderComplaintsTypes")
    fun getOrderComplaintsTypes(): Observable<BaseResponse<List<FeedbackTypeResponse>>>

    /**
     * 轮播信息
     * POST mall-api/product/mall/carouselInformation/selectCarouselInformation
     */
    @POST("mall-api/product/mall/carouselInformation/selectCarouselInformation")
    fun selectCarouselInformation(
        @Body body: Map<String, String>,
    ): Observable<BaseResponse<List<HomeNoticeInfo>>>


    // ==================== 防骗公告 ====================

    /**
     * 防骗公告
     * GET mall-api/order/mall/liteUserOrders/findFraudNotice
     */
    @GET("mall-api/order/mall/liteUserOrders/findFraudNotice")
    fun findFraudNotice(): Observable<BaseResponse<String>>


    // ==================== 典型案例（防骗公示） ====================

    /**
     * 防骗公示列表
     * 非标准包装结构：直接返回 FraudCaseResponse
     * GET mall-api/order/mall/liteUserOrders/find/fraud/case
     */
    @GET("mall-api/order/mall/liteUserOrders/find/fraud/case")
    fun getFraudCaseList(
        @Query("type") type: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int,
    ): Observable<FraudCaseResponse>

    /**
     * 防骗公示列表
     * GET mall-api/order/mall/liteUserOrders/findFraudNoticeTwo
     */
    @GET("mall-api/order/mall/liteUserOrders/findFraudNoticeTwo")
    fun findFraudNoticeTwo(
        @Query("type") type: Int = 2,
    ): Observable<BaseResponse<List<String>>>

    /**
     * 获取服务电话
     * GET mall-api/member/mall/alipay/applet/getServicePhoneByAppid
     */
    @GET("mall-api/member/mall/alipay/applet/getServicePhoneByAppid")
    fun getServicePhone(): Observable<BaseResponse<List<String>>>

    // ==================== 客服会话 ====================

    /**
     * 客服会话-会话列表
     * POST mall-api/chat/agent/list
     */
    @POST("mall-api/chat/agent/list")
    fun getCustomerMessageList(@Body body: CustomerMessageListRequest): Observable<BaseResponse<List<CustomerMessageItem>?>>

    /**
     * 清除未读数量
     * POST mall-api/chat/clear/unread
     */
    @POST("mall-api/chat/clear/unread")
    fun markChatMessageAsRead(@Body body: Map<String, Any>): Observable<BaseResponse<Any?>>

    @POST("mall-api/chat/platform/token")
    @FormUrlEncoded
    fun getChatToken(
        @Field("uid") uid: String,
        @Field("channelId") channelId: String = "001",
    ): Observable<BaseResponse<ChatTokenResponse>>

    /**
     * 客服消息-会话中消息列表
     * POST mall-api/chat/content/list
     */
    @POST("mall-api/chat/content/list")
    fun getChatHistory(@Body request: ChatHistoryRequest): Observable<BaseResponse<ChatHistoryResponse>>

    /**
     * 客服会话列表
     * POST mall-api/chat/agent/list
     */
    @POST("mall-api/chat/agent/list")
    fun getChatAgentList(@Body request: ChatAgentListRequest): Observable<BaseResponse<List<ChatAgentItem>>>

    /**
     * 客服消息发送
     * POST mall-api/chat/send
     */
    @POST("mall-api/chat/send")
    fun sendChatMessage(@Body request: SendMessageRequest): Observable<BaseResponse<Any>>

    // ==================== 登录相关 ====================

    @POST("mall-api/member/mall/aliPay/user/oneClickLoginInitialize")
    fun oneClickLoginInitialize(@Body body: Map<String, String>): Observable<BaseResponse<String>>

    /**
     * Posts a typed OneLoginBody and decodes a LoginResponse. That is the same result type
     * returned by wechatLogin, bindMobileToAppWx, smsLogin and alipayLogin, so one handler can
     * consume the outcome of any of these login routes. oneClickLoginInitialize, just above, posts
     * to the same user controller but yields only a String. Nothing in this interface links the
     * two calls, so any ordering between them is up to the caller.
     */
    @POST("mall-api/member/mall/aliPay/user/appOneClickLogin")
    fun appOneClickLogin(@Body body: OneLoginBody): Observable<BaseResponse<LoginResponse>>

    /**
     * The body is a Map<String, String>, so with a JSON converter every value is sent as a JSON
     * string. A numeric field must be turned into text before it goes into the map. The Kotlin
     * name drops the app prefix found in the path segment appWechatLogin. A success decodes into
     * LoginResponse, the type shared with the other login calls.
     */
    @POST("mall-api/member/mall/aliPay/user/appWechatLogin")
    fun wechatLogin(@Body body: Map<String, String>): Observable<BaseResponse<LoginResponse>>

    /**
     * Posts a string map and, like the login calls, decodes a LoginResponse, so a completed bind
     * returns the same login data shape as logging in directly. Because the map is untyped, only
     * the server contract fixes the required keys. A key left out of the map is not sent at all,
     * rather than being sent as null.
     */
    @POST("mall-api/member/mall/aliPay/user/bindMobileToAppWx")
    fun bindMobileToAppWx(@Body body: Map<String, String>): Observable<BaseResponse<LoginResponse>>

    /**
     * A GET whose only input is the mobile query parameter, which Retrofit URL-encodes and appends
     * as ?mobile=…. The reply type is written fully qualified because SmsCodeResponse is not among
     * the imports. merchantSendSms is a different endpoint on the merchantSettlement controller
     * and returns an Any? payload, so the two calls are not interchangeable.
     */
    @GET("mall-api/member/mall/aliPay/user/sendSmsCode")
    fun sendSmsCode(@Query("mobile") mobile: String): Observable<BaseResponse<com.alronor.emotionvalue.bean.login.SmsCodeResponse>>

    /**
     * Posts a typed SmsLoginBody and, on success, decodes the same LoginResponse as the other
     * login routes. Nothing in this interface checks that sendSmsCode ran first or that the code
     * is still current. Those rules, and any rejection of a wrong code, come back from the server,
     * either inside BaseResponse or as an Observable error depending on the HTTP status and the
     * call adapter in use.
     */
    @POST("mall-api/member/mall/aliPay/user/smsLogin")
    fun smsLogin(@Body body: SmsLoginBody): Observable<BaseResponse<LoginResponse>>

    /**
     * 登录后弹窗公告
     * POST mall-api/ctBulletinUserLog/popupOnLogin
     */
    @POST("mall-api/ctBulletinUserLog/popupOnLogin")
    fun popupOnLogin(): Observable<BaseResponse<Any>>

    /**
     * 获取态芝麻appid
     * GET mall-api/member/mall/aliPay/user/getAppPlatFormAppId
     */
    @GET("mall-api/member/mall/aliPay/user/getAppPlatFormAppId")
    fun getAlipayAuthAppId(): Observable<BaseResponse<String>>

    /**
     * 态芝麻是否授权
     * GET mall-api/order/mall/liteUserOrders/getAliPayAuthorizeUserTwo
     */
    @GET("mall-api/order/mall/liteUserOrders/getAliPayAuthorizeUserTwo")
    fun checkAlipayAuth(
        @Query("uid") uid: String,
        @Query("noCardState") noCardState: Int = 4,
    ): Observable<BaseResponse<Boolean>>

    /**
     * 态芝麻-登录后调起的授权
     * POST mall-api/member/mall/aliPay/user/appAlipayUserLoginAuthorization
     */
    @POST("mall-api/member/mall/aliPay/user/appAlipayUserLoginAuthorization")
    fun alipayUserLoginAuthorization(@Body body: Map<String, String>): Observable<BaseResponse<String>>

    /**
     * 绑定过获取授权信息
     * POST mall-api/member/mall/aliPay/user/appAlipayLogin
     */
    @POST("mall-api/member/mall/aliPay/user/appAlipayLogin")
    fun alipayLogin(@Body body: Map<String, String>): Observable<BaseResponse<LoginResponse>>

    /**
     * 态芝麻授权信息绑定
     * POST mall-api/member/mall/aliPay/user/alipayLogin
     */
    @POST("mall-api/member/mall/aliPay/user/alipayLogin")
    fun alipayAuthBinding(@Body body: Map<String, String>): Observable<BaseResponse<Any>>

    // ==================== 消息列表 ====================

    /**
     * 查询消息列表
     * POST mall-api/stationMessageSend/listPage
     */
    @POST("mall-api/stationMessageSend/listPage")
    fun getMessageList(@Body body: MessageListRequest): Observable<BaseResponse<MessageListResponse?>>

    /**
     * 已读消息接口
     * POST mall-api/stationMessageSend/setStationMessageSend
     */
    @POST("mall-api/stationMessageSend/setStationMessageSend")
    fun markMessageAsRead(@Body body: MarkMessageReadRequest): Observable<BaseResponse<Any>>

    /**
     * 查询消息未读数量
     * POST mall-api/stationMessageSend/getUnreadCount
     */
    @POST("mall-api/stationMessageSend/getUnreadCount")
    fun getUnreadCount(@Body body: UnreadCountRequest): Observable<BaseResponse<UnreadCountResponse>>

    // ==================== 版本更新 ====================

    /**
     * 版本更新
     * POST mall-api/order/mall/liteUserOrders/updateApp
     */
    @POST("mall-api/order/mall/liteUserOrders/updateApp")
    fun versionUpdate(@Body body: Map<String, String>): Observable<BaseResponse<VersionBean>>

    /**
     * 获取态芝麻版本更新配置
     * POST mall-api/order/mall/liteUserOrders/gteAppVersionHideTxt
     */
    @POST("mall-api/order/mall/liteUserOrders/gteAppVersionHideTxt")
    fun getAppVersionConfig(@Body body: Map<String, String>): Observable<BaseResponse<com.alronor.emotionvalue.bean.common.AppVersionConfigBean>>


    // ==================== 订单相关 ====================

    /**
     * 态芝麻预授权-订单查询
     * POST mall-api/order/mall/api/orderByStages/findOrderByStagesWithhold
     */
    @POST("mall-api/order/mall/api/orderByStages/findOrderByStagesWithhold")
    fun findAntPayStages(@Body body: Map<String, String>): Observable<BaseResponse<List<AntPayStageItem>>>

    /**
     * 态芝麻预授权
     * POST mall-api/order/mall/api/orderByStages/aikoubaoActivepayCreate
     */
    @POST("mall-api/order/mall/api/orderByStages/aikoubaoActivepayCreate")
    fun createAntPay(@Body body: AntPayCreateRequest): Observable<BaseResponse<String>>

    // ==================== 我的页面：应用授权（业务合同） ====================

    /**
     * 业务合同：用于“应用授权”浏览
     * GET mall-api/order/mall/liteUserOrders/findBusinessContract7
     */
    @GET("mall-api/order/mall/liteUserOrders/findBusinessContract7")
    fun findBusinessContract(
        @Query("appId") appId: String,
        @Query("platform") platform: String,
        @Query("channelId") channelId: String = "001",
    ): Observable<BaseResponse<BusinessContractResponse>>

    // ==================== 我的页面：我的优惠券 ====================

    /**
     * 查询个人优惠券
     * POST mall-api/couponCenter/userCouponList
     */
    @POST("mall-api/couponCenter/userCouponList")
    fun getUserCouponList(@Body params: Map<String, Any>): Observable<BaseResponse<List<com.alronor.emotionvalue.bean.coupon.CouponItem>>>

    // ==================== 我的页面：我的余额/等级 ====================

    /**
     * 获取支付宝预授权信息
     * GET mall-api/order/mall/api/order/query-order-pay-sign-info
     */
    @GET("mall-api/order/mall/api/order/query-order-pay-sign-info")
    fun queryOrderPaySignInfo(): Observable<BaseResponse<com.alronor.emotionvalue.bean.payment.PaySignInfo>>


    // ==================== 我的页面：设置页 ====================

    /**
     * 是否开启实名认证开关
     * POST mall-api/config/ope/realNameAuthSwitch
     */
    @POST("mall-api/config/ope/realNameAuthSwitch")
    fun realNameAuthSwitch(): Observable<BaseResponse<String>>

    /**
     * 查询是否可买断开关
     * GET mall-api/member/mall/userCertification/getBuyoutOrSendSwitch
     */
    @GET("mall-api/member/mall/userCertification/getBuyoutOrSendSwitch")
    fun getBuyoutOrSendSwitch(): Observable<BaseResponse<BuyoutSendStatus>>

    /**
     * 更新是否可买断开关
     * POST mall-api/member/mall/userCertification/updateBuyoutOrSendSwitch
     */
    @POST("mall-api/member/mall/userCertification/updateBuyoutOrSendSwitch")
    fun updateBuyoutOrSendSwitch(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * 根据类型获取配置信息
     * GET mall-api/config/ope/getByTypeConfigInfo
     */
    @GET("mall-api/config/ope/getByTypeConfigInfo")
    fun getByTypeConfigInfo(@Query("type") type: String): Observable<BaseResponse<WaitTimeInfo>>

    // ==================== 实名认证 ====================

    /**
     * 实名认证
     * POST mall-api/member/mall/userCertification/userCertificationAuth
     */
    @POST("mall-api/member/mall/userCertification/userCertificationAuth")
    fun certificationAuth(@Body body: CertificationRequest): Observable<BaseResponse<CertificationResponse>>

    /**
     * 证件 OCR 识别
     * POST mall-api/member/mall/userCertification/certificationOcr
     */
    @POST("mall-api/member/mall/userCertification/certificationOcr")
    fun certificationOcr(@Body body: OcrRequest): Observable<BaseResponse<OcrResponse>>

    /**
     * 查询实名认证状态（脱敏信息）
     * GET mall-api/member/mall/userCertification/getDesensitizationByUid
     */
    @GET("mall-api/member/mall/userCertification/getDesensitizationByUid")
    fun getCertificationStatus(
        @Query("uid") uid: String,
        @Query("channelId") channelId: String = "",
    ): Observable<BaseResponse<CertificationStatusResponse>>

    /**
     * 是否已实名认证
     * GET mall-api/member/mall/userCertification/hasCertification
     */
    @GET("mall-api/member/mall/userCertification/hasCertification")
    fun hasCertification(
        @Query("uid") uid: String,
        @Query("channelId") channelId: String = "",
    ): Observable<BaseResponse<String>>

    /**
     * 获取紧急联系人列表
     * GET mall-api/member/mall/userCertification/getUserEmergencyContactList
     */
    @GET("mall-api/member/mall/userCertification/getUserEmergencyContactList")
    fun getUserEmergencyContactList(
        @Query("uid") uid: String,
        @Query("channelId") channelId: String = "",
    ): Observable<BaseResponse<List<EmergencyContact>>>

    /**
     * 更新紧急联系人
     * POST mall-api/member/mall/userCertification/updateUserEmergencyContact
     */
    @POST("mall-api/member/mall/userCertification/updateUserEmergencyContact")
    fun updateUserEmergencyContact(@Body request: UpdateEmergencyContactRequest): Observable<BaseResponse<String>>

    // ==================== 支付相关 ====================

    /**
     * 确认支付
     * POST mall-api/order/mall/api/orderByStages/hfbConfirmPay
     */
    @POST("mall-api/order/mall/api/orderByStages/hfbConfirmPay")
    fun bankCardConfirmPay(@Body body: BankCardPaymentRequest): Observable<BaseResponse<PaymentResponse>>

    /**
     * 获取添加银行卡签约地址
     * POST mall-api/order/mall/api/orderByStages/hfbSignUrl
     */
    @POST("mall-api/order/mall/api/orderByStages/hfbSignUrl")
    fun getAddBankCardUrl(@Body body: AddBankCardRequest): Observable<BaseResponse<PaymentResponse>>

    /**
     * 查询个人名下的银行卡签约列表
     * POST mall-api/order/mall/api/orderByStages/hfbUserBankList
     */
    @POST("mall-api/order/mall/api/orderByStages/hfbUserBankList")
    fun getBankCardList(@Body body: Map<String, String>): Observable<BaseResponse<List<BankCardItem>>>

    /**
     * 查询用户银行卡列表
     * POST mall-api/userbank/queryList
     */
    @POST("mall-api/userbank/queryList")
    fun getUserBankCardList(): Observable<BaseResponse<List<com.alronor.emotionvalue.bean.settings.BankCardItem>>>

    /**
     * 删除用户银行卡
     * POST mall-api/userbank/deleteBank
     */
    @POST("mall-api/userbank/deleteBank")
    fun deleteUserBankCard(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * 支付页-是否签约过可卡扣签约
     * POST mall-api/order/mall/liteUserOrders/isThereAnActiveStore
     */
    @POST("mall-api/order/mall/liteUserOrders/isThereAnActiveStore")
    fun isThereAnActiveStore(@Body body: ActiveStoreRequest): Observable<BaseResponse<List<String>>>

    /**
     * 可卡扣协议-无网页结算页协议
     * POST mall-api/order/mall/liteUserOrders/findContract
     */
    @POST("mall-api/order/mall/liteUserOrders/findContract")
    fun findContract(@Body params: Map<String, Any>): Observable<BaseResponse<List<String>>>

    /**
     * 可卡扣授权-发起签约（有网页）
     * POST mall-api/order/mall/liteUserOrders/sdbSignCreate
     */
    @POST("mall-api/order/mall/liteUserOrders/sdbSignCreate")
    fun kashenkouSign(@Body body: KashenkouSignRequest): Observable<BaseResponse<KashenkouSignResponse>>

    /**
     * 支付可卡扣签约费用
     * POST mall-api/order/mall/liteUserOrders/kouPayContractCost
     */
    @POST("mall-api/order/mall/liteUserOrders/kouPayContractCost")
    fun payKashenkouContractFee(@Body body: PayKashenkouContractFeeRequest): Observable<BaseResponse<String>>

    /**
     * 态芝麻微信混合支付下单
     * POST mall-api/order/mall/api/orderByStages/shopAlipayTradePay
     */
    @POST("mall-api/order/mall/api/orderByStages/shopAlipayTradePay")
    fun payOrder(@Body body: PayOrderRequest): Observable<BaseResponse<PayOrderResponse>>

    /**
     * 支付宝预授权支付
     * POST mall-api/order/mall/api/orderByStages/shopAlipayTradePay
     */
    @POST("mall-api/order/mall/api/orderByStages/shopAlipayTradePay")
    fun pendingPayment(@Body body: PaymentRequest): Observable<BaseResponse<PaymentResponse>>

    /**
     * 提交订单
     * POST mall-api/order/mall/liteUserOrders/submit
     */
    @POST("mall-api/order/mall/liteUserOrders/submit")
    fun submitOrder(@Body body: SubmitOrderRequest): Observable<BaseResponse<SubmitOrderResponse>>

    /**
     * 订单确认信息
     * POST mall-api/order/mall/liteUserOrders/confirm
     */
    @POST("mall-api/order/mall/liteUserOrders/confirm")
    fun orderPreview(@Body body: OrderPreviewRequest): Observable<BaseResponse<OrderPreviewResponse>>

    /**
     * 确认签约
     * POST mall-api/order/mall/api/orderByStages/antChainOrderSign
     */
    @POST("mall-api/order/mall/api/orderByStages/antChainOrderSign")
    fun signContract(@Body body: SignContractRequest): Observable<BaseResponse<SignContractResponse>>


    // ==================== 商品链接（订单链接）查询 ====================

    /**
     * 查询购买套餐类型
     * POST mall-api/order/mall/liteUserOrders/getPacksOrderList
     */
    @POST("mall-api/order/mall/liteUserOrders/getPacksOrderList")
    fun getPacksOrderList(@Body params: Map<String, Any>): Observable<BaseResponse<List<MyVoucherItem>>>

    /**
     * 查询订单信息（套餐）
     * POST mall-api/order/mall/liteUserOrders/getPacksOrderDetail
     */
    @POST("mall-api/order/mall/liteUserOrders/getPacksOrderDetail")
    fun getPacksOrderDetail(@Body params: Map<String, Any>): Observable<BaseResponse<List<VoucherDetailItem>>>

    /**
     * 套餐订单-查询免单卡密
     * POST mall-api/order/mall/liteUserOrders/getPacksOrderCard
     */
    @POST("mall-api/order/mall/liteUserOrders/getPacksOrderCard")
    fun getPacksOrderCard(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * 查询免单卡密列表
     * POST mall-api/order/mall/liteUserOrders/getPacksOrderCardList
     */
    @POST("mall-api/order/mall/liteUserOrders/getPacksOrderCardList")
    fun getPacksOrderCardList(@Body params: Map<String, Any>): Observable<BaseResponse<List<VoucherCardItem>>>

    /**
     * 套餐订单-重发卡密
     * POST mall-api/order/mall/liteUserOrders/packsCardReSend
     */
    @POST("mall-api/order/mall/liteUserOrders/packsCardReSend")
    fun packsCardReSend(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * 套餐额度-查询可兑换列表
     * POST mall-api/order/mall/liteUserOrders/findQuoataPacksList
     */
    @POST("mall-api/order/mall/liteUserOrders/findQuoataPacksList")
    fun findQuotaPacksList(@Body params: Map<String, Any>): Observable<BaseResponse<List<com.alronor.emotionvalue.bean.quota.VoucherPackItem>>>

    /**
     * 套餐兑换（直接创建免单券订单）
     * POST mall-api/order/mall/liteUserOrders/buyQuataPacks
     */
    @POST("mall-api/order/mall/liteUserOrders/buyQuataPacks")
    fun buyQuotaPacks(@Body params: Map<String, Any>): Observable<BaseResponse<String>>

    /**
     * 套餐兑换-提交支付订单
     * POST mall-api/order/mall/liteUserOrders/buyQuataPacksPay
     */
    @POST("mall-api/order/mall/liteUserOrders/buyQuataPacksPay")
    fun buyQuotaPacksPay(@Body params: Map<String, Any>): Observable<BaseResponse<String>>

    /**
     * 免单券
     * POST mall-api/order/mall/liteUserOrders/findFreeCouponList
     */
    @POST("mall-api/order/mall/liteUserOrders/findFreeCouponList")
    fun findFreeCouponList(@Body params: Map<String, Any>): Observable<BaseResponse<List<com.alronor.emotionvalue.bean.coupon.free.FreeCouponItem>>>

    /**
     * 免单券-查询免单卡密
     * POST mall-api/order/mall/liteUserOrders/getFreeOrderCardList
     */
    @POST("mall-api/order/mall/liteUserOrders/getFreeOrderCardList")
    fun getFreeOrderCardList(@Body params: Map<String, Any>): Observable<BaseResponse<List<com.alronor.emotionvalue.bean.coupon.free.FreeCouponCardCode>>>

    /**
     * 免单券提交订单
     * POST mall-api/order/mall/liteUserOrders/submitFreeCouponOrder
     */
    @POST("mall-api/order/mall/liteUserOrders/submitFreeCouponOrder")
    fun submitFreeCouponOrder(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>


    // ==================== 减免券 ====================

    /**
     * 根据应付情况查询对应减免情况优惠券
     * POST mall-api/couponCenter/userCouponListByPaySta
     */
    @POST("mall-api/couponCenter/userCouponListByPaySta")
    fun getUserCouponListByPaySta(@Body body: com.alronor.emotionvalue.bean.coupon.CouponPayStaRequest): Observable<BaseResponse<com.alronor.emotionvalue.bean.coupon.CouponListByPayStaResponse>>

    /**
     * 根据店铺查询个人优惠券
     * POST mall-api/couponCenter/userCouponListByShopId
     */
    @POST("mall-api/couponCenter/userCouponListByShopId")
    fun getUserCouponListByShop(@Body body: CouponRequest): Observable<BaseResponse<List<CouponItem>>>

    // ==================== 支付宝人脸认证 ====================

    /**
     * 初始化人脸认证
     * POST mall-api/order/mall/liteUserOrders/esignFaceAuthInit
     */
    @POST("mall-api/order/mall/liteUserOrders/esignFaceAuthInit")
    fun esignFaceAuthInit(@Body body: EsignFaceAuthInitRequest): Observable<BaseResponse<EsignFaceAuthInitResponse>>

    /**
     * 查询认证状态
     * POST mall-api/order/mall/liteUserOrders/esignFaceAuthStatus
     */
    @POST("mall-api/order/mall/liteUserOrders/esignFaceAuthStatus")
    fun esignFaceAuthStatus(@Body body: EsignFaceAuthStatusRequest): Observable<BaseResponse<Boolean>>

    // ==================== 免单券协议 ====================

    /**
     * 获取免单券合同
     * POST mall-api/order/mall/liteUserOrders/findRentContract
     */
    @POST("mall-api/order/mall/liteUserOrders/findRentContract")
    fun findRentContract(@Body params: Map<String, Any>): Observable<BaseResponse<String>>

    // ==================== 取消订单 ====================

    /**
     * 支付宝取消订单
     * POST mall-api/order/mall/api/order/userCancelOrder
     */
    @POST("mall-api/order/mall/api/order/userCancelOrder")
    fun cancelOrder(@Body body: CancelOrderRequest): Observable<BaseResponse<CancelOrderResponse>>

    // ==================== 订单完成 ====================

    /**
     * 完成订单接口
     * POST mall-api/order/mall/api/order/userConfirmReceipt
     */
    @POST("mall-api/order/mall/api/order/userConfirmReceipt")
    fun userConfirmReceipt(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * 支付页-查询支付渠道列表
     * GET mall-api/order/mall/components/getPayChannelList
     */
    @GET("mall-api/order/mall/components/getPayChannelList")
    fun getPayChannelList(
        @Query("orderId") orderId: String?,
    ): Observable<BaseResponse<List<com.alronor.emotionvalue.bean.payment.PayChannelItem>>>

    // ==================== 我的账单 ====================

    /**
     * 获取可开具发票的订单列表，用于申请开具发票
     * POST mall-api/order/mall/liteUserOrders/canInvoiceOrderList
     */
    @POST("mall-api/order/mall/liteUserOrders/canInvoiceOrderList")
    fun getCanInvoiceOrderList(@Body params: Map<String, Any>): Observable<BaseResponse<PageResponse<InvoiceOrder>>>

    /**
     * 开具发票
     * POST mall-api/order/mall/userTicketApply/userTabledTicke
     */
    @POST("mall-api/order/mall/userTicketApply/userTabledTicke")
    fun applyInvoice(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * 我的开票抬头列表
     * POST mall-api/member/mall/userTicketHeader/getUserTicketHeaderList
     */
    @POST("mall-api/member/mall/userTicketHeader/getUserTicketHeaderList")
    fun getUserTicketHeaderList(@Body params: Map<String, Any>): Observable<BaseResponse<List<InvoiceHeader>>>

    /**
     * 新增抬头的接口
     * POST mall-api/member/mall/userTicketHeader/addUserTicketHeader
     */
    @POST("mall-api/member/mall/userTicketHeader/addUserTicketHeader")
    fun addInvoiceHeader(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * 修改抬头的接口
     * POST mall-api/member/mall/userTicketHeader/editUserTicketHeader
     */
    @POST("mall-api/member/mall/userTicketHeader/editUserTicketHeader")
    fun editInvoiceHeader(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * 删除抬头的接口
     * POST mall-api/member/mall/userTicketHeader/deleteUserTicketHeader
     */
    @POST("mall-api/member/mall/userTicketHeader/deleteUserTicketHeader")
    fun deleteInvoiceHeader(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * 我的开票申请列表
     * POST mall-api/order/mall/userTicketApply/getUserTicketApplyList
     */
    @POST("mall-api/order/mall/userTicketApply/getUserTicketApplyList")
    fun getUserTicketApplyList(@Body params: Map<String, Any>): Observable<BaseResponse<PageResponse<InvoiceRecord>>>

    // ==================== 物流追踪 ====================

    /**
     * 根据订单ID，查询对应状态物流信息
     * POST mall-api/order/mall/api/order/userExpressListByOrderId/{orderId}
     */
    @POST("mall-api/order/mall/api/order/userExpressListByOrderId/{orderId}")
    fun getExpressList(
        @Path("orderId") orderId: String,
        @Query("uid") uid: String,
    ): Observable<BaseResponse<List<ExpressItem>>>

    /**
     * 获取物流追踪轨迹
     * POST mall-api/order/mall/api/order/userGetExpressByOrderId/{orderId}/{expressNo}
     */
    @POST("mall-api/order/mall/api/order/userGetExpressByOrderId/{orderId}/{expressNo}")
    fun getExpressTrack(
        @Path("orderId") orderId: String,
        @Path("expressNo") expressNo: String,
        @Query("uid") uid: String,
    ): Observable<BaseResponse<ExpressTrackResponse>>

    // ==================== 我的订单 ====================

    /**
     * 产品订单列表
     * POST mall-api/order/mall/liteUserOrders/userOrderList
     */
    @POST("mall-api/order/mall/liteUserOrders/userOrderList")
    fun getOrderList(@Body body: OrderListRequest): Observable<BaseResponse<OrderListResponse>>

    /**
     * 订单状态值
     * POST mall-api/order/mall/liteUserOrders/orderStatusSize
     */
    @POST("mall-api/order/mall/liteUserOrders/orderStatusSize")
    fun getOrderStatusSize(@Body body: OrderStatusSizeRequest): Observable<BaseResponse<OrderStatusSizeResponse>>

    /**
     * 商品订单详情
     * POST mall-api/order/mall/api/order/selectUserOrderNewDetail
     */
    @POST("mall-api/order/mall/api/order/selectUserOrderNewDetail")
    fun getOrderDetail(@Body body: OrderDetailRequest): Observable<BaseResponse<OrderDetailResponse>>

    // ==================== 账户注销 ====================

    /**
     * 用户点击注销（删除用户信息）
     * GET mall-api/member/mall/userCertification/userClickCancel
     */
    @GET("mall-api/member/mall/userCertification/userClickCancel")
    fun cancelAccount(
        @Query("uid") uid: String,
    ): Observable<BaseResponse<Any>>

    // ==================== 商户入驻 ====================

    /**
     * 投资代理-联系人
     * POST mall-api/tenant/investmentContact
     */
    @POST("mall-api/tenant/investmentContact")
    fun investmentContact(@Body params: Map<String, Any>): Observable<BaseResponse<InvestmentContactResponse>>

    /**
     * 查询投资合作形式与费用
     * POST mall-api/tenant/findPlatformInfo
     */
    @POST("mall-api/tenant/findPlatformInfo")
    fun findPlatFromInfo(@Body params: Map<String, Any>): Observable<BaseResponse<CompanyInfo>>

    /**
     * 根据平台查询平台图片信息
     * POST mall-api/tenant/findPlatformImageInfo
     */
    @POST("mall-api/tenant/findPlatformImageInfo")
    fun findPlatformImageInfo(@Body params: Map<String, Any>): Observable<BaseResponse<String>>

    // ==================== 地址管理 ====================

    /**
     * 用户维护地址
     * POST mall-api/member/mall/userAddress/addUserAddress
     */
    @POST("mall-api/member/mall/userAddress/addUserAddress")
    fun addAddress(@Body body: AddAddressRequest): Observable<BaseResponse<Any>>

    /**
     * 用户地址展示
     * GET mall-api/member/mall/userAddress/getUserAddress
     */
    @GET("mall-api/member/mall/userAddress/getUserAddress")
    fun getAddressList(
        @Query("uid") uid: String,
        @Query("channelId") channelId: String = "",
    ): Observable<BaseResponse<List<Address>>>

    /**
     * 查询单个收货地址
     * POST mall-api/member/mall/userAddress/getUserAddressById
     */
    @POST("mall-api/member/mall/userAddress/getUserAddressById")
    fun getAddressById(@Body body: GetAddressByIdRequest): Observable<BaseResponse<Address>>

    /**
     * 修改默认收货地址
     * POST mall-api/member/mall/userAddress/modifyUserAddress
     */
    @POST("mall-api/member/mall/userAddress/modifyUserAddress")
    fun setDefaultAddress(@Body body: SetDefaultAddressRequest): Observable<BaseResponse<Any>>

    /**
     * 删除收货地址
     * POST mall-api/member/mall/userAddress/deleteUserAddress
     */
    @POST("mall-api/member/mall/userAddress/deleteUserAddress")
    fun deleteAddress(@Body body: DeleteAddressRequest): Observable<BaseResponse<Any>>

    // ==================== 搜索 ====================

    /**
     * 删除搜索记录
     * GET mall-api/member/mall/userWordHistory/deleteUserWordHistory
     */
    @GET("mall-api/member/mall/userWordHistory/deleteUserWordHistory")
    fun deleteSearchHistory(
        @Query("uid") uid: String,
        @Query("channelId") channelId: String,
    ): Observable<BaseResponse<Any>>

    // ==================== 足迹 ====================

    /**
     * 获取用户足迹
     * POST mall-api/member/mall/user/footprint/getUserFootPrint
     */
    @POST("mall-api/member/mall/user/footprint/getUserFootPrint")
    fun getUserFootprint(@Body params: Map<String, Any>): Observable<BaseResponse<List<FootprintGroup>>>

    /**
     * 获取用户足迹数量
     * POST mall-api/member/mall/user/footprint/getUserFootPrintCount
     */
    @POST("mall-api/member/mall/user/footprint/getUserFootPrintCount")
    fun getUserFootprintCount(@Body params: Map<String, Any>): Observable<BaseResponse<Int>>


    // ==================== 短片模块 ====================

    /**
     * 免费观看解锁次数配置
     * GET mall-api/config/ope/freeWatchUnlockCount
     */
    @GET("mall-api/config/ope/freeWatchUnlockCount")
    fun shortPlayFreeWatchUnlockCount(): Observable<BaseResponse<ShortPlayConfig>>

    /**
     * 记录事件
     * POST mall-api/member/info/recordEvent
     */
    @POST("mall-api/member/info/recordEvent")
    fun recordEvent(@Body params: Map<String, Any>): Observable<BaseResponse<Any?>>

    // ==================== 短片相关 ====================

    /** 查询用户搜索记录 */
    @POST("mall-api/member/userSearchRecord/query")
    fun shortPlaySearchQuery(): Observable<BaseResponse<List<ShortPlaySearchHistory>>>

    /** 新增搜索记录 */
    @POST("mall-api/member/userSearchRecord/add")
    fun shortPlaySearchAdd(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    /** 删除搜索记录（批量） */
    @POST("mall-api/member/userSearchRecord/batchDelete")
    fun shortPlaySearchDelete(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    // ==================== 营销中心 ====================

    /**
     * 签到信息
     * GET mall-api/member/mall/sign/getSignInfo
     */
    @GET("mall-api/member/mall/sign/getSignInfo")
    fun getSignInfo(
        @Query("uid") uid: String,
    ): Observable<BaseResponse<SignInfoResponse>>

    /**
     * 签到
     * POST mall-api/member/mall/sign/doSign
     */
    @POST("mall-api/member/mall/sign/doSign")
    fun doSign(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<SignResultResponse>>

    /**
     * 积分
     * POST mall-api/integral/findUserIntegral
     */
    @POST("mall-api/integral/findUserIntegral")
    fun findUserIntegral(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<UserIntegralResponse>>

    /**
     * 积分抽奖配置
     * POST mall-api/integral/findDrawAwardConfig
     */
    @POST("mall-api/integral/findDrawAwardConfig")
    fun findDrawAwardConfig(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<LotteryConfigResponse>>

    /**
     * 积分抽奖
     * POST mall-api/integral/drawAward
     */
    @POST("mall-api/integral/drawAward")
    fun drawAward(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<DrawAwardResponse>>

    /**
     * 用户抽奖记录
     * POST mall-api/integral/findUserAwardRecord
     */
    @POST("mall-api/integral/findUserAwardRecord")
    fun findUserAwardRecord(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<List<AwardRecordItem>>>

    /**
     * 积分商城签到信息
     * POST mall-api/integral/findSignDayAward
     */
    @POST("mall-api/integral/findSignDayAward")
    fun findSignDayAward(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<SignDayAwardResponse>>

    /**
     * 积分商城签到
     * POST mall-api/integral/clickSign
     */
    @POST("mall-api/integral/clickSign")
    fun clickSign(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<Any>>

    /**
     * 浏览分类增加积分
     * POST mall-api/integral/LookCategoryAddIntegral
     */
    @POST("mall-api/integral/LookCategoryAddIntegral")
    fun lookCategoryAddIntegral(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<Any>>

    /**
     * 签到记录
     * GET mall-api/member/mall/sign/getSignRecord
     */
    @GET("mall-api/member/mall/sign/getSignRecord")
    fun getSignRecord(
        @Query("uid") uid: String,
    ): Observable<BaseResponse<List<SignRecordItem>>>

    /**
     * 保存抽奖记录
     * POST mall-api/integral/saveUserAwardRecord
     * @deprecated 请使用 saveUserAwardRecord2
     */
    @Deprecated("请使用 saveUserAwardRecord2")
    @POST("mall-api/integral/saveUserAwardRecord")
    fun saveUserAwardRecord(@Body request: SaveAwardRecordRequest): Observable<BaseResponse<Any>>

    /**
     * 保存抽奖记录 V2
     * POST mall-api/integral/saveUserAwardRecord2
     */
    @POST("mall-api/integral/saveUserAwardRecord2")
    fun saveUserAwardRecord2(@Body params: Map<String, Any>): Observable<BaseResponse<Any>>

    // ==================== 我的收藏接口 ====================

    /**
     * 保存收藏
     * POST mall-api/member/mall/userCollection/addProductCollection
     */
    @POST("mall-api/member/mall/userCollection/addProductCollection")
    fun addWishlist(@Body body: AddWishlistRequest): Observable<BaseResponse<Any>>

    /**
     * 获取所有收藏数量
     * POST mall-api/member/mall/userCollection/getProductCollectionNum
     */
    @POST("mall-api/member/mall/userCollection/getProductCollectionNum")
    fun getProductCollectionNum(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Int>>

    /**
     * 获取所有收藏商品列表
     * POST mall-api/member/mall/userCollection/getProductCollection
     */
    @POST("mall-api/member/mall/userCollection/getProductCollection")
    fun getWishlist(@Body body: GetWishlistRequest): Observable<BaseResponse<WishlistResponse>>

    /**
     * 取消收藏
     * POST mall-api/member/mall/userCollection/cancelProductCollection
     */
    @POST("mall-api/member/mall/userCollection/cancelProductCollection")
    fun cancelWishlist(@Body body: CancelWishlistRequest): Observable<BaseResponse<Any>>

    // ==================== 徽章相关 ====================

    /**
     * 获取可用徽章列表（包含徽章大类和各级徽章信息）
     * POST mall-api/member/mall/userBadge/getAvailableBadges
     */
    @POST("mall-api/member/mall/userBadge/getAvailableBadges")
    fun getAvailableBadges(
        @Body params: Map<String, Any>
    ): Observable<BaseResponse<List<BadgeSeries>>>

    /**
     * 获取已解锁徽章和未解锁徽章列表
     * POST mall-api/member/mall/userBadge/getUnlockedBadgeList
     */
    @POST("mall-api/member/mall/userBadge/getUnlockedBadgeList")
    fun getUnlockedBadgeList(
        @Body params: Map<String, Any>
    ): Observable<BaseResponse<BadgesData>>

    /**
     * 检测用户是否有未领取的徽章
     * POST mall-api/member/mall/userBadge/checkHasUnclaimedBadge
     */
    @POST("mall-api/member/mall/userBadge/checkHasUnclaimedBadge")
    fun checkHasUnclaimedBadge(
        @Body params: Map<String, Any>
    ): Observable<BaseResponse<Boolean>>

    /**
     * 领取徽章
     * POST mall-api/member/mall/userBadge/claimBadge
     */
    @POST("mall-api/member/mall/userBadge/claimBadge")
    fun claimBadge(
        @Body params: Map<String, Any>
    ): Observable<BaseResponse<Any?>>

    // ==================== 支付宝 ====================

    /**
     * 支付宝小程序配置信息
     * POST mall-api/member/mall/alipay/applet/getAppletConfigByAppid
     */
    @POST("mall-api/member/mall/alipay/applet/getAppletConfigByAppid")
    fun getAppletConfig(
        @Body params: Map<String, Any>
    ): Observable<BaseResponse<AppletConfigResponse>>

    // ==================== 申诉上传/举报接口 ====================

    /**
     * 图片上传
     * POST mall-api/order/mall/components/uploadFile
     *
     * 分组：申诉上传/举报接口
     */
    @Multipart
    @POST("mall-api/order/mall/components/uploadFile")
    fun uploadImage(@Part file: MultipartBody.Part): Observable<BaseResponse<String>>

    /**
     * 文件上传
     * POST mall-api/order/mall/components/uploadFile
     *
     * 分组：申诉上传/举报接口
     */
    @Multipart
    @POST("mall-api/order/mall/components/uploadFile")
    fun uploadFile(@Part file: MultipartBody.Part): Observable<BaseResponse<String>>

    // ==================== 其他接口 ====================

    /**
     * 绑定店铺
     * POST mall-api/userShop/bindShop
     *
     * 分组：其他接口
     */
    @POST("mall-api/userShop/bindShop")
    fun bindShop(@Body body: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 权益详情
     * POST mall-api/integral/findIntegralProductList
     */
    @POST("mall-api/integral/findIntegralProductList")
    fun findIntegralProductList(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<List<IntegralProduct>>>

    /**
     * 好友助力权益详情
     * POST mall-api/integral/findFriendsIntegralProductList
     */
    @POST("mall-api/integral/findFriendsIntegralProductList")
    fun findFriendsIntegralProductList(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<List<IntegralProduct>>>

    /**
     * 邀请好友助力
     * POST mall-api/integral/sendFriendInvite
     */
    @POST("mall-api/integral/sendFriendInvite")
    fun sendFriendInvite(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<FriendInviteResponse>>

    /**
     * 好友助力点击-查看助力
     * POST mall-api/integral/friendClickInvite
     */
    @POST("mall-api/integral/friendClickInvite")
    fun friendClickInvite(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<Any>>

    /**
     * 积分订单
     * POST mall-api/integral/addIntegralOrder
     */
    @POST("mall-api/integral/addIntegralOrder")
    fun addIntegralOrder(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<String>>

    /**
     * 权益商城积分支付
     * POST mall-api/integral/integralOrderPay
     */
    @POST("mall-api/integral/integralOrderPay")
    fun integralOrderPay(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<String>>

    /**
     * 取消积分订单
     * POST mall-api/integral/cancelIntegralOrder
     */
    @POST("mall-api/integral/cancelIntegralOrder")
    fun cancelIntegralOrder(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<Any>>

    /**
     * 积分订单状态
     * POST mall-api/integral/findIntegralOrderDetail
     */
    @POST("mall-api/integral/findIntegralOrderDetail")
    fun findIntegralOrderDetail(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<IntegralOrderDetail>>

    /**
     * 查看积分明细
     * POST mall-api/integral/findIntegralRecordList
     */
    @POST("mall-api/integral/findIntegralRecordList")
    fun findIntegralRecordList(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<List<IntegralRecord>>>

    /**
     * 买断还款账户查询
     * POST mall-api/order/mall/liteUserOrders/findPaymentConfig
     */
    @POST("mall-api/order/mall/liteUserOrders/findPaymentConfig")
    fun findPaymentConfig(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<String>>

    /**
     * 查询朋友代付列表
     * POST mall-api/order/mall/api/orderByStages/findFriendPayRecord
     */
    @POST("mall-api/order/mall/api/orderByStages/findFriendPayRecord")
    fun findFriendPayRecord(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<List<FriendPayRecordItem>>>

    /**
     * 朋友代付
     * POST mall-api/order/mall/api/orderByStages/friendPayRecord
     */
    @POST("mall-api/order/mall/api/orderByStages/friendPayRecord")
    fun friendPayRecord(
        @Body params: Map<String, Any>,
    ): Observable<BaseResponse<String>>

    // ==================== 代付相关 ====================

    /**
     * 查看是否绑定微信授权
     * GET mall-api/order/mall/liteUserOrders/getBindWeChatAuthorize
     */
    @GET("mall-api/order/mall/liteUserOrders/getBindWeChatAuthorize")
    fun getBindWeChatAuthorize(
        @Query("uid") uid: String,
    ): Observable<BaseResponse<Boolean>>

    /**
     * 获取合同支付预览
     * POST mall-api/order/mall/liteUserOrders/getContractPayPreview
     */
    @POST("mall-api/order/mall/liteUserOrders/getContractPayPreview")
    fun getContractPayPreview(@Body params: Map<String, Any>): Observable<BaseResponse<PayMoney>>

}
