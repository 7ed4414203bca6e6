/*
 * Shows a points mall screen: a header with the user's current points and an event date, a
 * horizontal row of featured products, three tabs and a two-column product grid. initView assigns
 * the view model, adapters and tab lists that initData and initEvent use, so it must run before
 * them or the lateinit fields throw. LiveData observers in initData push the view model's data
 * into the header and adapters. Clicks go back into the view model to switch tabs, redeem products
 * or fetch an invite code. The points balance is reloaded on every resume.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mine.ActivityProductAdapter
import com.alronor.emotionvalue.adapter.mine.PointsProductAdapter
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.databinding.ActivityPointsMallBinding
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.popup.InviteFriendPopup
import com.alronor.emotionvalue.popup.PointsRulesPopup
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.viewmodel.PointsMallViewModel
import com.alronor.emotionvalue.widget.GridDividerDecoration

class PointsMallActivity : BaseActivity<ActivityPointsMallBinding>() {

    private lateinit var viewModel: PointsMallViewModel
    private lateinit var activityAdapter: ActivityProductAdapter
    private lateinit var productAdapter: PointsProductAdapter

    private lateinit var tabItems: List<TextView>
    private lateinit var tabIndicators: List<View>

    /**
     * tabItems and tabIndicators are indexed together, so both lists must keep the same length.
     * For example, with position 1, item 1 turns bold and dark and shows its indicator, while
     * items 0 and 2 turn grey and normal. Their indicators become INVISIBLE rather than GONE, so
     * they keep their layout space. A position outside 0..2 leaves every tab unselected.
     */
    private fun selectTab(position: Int) {
        tabItems.forEachIndexed { index, tv ->
            if (index == position) {
                tv.setTextColor(resources.getColor(R.color.color_333333, null))
                tv.setTypeface(null, Typeface.BOLD)
                tabIndicators[index].visibility = View.VISIBLE
            } else {
                tv.setTextColor(resources.getColor(R.color.color_999999, null))
                tv.setTypeface(null, Typeface.NORMAL)
                tabIndicators[index].visibility = View.INVISIBLE
            }
        }
    }

    private fun showInvitePopup(inviteCode: String) {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(InviteFriendPopup(this, inviteCode))
            .show()
    }

    private fun showRulesPopup() {
        XPopup.Builder(this)
            .asCustom(PointsRulesPopup(this))
            .show()
    }

    override fun getViewBinding(): ActivityPointsMallBinding {
        return ActivityPointsMallBinding.inflate(layoutInflater)
    }

    override fun enableImmersiveStatusBar(): Boolean = true

    override fun getTitleBar(): View {
        return binding.rlPointsHeader
    }

    override fun initData() {
        viewModel.currentPoints.observe(this) {
            binding.tvCurrentPoints.setText(it.toString())
        }
        viewModel.eventDate.observe(this) {
            binding.tvEventDate.setText(it)
        }
        viewModel.activityProducts.observe(this) {
            // Only the first three featured products are shown. A shorter list is shown in full,
            // and an empty list clears the row.
            activityAdapter.setNewData(it.take(3))
        }
        viewModel.productList.observe(this) {
            productAdapter.setNewData(it)
        }
        viewModel.loadPointsMallData()
    }

    override fun initEvent() {
        binding.ivBack.setOnClickListener { finish() }
        binding.rlPointsHeader.setOnClickListener {
            startActivity(Intent(this, PointsDetailActivity::class.java))
        }
        binding.tvRules.setOnClickListener { showRulesPopup() }
        binding.llMore.setOnClickListener {
            startActivity(Intent(this, PointsMallListActivity::class.java))
        }

        // 隐藏状态处理
        val isHide = AppConfigManager.isHide()
        // When the hide flag is set, the invite button and the featured row are GONE, but their
        // listeners are still attached below.
        binding.btnInvite.visibility = if (isHide) View.GONE else View.VISIBLE
        binding.rvActivityProducts.visibility = if (isHide) View.GONE else View.VISIBLE

        binding.btnInvite.setOnClickListener {
            // The view model gets the activity and a callback. The popup opens only when that
            // callback delivers an invite code.
            viewModel.inviteFriends(this) { inviteCode ->
                showInvitePopup(inviteCode)
            }
        }
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(PointsMallViewModel::class.java)

        activityAdapter = ActivityProductAdapter()
        binding.rvActivityProducts.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvActivityProducts.adapter = activityAdapter

        productAdapter = PointsProductAdapter()
        binding.rvProducts.layoutManager = GridLayoutManager(this, 2)
        binding.rvProducts.addItemDecoration(GridDividerDecoration(10, 0xFFF6F8F9.toInt(), 2))
        binding.rvProducts.adapter = productAdapter
        // Shows an empty view with the text "暂无数据" in the grid when productAdapter has no items.
        AdapterUtils.setEmptyViewListLayout(this, productAdapter, 1, "暂无数据")

        tabItems = listOf(binding.tabItem0, binding.tabItem1, binding.tabItem2)
        tabIndicators = listOf(binding.tabIndicator0, binding.tabIndicator1, binding.tabIndicator2)

        tabItems.forEachIndexed { index, tv ->
            tv.setOnClickListener {
                // The tab styling changes right away. The grid only updates once the view model
                // emits a new productList, which the observer in initData picks up.
                selectTab(index)
                viewModel.switchTab(index)
            }
        }

        activityAdapter.setOnItemChildClickListener { _, view, position ->
            val product = activityAdapter.data[position]
            // A featured product is redeemed only through its tvDiscountPrice child view. It
            // passes 1 to redeemProduct, where the grid passes 2.
            if (view.id == R.id.tvDiscountPrice) {
                viewModel.redeemProduct(product, 1, this)
            }
        }

        productAdapter.setOnItemClickListener { baseAdapter, view, position -> onProductItemClick(baseAdapter, view, position) }

        productAdapter.setOnItemChildClickListener { _, view, position ->
            val product = productAdapter.data[position]
            // A null productNum counts as 0, so items with no stock ignore taps on btnRedeem.
            if ((product.productNum ?: 0) > 0 && view.id == R.id.btnRedeem) {
                viewModel.redeemProduct(product, 2, this)
            }
        }
    }

    /**
     * A tap on a grid item redeems it the same way as its btnRedeem button, with the same stock
     * check. The item is looked up by position in productAdapter's data.
     */
    fun onProductItemClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val product = productAdapter.data[position]
        if ((product.productNum ?: 0) > 0) {
            viewModel.redeemProduct(product, 2, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the header shows the latest balance after visits
        // to the detail or list screens.
        viewModel.loadUserIntegral()
    }
}
