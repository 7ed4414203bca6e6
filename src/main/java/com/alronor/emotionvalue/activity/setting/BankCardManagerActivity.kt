/*
 * Shows the user's bank cards in a swipe-to-refresh list and lets each card be deleted. mAdapter
 * is built in initView, and initEvent attaches its child-click listener through a safe call, so
 * that listener only exists if initView has already run. getBankCardList fetches the cards, drives
 * the refresh spinner and toggles the empty view. A delete posts the card's fields, shows the
 * shared wait dialog and removes the row on success.
 */
package com.alronor.emotionvalue.activity.setting

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.settings.BankCardManagerAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityBankCardManagerBinding
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

class BankCardManagerActivity : BaseActionbarActivity<ActivityBankCardManagerBinding>() {
    private var mWaitDialog: WaitDialog? = null

    private var mAdapter: BankCardManagerAdapter? = null
    /**
     * The first callback gets the loading flag for the refresh spinner, and the second gets the
     * card list. A failed load goes to onBankCardListError.
     */
    private fun getBankCardList() {
        RxManager.method?.getUserBankCardList()?.requestWithLoading(
            { setListRefreshing(it) },
            { data, _ ->
                if (data.isEmpty()) {
                    binding.llNoData.visibility = View.VISIBLE
                } else {
                    binding.llNoData.visibility = View.GONE
                }
                mAdapter?.setNewData(data)
            },
            { onBankCardListError(it) }
        )
    }

    fun setListRefreshing(loading: Boolean) {
        binding.swipeRefresh.isRefreshing = loading
    }

    /**
     * errorMsg is not used, and the rows already shown are left in place.
     */
    fun onBankCardListError(errorMsg: String) {
        // Show the empty view when loading the list fails
        binding.llNoData.visibility = View.VISIBLE
    }

    override fun initData() {
        getBankCardList()
    }

    override fun initEvent() {
        binding.swipeRefresh.setOnRefreshListener { onRefreshRequested() }
        // Attaches nothing if mAdapter is still null.
        mAdapter?.setOnItemChildClickListener { adapter, view, position -> handleItemChildClick(adapter, view, position) }
    }

    fun onRefreshRequested() {
        getBankCardList()
    }

    /**
     * Only taps on the tvDelete child delete a card; other child taps are ignored.
     */
    fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.tvDelete) {
            deleteBankCard(position)
        }
    }

    override fun initView() {
        initActionbar("银行卡管理")
        mAdapter = BankCardManagerAdapter(baseContext)
        binding.rvContent.layoutManager = LinearLayoutManager(baseContext)
        binding.rvContent.adapter = mAdapter
    }

    /**
     * mWaitDialog is only created by the first delete, so it may still be null here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mWaitDialog != null) {
            mWaitDialog!!.dismiss()
        }
        if (mWaitDialog != null) {
            mWaitDialog!!.destroy()
        }
    }

    override fun getViewBinding(): ActivityBankCardManagerBinding {
        return ActivityBankCardManagerBinding.inflate(layoutInflater)
    }

    private fun deleteBankCard(position: Int) {
        // One dialog is created lazily and reused for every later delete.
        if (mWaitDialog == null) {
            mWaitDialog = waitDialog(null)
        }
        val item = mAdapter?.getItem(position)
        if (item != null) {
            // Holds uid plus four fields of the tapped card. The annotation keeps the value type
            // as plain Any when seen from Java.
            val parame = mapOf(
                "uid" to UserDataManager.getUserId(),
                "bankCardNo" to item.bankCardNo,
                "bankUserName" to item.bankUserName,
                "certNo" to item.certNo,
                "bankName" to item.bankName
            ) as Map<String, @JvmSuppressWildcards Any>

            RxManager.method?.deleteUserBankCard(parame)
                ?.requestWithLoading(
                    { setDeleteLoading(it) },
                    { _, _ ->
                        mAdapter?.remove(position)
                        // Shows the empty view once the last card is removed.
                        if (mAdapter?.data.isNullOrEmpty()) {
                            binding.llNoData.visibility = View.VISIBLE
                        }
                    },
                    { _ -> }
                )
        }
    }

    fun setDeleteLoading(loading: Boolean) {
        if (loading) {
            mWaitDialog?.show()
        } else {
            mWaitDialog?.dismiss()
        }
    }
}
