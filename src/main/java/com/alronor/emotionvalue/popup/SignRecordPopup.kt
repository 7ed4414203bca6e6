/*
 * Shows a bottom-sheet sign-in calendar: a title with the consecutive sign-in count and a
 * seven-column grid of SignDayItem cells. onCreate binds the layout, and initView fills the title
 * and grid from the stored values. updateData replaces those values later and only touches the
 * views once binding exists. Before that it just stores them, and initView reads them when
 * onCreate runs. SignRecordAdapter draws each cell with a signed or unsigned background and icon,
 * an optional coupon icon, a reward amount and a day number.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.bean.signin.SignDayItem
import com.alronor.emotionvalue.databinding.PopupSignRecordBinding
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.manager.AppConfigManager

/**
 * 签到日历弹窗
 */
class SignRecordPopup(
    context: Context,
    private var continuousSignInDays: Int,
    private var calendarList: List<SignDayItem>
) : BottomPopupView(context) {

    private lateinit var binding: PopupSignRecordBinding
    private lateinit var adapter: SignRecordAdapter

    override fun getImplLayoutId(): Int = R.layout.popup_sign_record

    override fun onCreate() {
        super.onCreate()
        binding = PopupSignRecordBinding.bind(popupImplView)

        initView()
    }

    private fun initView() {
        // 设置标题
        binding.tvTitle.text = continuousSignInDays.toString()

        // 关闭按钮
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // 初始化RecyclerView
        adapter = SignRecordAdapter()
        // Seven columns put seven SignDayItem cells on each row in list order.
        binding.rvCalendar.layoutManager = GridLayoutManager(context, 7)
        binding.rvCalendar.adapter = adapter
        LogUtils.d("SignRecordPopup 初始化，数据量: ${calendarList.size}")

        // 设置数据
        adapter.setNewData(calendarList)
    }

    /**
     * 更新数据
     */
    fun updateData(days: Int, list: List<SignDayItem>) {
        this.continuousSignInDays = days
        this.calendarList = list
        // Before onCreate, binding and adapter are unset, so only the fields are updated and
        // initView later shows the newest values. The adapter is assigned right after binding in
        // onCreate, so this check also covers it.
        if (::binding.isInitialized) {
            binding.tvTitle.text = days.toString()
            adapter.setNewData(list)
            LogUtils.d("SignRecordPopup 更新数据，数据量: ${list.size}")
        }
    }

    /**
     * 签到记录适配器
     */
    class SignRecordAdapter : BaseQuickAdapter<SignDayItem, BaseViewHolder>(R.layout.item_sign_record) {

        /**
         * Every view is given a value on each branch, so a recycled holder never keeps the
         * previous item's icon or coupon visibility. Further down, a null codeVal or numCode shows
         * as 0. For example, codeVal 5 and numCode 3 give "+5" and "第3天".
         */
        override fun convert(holder: BaseViewHolder, item: SignDayItem) {
            val vCoinBg = holder.getView<View>(R.id.vCoinBg)
            val ivCoin = holder.getView<ImageView>(R.id.ivCoin)
            val ivCoupon = holder.getView<ImageView>(R.id.ivCoupon)
            val tvReward = holder.getView<TextView>(R.id.tvReward)
            val tvDay = holder.getView<TextView>(R.id.tvDay)

            // 根据签到状态设置背景
            vCoinBg.setBackgroundResource(
                if (item.signIn == true) {
                    // Only signIn == true counts as signed, so null and false both get the
                    // unsigned background. The same test picks the icon below.
                    R.drawable.bg_sign_record_signed
                } else {
                    R.drawable.bg_sign_record_unsigned
                }
            )

            // 已签到显示已签到图标，未签到显示默认图标
            val coinIconRes = if (item.signIn == true) {
                R.drawable.ic_signedin
            } else {
                R.drawable.gold_coin
            }

            // 加载金币图片
            ImageLoaderUtil.getInstance().loadImage(ivCoin, coinIconRes)

            // 加载卡券图片（如果有的话），隐藏模式下不显示
            if(!AppConfigManager.isHide())
            {
                // The coupon icon shows only when hide mode is off and couponTypeIconUrl is
                // neither null nor empty.
                if (!item.couponTypeIconUrl.isNullOrEmpty() ) {
                    ivCoupon.visibility = View.VISIBLE
                    ImageLoaderUtil.getInstance().loadImage(ivCoupon, item.couponTypeIconUrl)
                } else {
                    ivCoupon.visibility = View.GONE
                }
            }else{
                ivCoupon.visibility = View.GONE
            }


            // 设置奖励文字
            tvReward.text = "+${item.codeVal ?: 0}"

            // 设置天数文字
            tvDay.text = "第${item.numCode ?: 0}天"
        }
    }
}
