/*
 * Pages product search results for a keyword through BasePagingViewModel. For each page, the base
 * class calls loadDataImpl with a page number and size. That method builds a SearchProductRequest
 * and sends it through RxManager.method. handleSearchResponse then maps the returned records into
 * ProductItem values and reports whether another page may exist. keyword is mutable shared state
 * read at every load, so it must be assigned before a load begins.
 */
package com.alronor.emotionvalue.viewmodel

import com.alronor.emotionvalue.base.BasePagingViewModel
import com.alronor.emotionvalue.bean.home.ProductItem
import com.alronor.emotionvalue.bean.search.SearchProductRequest
import com.alronor.emotionvalue.bean.search.SearchProductResponse
import com.alronor.emotionvalue.network.RequestMethod
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableLoading

class SearchResultPagingViewModel : BasePagingViewModel<ProductItem>() {

    override val requireLogin: Boolean = false

    var keyword: String = ""
    override val pageSize: Int = 10

    override fun getTag(): String = "SearchResultPaging(keyword=$keyword)"

    override fun loadDataImpl(
        uid: String,
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (List<ProductItem>, Boolean) -> Unit,
        onError: (String) -> Unit
    ) {
        // A blank search never reaches the network: it reports zero items and no further pages.
        if (keyword.isEmpty()) {
            onSuccess(emptyList(), false)
            return
        }

        // The request client can be absent, in which case the page load fails through onError
        // instead of throwing.
        val method: RequestMethod? = RxManager.method
        if (method == null) {
            onError("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25")
            return
        }

        val request = SearchProductRequest(
            content = keyword,
            pageNumber = pageNumber,
            pageSize = pageSize,
            channelId = "001"
        )
        method.searchProduct(request).requestWithNullableLoading(
            { _ -> },
            { response, message -> handleSearchResponse(pageSize, onSuccess, response, message) },
            { error -> onError(error) }
        )
    }

    companion object {
        @JvmStatic
        fun handleSearchResponse(
            pageSize: Int,
            onSuccess: (List<ProductItem>, Boolean) -> Unit,
            response: SearchProductResponse?,
            @Suppress("UNUSED_PARAMETER") message: String
        ) {
            // A null response or null records list both collapse to an empty page.
            val records = response?.records
            val productItems = records?.map { item ->
                ProductItem(
                    itemId = item.itemId ?: item.productId,
                    buyoutSend = item.buyoutSend,
                    name = item.name,
                    image = item.image,
                    minPrice = item.minPrice,
                    costPrice = item.costPrice,
                    salesVolume = item.salesVolume?.toString()
                )
            } ?: emptyList()
            // A full page is taken to mean more may follow: with pageSize 10, 10 records gives
            // true and 7 gives false. An exact final page of 10 therefore costs one extra load
            // that returns empty.
            onSuccess(productItems, productItems.size >= pageSize)
        }
    }
}
