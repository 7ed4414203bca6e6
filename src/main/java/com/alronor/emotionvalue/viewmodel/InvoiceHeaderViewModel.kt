/*
 * Holds the user's invoice header list and runs add, edit and delete requests against it.
 * loadHeaderList fetches the list and uses the loading flag as a guard, so only one list request
 * runs at a time. The success or error callback clears that flag, or loadHeaderList clears it at
 * once when no request method exists. Each add, edit or delete success shows a toast, emits true
 * on operationSuccess and reloads the list, while a failure shows the error text and emits false.
 * Every request carries the current user id and the same channel id.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.bean.invoice.InvoiceHeader
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.network.ext.requestWithLoading

class InvoiceHeaderViewModel : ViewModel() {

    /**
     * Replaced whole on every successful load; set to an empty list when loading fails, so
     * observers see the old items cleared.
     */
    private val _headerList = MutableLiveData<List<InvoiceHeader>>()
    /**
     * 发票抬头列表
     */
    val headerList: LiveData<List<InvoiceHeader>> = _headerList

    /**
     * True from the start of a list request until its callback runs; add, edit and delete never
     * change it.
     */
    private val _loading = MutableLiveData<Boolean>()
    /**
     * 加载状态
     */
    val loading: LiveData<Boolean> = _loading

    /**
     * One flag shared by add, edit and delete, so an observer cannot tell from it which operation
     * produced the value.
     */
    private val _operationSuccess = MutableLiveData<Boolean>()
    /**
     * 操作成功标志（新增、编辑、删除）
     */
    val operationSuccess: LiveData<Boolean> = _operationSuccess

    /**
     * 加载发票抬头列表
     */
    fun loadHeaderList() {
        // A call made while a list request is in flight is dropped, not queued; this includes the
        // reload that follows an add, edit or delete success.
        if (_loading.value == true) {
            LogUtils.d("InvoiceHeaderViewModel 正在加载中，跳过")
            return
        }
        _loading.value = true

        // The flag is cleared here because no callback will arrive to clear it; otherwise every
        // later load would be skipped.
        val method = RxManager.getMethod() ?: run {
            _loading.value = false
            return
        }
        
        // A missing user id does not stop the request; the uid field is still sent.
        val userId = UserDataManager.getUserId() ?: ""

        val request = mapOf(
            "uid" to userId,
            "channelId" to "001"
        )
        LogUtils.d("InvoiceHeaderViewModel 开始请求发票抬头列表，参数：$request")

        method.getUserTicketHeaderList(request).request(
            { data, message -> onLoadHeaderListSuccess(data, message) },
            { error -> onLoadHeaderListError(error) }
        )
    }
    
    /**
     * 新增发票抬头
     */
    fun addInvoiceHeader(data: HashMap<String, Any?>) {
        val method = RxManager.getMethod() ?: return
        
        val userId = UserDataManager.getUserId() ?: ""

        // Copies the caller's map so adding uid and channelId leaves it unchanged; these two keys
        // overwrite any values the caller supplied for them.
        val requestParams = data.toMutableMap()
        requestParams["uid"] = userId
        requestParams["channelId"] = "001"

        LogUtils.d("InvoiceHeaderViewModel 新增发票抬头，参数：$requestParams")

        // Drops fields whose value is null so the map fits Map<String, Any>; a field passed as
        // null is simply not sent.
        val filteredParams = requestParams.filterValues { it != null } as Map<String, Any>
        
        method.addInvoiceHeader(filteredParams).requestWithLoading(
            // 加载状态不做处理
            { },
            { result, message -> onAddInvoiceHeaderSuccess(result, message) },
            { error -> onAddInvoiceHeaderError(error) }
        )
    }
    
    /**
     * 编辑发票抬头
     */
    fun editInvoiceHeader(data: HashMap<String, Any?>) {
        val method = RxManager.getMethod() ?: return
        
        val userId = UserDataManager.getUserId() ?: ""

        val requestParams = data.toMutableMap()
        requestParams["uid"] = userId
        requestParams["channelId"] = "001"

        LogUtils.d("InvoiceHeaderViewModel 编辑发票抬头，参数：$requestParams")

        // Same null filtering as in addInvoiceHeader.
        val filteredParams = requestParams.filterValues { it != null } as Map<String, Any>
        
        method.editInvoiceHeader(filteredParams).requestWithLoading(
            // 加载状态不做处理
            { },
            { result, message -> onEditInvoiceHeaderSuccess(result, message) },
            { error -> onEditInvoiceHeaderError(error) }
        )
    }
    
    /**
     * 删除发票抬头
     */
    fun deleteInvoiceHeader(ticketHeaders: List<String>) {
        val method = RxManager.getMethod() ?: return
        
        val userId = UserDataManager.getUserId() ?: ""

        // The ids to delete go as one list, so several headers can be removed in a single request;
        // an empty list is still sent.
        val request = mapOf(
            "uid" to userId,
            "channelId" to "001",
            "ticketHeaders" to ticketHeaders
        )
        LogUtils.d("InvoiceHeaderViewModel 删除发票抬头，参数：$request")

        method.deleteInvoiceHeader(request).requestWithLoading(
            // 加载状态不做处理
            { },
            { result, message -> onDeleteInvoiceHeaderSuccess(result, message) },
            { error -> onDeleteInvoiceHeaderError(error) }
        )
    }
    
    /**
     * 刷新数据
     */
    fun refresh() {
        // Shares the in-flight guard, so a refresh during a running load is ignored.
        loadHeaderList()
    }
    
    /**
     * 发票抬头列表加载成功
     */
    fun onLoadHeaderListSuccess(data: List<InvoiceHeader>, message: String) {
        _headerList.value = data
        // Clearing the flag only after publishing the list lets the next loadHeaderList call
        // through.
        _loading.value = false
        LogUtils.d("InvoiceHeaderViewModel 加载发票抬头列表成功，共${data.size}条")
    }
    
    /**
     * 新增发票抬头成功回调
     */
    fun onAddInvoiceHeaderSuccess(data: Any?, message: String) {
        LogUtils.d("InvoiceHeaderViewModel 新增发票抬头成功")
        Toaster.show("新增成功")
        // Each success emits true again; a failure emits false.
        _operationSuccess.value = true
        // Runs after the flag is set, so observers get true before the reloaded list arrives; if a
        // list load is already running, this reload is skipped.
        loadHeaderList() // 刷新列表
    }
    
    /**
     * 编辑发票抬头成功回调
     */
    fun onEditInvoiceHeaderSuccess(data: Any?, message: String) {
        LogUtils.d("InvoiceHeaderViewModel 编辑发票抬头成功")
        Toaster.show("编辑成功")
        _operationSuccess.value = true
        loadHeaderList() // 刷新列表
    }
    
    /**
     * 删除发票抬头成功回调
     */
    fun onDeleteInvoiceHeaderSuccess(data: Any?, message: String) {
        LogUtils.d("InvoiceHeaderViewModel 删除发票抬头成功")
        Toaster.show("删除成功")
        _operationSuccess.value = true
        loadHeaderList() // 刷新列表
    }

    private fun onLoadHeaderListError(error: String) {
        LogUtils.e("InvoiceHeaderViewModel 加载发票抬头列表失败：$error")
        // Publishes an empty list instead of keeping stale items, and resets the flag so a retry
        // can run.
        _headerList.value = emptyList()
        _loading.value = false
        Toaster.show("加载发票抬头列表失败")
    }

    private fun onAddInvoiceHeaderError(error: String) {
        LogUtils.e("InvoiceHeaderViewModel 新增发票抬头失败：$error")
        // Shows the error text passed in directly, unlike the fixed message used for a failed list
        // load.
        Toaster.show(error)
        _operationSuccess.value = false
    }

    private fun onEditInvoiceHeaderError(error: String) {
        LogUtils.e("InvoiceHeaderViewModel 编辑发票抬头失败：$error")
        Toaster.show(error)
        _operationSuccess.value = false
    }

    private fun onDeleteInvoiceHeaderError(error: String) {
        LogUtils.e("InvoiceHeaderViewModel 删除发票抬头失败：$error")
        Toaster.show(error)
        _operationSuccess.value = false
    }
}
