/*
 * Drives the category tab: it fetches the first-level categories, selects the first one and loads
 * product groups for each selected index. Product groups are kept in an in-memory cache keyed by
 * list position. Every response is cached, but it is published only if its index is still
 * selected, so a late reply for an earlier tab cannot replace the current view.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.bean.home.CategoryLevel1
import com.alronor.emotionvalue.bean.home.CategoryProductGroup
import com.alronor.emotionvalue.bean.home.CategoryProductRequest
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request

/**
 * 分类 Tab 数据。
 */
class ClassifiedViewModel : ViewModel() {

    companion object {
        private const val TAG = "ClassifiedViewModel"
    }

    private val _categoryList = MutableLiveData<List<CategoryLevel1>>()
    val categoryList: LiveData<List<CategoryLevel1>> = _categoryList

    private val _productGroups = MutableLiveData<List<CategoryProductGroup>>()
    val productGroups: LiveData<List<CategoryProductGroup>> = _productGroups

    private val _selectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = _selectedIndex

    private val _isEmpty = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean> = _isEmpty

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    /**
     * Keyed by the position in categoryList rather than by category id.
     */
    private val categoryCache = mutableMapOf<Int, List<CategoryProductGroup>>()

    /** 获取一级分类列表 */
    fun getCategoryList() {
        _isLoading.value = true
        // On success the first category, if there is one, is selected automatically, which loads
        // or serves its groups; an empty list leaves the selection and products unchanged.
        RxManager.method?.getCategoryList("0")?.request(
            onSuccess = { data, _ ->
                _isLoading.value = false
                val list = data.map { item -> item.copy(name = item.name) }
                _categoryList.value = list
                if (list.isNotEmpty()) changeCategory(0, list[0])
            },
            onError = { msg ->
                LogUtils.e(TAG, "getCategoryList error: $msg")
                _isLoading.value = false
                _errorMessage.value = msg
            }
        )
    }

    fun changeCategory(index: Int, category: CategoryLevel1) {
        // The selection is set first because the callbacks in loadCategoryProducts compare their
        // index against it.
        _selectedIndex.value = index

        val cached = categoryCache[index]
        if (cached != null) {
            _productGroups.value = cached
            // Example: groups whose proList is null or empty give isEmpty true; one group with one
            // product gives false.
            _isEmpty.value = cached.none { it.proList?.isNotEmpty() == true }
            return
        }

        // A null id is sent as an empty string.
        loadCategoryProducts(category.id ?: "", index)
    }

    /** 分类商品分组 */
    private fun loadCategoryProducts(categoryId: String, index: Int) {
        _isLoading.value = true
        val request = CategoryProductRequest(level = 2, categoryId = categoryId, channelId = "001")
        RxManager.method?.getCategoryProductGroups(request)?.request(
            onSuccess = { data, _ ->
                _isLoading.value = false
                categoryCache[index] = data
                if (_selectedIndex.value == index) {
                    // If the user switched tabs meanwhile, this data stays only in the cache until
                    // that index is chosen again.
                    _productGroups.value = data
                    val hasAny = data.any { it.proList?.isNotEmpty() == true }
                    _isEmpty.value = !hasAny
                }
            },
            onError = { msg ->
                LogUtils.e(TAG, "loadCategoryProducts error: $msg")
                _isLoading.value = false
                _errorMessage.value = msg
                if (_selectedIndex.value == index) {
                    // Failures are not cached, so selecting this index again repeats the request.
                    _productGroups.value = emptyList()
                    _isEmpty.value = true
                }
            }
        )
    }

    fun clearCache() {
        categoryCache.clear()
    }

    fun refreshCurrentCategory() {
        // With no selection yet, index 0 is used; nothing happens before categoryList has arrived
        // or when the index is out of range.
        val idx = _selectedIndex.value ?: 0
        val list = _categoryList.value ?: return
        if (idx < list.size) {
            // Removing the entry first makes changeCategory go to the network instead of the
            // cache.
            categoryCache.remove(idx)
            changeCategory(idx, list[idx])
        }
    }
}
