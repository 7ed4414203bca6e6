/*
 * Drives a page-by-page list load for subclasses. loadList checks the in-flight flag, the
 * remaining-pages flag, the API handle and the user ID. It then passes pageNumber and pageSize to
 * loadDataImpl, whose success or error callback updates the LiveData and the page counter. Because
 * _loading and pageNumber are shared across calls, a new request is refused until the previous one
 * calls back, and the callbacks must run on the main thread since they write LiveData values
 * directly.
 */
package com.alronor.emotionvalue.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager

/**
 * 分页列表 ViewModel 基类
 * 支持：分页逻辑、下拉刷新、加载更多、错误处理
 *
 * @param T 数据类型
 */
abstract class BasePagingViewModel<T : Any> : ViewModel() {

    // ========== LiveData ==========

    /** 数据列表（当前已加载的全部数据） */
    val _dataList = MutableLiveData<List<T>>()
    val dataList: LiveData<List<T>> = _dataList

    /** 本页新加载的数据（用于增量更新） */
    val _newPageData = MutableLiveData<List<T>>()
    val newPageData: LiveData<List<T>> = _newPageData

    /** 是否正在加载 */
    val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /** 是否有更多数据 */
    val _hasMoreData = MutableLiveData<Boolean>(true)
    val hasMoreData: LiveData<Boolean> = _hasMoreData

    // ========== 内部状态 ==========

    /** 当前页码 */
    var pageNumber = 1

    /** 当前请求的页码 */
    var currentRequestPage = 1

    /** 每页数量 */
    open val pageSize = 10

    /** 是否有更多数据 */
    var hasMore = true

    /** 是否需要登录才能加载数据（默认需要） */
    open val requireLogin = true

    // ========== 核心方法 ==========

    /**
     * 加载列表数据
     * @param isLoadMore 是否为加载更多
     */
    fun loadList(isLoadMore: Boolean = false) {
        // 1. 防止重复加载
        if (_loading.value == true) {
            // _loading is set to true synchronously before loadDataImpl runs and is cleared only
            // inside a callback, so any call made while a request is outstanding, including
            // refresh, stops here.
            LogUtils.d("${getTag()} 正在加载中，跳过")
            return
        }

        // 2. 检查是否有更多数据
        if (isLoadMore && !hasMore) {
            LogUtils.d("${getTag()} 没有更多数据")
            return
        }

        // 3. 检查 API 是否可用
        if (RxManager.getMethod() == null) {
            LogUtils.e("${getTag()} RxManager.getMethod() 返回null")
            return
        }

        // 4. 检查用户ID
        val uid = UserDataManager.getUserId()
        // When requireLogin is false a missing user ID is allowed through, and loadDataImpl
        // receives an empty string instead.
        if (uid == null && requireLogin) {
            LogUtils.e("${getTag()} UserDataManager.getUserId() 返回null")
            Toaster.show("请先登录")
            return
        }

        // 5. 重置页码（非加载更多时）
        if (!isLoadMore) {
            pageNumber = 1
            hasMore = true
        }
        currentRequestPage = pageNumber

        // 6. 开始加载
        _loading.value = true

        LogUtils.d("${getTag()} 开始请求数据，页码：$pageNumber，每页：$pageSize")

        // 7. 调用子类实现的加载方法
        loadDataImpl(
            uid = uid ?: "",
            pageNumber = pageNumber,
            pageSize = pageSize,
            onSuccess = { records, hasMoreData ->
                // 更新数据
                _newPageData.value = records
                hasMore = hasMoreData
                _hasMoreData.value = hasMoreData

                // 如果还有更多数据，页码加1
                if (hasMoreData) {
                    // pageNumber advances only when the callback reports more data. For example,
                    // refresh requests page 1 and a true result moves pageNumber to 2, so the next
                    // loadMore asks for page 2. A false result then leaves pageNumber at 2 and
                    // hasMore false, so later loadMore calls do nothing.
                    pageNumber++
                }

                // 停止加载状态
                _loading.value = false

                LogUtils.d("${getTag()} 加载数据成功，共${records.size}条，还有更多：$hasMoreData")
            },
            onError = { error ->
                LogUtils.e("${getTag()} 加载数据失败：$error")

                // 非加载更多时清空数据
                if (!isLoadMore) {
                    // A failed fresh load empties the full list, while a failed load-more keeps
                    // what is shown and leaves pageNumber and hasMore unchanged, so the same page
                    // is requested again next time.
                    _dataList.value = emptyList()
                }

                // 停止加载状态
                _loading.value = false

                Toaster.show("加载数据失败")
            }
        )
    }

    /**
     * 子类实现具体的数据加载逻辑
     *
     * @param uid 用户ID
     * @param pageNumber 页码
     * @param pageSize 每页数量
     * @param onSuccess 成功回调 (数据列表, 是否有更多)
     * @param onError 失败回调 (错误信息)
     */
    abstract fun loadDataImpl(
        uid: String,
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (List<T>, Boolean) -> Unit,
        onError: (String) -> Unit
    )

    /**
     * 获取 TAG（子类实现，用于日志）
     */
    abstract fun getTag(): String

    // ========== 外部调用方法 ==========

    /**
     * 加载更多
     */
    fun loadMore() {
        // Repeats two of loadList's guards, so an extra call while loading or after the last page
        // returns without logging anything.
        if (hasMore && _loading.value != true) {
            loadList(isLoadMore = true)
        }
    }

    /**
     * 下拉刷新
     */
    fun refresh() {
        hasMore = true
        loadList(isLoadMore = false)
    }
}
