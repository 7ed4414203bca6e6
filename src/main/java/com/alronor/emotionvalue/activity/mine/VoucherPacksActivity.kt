/*
 * Shows a two-tab voucher screen: packs the user can buy in a horizontal list, and the user's own
 * vouchers in a vertical list, with one shared empty-state text. VoucherPacksViewModel publishes
 * both lists and a payment string through LiveData, and the observers registered in initData push
 * them into the adapters. refreshTabDisplay then decides what is visible for the active tab. A buy
 * or pay action ends in payUrl and PaymentHelper, and a successful payment reloads the user's
 * list. initEvent and initData rely on the lateinit viewModel and adapters, so initView must run
 * first.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mine.MyVoucherAdapter
import com.alronor.emotionvalue.adapter.mine.VoucherPackAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.quota.MyVoucherItem
import com.alronor.emotionvalue.bean.quota.VoucherPackItem
import com.alronor.emotionvalue.databinding.ActivityVoucherPacksBinding
import com.alronor.emotionvalue.helper.PaymentHelper
import com.alronor.emotionvalue.viewmodel.VoucherPacksViewModel
import androidx.lifecycle.ViewModelProvider

class VoucherPacksActivity : BaseActionbarActivity<ActivityVoucherPacksBinding>() {

    companion object {
        /**
         * Key for the optional shop id; initView reads it back and turns a missing value into "".
         */
        private const val EXTRA_SHOP_ID = "shopId"

        /**
         * A null shopId is still stored as an extra and arrives in initView as an empty string.
         */
        fun open(context: Context, shopId: String? = null) {
            val intent = Intent(context, VoucherPacksActivity::class.java).apply {
                putExtra(EXTRA_SHOP_ID, shopId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: VoucherPacksViewModel

    /**
     * Chooses the action from the status code: "01" asks the ViewModel to pay for the order, "06",
     * "09" and "10" open the detail screen, and any other status shows a toast. A null paorderId
     * is passed on as "".
     */
    private fun handleMyVoucherAction(item: MyVoucherItem) {
        when (item.status) {
            "01" -> viewModel.payForVoucher(item.paorderId ?: "")
            "06", "09", "10" -> VoucherDetailActivity.open(this, item.paorderId ?: "")
            else -> Toaster.show("暂无详细信息")
        }
    }

    private fun openPaymentUrl(payUrl: String) {
        // Trimming makes a whitespace-only string count as empty, so no payment starts with it.
        val url = payUrl.trim()
        if (url.isEmpty()) {
            Toaster.show("支付参数为空")
            return
        }
        val paymentHelper = PaymentHelper(this)
        // Only success reloads the user's vouchers so the newly paid item appears; a failure
        // leaves the screen unchanged, and the callback ignores its second value.
        paymentHelper.startAlipayPayment(url, true) { success, _ ->
            if (success) {
                viewModel.loadMyVoucherList()
            }
        }
    }

    private lateinit var voucherAdapter: VoucherPackAdapter
    private lateinit var myVoucherAdapter: MyVoucherAdapter
    /**
     * Read by refreshTabDisplay and by both list callbacks to decide whether a new result should
     * redraw the screen.
     */
    private var currentTab = 0  // 0=列表, 1=我的

    // 教程图片列表（图片URL, 对应泡泡文本）
    private val tutorialImages = listOf(
        "https://cdn.example/e55c1b201696463584d25d4a11de5dd7.png" to "打开天猫App-【我】的页面",
        "https://cdn.example/f02100ee1b04416d98bf9859aa2d4ca1.png" to "点击【其他】，点击【天猫超市卡】",
        "https://cdn.example/f61c64d8326240068da00eec6e1a7934.png" to "点击【绑卡】",
        "https://cdn.example/d5f3aad1d47849198b023d881b62b2ec.png" to "输入卡号密码绑定即可"
    )

    /**
     * Shared by the tutorial popup's buttons and updateTutorialContent; the button checks keep it
     * within 0 to tutorialImages.size - 1.
     */
    private var tutorialIndex = 0

    override fun getViewBinding(): ActivityVoucherPacksBinding = ActivityVoucherPacksBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("提额月月领")

        viewModel = ViewModelProvider(this)[VoucherPacksViewModel::class.java]

        val shopId = intent.getStringExtra(EXTRA_SHOP_ID) ?: ""
        // Gives the ViewModel the shop id before initData starts any load.
        viewModel.initialize(shopId)

        voucherAdapter = VoucherPackAdapter()

        binding.rvVoucherList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVoucherList.adapter = voucherAdapter

        myVoucherAdapter = MyVoucherAdapter()

        binding.rvMyVoucherList.layoutManager = LinearLayoutManager(this)
        binding.rvMyVoucherList.adapter = myVoucherAdapter

        // Both adapters are still empty here, so the empty text shows until the first list
        // arrives.
        selectTab(0)
    }

    override fun initEvent() {
        binding.llTabList.setOnClickListener {
            selectTab(0)
        }

        binding.llTabMine.setOnClickListener {
            selectTab(1)
        }

        // The position indexes straight into the adapter's current data, so it always matches what
        // setNewData last installed.
        voucherAdapter.setOnItemChildClickListener { _, view, position ->
            val item = voucherAdapter.data[position]
            when (view.id) {
                R.id.btnBuy -> viewModel.buyVoucher(item)
                R.id.llProductNote -> showProductNote(item.displayNote)
            }
        }

        myVoucherAdapter.setOnItemChildClickListener { _, view, position ->
            val item = myVoucherAdapter.data[position]
            when (view.id) {
                R.id.btnAction -> handleMyVoucherAction(item)
                R.id.llProductNote -> showProductNote(item.displayNote)
            }
        }

        binding.btnTutorial.setOnClickListener {
            startActivity(Intent(this, ViewTmallCouponActivity::class.java))
            // Slides the new screen in from the bottom; the 0 means this screen gets no exit
            // animation.
            this@VoucherPacksActivity.overridePendingTransition(R.anim.push_bottom_in, 0)
        }
    }

    override fun initData() {
        // 将内容文本中的指定部分染色
        val spannable = android.text.SpannableString(binding.tvContent.text)
        val greenText = "购超市购物券，免费送购物额度"
        // indexOf finds the first occurrence, and the span covers greenText.length characters from
        // there. For example, if the phrase starts at index 5, its 14 characters are coloured from
        // 5 up to 19, exclusive.
        val startIndex = binding.tvContent.text.indexOf(greenText)
        spannable.setSpan(
            ForegroundColorSpan(0xFF00C2C2.toInt()),
            startIndex,
            startIndex + greenText.length,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.text = spannable

        // The observers are bound to this activity's lifecycle, so results only reach the adapters
        // while the screen is active.
        viewModel.voucherList.observe(this) { vouchers ->
            onVoucherListLoaded(vouchers)
        }

        viewModel.myVoucherList.observe(this) { vouchers ->
            onMyVoucherListLoaded(vouchers)
        }

        viewModel.payUrl.observe(this) { payUrl ->
            onPaymentUrlReceived(payUrl)
        }

        // 加载购物券列表
        viewModel.loadVoucherList()
        // 加载我的购物券列表
        viewModel.loadMyVoucherList()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the user's vouchers every time the screen comes back, for example after
        // returning from payment or the detail screen.
        viewModel.loadMyVoucherList()
    }

    private fun selectTab(tab: Int) {
        currentTab = tab
        // Any value other than 0 is treated as the Mine tab.
        if (tab == 0) {
            binding.tvTabList.setTextColor(0xFF333333.toInt())
            binding.tvTabList.paint.isFakeBoldText = true
            binding.viewTabListIndicator.visibility = android.view.View.VISIBLE
            binding.tvTabMine.setTextColor(0xFF999999.toInt())
            binding.tvTabMine.paint.isFakeBoldText = false
            binding.viewTabMineIndicator.visibility = android.view.View.INVISIBLE
        } else {
            binding.tvTabList.setTextColor(0xFF999999.toInt())
            binding.tvTabList.paint.isFakeBoldText = false
            binding.viewTabListIndicator.visibility = android.view.View.INVISIBLE
            binding.tvTabMine.setTextColor(0xFF333333.toInt())
            binding.tvTabMine.paint.isFakeBoldText = true
            binding.viewTabMineIndicator.visibility = android.view.View.VISIBLE
        }
        refreshTabDisplay()
    }

    /**
     * Only one list is ever visible, and the single tvEmpty view gets a message that matches the
     * active tab.
     */
    private fun refreshTabDisplay() {
        if (currentTab == 0) {
            binding.rvMyVoucherList.visibility = android.view.View.GONE
            val hasData = voucherAdapter.data.isNotEmpty()
            binding.rvVoucherList.visibility = if (hasData) android.view.View.VISIBLE else android.view.View.GONE
            binding.tvEmpty.visibility = if (hasData) android.view.View.GONE else android.view.View.VISIBLE
            binding.tvEmpty.text = "暂无购物券数据"
        } else {
            binding.rvVoucherList.visibility = android.view.View.GONE
            val hasData = myVoucherAdapter.data.isNotEmpty()
            binding.rvMyVoucherList.visibility = if (hasData) android.view.View.VISIBLE else android.view.View.GONE
            binding.tvEmpty.visibility = if (hasData) android.view.View.GONE else android.view.View.VISIBLE
            binding.tvEmpty.text = "我的购物券暂无数据"
        }
    }

    private fun onVoucherListLoaded(vouchers: List<VoucherPackItem>?) {
        // A null or empty result does not clear the adapter, so any previously loaded items stay
        // on screen.
        if (!vouchers.isNullOrEmpty()) {
            voucherAdapter.setNewData(vouchers.toMutableList())
        }
        // The list is updated even when its tab is hidden, but visibility is recalculated only if
        // that tab is the active one.
        if (currentTab == 0) {
            refreshTabDisplay()
        }
    }

    /**
     * Mirrors onVoucherListLoaded for the user's list and the Mine tab (currentTab 1).
     */
    private fun onMyVoucherListLoaded(vouchers: List<MyVoucherItem>?) {
        if (!vouchers.isNullOrEmpty()) {
            myVoucherAdapter.setNewData(vouchers.toMutableList())
        }
        if (currentTab == 1) {
            refreshTabDisplay()
        }
    }

    private fun onPaymentUrlReceived(payUrl: String?) {
        // Null or empty payment strings are dropped silently; openPaymentUrl handles strings that
        // are blank after trimming.
        if (!payUrl.isNullOrEmpty()) {
            openPaymentUrl(payUrl)
        }
    }

    /**
     * 显示产品使用说明
     */
    private fun showProductNote(note: String?) {
        // Shows the note in a confirm popup titled with the rules heading; both button texts are
        // passed as null.
        if (!note.isNullOrEmpty()) {
            XPopup.Builder(this)
                .asConfirm("使用规则", note, null, null)
                .show()
        } else {
            Toaster.show("暂无产品说明")
        }
    }

    /**
     * 显示教程图片
     */
    private fun showTutorial() {
        // 从第一张开始显示
        tutorialIndex = 0
        showTutorialDialog()
    }

    private fun showTutorialDialog() {
        // Guards against an index outside the four image and caption pairs before the list is
        // read.
        if (tutorialIndex < 0 || tutorialIndex >= tutorialImages.size) {
            return
        }
        val (imageUrl, bubbleText) = tutorialImages[tutorialIndex]

        val dialogView = layoutInflater.inflate(R.layout.dialog_tutorial_image, null)
        val ivTutorialImage = dialogView.findViewById<ImageView>(R.id.ivTutorialImage)
        val tvTutorialText = dialogView.findViewById<TextView>(R.id.tvTutorialText)
        val btnPrev = dialogView.findViewById<TextView>(R.id.btnPrev)
        val btnNext = dialogView.findViewById<TextView>(R.id.btnNext)

        // 使用Glide加载图片
        Glide.with(this).load(imageUrl).into(ivTutorialImage)
        tvTutorialText.text = bubbleText

        // 创建自定义对话框（使用CenterPopupView作为基类）
        val popup = object : CenterPopupView(this) {
            override fun getImplLayoutId(): Int = R.layout.dialog_tutorial_image

            override fun onCreate() {
                super.onCreate()

                val ivImage = findViewById<ImageView>(R.id.ivTutorialImage)
                val tvText = findViewById<TextView>(R.id.tvTutorialText)
                val btnPrevious = findViewById<TextView>(R.id.btnPrev)
                val btnNextImage = findViewById<TextView>(R.id.btnNext)

                updateTutorialContent(ivImage, tvText)

                // 上一张按钮
                btnPrevious.setOnClickListener {
                    // Moves back only when an earlier image exists; at the first image a toast
                    // appears instead.
                    if (tutorialIndex > 0) {
                        tutorialIndex--
                        updateTutorialContent(ivImage, tvText)
                    } else {
                        Toaster.show("上一张没有更多了")
                    }
                }

                // 下一张按钮
                btnNextImage.setOnClickListener {
                    // Moves forward only up to the last pair; for four pairs, index 3 is the end.
                    if (tutorialIndex < tutorialImages.size - 1) {
                        tutorialIndex++
                        updateTutorialContent(ivImage, tvText)
                    } else {
                        Toaster.show("下一张没有更多了")
                    }
                }
            }

            override fun getMaxWidth(): Int {
                // 设置最大宽度为屏幕宽度的90%
                val screenWidth = resources.displayMetrics.widthPixels
                // For example, a 1080-pixel-wide screen gives a maximum popup width of 972 pixels.
                return (screenWidth * 0.9).toInt()
            }
        }

        XPopup.Builder(this)
            .asCustom(popup)
            .show()
    }

    // 更新图片和文本
    private fun updateTutorialContent(ivImage: ImageView, tvText: TextView) {
        // Reads the shared tutorialIndex, which the callers keep in range before calling.
        val (url, text) = tutorialImages[tutorialIndex]
        Glide.with(this).load(url).into(ivImage)
        tvText.text = text
    }
}
