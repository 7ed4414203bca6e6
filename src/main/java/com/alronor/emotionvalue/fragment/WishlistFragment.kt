/*
 * Shows the signed-in user's wishlist as one RecyclerView list and lets the user open items,
 * batch-delete valid items or clear failed ones. loadWishlistData is the only fetch path. The lazy
 * first load, resume, visibility change, pull-to-refresh and both delete flows all call it. It
 * splits the server response into validList and failureList, then rebuilds the adapter's flat list
 * from them. The isLoadingWishlist and latestRequestSeq fields are shared by every fetch to
 * collapse overlapping loads and discard stale responses. Manage mode lives both in isManageMode
 * and on the adapter, and updateSelectedCount syncs the counter, select-all icon and delete button
 * from the adapter.
 */
package com.alronor.emotionvalue.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.activity.ProductDetailActivity
import com.alronor.emotionvalue.activity.mine.WishListActivity
import com.alronor.emotionvalue.adapter.WishlistAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.WishlistItem
import com.alronor.emotionvalue.bean.wishlist.CancelWishlistRequest
import com.alronor.emotionvalue.bean.wishlist.GetWishlistRequest
import com.alronor.emotionvalue.databinding.FragmentWishlistBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RequestUrl
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class WishlistFragment : LazyFragment<FragmentWishlistBinding>() {

    /**
     * These two lists hold the last successful response; toggleManageMode, the clear-failure
     * dialog and clearFailureItems read them rather than the adapter's data.
     */
    private val validList = ArrayList<WishlistItem>()      // 有效心愿单商品
    private val failureList = ArrayList<WishlistItem>()    // 失效心愿单商品
    private lateinit var adapter: WishlistAdapter
    
    /**
     * Survives reloads: a successful load re-applies it to the manage label and batch-delete bar,
     * and resets it only when both lists come back empty.
     */
    private var isManageMode = false
    /**
     * True from the moment a request is sent until its callback handles it; while true, every
     * further loadWishlistData call returns at once, so triggers landing together send one
     * request.
     */
    private var isLoadingWishlist = false
    /**
     * Incremented per request and captured by its callbacks; a callback whose captured number no
     * longer matches belongs to a superseded request.
     */
    private var latestRequestSeq = 0

    companion object {
        fun newInstance(): WishlistFragment {
            return WishlistFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWishlistBinding {
        return FragmentWishlistBinding.inflate(inflater, container, false)
    }

    override fun getTitleBar(): View? {
        return binding.llHeader
    }

    override fun enableImmersionBar(): Boolean {
        // The immersion bar is forced on only when hosted by MainActivity; in any other host the
        // base class decides.
        return if (activity is MainActivity) true else super.enableImmersionBar()
    }

    override fun fetchData() {
        // 懒加载数据
        loadWishlistData()
    }
    
    override fun onResume() {
        // Together with fetchData the first display can ask for two loads, but the second returns
        // immediately while the first is still in flight.
        super.onResume()
        // 每次恢复时都刷新数据，确保显示最新状态
        loadWishlistData()
    }
    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads only once the view exists and the fragment is resumed, so the adapter and
        // binding used by loadWishlistData are ready.
        if (isVisibleToUser && isResumed && view != null) {
            loadWishlistData()
        }
    }

    override fun initView(binding: FragmentWishlistBinding, savedInstanceState: Bundle?) {
        initRecyclerView()
        initEvents()
        
        // 设置初始状态
        binding.llEmpty.visibility = View.VISIBLE
        // Starts in the empty state with manage hidden until the first successful load decides
        // otherwise.
        binding.refreshLayout.visibility = View.GONE
        binding.tvManage.visibility = View.GONE
        binding.tvManage.text = "管理"
        binding.tvTitle.text = "心愿单"
        
        // 根据 Activity 类型控制返回按钮的显示
        binding.ivBack.visibility = when (activity) {
            is WishListActivity -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun initRecyclerView() {
        // Callbacks in order: plain open by product id, open with showDetails true plus the item's
        // guigeStr and guigeNameStr, selection change, clear-failed request, and a placeholder
        // toast.
        adapter = WishlistAdapter(
            { item -> goToProductDetail(item.productId) },
            { item -> goToProductDetail(item.productId, true, item.guigeStr, item.guigeNameStr) },
            { _, _ ->
                updateSelectedCount()
            },
            {
                showClearFailureConfirmDialog()
            },
            { _ ->
                Toaster.show("功能开发中")
            }
        )
        
        binding.rvWishlist.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWishlist.adapter = adapter
    }

    private fun initEvents() {
        binding.tvManage.setOnClickListener {
            toggleManageMode()
        }
        
        binding.llSelectAll.setOnClickListener {
            toggleSelectAll()
        }
        
        binding.btnDelete.setOnClickListener {
            showDeleteConfirmDialog()
        }
        
        binding.ivBack.setOnClickListener {
            // 返回上一页
            activity?.finish()
        }
        
        // 设置下拉刷新
        binding.refreshLayout.setColorSchemeColors(
            android.graphics.Color.parseColor("#00c2c2"),
            android.graphics.Color.parseColor("#00a8b5"),
            android.graphics.Color.parseColor("#009ea8")
        )
        
        // Goes through the same loading guard; if a load is already running, this call does
        // nothing and that running load stops the spinner.
        binding.refreshLayout.setOnRefreshListener {
            loadWishlistData()
        }
        
        // 空页面的去逛逛按钮：跳转到主页的第二个标签
        binding.llEmpty.findViewById<View>(R.id.tv_go_to_look)?.setOnClickListener {
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.putExtra("tab", 1)
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task, finishing
            // activities above it and delivering the tab extra to it instead of creating another
            // instance.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    /**
     * Fetches the wishlist and rebuilds the list and the empty/manage UI on the main thread; a
     * call is ignored before initView has run, after the view is gone, or while another fetch is
     * pending.
     */
    private fun loadWishlistData() {
        // 检查关键组件是否已初始化
        if (!::adapter.isInitialized || !isAdded || view == null) return
        if (isLoadingWishlist) return
        // Returns before the flag is set, so a missing manager leaves nothing locked.
        val manager = RxManager.getMethod() ?: return
        // Pre-increment, so the first request is 1 and each later one gets a larger number that
        // its callbacks compare against.
        val requestSeq = ++latestRequestSeq
        isLoadingWishlist = true

        val userId = UserDataManager.getUserId()
        // Logged-out path: empties both lists and the adapter without contacting the server, and
        // clears the flag here because no callback will run.
        if (userId.isNullOrEmpty()) {
            validList.clear()
            failureList.clear()
            adapter.setNewData(ArrayList())
            updateUI()
            isLoadingWishlist = false
            return
        }

        val request = GetWishlistRequest(userId)
        request.toString()

        manager.getWishlist(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { response ->
                    if (!isAdded || view == null || requestSeq != latestRequestSeq) {
                        // A response for the latest request whose view is gone still unlocks
                        // loading; a superseded one leaves the flag to the newer request that owns
                        // it.
                        if (requestSeq == latestRequestSeq) isLoadingWishlist = false
                        return@Consumer
                    }
                    response.code
                    response.message
                    response.data?.toString() ?: "null"
                    // Any code other than CODE_SUCCESS keeps the current list and only shows the
                    // server message, or a default text when it is null.
                    if (response.code == RequestUrl.CODE_SUCCESS) {
                        val wishlistResponse = response.data
                        val youXiao = wishlistResponse?.youXiao ?: emptyList()
                        val shiXiao = wishlistResponse?.shiXiao ?: emptyList()

                        validList.clear()
                        // Every item is copied with selected cleared, so a reload always drops the
                        // previous selection; itemType 0 marks valid rows and 2 failed rows.
                        validList.addAll(youXiao.map { it.copy(selected = false, itemType = 0) })

                        failureList.clear()
                        failureList.addAll(shiXiao.map { it.copy(selected = false, itemType = 2) })

                        val newList = ArrayList<WishlistItem>()
                        newList.addAll(validList)

                        if (failureList.isNotEmpty()) {
                            // The header row (itemType 1) is added only when failed items exist,
                            // e.g. 3 valid and 2 failed give 6 rows: 3 valid, a header with
                            // sectionCount 2, then 2 failed.
                            newList.add(
                                WishlistItem(
                                    productId = "",
                                    name = "",
                                    image = "",
                                    itemType = 1,
                                    sectionCount = failureList.size
                                )
                            )
                            newList.addAll(failureList)
                        }

                        validList.size
                        failureList.size

                        adapter.setNewData(newList)
                        adapter.data.size
                        adapter.notifyDataSetChanged()
                        binding.tvTitle.text?.toString() ?: "null"
                        if (validList.isEmpty() && failureList.isEmpty()) {
                            isManageMode = false
                            adapter.isManageMode = false
                            binding.llEmpty.visibility = View.VISIBLE
                            binding.refreshLayout.visibility = View.GONE
                            binding.tvManage.visibility = View.GONE
                            binding.tvManage.text = "管理"
                            binding.llBatchDelete.visibility = View.GONE
                        } else {
                            binding.llEmpty.visibility = View.GONE
                            binding.refreshLayout.visibility = View.VISIBLE
                            // The manage entry appears only with valid items; a list holding only
                            // failed items cannot enter manage mode.
                            binding.tvManage.visibility = if (validList.isNotEmpty()) View.VISIBLE else View.GONE
                            binding.tvManage.text = if (isManageMode) "退出管理" else "管理"
                            binding.llBatchDelete.visibility = if (isManageMode) View.VISIBLE else View.GONE
                        }
                    } else {
                        Log.e("WishlistFragment", "请求失败: ${response.message}")
                        Toaster.show(response.message ?: "加载失败")
                    }
                    // On a success or a non-200 code the spinner stops and the flag clears. A
                    // response dropped by the guard above leaves the spinner untouched and clears
                    // the flag only when it is still the latest request.
                    binding.refreshLayout.isRefreshing = false
                    isLoadingWishlist = false
                },
                Consumer { throwable ->
                    if (!isAdded || view == null || requestSeq != latestRequestSeq) {
                        // Same stale-callback rule as the success branch.
                        if (requestSeq == latestRequestSeq) isLoadingWishlist = false
                        return@Consumer
                    }
                    Log.e("WishlistFragment", "=== 请求异常 ===")
                    Log.e("WishlistFragment", "异常信息: ${throwable.message}")
                    Log.e("WishlistFragment", "异常类型: ${throwable.javaClass.simpleName}")
                    throwable.printStackTrace()
                    // A network error only logs; the existing list and visibility stay as they
                    // were.
                    binding.refreshLayout.isRefreshing = false
                    isLoadingWishlist = false
                }
            )
    }

    private fun toggleSelectAll() {
        // Select-all flips the adapter's current state rather than a stored flag, so it stays
        // correct after single-item taps.
        val isCurrentlyAllSelected = adapter.isAllSelected()
        val newSelectAllState = !isCurrentlyAllSelected
        
        adapter.toggleSelectAll(newSelectAllState)
        // 更新全选图标状态
        binding.ivSelectAll.setImageResource(if (newSelectAllState) R.drawable.check_yes_32 else R.drawable.un_check_32)
        updateSelectedCount()
    }
    
    private fun toggleManageMode() {
        // 检查心愿单是否为空
        if (validList.isEmpty()) {
            Toaster.show("请先添加心愿单")
            return
        }
        
        isManageMode = !isManageMode
        adapter.isManageMode = isManageMode
        
        if (isManageMode) {
            binding.tvManage.text = "退出管理"
            binding.llBatchDelete.visibility = View.VISIBLE
        } else {
            binding.tvManage.text = "管理"
            binding.llBatchDelete.visibility = View.GONE
            // 退出管理模式时取消所有选中状态
            adapter.toggleSelectAll(false)
        }
        
        updateSelectedCount()
    }

    private fun updateSelectedCount() {
        // Called after every selection change; the delete button is enabled only when this count
        // is above 0.
        val count = adapter.getSelectedCount()
        
        // 更新已选择数量显示
        binding.tvSelectedCount.text = "已选择 ${count} 项"
        
        // 更新全选图标状态
        val isAllSelected = adapter.isAllSelected()
        binding.ivSelectAll.setImageResource(
            if (isAllSelected) R.drawable.check_yes_32 else R.drawable.un_check_32
        )
        
        // 根据选中数量设置删除按钮的可用状态
        binding.btnDelete.isEnabled = count > 0
    }

    /**
     * Sets empty/list visibility from the two lists and writes the title, appending the valid
     * count when there is one, e.g. 3 valid items give "心愿单(3)".
     */
    private fun updateUI() {
        // 确保UI状态与数据一致
        adapter.data.size
        adapter.data.toString()
        
        if (validList.isEmpty() && failureList.isEmpty()) {
            binding.refreshLayout.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
            binding.tvManage.visibility = View.GONE
            binding.tvTitle.text = "心愿单"
        } else {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
            binding.tvManage.visibility = if (validList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvTitle.text = if (validList.isNotEmpty()) "心愿单(${validList.size})" else "心愿单"
        }
        // 调试最终UI状态
        binding.tvTitle.text.toString()
        
        debugUIState()
    }
    
    // 公开方法供测试使用
    fun refreshDataForTest() {
        // Runs the same guarded load, so it is ignored while a fetch is pending.
        loadWishlistData()
    }
    
    // 调试UI状态
    private fun debugUIState() {
        binding.refreshLayout.visibility
        binding.rvWishlist.visibility
        binding.llEmpty.visibility
        binding.tvManage.visibility
        binding.tvTitle.text.toString()
        adapter.data.size
        binding.rvWishlist.adapter.toString()
    }

    private fun goToProductDetail(
        productId: String?,
        showDetails: Boolean = false,
        guigeStr: String? = null,
        guigeNameStr: String? = null
    ) {
        // Null or empty ids stop here with a toast, so ProductDetailActivity.open always receives
        // a non-empty id.
        if (productId.isNullOrEmpty()) {
            Toaster.show("商品ID为空")
            return
        }

        // 使用ProductDetailActivity打开商品详情
        ProductDetailActivity.open(
            requireContext(),
            productId,
            showDetails,
            guigeStr,
            guigeNameStr
        )
    }
    
    private fun showDeleteConfirmDialog() {

        // 直接从适配器获取最新的数据
        val currentList = adapter.data
        
        // 获取具体的选中项
        val selectedItems = currentList.filter { 
            // Counts only rows that report isSelectable and are selected.
            it.isSelectable() && it.selected
        }
        
        if (selectedItems.isEmpty()) {
            Toaster.show("请选择要删除的商品")
            return
        }
        
        XPopup.Builder(requireContext())
            .asConfirm(
                "确认删除",
                "确定要删除选中的${selectedItems.size}件商品吗？"
            ) {
                // The dialog's count is computed when it opens; deleteSelectedItems re-reads the
                // selection when confirmed.
                deleteSelectedItems()
            }
            .show()
    }
    
    /**
     * Sends the selected product ids to the cancel endpoint, then leaves manage mode and reloads;
     * on failure, manage mode and the selection stay as they were.
     */
    private fun deleteSelectedItems() {
        val manager = RxManager.getMethod() ?: return
        
        // 直接从适配器获取最新的数据（就像showDeleteConfirmDialog中那样）
        val currentList = adapter.data
        // 然后获取具体的选中项
        val selectedItems = currentList.filter { 
            it.isSelectable() && it.selected
        }
        val selectedProductIds = selectedItems.map { it.productId }
        
        val userId = UserDataManager.getUserId()
        if (userId.isNullOrEmpty()) {
            Toaster.show("请先登录")
            return
        }
        
        // The id list can be empty if the selection was cleared between the dialog and the
        // confirmation, because this method does not re-check it.
        val request = CancelWishlistRequest(selectedProductIds, "PRODUCT", userId)
        
        // 使用 requestWithLoading 扩展函数自动管理加载弹窗
        manager.cancelWishlist(request).requestWithLoading(
            { _ -> },
            { _, _ ->
                Toaster.show("删除成功")
                
                // 退出管理模式
                isManageMode = false
                adapter.isManageMode = false
                binding.llBatchDelete.visibility = View.GONE
                binding.tvManage.text = "管理"
                
                // The flag is forced false so the reload is not skipped by a load still in flight;
                // that older response then fails the sequence check and is discarded.
                isLoadingWishlist = false
                loadWishlistData()
            },
            { error ->
                Log.e("WishlistFragment", "Delete wishlist failed: $error")
                Toaster.show("删除失败，请重试")
            }
        )
    }
    
    private fun showClearFailureConfirmDialog() {
        // Uses failureList from the last successful load, so with no failed items no dialog opens.
        if (failureList.isEmpty()) return
        
        XPopup.Builder(requireContext())
            .asConfirm(
                "提示",
                "确定要清空 ${failureList.size} 个失效商品吗？"
            ) {
                clearFailureItems()
            }
            .show()
    }
    
    private fun clearFailureItems() {
        val manager = RxManager.getMethod() ?: return
        
        val userId = UserDataManager.getUserId()
        if (userId.isNullOrEmpty()) {
            Toaster.show("请先登录")
            return
        }
        
        // 获取所有失效商品的产品ID
        val failureProductIds = failureList.map { it.productId }
        
        // Only failed items from the last load are cancelled; any added on the server since then
        // are untouched until the next reload.
        if (failureProductIds.isEmpty()) return
        
        val request = CancelWishlistRequest(failureProductIds, "PRODUCT", userId)
        
        manager.cancelWishlist(request).requestWithLoading(
            { _ -> },
            { _, _ ->
                Toaster.show("清空成功")
                // 重新从服务器获取最新数据
                isLoadingWishlist = false
                // Same forced reload as after a batch delete, so the failed section disappears
                // once the server confirms.
                loadWishlistData()
            },
            { error ->
                Log.e("WishlistFragment", "Clear failure wishlist failed: $error")
                Toaster.show("清空失败，请重试")
            }
        )
    }
}
