/*
 * Shows a bottom sheet with two contact options and routes a tap by the item's id: 1 opens the
 * dialer with the stored phone number, 2 opens online service. The chainable setters return the
 * popup and should run before it is created, because onCreate puts the phone into the list title
 * while callPhone reads the field again on each tap.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.ChatActivity
import com.alronor.emotionvalue.adapter.mine.CustomerServiceAdapter
import com.alronor.emotionvalue.bean.mine.CustomerServiceItem
import com.alronor.emotionvalue.manager.UserDataManager

class CustomerServicePopup(
    context: Context

) : BottomPopupView(context) {

    /**
     * When set, this replaces the default online-service path of a login check followed by the
     * chat screen.
     */
    private var onOnlineServiceClickListener: (() -> Unit)? = null
    private var phone = "4000000000"

    fun setOnOnlineServiceClickListener(listener: () -> Unit) = apply {
        onOnlineServiceClickListener = listener
    }

    fun setPhone(phone: String) = apply {
        this.phone = phone
    }

    override fun getImplLayoutId(): Int = R.layout.popup_customer_service

    override fun onCreate() {
        super.onCreate()

        // 关闭按钮
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
                dismiss()
        }


        val rvCustomerService = findViewById<RecyclerView>(R.id.rvCustomerService)
        rvCustomerService.layoutManager = LinearLayoutManager(context)

        // Display order follows this list, not the ids, so online service is listed first; the
        // click handler switches on id, so reordering entries keeps each action.
        val list = listOf(
            CustomerServiceItem(
                id = 2,
                title = "在线客服：即可开启畅聊！",
                subtitle = "服务时间 8:30-20:00",
                iconRes = R.drawable.kefu
            ),
            CustomerServiceItem(
                id = 1,
                title = "电话客服：${phone}",
                subtitle = "服务时间 8:30-20:00",
                iconRes = R.drawable.sjkf
            ),
        )

        val adapter = CustomerServiceAdapter()
        adapter.setNewData(list)
        rvCustomerService.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            when (list[position].id) {
                1 -> {
                    dismiss()
                    callPhone()
                }
                2 -> {
                    dismiss()
                    openOnlineService()
                }
            }
        }
    }


    /**
     * ACTION_DIAL only fills the number into the dialer; the user still places the call.
     */
    private fun callPhone() {
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$phone")
        )
        context.startActivity(intent)
    }

    private fun openOnlineService() {
        val callback = onOnlineServiceClickListener
        if (callback != null) {
            callback.invoke()
        } else {
            // With no callback set, a logged-out user gets a toast and no chat screen opens.
            if (!UserDataManager.isLoggedIn()) {
                Toaster.show("请先登录")
                return
            }

            ChatActivity.openPlatformService(context)
        }
    }
}
