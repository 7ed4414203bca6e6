/*
 * Shows a bottom sheet listing the user's lottery award records held by a LotteryViewModel.
 * onCreate wires up the close button and a RecyclerView backed by RecordAdapter. It also adds a
 * LiveData observer that switches between the list and an empty-state text each time awardRecords
 * changes. RecordAdapter picks the icon and hint text for each awardType. Each row's view button
 * goes through goToView, which opens the matching screen and closes the sheet.
 */
package com.alronor.emotionvalue.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.mine.MyCouponActivity
import com.alronor.emotionvalue.activity.mine.PointsDetailActivity
import com.alronor.emotionvalue.bean.lottery.AwardRecordItem
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.viewmodel.LotteryViewModel

/**
 * The context must be a LifecycleOwner, because onCreate casts it to one to observe the view
 * model; any other context throws ClassCastException there.
 */
class LotteryRecordDialog(context: Context, private val viewModel: LotteryViewModel) : BottomPopupView(context) {

    private lateinit var adapter: RecordAdapter

    override fun onCreate() {
        super.onCreate()
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        val rv = findViewById<RecyclerView>(R.id.rvRecords)
        val tvEmpty = findViewById<TextView>(R.id.tvEmpty)

        ivClose.setOnClickListener { dismiss() }

        adapter = RecordAdapter()
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter

        // Only btnView is registered for child clicks, in convert, and getItem returns a nullable
        // item, so the item is guarded with let.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btnView) {
                val item = adapter.getItem(position)
                item?.let { goToView(it) }
            }
        }

        viewModel.awardRecords.observe(context as LifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                tvEmpty.visibility = View.VISIBLE
                rv.visibility = View.GONE
            } else {
                tvEmpty.visibility = View.GONE
                rv.visibility = View.VISIBLE
                // setNewData receives a mutable copy of the list and replaces all rows.
                adapter.setNewData(list.toMutableList())
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_lottery_record

    private fun goToView(record: AwardRecordItem) {
        // Types 1 and 3 both open PointsDetailActivity, type 2 opens MyCouponActivity, and any
        // other value only closes the sheet. Every branch dismisses, after starting the activity
        // where there is one.
        when (record.awardType) {
            1 -> {
                context.startActivity(Intent(context, PointsDetailActivity::class.java))
                dismiss()
            }
            2 -> {
                context.startActivity(Intent(context, MyCouponActivity::class.java))
                dismiss()
            }
            3 -> {
                // 跳转到积分界面
                context.startActivity(Intent(context, PointsDetailActivity::class.java))
                dismiss()
            }
            else -> {
                dismiss()
            }
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at three quarters of the screen height; for example, a 2400 px tall
        // screen gives 1800 px.
        return (context.resources.displayMetrics.heightPixels * 0.75).toInt()
    }

    inner class RecordAdapter :
        BaseQuickAdapter<AwardRecordItem, BaseViewHolder>(R.layout.item_lottery_record) {
        override fun convert(holder: BaseViewHolder, item: AwardRecordItem) {
            // Registering btnView here is what routes its clicks to the
            // setOnItemChildClickListener set in onCreate.
            holder.addOnClickListener(R.id.btnView)

            val ivPrize = holder.getView<ImageView>(R.id.ivPrize)
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            val tvDesc = holder.getView<TextView>(R.id.tvDesc)
            val tvTime = holder.getView<TextView>(R.id.tvTime)

            // A missing title or time is shown as empty text.
            tvTitle.text = item.awardTitle ?: ""
            tvTime.text = item.createTime ?: ""
            when (item.awardType) {
                1 -> {
                    // 积分
                    ivPrize.setImageResource(R.drawable.prize)
                    tvDesc.text = "可在【我的-积分-积分获得明细】中查看"
                }

                2 -> {
                    // 优惠券
                    ivPrize.setImageResource(R.drawable.cartdiscount)
                    tvDesc.text = "可在【我的-优惠券】中查看"
                }

                3 -> {
                    // Type 3 shows the record's own image and loads it only when awardImg is
                    // non-empty, while types 1 and 2 use fixed drawables. For any other type, only
                    // the title and time are set.
                    if (!item.awardImg.isNullOrEmpty()) {
                        ImageLoaderUtil.getInstance().loadImage(ivPrize, item.awardImg)
                    }
                    tvDesc.text = "可在【我的-积分-积分获得明细】中查看"
                }

            }
        }
    }

}
