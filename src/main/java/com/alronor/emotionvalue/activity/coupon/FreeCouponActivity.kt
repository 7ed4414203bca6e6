/*
 * Shows a pull-to-refresh list of free coupons and reacts to what FreeCouponViewModel publishes.
 * initView creates the view model and adapter that initData and initEvent use, so it must run
 * before them. initData subscribes to three LiveData streams (toast text, list and claim events,
 * and card codes) and then starts the first load. Row clicks reach handleCouponItemClick, which
 * calls the view model, and the results come back through those observers. The dialog field holds
 * at most one card-code dialog at a time.
 */
package com.alronor.emotionvalue.activity.coupon

import android.graphics.Color

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.coupon.free.FreeCouponAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.coupon.free.FreeCouponCardCode
import com.alronor.emotionvalue.bean.coupon.free.FreeCouponItem
import com.alronor.emotionvalue.databinding.ActivityFreeCouponBinding
import com.alronor.emotionvalue.dialog.FreeCouponDialog
import com.alronor.emotionvalue.event.livedata.LiveDataEvent
import com.alronor.emotionvalue.viewmodel.FreeCouponViewModel

class FreeCouponActivity : BaseActionbarActivity<ActivityFreeCouponBinding>() {
    lateinit var viewModel: FreeCouponViewModel
    var adapter: FreeCouponAdapter? = null
    var dialog: FreeCouponDialog? = null

    override fun initView() {
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this)[FreeCouponViewModel::class.java]
        initActionbar(getString(R.string.money_saving_coupon))
        observeLoading(viewModel)
        binding.rvCoupons.layoutManager = LinearLayoutManager(baseContext)
        adapter = FreeCouponAdapter(baseContext)
        binding.rvCoupons.adapter = adapter
        binding.swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#00c2c2"),
            Color.parseColor("#00a8b5"),
            Color.parseColor("#009ea8"))
        // A pull reloads with loadData(false); the first load in initData passes true.
        binding.swipeRefreshLayout.setOnRefreshListener { reloadCoupons() }
    }

    override fun initData() {
        viewModel.toastMessage.observe(this) { message: String? ->
            showToastMessage(message)
        }
        viewModel.dataMessage.observe(this) { event: LiveDataEvent<*> ->
            handleDataEvent(event)
        }
        viewModel.cardCodeMessage.observe(this) { entityList: List<FreeCouponCardCode>? ->
            showCardCodeDialog(
                entityList)
        }
        viewModel.loadData(true)
    }

    override fun initEvent() {
        adapter?.claimOnClickListener = { item: FreeCouponItem ->
            handleCouponItemClick(item)
        }
    }

    fun handleCouponItemClick(item: FreeCouponItem) {
        // Status matching is exact and case-sensitive. Any status other than these two strings
        // does nothing.
        when (item.status) {
            "VALID" -> {
                viewModel.claimCoupon(item)
            }
            "claimed" -> {
                // A claimed item with a null code is ignored.
                item.code?.let { viewModel.checkCardCode(it) }
            }
            else -> {
            }
        }
    }

    fun showCardCodeDialog(entityList: List<FreeCouponCardCode>?) {
        if (entityList != null) {
            if (entityList.isNotEmpty()) {
                // The previous dialog is dismissed and destroyed before it is replaced, so an old
                // dialog is never left showing.
                dialog?.dismiss()
                dialog?.destroy()
                // Only the first card code in the list is shown; any others are ignored.
                dialog = FreeCouponDialog.Builder(this)
                    .setTitle("\u4e13\u5c5e\u795e\u5238\u5df2\u89e3\u9501\uff0c\u901f\u9886\uff01")
                    .setContent(
                        entityList[0].cardCode,
                        entityList[0].cardPwd,
                        entityList[0].url)
                    .show()
            } else {
                Toaster.show("\u6682\u65e0\u5361\u5bc6\u6570\u636e")
            }
            // This runs for both empty and non-empty lists. A null list returns without clearing.
            viewModel.clearCardCode()
        }
    }

    private fun reloadCoupons() {
        viewModel.loadData(false)
    }

    fun showToastMessage(message: String?) {
        if (message != null) {
            Toaster.showShort(message)
            viewModel.clearToast()
            // A toast also stops the refresh spinner, so a failed reload reported by toast does
            // not leave it spinning.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    // Event "0" delivers the coupon list, "1" confirms a successful claim
    fun handleDataEvent(event: LiveDataEvent<*>) {
        binding.swipeRefreshLayout.isRefreshing = false
        when (event.eventId) {
            "0" -> {
                // setNewData replaces the whole list with the delivered coupons.
                adapter?.setNewData(event.data as MutableList<FreeCouponItem>?)
            }
            "1" -> {
                Toaster.show(getString(R.string.receive_success))
                // After a claim, every row is redrawn rather than only the claimed one.
                adapter?.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is released here so it does not outlive the activity.
        dialog?.dismiss()
        dialog?.destroy()
    }

    override fun getViewBinding(): ActivityFreeCouponBinding {
        return ActivityFreeCouponBinding.inflate(layoutInflater)
    }
}
