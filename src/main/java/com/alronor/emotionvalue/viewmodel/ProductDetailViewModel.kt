/*
 * Holds the product detail screen's state, with each private MutableLiveData exposed through a
 * read-only LiveData. Requests go through the object from RxManager.getMethod() and the
 * requestWithLoading extension. Success callbacks write results into the LiveData. Error callbacks
 * go to the public on...Error handlers, which log and reset state. toggleWishlist reads the detail
 * that loadProductDetail stored, so the detail must load first, or the call only sets an error
 * message.
 */
package com.alronor.emotionvalue.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.bean.address.Address
import com.alronor.emotionvalue.bean.home.ProductItem
import com.alronor.emotionvalue.bean.product.ProductDetailRequest
import com.alronor.emotionvalue.bean.product.ProductDetailResponse
import com.alronor.emotionvalue.bean.search.SearchHistoryResponse
import com.alronor.emotionvalue.bean.wishlist.AddWishlistRequest
import com.alronor.emotionvalue.bean.wishlist.CancelWishlistRequest
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.MyLogUtils
import java.io.File
import java.io.FileWriter

class ProductDetailViewModel : ViewModel() {

    companion object {
        private const val TAG = "ProductDetailViewModel"
    }

    /**
     * Null means either not loaded yet or cleared by onProductDetailError after a failed load.
     */
    private val _productDetail = MutableLiveData<ProductDetailResponse?>()
    val productDetail: LiveData<ProductDetailResponse?> = _productDetail

    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    /**
     * Seeded from the detail's isCollected flag, then flipped locally by toggleCollect or set by
     * the wishlist success callbacks.
     */
    private val _isCollected = MutableLiveData<Boolean>(false)
    val isCollected: LiveData<Boolean> = _isCollected

    /**
     * Starts as the placeholder text, so observers have something to show before any address
     * request finishes.
     */
    private val _defaultAddressText = MutableLiveData("暂无收货地址")
    val defaultAddressText: LiveData<String> = _defaultAddressText

    /** 相关推荐商品列表 */
    private val _recommendProducts = MutableLiveData<List<ProductItem>>(emptyList())
    val recommendProducts: LiveData<List<ProductItem>> = _recommendProducts

    /**
     * Result of a finished wishlist change: the new state, the toast text and whether the add
     * animation should run. Only the two success callbacks in toggleWishlist set it.
     */
    data class WishlistUiState(
        val isCollected: Boolean,
        val toastMessage: String,
        val playAddAnimation: Boolean
    )

    private val _wishlistUiState = MutableLiveData<WishlistUiState>()
    val wishlistUiState: LiveData<WishlistUiState> = _wishlistUiState

    /**
     * Sets the error to null, so observers must treat null as no error.
     */
    fun clearError() {
        _errorMessage.value = null
    }

    /**
     * 加载默认收货地址。
     */
    fun loadDefaultAddress(uid: String?) {
        // Without a user id no request is made, and the placeholder is shown at once.
        if (uid.isNullOrEmpty()) {
            _defaultAddressText.value = "暂无收货地址"
            return
        }
        // If no method object is available, it returns and leaves the previous address text as it
        // was.
        val method = RxManager.getMethod() ?: return
        method.getAddressList(uid)?.requestWithLoading(
            { },
            { addressList: List<Address>, _ ->
                val list = addressList

                // Picks the first address flagged default, else the first in the list; for [A,
                // B(default)] it picks B, and for [A, C] it picks A.
                val address = if (list.isNotEmpty()) {
                    list.firstOrNull { it.isDefault == true } ?: list[0]
                } else null

                val text = if (address == null) {
                    "暂无收货地址"
                } else {
                    // Missing parts become empty strings and are joined with spaces. trim only
                    // strips the ends, so province "P", city null, area "A" and block null gives
                    // "P  A" with a double space. If all four parts are null, the text is the
                    // placeholder.
                    val provinceStr = address.provinceStr ?: ""
                    val cityStr = address.cityStr ?: ""
                    val areaStr = address.areaStr ?: ""
                    val blockStr = address.blockStr ?: ""
                    "$provinceStr $cityStr $areaStr $blockStr".trim()
                        .ifEmpty { "暂无收货地址" }
                }
                _defaultAddressText.value = text
            },
            { error -> onDefaultAddressError(error) }
        )
    }

    /**
     * Any failure shows the placeholder instead of keeping an older address.
     */
    fun onDefaultAddressError(error: String) {
        Log.e(TAG, "loadDefaultAddress failed: $error")
        _defaultAddressText.value = "暂无收货地址"
    }

    /**
     * 加载商品详情
     */
    fun loadProductDetail(itemId: String, code: String?) {

        MyLogUtils.d(TAG, "loadProductDetail called with itemId: $itemId")
        val method = RxManager.getMethod() ?: return
        // A missing user id or code is sent as an empty string, not null.
        val datas = UserDataManager.getUserId()
        method.getProductDetail(ProductDetailRequest(itemId, datas ?: "", code ?: ""))
            ?.requestWithLoading(
            { isLoading -> setLoading(isLoading) },
            { productDetailResponse, _ ->

                val data = productDetailResponse
                    try {
                        val json = Gson().toJson(data)
                        val filesDir = BaseApplication.context.filesDir
                        val outFile = File(filesDir, "product_detail_response.json")
                        FileWriter(outFile, /* append = */ false).use { it.write(json) }
                    } catch (e: Exception) {
                        android.util.Log.e(TAG, "Failed to save product detail", e)
                    }


                // Publishes the detail first, then syncs isCollected; a null flag counts as not
                // collected.
                _productDetail.value = productDetailResponse
                _isCollected.value = productDetailResponse.isCollected ?: false
                MyLogUtils.d(TAG, "Product detail loaded: ${productDetailResponse.name}")
            },
            { error -> onProductDetailError(error) },
            false
        )
    }

    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    /**
     * The detail is cleared even when the message is suppressed, so observers see null in both
     * cases.
     */
    fun onProductDetailError(error: String) {
        Log.e(TAG, "Failed to load product detail: $error")
        // 商品不存在或已下架时不弹出错误提示
        if (!error.contains("不存在") && !error.contains("下架")) {
            _errorMessage.value = error
        }
        _productDetail.value = null
        MyLogUtils.e(TAG, "Failed to load product detail: $error")
    }

    /**
     * The default argument reads the user id again on each call. A null or empty id gives an empty
     * list with no request.
     */
    fun loadRecommendProducts(uid: String? = UserDataManager.getUserId()) {
        if (uid.isNullOrEmpty()) {
            _recommendProducts.value = emptyList()
            return
        }

        val method = RxManager.getMethod()
        if (method == null) {
            Log.e(TAG, "RxManager.getMethod() returned null")
            _recommendProducts.value = emptyList()
            return
        }

        // Recommendations come from the search history endpoint, called with an empty parameter
        // map. Each history entry is mapped field by field into a ProductItem, and a null or empty
        // history gives an empty list.
        method.getSearchHistory(emptyMap<String, Any>()).requestWithLoading(
            { },
            { historyResponse: SearchHistoryResponse, _ ->
                val historyItems = historyResponse.allUserWordHistory
                val dataList = if (historyItems.isNullOrEmpty()) {
                    emptyList<ProductItem>()
                } else {
                    historyItems.map { item ->
                        ProductItem(
                            itemId = item.productId,
                            buyoutSend = item.buyoutSend,
                            name = item.productName,
                            image = item.productImg,
                            minPrice = item.productSale,
                            costPrice = item.costPrice
                        )
                    }
                }
                _recommendProducts.value = dataList
            },
            { error -> onRecommendProductsError(error) }
        )
    }

    fun onRecommendProductsError(error: String) {
        Log.e(TAG, "Load recommend products failed: $error")
        _recommendProducts.value = emptyList()
    }

    /**
     * Changes only local state and sends no request; a null value counts as false, so the first
     * toggle yields true.
     */
    fun toggleCollect() {
        _isCollected.value = !(_isCollected.value ?: false)
        MyLogUtils.d(TAG, "Collect status toggled: ${_isCollected.value}")
    }

    /**
     * currentState true means the product is taken as already in the wishlist, so the call removes
     * it; false adds it. It returns silently if there is no method object or the detail has no
     * productId. A missing detail sets a loading message instead.
     */
    fun toggleWishlist(
        uid: String,
        currentState: Boolean,
        specColor: String?,
        specValue: String?
    ) {
        val method = RxManager.getMethod() ?: return
        val detail = _productDetail.value
        if (detail == null) {
            _errorMessage.value = "商品信息加载中..."
            return
        }
        val productId = detail.productId ?: return

        if (currentState) {
            method.cancelWishlist(
                CancelWishlistRequest(
                    resourceIds = listOf(productId),
                    resourceType = "PRODUCT",
                    uid = uid
                )
            ).requestWithLoading(
                { },
                { _, _ ->
                    _isCollected.value = false
                    _wishlistUiState.value = WishlistUiState(
                        isCollected = false,
                        toastMessage = "已从心愿单移除",
                        playAddAnimation = false
                    )
                },
                { error -> onRemoveWishlistError(error) }
            )
        } else {
            // An explicit spec wins, then the first SKU's value, then an empty string; with
            // specValue null and a first SKU of "M", "M" is sent. Colour is resolved the same way
            // and independently.
            val resolvedSpecValue = specValue
                ?: detail.productSku?.firstOrNull()?.specValue
                ?: ""
            val resolvedSpecColor = specColor
                ?: detail.productSku?.firstOrNull()?.specColor
                ?: ""

            method.addWishlist(
                AddWishlistRequest(
                    resourceId = productId,
                    resourceType = "PRODUCT",
                    guigeStr = resolvedSpecValue,
                    guigeNameStr = resolvedSpecColor,
                    uid = uid
                )
            ).requestWithLoading(
                { },
                { _, _ ->
                    _isCollected.value = true
                    _wishlistUiState.value = WishlistUiState(
                        isCollected = true,
                        toastMessage = "已添加到心愿单",
                        playAddAnimation = true
                    )
                },
                { error -> onAddWishlistError(error) }
            )
        }
    }

    /**
     * The server error text is only logged; errorMessage gets a fixed retry message.
     */
    fun onRemoveWishlistError(error: String) {
        Log.e(TAG, "Remove wishlist failed: $error")
        _errorMessage.value = "移除失败，请重试"
    }

    /**
     * Same as removal: the raw error goes to the log, and observers get a fixed message.
     */
    fun onAddWishlistError(error: String) {
        Log.e(TAG, "Add wishlist failed: $error")
        _errorMessage.value = "添加失败，请重试"
    }
}
