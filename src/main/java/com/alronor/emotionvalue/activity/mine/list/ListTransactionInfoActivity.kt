/*
 * Shows the current user's transaction summary. initData requests transaction info for the stored
 * user id, and the success callback writes the completed-order, address and wishlist counts into
 * the layout. The loading and error callbacks are empty extension functions, so neither loading
 * nor failure changes anything on screen.
 */
package com.alronor.emotionvalue.activity.mine.list

import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.mine.TransactionInfo
import com.alronor.emotionvalue.databinding.ActivityListTransactionInfoBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

class ListTransactionInfoActivity : BaseActionbarActivity<ActivityListTransactionInfoBinding>() {
    override fun initEvent() {

    }

    override fun initView() {
        initActionbar("交易信息")
    }

    override fun getViewBinding(): ActivityListTransactionInfoBinding = ActivityListTransactionInfoBinding.inflate(layoutInflater)

    override fun initData() {
        getUserTransactionInfo()
    }

    private fun getUserTransactionInfo() {
        // Every step uses a safe call, so if RxManager.method is null no request is made and the
        // three text views keep their layout text. A null userId is sent as an empty uid.
        RxManager.method?.getUserTransactionInfo(
            mapOf(
                "uid" to UserDataManager.userId.orEmpty()
            )
        )?.requestWithLoading(
            this::onLoadingChanged,
            this::onTransactionInfoLoaded,
            this::onRequestError
        )
    }

}
fun ListTransactionInfoActivity.onLoadingChanged(loading: Boolean): Unit {

}
fun ListTransactionInfoActivity.onTransactionInfoLoaded(result: TransactionInfo, message: String): Unit {
    binding.tvOrdersCount.text = "近一年共${result.completedOrderCount}条"
    binding.tvAddressCount.text = "共${result.addressCount}条"
    binding.tvWishlistCount.text = "共${result.wishlistCount}条"
}
fun ListTransactionInfoActivity.onRequestError(message: String): Unit {

}
