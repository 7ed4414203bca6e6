/*
 * Holds the state of the home mall screen in LiveData: category tabs, per-category product lists,
 * home components, balance, notice text, version config, a message popup and the sign-in result.
 * Each public loader starts a request on RxManager.method and writes the outcome into its private
 * MutableLiveData, which the screen reads through the read-only mirror. initHomeData and
 * refreshHome start several loaders one after another, and nothing here makes one wait for
 * another. Balance loading is the one chained path: the certification request runs first and the
 * balance request follows on either outcome. When RxManager.method is null, every loader does
 * nothing and leaves its state unchanged.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.bean.common.AppVersionConfigBean
import com.alronor.emotionvalue.bean.home.BalanceInfo
import com.alronor.emotionvalue.bean.home.CategoryLevel1
import com.alronor.emotionvalue.bean.home.CategoryProductRequest
import com.alronor.emotionvalue.bean.home.HomeComponent
import com.alronor.emotionvalue.bean.home.ProductItem
import com.alronor.emotionvalue.bean.message.MarkMessageReadRequest
import com.alronor.emotionvalue.bean.message.MessageItem
import com.alronor.emotionvalue.bean.message.MessageListRequest
import com.alronor.emotionvalue.body.home.BalanceInfoRequest
import com.alronor.emotionvalue.body.home.HomeDataRequest
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.EnvManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithCode
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading
import com.alronor.emotionvalue.utils.AppVersionUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.YqlUtils

/**
 * 首页商城 ViewModel
 */
class HomeMallViewModel : ViewModel() {

    companion object {
        private const val TAG = "HomeMallViewModel"
    }

    // ==================== Home Data State ====================

    private val _homeComponents = MutableLiveData<List<HomeComponent>>()
    /**
     * Set from getHomeData; a response whose list is null is stored as an empty list, so observers
     * never receive a null list from a loaded response.
     */
    val homeComponents: LiveData<List<HomeComponent>> = _homeComponents

    // ==================== Category State ====================

    private val _categoryList = MutableLiveData<List<CategoryLevel1>>()
    /**
     * The first entry is always the locally added recommend tab with id "0", followed by the
     * server's categories.
     */
    val categoryList: LiveData<List<CategoryLevel1>> = _categoryList

    /**
     * Nullable so that clearHomeCategoryCache can clear the selection.
     */
    private val _selectedCategory = MutableLiveData<String?>()
    /**
     * The cast does not change stored values, so observers of selectedCategory can still receive
     * null after clearHomeCategoryCache.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedCategory: LiveData<String> = _selectedCategory as LiveData<String>

    /**
     * 各分类的商品列表（按分类ID缓存）
     */
    private val _categoryProducts = MutableLiveData<Map<String, List<ProductItem>>?>()
    /**
     * A null map means the cache is cleared; otherwise keys are category ids from either product
     * loader, and each write replaces the map instance through updateProductsValue.
     */
    val categoryProducts: LiveData<Map<String, List<ProductItem>>?> = _categoryProducts

    // ==================== Balance State ====================

    private val _balanceInfo = MutableLiveData<BalanceInfo>()
    val balanceInfo: LiveData<BalanceInfo> = _balanceInfo

    // ==================== Loading & Error State ====================

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    // ==================== Has Products State ====================

    private val _hasProducts = MutableLiveData<Boolean?>(true)
    /**
     * Starts as true, so an empty-state view stays hidden until a product load for the selected
     * category reports otherwise.
     */
    val hasProducts: LiveData<Boolean?> = _hasProducts

    // ==================== App Version Config State ====================

    private val _appVersionConfig = MutableLiveData<AppVersionConfigBean>()
    val appVersionConfig: LiveData<AppVersionConfigBean> = _appVersionConfig

    // ==================== Home Message Popup State ====================

    private val _homeMessagePopup = MutableLiveData<MessageItem?>()
    val homeMessagePopup: LiveData<MessageItem?> = _homeMessagePopup

    // ==================== Notice Text State ====================

    private val _noticeText = MutableLiveData<String>()
    /**
     * Exposed as MutableLiveData, so callers can also write the notice text directly.
     */
    val noticeText: MutableLiveData<String> = _noticeText

    // ==================== Sign Result State ====================

    private val _signResult = MutableLiveData<Result<String>>()
    val signResult: LiveData<Result<String>> = _signResult

    /**
     * 默认提示文本
     */
    val defaultNoticeText = "小心中介的诈骗行为！平台倡导真实交易，禁止任何套现行为。"

    /**
     * 初始化首页数据
     */
    fun initHomeData() {
        // Unlike refreshHome, this also loads the app version config.
        MyLogUtils.d(TAG, "initHomeData called")

        // 1. 获取分类列表
        getCategoryList()

        // 2. 获取首页数据
        getHomeData()

        // 3. 获取AppVersionConfig
        getAppVersionConfig()

        // 4. 获取提示文本
        getNoticeText()

        // 5. 获取余额信息（如果有userId）
        val userId = UserDataManager.getUserId()
        // Skips the balance request for a logged-out user, so balanceInfo keeps whatever value it
        // had.
        if (!userId.isNullOrEmpty()) {
            getBalanceInfo()
        }
    }

    /**
     * Resets the category state to its starting values without any request; categories and
     * products come back only when getCategoryList and a product load run again.
     */
    fun clearHomeCategoryCache() {
        // 清空分类列表
        _categoryList.value = emptyList()

        // 清空选中分类
        _selectedCategory.value = null

        // 清空分类商品缓存
        updateProductsValue(null, emptyList())

        // 重置空数据状态
        _hasProducts.value = true

        MyLogUtils.i(TAG, "Home category cache cleared")
    }

    /**
     * 刷新首页
     */
    fun refreshHome() {
        // Does the same loads as initHomeData except the app version config.
        MyLogUtils.d(TAG, "refreshHome called")
        getCategoryList()
        getHomeData()
        getNoticeText()

        val userId = UserDataManager.getUserId()
        if (!userId.isNullOrEmpty()) {
            getBalanceInfo()
        }
    }

    /**
     * 切换分类
     */
    fun switchCategory(categoryId: String, isUpdate: Boolean = true) {
        // The selection is set before the request, so the product response compares against this
        // id when deciding whether to update hasProducts.
        _selectedCategory.value = categoryId
        if (isUpdate) {
            getCategoryProducts(categoryId)
        }

    }

    /**
     * 获取首页数据
     */
    fun getHomeData(start: Int = 0, end: Int = 0) {
        val userId = UserDataManager.getUserId()

        // The default start and end of 0 are passed through unchanged, and the user id may be null
        // for a logged-out user.
        val request = HomeDataRequest(start, end, userId)

        // The first lambda drives isLoading, the second stores the components, and the third
        // stores the error text.
        RxManager.method?.getHomeData(request)?.requestWithLoading(
            { _isLoading.value = it },
            { data, msg ->
                _homeComponents.value = data.list ?: emptyList()
                MyLogUtils.d(TAG, "Home data loaded: ${data.list?.size} components")
            },
            { error ->
                _errorMessage.value = error
                MyLogUtils.e(TAG, "Failed to load home data: $error")
            }
        )
    }

    /**
     * 获取分类列表
     */
    fun getCategoryList() {
        MyLogUtils.d(TAG, "getCategoryList called with parentId=0, channelId=001")
        // Each successful load resets the selection to the recommend tab, but it does not load
        // that tab's products.
        RxManager.method?.getCategoryList("0", "")?.request(
            { data, msg ->
                // 添加"推荐"分类在最前面
                val categoryList = mutableListOf<CategoryLevel1>()
                categoryList.add(
                    CategoryLevel1(
                        id = "0",
                        name = "推荐",
                        text = "推荐"
                    )
                )
                // For example, three categories from the server give a list of four, with "0"
                // first.
                categoryList.addAll(data)

                _categoryList.value = categoryList

                // 默认选中第一个分类（推荐）
                if (categoryList.isNotEmpty()) {
                    // A refresh therefore moves the selection back to "0" even if another tab was
                    // selected.
                    _selectedCategory.value = categoryList[0].id
                }
                MyLogUtils.d(TAG, "Category list loaded: ${data.size} categories")
            },
            { error ->
                _errorMessage.value = error
                MyLogUtils.e(TAG, "Failed to load category list: $error")
            }
        )
    }

    /**
     * 获取一级分类下的商品列表
     */
    fun getCategoryProducts(categoryId: String) {
        // Requests level 1 products; the result is cached under categoryId whether or not that
        // category is still selected when it arrives.
        val request = CategoryProductRequest(
            level = 1,
            categoryId = categoryId,
            channelId = "001"
        )

        RxManager.method?.getCategoryProduct(request)?.requestWithLoading(
            { _isLoading.value = it },
            { data, msg ->
                updateProductsValue(categoryId, data)
                // hasProducts follows the selected category only.
                if (_selectedCategory.value == categoryId) {
                    // If the user switched tabs before this response arrived, the stale response
                    // fills the cache but leaves the empty-state flag for the new tab untouched.
                    _hasProducts.value = data.isNotEmpty()
                }
            },
            { error ->
                MyLogUtils.e(TAG, "API error: $error")
                _errorMessage.value = error
                // An error caches an empty list for the category, so a later read of the map finds
                // that key empty rather than absent.
                if (_selectedCategory.value == categoryId) _hasProducts.value = false
                updateProductsValue(categoryId, emptyList())
                MyLogUtils.e(TAG, "Failed to load category products: $error")
            }
        )
    }

    /**
     * 获取二级分类（子分类）下的商品列表
     */
    fun getCategoryProductsLevel2(categoryId: String) {
        val params = mapOf(
            "categoryId" to categoryId,
            "channelId" to "001"
        )

        // Shares the same cache and loading flag as the level 1 loader, with ids from both levels
        // stored as keys in one map.
        RxManager.method?.getCategoryProductLevel2(params)?.requestWithLoading(
            { _isLoading.value = it },
            { data, msg ->
                updateProductsValue(categoryId, data)
                // Unlike the level 1 loader, this sets hasProducts without checking the current
                // selection.
                _hasProducts.value = data.isNotEmpty()
            },
            { error ->
                MyLogUtils.e(TAG, "API error (level2): $error")
                _errorMessage.value = error
                _hasProducts.value = false
                updateProductsValue(categoryId, emptyList())
                MyLogUtils.e(TAG, "Failed to load category products (level2): $error")
            }
        )
    }

    // ==================== App Version Config ====================

    /**
     * 获取APP版本配置
     */
    fun getAppVersionConfig() {
        val appVersion = AppVersionUtils.versionName
        val userId = UserDataManager.getUserId() ?: ""
        // Falls back to "android" when the channel is empty.
        val appType = YqlUtils.getChannel(BaseApplication.getContext()).let {
            it.ifEmpty { "android" }
        }

        val params = mapOf(
            "appVersion" to appVersion,
            "appType" to appType,
            "uid" to userId
        )

        RxManager.method?.getAppVersionConfig(params)?.request(
            { data, msg ->
                _appVersionConfig.value = data
                // The config is kept both for observers and in AppConfigManager for code outside
                // this ViewModel.
                AppConfigManager.updateConfig(data)
            },
            { error ->
                MyLogUtils.e(TAG, "Failed to load AppVersionConfig: $error")
            }
        )
    }

    // ==================== Balance Info ====================

    /**
     * 获取余额信息
     * 先获取认证状态，然后使用用户信息获取 balanceInfo
     */
    fun getBalanceInfo() {
        // Read once here and passed to both chained requests, so both use the same id even if the
        // stored user changes in between.
        val currentUserId = UserDataManager.getUserId()

        // A logged-out user gets BalanceInfo(balance = null) instead of a request.
        if (currentUserId.isNullOrEmpty()) {
            MyLogUtils.w(TAG, "User not logged in, set default balance info")
            // 用户未登录时，显示默认值
            _balanceInfo.value = BalanceInfo(balance = null)
            return
        }

        // 先获取认证状态
        getCertificationStatus(currentUserId) {
            // 认证状态获取完成后（无论成功还是失败），都获取 balanceInfo
            fetchBalanceInfo(currentUserId)
        }
    }

    /**
     * 获取认证状态
     * 保存 isReceive、idCard、userName 到 UserDataManager
     */
    private fun getCertificationStatus(userId: String, onComplete: () -> Unit) {
        // Only non-null fields are saved, so a missing field leaves the previously saved value in
        // UserDataManager; onComplete runs on both success and error.
        RxManager.method?.getCertificationStatus(userId)?.request(
            { data, msg ->
                // 保存 isReceive
                data.isReceive?.let { isReceive ->
                    UserDataManager.saveIsReceive(isReceive)
                    MyLogUtils.d(TAG, "isReceive saved: $isReceive")
                }

                // 保存 idCard
                data.idCard?.let { idCard ->
                    UserDataManager.saveIdCard(idCard)
                }

                // 保存 userName
                data.userName?.let { userName ->
                    UserDataManager.saveUserName(userName)
                }

                // 回调完成
                onComplete()
            },
            { error ->
                MyLogUtils.e(TAG, "Failed to get certification status: $error")
                // 即使认证状态获取失败，也继续获取 balanceInfo
                onComplete()
            }
        )
    }

    /**
     * 获取账户余额信息
     */
    private fun fetchBalanceInfo(userId: String) {
        // The user id also serves as uid.
        val request = BalanceInfoRequest(userId = userId, uid = userId)

        // On error the balance falls back to BalanceInfo(balance = null), the same value a
        // logged-out user gets.
        RxManager.method?.getBalanceInfo(request)?.request(
            { data, msg ->
                _balanceInfo.value = data
                MyLogUtils.d(TAG, "Balance info loaded: ${data.balanceEdu}")
            },
            { error ->
                MyLogUtils.e(TAG, "Failed to load balance info: $error")
                // 失败时也显示默认值
                _balanceInfo.value = BalanceInfo(balance = null)
            }
        )
    }

    // ==================== Notice Text ====================

    /**
     * 更新提示文本
     * 有公告时使用第一条公告的内容
     * 返回空列表或 API 调用失败时，保留原有文本，没有则使用默认文本
     */
    fun getNoticeText() {
        // 调用轮播图API获取公告
        RxManager.method?.selectCarouselInformation(
            body = mapOf("appletAppId" to EnvManager.getAppletAppId())
        )?.request(
            { data, msg ->
                // 取第一条公告，如果有的话
                if (data.isNotEmpty()) {
                    val firstNotice = data[0]
                    // Only the first entry of the list is shown; any later entries are ignored.
                    _noticeText.value = firstNotice.informationContent
                } else {
                    // 保留旧文本，如果没有则使用默认文本
                    _noticeText.value = _noticeText.value ?: defaultNoticeText
                }
            },
            {
                // 保留旧文本，如果没有则使用默认文本
                _noticeText.value = _noticeText.value ?: defaultNoticeText
            },
            isShowErrorToast = false
        )
    }

    // ==================== Home Message Popup ====================

    /**
     * 加载首页消息类型弹窗数据
     * flag=2 且 state=2 且 img字段不为空
     */
    fun loadHomeMessagePopup() {
        // A null user id becomes an empty string and so takes the same early exit.
        val userId = UserDataManager.getUserId() ?: ""
        if (userId.isEmpty()) {
            _homeMessagePopup.value = null
            return
        }

        // Only the first page of 20 messages is searched, so a matching message beyond it is not
        // found.
        val request = MessageListRequest(
            uid = userId,
            flag = 2,
            pageNumber = 1,
            pageSize = 20
        )

        // A null response or null records list gives a null popup, and so does an error.
        RxManager.method?.getMessageList(request)?.requestWithNullableLoading(
            { },
            { data, _ ->
                // 从消息列表中找到 flag=2 且 state=2 且 img字段不为空的第一条消息
                _homeMessagePopup.value = data?.records?.firstOrNull { message ->
                    message.flag == 2 &&
                            message.state == 2 &&
                            !message.img.isNullOrBlank()
                }
            },
            { _ ->
                _homeMessagePopup.value = null
            }
        )
    }

    fun markHomeMessagePopupAsRead(messageId: String, onResult: ((Boolean) -> Unit)? = null) {
        // A blank id is reported as failure through onResult without any request.
        if (messageId.isBlank()) {
            onResult?.invoke(false)
            return
        }

        val request = MarkMessageReadRequest(
            id = messageId,
            flag = 2,
            state = 1
        )

        // If RxManager.method is null, no request is made and onResult is never invoked.
        RxManager.method?.markMessageAsRead(request)?.requestWithLoading(
            { },
            { _, _ ->
                if (_homeMessagePopup.value?.id == messageId) {
                    // The popup is cleared only if it still shows this message, so a newer popup
                    // loaded meanwhile stays.
                    _homeMessagePopup.value = null
                }
                onResult?.invoke(true)
            },
            { _ ->
                onResult?.invoke(false)
            }
        )
    }

    /**
     * The lock only serializes callers of this method; the LiveData value setter it uses still
     * needs the main thread.
     */
    @Synchronized
    private fun updateProductsValue(categoryId: String?, products: List<ProductItem>) {
        // A null id clears the whole cache, which is how clearHomeCategoryCache resets it.
        if (categoryId == null) {
            _categoryProducts.value = null
            return
        }
        // 初始化 Map（如果为 null）
        if (_categoryProducts.value == null) {
            _categoryProducts.value = mutableMapOf()
        }
        // 在锁内安全地获取和更新
        val currentMap = _categoryProducts.value!!.toMutableMap()
        // Copy-on-write: for example {"0": [a]} updated with "5" and an empty list becomes a new
        // map {"0": [a], "5": []}, so observers get a new instance rather than a mutated one.
        currentMap[categoryId] = products
        _categoryProducts.value = currentMap
    }

    fun doSign() {
        // A logged-out user returns here silently, and signResult is not set.
        val userId = UserDataManager.getUserId() ?: return
        val params = mapOf(
            "uid" to userId,
            "channelId" to "001"
        )

        // Unlike the other loaders, the error lambda also receives the response code, which
        // decides between success and failure below.
        RxManager.method?.clickSign(params)?.requestWithCode(
            { data, msg ->
                _signResult.value = Result.success("签到成功")
                MyLogUtils.d(TAG, "签到成功")
            },
            { code, error ->
                MyLogUtils.e(TAG, "签到失败：code=$code, error=$error")

                // 该错误码按成功处理，返回错误信息
                if (code == 19006) {
                    // This code is treated as success, and the server's message becomes the result
                    // text instead of the fixed success text.
                    _signResult.value = Result.success(error)
                } else {
                    _signResult.value = Result.failure(Exception(error))
                }
            }
        )
    }
}
