/*
 * Shows a two-column product grid for one home-page tab. When built as the recommend tab, it also
 * puts a header above the products holding a category grid, a balance card with a login-gated
 * button and a sliding notice bar. Arguments are read in onCreate and views are built in
 * onViewCreated, which then observes a HomeMallViewModel shared with the host activity: component
 * "0002" fills the category grid, component "0011" is flattened into product rows, and balance and
 * notice LiveData update the header. Header views are lateinit and assigned only in recommend
 * mode, so methods that touch them check isInitialized first. A config listener, added with the
 * view and removed with it, toggles the balance card.
 */
package com.alronor.emotionvalue.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.CategoryProductListActivity
import com.alronor.emotionvalue.activity.ProductDetailActivity
import com.alronor.emotionvalue.activity.certificate.CertificateActivity
import com.alronor.emotionvalue.activity.login.AccountLoginActivity
import com.alronor.emotionvalue.activity.mine.CreditBillActivity
import com.alronor.emotionvalue.activity.mine.QuotaInstructionActivity
import com.alronor.emotionvalue.adapter.mall.CategoryGridAdapter
import com.alronor.emotionvalue.adapter.mall.MallProductAdapter
import com.alronor.emotionvalue.bean.home.CategoryItem
import com.alronor.emotionvalue.bean.home.ProductItem
import com.alronor.emotionvalue.bean.home.TapItem
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.utils.AnimationUtils
import com.alronor.emotionvalue.utils.CertificationHelper
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.ViewUtils
import com.alronor.emotionvalue.utils.common.AdapterUtils
import com.alronor.emotionvalue.viewmodel.HomeMallViewModel

/**
 * 推荐页面（分类ID=0）
 * 包含分类网格和相信值余额卡片（HeaderView）
 */
class RecommendPageFragment : Fragment() {

    private var categoryId: String = ""
    /**
     * Decides whether the header is built; when false, every header field stays unassigned and the
     * header-dependent methods return early.
     */
    private var isRecommend: Boolean = false
    /**
     * Set on the first successful play so playEduCardAnimation runs once per fragment instance;
     * onDestroyView does not reset it, so a rebuilt view does not replay it automatically.
     */
    private var hasPlayedEduCardAnimation = false // 记录余额带是否已播放动画

    private lateinit var viewModel: HomeMallViewModel

    // UI 组件
    private lateinit var rvProducts: RecyclerView
    private lateinit var tvNoProduct: TextView
    /**
     * Nullable because it exists only in recommend mode; it is attached to productAdapter as a
     * header, so it scrolls together with the products.
     */
    private var headerView: View? = null
    private lateinit var rvCategoryGrid: RecyclerView
    private lateinit var tvEduAmount: TextView
    private lateinit var tvEduLabel: TextView
    private lateinit var tvEduSubtitle: TextView
    private lateinit var btnGoLook: TextView
    private lateinit var llEduCard: LinearLayout
    private lateinit var llNotice: LinearLayout
    private lateinit var tvNotice: TextView

    // 适配器
    private lateinit var productAdapter: MallProductAdapter
    private lateinit var categoryGridAdapter: com.alronor.emotionvalue.adapter.mall.CategoryGridAdapter

    companion object {
        private const val TAG = "RecommendPageFragment"
        private const val ARG_CATEGORY_ID = "category_id"
        private const val ARG_IS_RECOMMEND = "is_recommend"
        private const val DEFAULT_MAX_CREDIT = "200000"
        private const val PREVIEW_IDLE_DELAY_MS = 160L

        /**
         * The defaults give the recommend tab with id "0"; passing isRecommend false yields a
         * plain product page with no header.
         */
        fun newInstance(categoryId: String = "0", isRecommend: Boolean = true): RecommendPageFragment {
            return RecommendPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_ID, categoryId)
                    putBoolean(ARG_IS_RECOMMEND, isRecommend)
                }
            }
        }
    }

    /**
     * Kept in a property so the exact instance passed to addOnConfigUpdatedListener is the one
     * later passed to removeOnConfigUpdatedListener.
     */
    private val configUpdateListener = {
        updateEduLayoutVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These defaults apply only when arguments exist; with no arguments at all, the fields
            // keep their initial values "" and false.
            categoryId = it.getString(ARG_CATEGORY_ID, "0")
            isRecommend = it.getBoolean(ARG_IS_RECOMMEND, true)
            MyLogUtils.d(TAG, "onCreate: categoryId=$categoryId, isRecommend=$isRecommend")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_category_page, container, false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops config updates from reaching a destroyed view; onViewCreated registers the
        // listener again when the view is rebuilt.
        AppConfigManager.removeOnConfigUpdatedListener(configUpdateListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so every tab fragment reads the same ViewModel instance and its
        // LiveData.
        viewModel = ViewModelProvider(requireActivity()).get(HomeMallViewModel::class.java)

        // Views and adapters are created before observers are registered, so the first value
        // delivered by any LiveData finds them in place.
        initViews(view)
        observeViewModel()
        loadData()

        // Registered after initViews so the listener's calls can see llEduCard; on non-recommend
        // pages the listener returns immediately.
        AppConfigManager.addOnConfigUpdatedListener(configUpdateListener)
    }
    /**
     * 初始化滚动通知栏
     */
    private fun initNoticeBar() {
        // 设置 marquee 的关键是 TextView 必须 selected 且 focusable
        tvNotice.isSelected = true
        tvNotice.isFocusable = true
        tvNotice.isFocusableInTouchMode = true

        // 从右侧滑入动画
        llNotice.post {
            // Runs in post so a layout pass has set the width; the bar starts one full width to
            // the right, e.g. 1080px, then slides to 0 over 300 ms. This method is what makes the
            // bar VISIBLE, which showProducts checks before calling it again.
            llNotice.translationX = llNotice.width.toFloat()
            llNotice.visibility = View.VISIBLE
            llNotice.animate()
                .translationX(0f)
                .setDuration(300)
                .start()
        }
    }

    private fun initViews(view: View) {
        rvProducts = view.findViewById(R.id.rvProducts)
        tvNoProduct = view.findViewById(R.id.tvNoProduct)

        // Two product columns; the header view is added through the adapter's header support.
        val layoutManager = GridLayoutManager(context, 2)
        rvProducts.layoutManager = layoutManager

        MyLogUtils.d(TAG, "initViews: isRecommend=$isRecommend")
        if (isRecommend) {
            headerView = LayoutInflater.from(context).inflate(R.layout.page_recommend_header, null)
            MyLogUtils.d(TAG, "Header view created")

            headerView?.let { header ->
                rvCategoryGrid = header.findViewById(R.id.rvCategoryGrid)
                tvEduAmount = header.findViewById(R.id.tvEduAmount)
                tvEduLabel = header.findViewById(R.id.tvEduLabel)
                tvEduSubtitle = header.findViewById(R.id.tvEduSubtitle)
                btnGoLook = header.findViewById(R.id.btnGoLook)
                llEduCard = header.findViewById(R.id.llEduCard)
                llNotice = header.findViewById(R.id.llNotice)
                tvNotice = header.findViewById(R.id.tvNotice)

                // Called as soon as llEduCard is assigned so the card matches the current config
                // before any config update arrives.
                updateEduLayoutVisibility()
                ViewUtils.setCustomFont(requireContext(), tvEduAmount) // 使用自定义字体
                tvEduAmount.letterSpacing = 0.08f
                categoryGridAdapter = CategoryGridAdapter()
                // Categories are laid out four per row.
                rvCategoryGrid.layoutManager = GridLayoutManager(context, 4)
                rvCategoryGrid.adapter = categoryGridAdapter

                categoryGridAdapter.setOnItemClickListener { _, _, position ->
                    val category = categoryGridAdapter.getItem(position)
                    // Categories without an id are ignored; a missing name is passed as an empty
                    // string.
                    category?.id?.let { catId ->
                        CategoryProductListActivity.open(
                            requireContext(),
                            catId,
                            category.name ?: "",
                            true
                        )
                    }
                }

                // Logged-out users are sent to login and the certification check is skipped;
                // logged-in users go on to checkCertificationAndNavigate.
                btnGoLook.setOnClickListener {
                    AnimationUtils.applyTouchScale(btnGoLook)
                    if (!UserDataManager.isLoggedIn()) {
                        startActivity(Intent(requireContext(), AccountLoginActivity::class.java))
                        return@setOnClickListener
                    }
                    checkCertificationAndNavigate()
                }

                val llEduTag = header.findViewById<LinearLayout>(R.id.llEduTag)
                // Safe call, so a header without this view simply gets no click handler; the
                // target depends on login state at the moment of the click.
                llEduTag?.setOnClickListener {
                    if (!UserDataManager.isLoggedIn()) {
                        startActivity(Intent(requireContext(), AccountLoginActivity::class.java))
                    } else {
                        QuotaInstructionActivity.open(requireContext())
                    }
                }
            }
        }

        productAdapter = MallProductAdapter()
        rvProducts.adapter = productAdapter

        if (isRecommend) {
            // The header is attached before any data arrives, so it is already present when the
            // first products are set.
            headerView?.let { productAdapter.addHeaderView(it) }
        }

        productAdapter.setOnItemClickListener { _, _, position ->
            val product = productAdapter.getItem(position)
            // Products without an itemId do not open a detail page.
            product?.itemId?.let { itemId ->
                ProductDetailActivity.open(requireContext(), itemId)
            }
        }
    }

    private fun checkCertificationAndNavigate() {
        // The helper reports a boolean: true opens the credit bill, false opens the certificate
        // screen with balanceType 1.
        CertificationHelper.checkCertificationStatus(
            { resultWallet ->
                if (resultWallet) {
                    CreditBillActivity.open(requireActivity())
                } else {
                    val intent = Intent(requireContext(), CertificateActivity::class.java)
                    intent.putExtra("balanceType", 1)
                    startActivity(intent)
                }
            }
        )
    }

    private fun observeViewModel() {
        // 观察首页组件数据
        viewModel.homeComponents.observe(viewLifecycleOwner) { components ->
            MyLogUtils.d(TAG, "homeComponents observed: ${components.size} components")

            // Components are handled in list order and any other code is ignored; two "0011"
            // components would each call setNewData, so the later one replaces the earlier
            // products.
            components.forEach { component ->
                when (component.code) {
                    "0002" -> {
                        MyLogUtils.d(TAG, "Processing 0002: ${component.category?.size} categories")
                        component.category?.let { updateCategoryGrid(it) }
                    }
                    "0011" -> {
                        MyLogUtils.d(TAG, "Processing 0011: ${component.tap?.size} tap items")
                        component.tap?.let { updateProductList(it) }
                    }
                }
            }
        }

        // 观察余额信息
        viewModel.balanceInfo.observe(viewLifecycleOwner) { balanceInfo ->
            MyLogUtils.d(TAG, "balanceInfo observed: ${balanceInfo.balanceEdu}")

            // A present but unparsable value still counts as received, e.g. "abc" gives 0.0 and
            // shows "0.00"; a null value selects the not-received layout.
            val balance = balanceInfo.balanceEdu?.toDoubleOrNull() ?: 0.0
            val hasReceive = balanceInfo.balanceEdu != null
            updateBalanceInfo(balance, hasReceive)
        }

        viewModel.noticeText.observe(viewLifecycleOwner) { text ->
            if (!::tvNotice.isInitialized) return@observe
            tvNotice.text = text
        }
    }

    private fun showProducts(items: List<ProductItem>) {
        MyLogUtils.d(TAG, "showProducts: ${items.size} products")


        // Hiding rvProducts also hides the header, because the header lives inside that
        // RecyclerView.
        if (items.isEmpty()) {
            MyLogUtils.d(TAG, "No products, showing empty state")
            rvProducts.visibility = View.GONE
            tvNoProduct.visibility = View.VISIBLE
        } else {
            MyLogUtils.d(TAG, "Showing ${items.size} products in RecyclerView")
            rvProducts.visibility = View.VISIBLE
            tvNoProduct.visibility = View.GONE
            productAdapter.setNewData(items)
            AdapterUtils.addFooterView(context, productAdapter)
            MyLogUtils.d(TAG, "Products displayed, adapter itemCount: ${productAdapter.itemCount}")
            // Each non-empty list asks for the card animation, but the flag limits it to once; the
            // notice slides in only while it is not yet visible, so later updates do not slide it
            // again.
            playEduCardAnimation()
            // 通知栏尚未显示时执行滑入动画
            if (::llNotice.isInitialized && llNotice.visibility != View.VISIBLE) {
                 initNoticeBar()
            }
        }
    }

    /**
     * 对外暴露的方法：手动触发余额带动画（只播放一次）
     */
    fun playEduCardAnimation() {
        if (hasPlayedEduCardAnimation) return
        // Returns before setting the flag when there is no header or card, so a later call can
        // still play the animation.
        val header = headerView ?: return

        val eduCard = header.findViewById<LinearLayout>(R.id.llEduCard) ?: return
        val cardWidth = eduCard.width
        val cardHeight = eduCard.height

        hasPlayedEduCardAnimation = true
        AnimationUtils.playEduCardAnimation(eduCard)
    }

    /**
     * 重新播放余额卡片动画
     */
    fun replayEduCardAnimation() {
        // Ignores and leaves hasPlayedEduCardAnimation unchanged, so it plays on every call while
        // a header exists.
        headerView?.let { header ->
            val eduCard = header.findViewById<LinearLayout>(R.id.llEduCard)
            if (eduCard != null) {
                val cardWidth = eduCard.width
                val cardHeight = eduCard.height
                AnimationUtils.playEduCardAnimation(eduCard)
            }
        }
    }

    /**
     * 更新分类网格
     */
    private fun updateCategoryGrid(categories: List<CategoryItem>) {
        // Guard for pages without a header, where the grid adapter is never created.
        if (!::categoryGridAdapter.isInitialized) return
        categoryGridAdapter.setNewData(categories)
    }

    /**
     * 更新商品列表显示
     */
    private fun updateProductList(tapItems: List<TapItem>) {
        // Called from a LiveData observer, which is only registered after initViews has created
        // the adapter.
        if (!::productAdapter.isInitialized) return

        // 将 TapItem 列表转换为 ProductItem 列表
        val productItems = mutableListOf<ProductItem>()

        MyLogUtils.d(TAG, "updateProductList: tapItems size = ${tapItems.size}")

        tapItems.forEach { tapItem ->
            MyLogUtils.d(TAG, "TapItem: product size = ${tapItem.product?.size}")
            tapItem.product?.forEach { product ->
                // 提取商品图片URL：优先使用 android_model_3d_thumbnail，否则从 image 字段提取第一张
                val imageUrl = if (!product.getAndroidModel3dThumbnailUrl().isNullOrBlank()) {
                    product.getAndroidModel3dThumbnailUrl()
                } else {
                    product.image?.split(",")?.firstOrNull()?.trim() ?: ""
                }
                
                // The price uses minPrice and falls back to sale when minPrice is null; a missing
                // salesVolume becomes "0".
                productItems.add(
                    ProductItem(
                        product.itemId ?: "",
                        product.buyoutSend,
                        product.name ?: "",
                        imageUrl,
                        product.minPrice ?: product.sale,
                        product.costPrice,
                        salesVolume = product.salesVolume ?: "0",
                        labelStr = product.labelStr ?: "",
                        zuheName = product.zuheName,
                        hjPrice = product.hjPrice,
                        zh1Price = product.zh1Price,
                        zh2Price = product.zh2Price,
                        model3dUrl = product.model3dUrl
                    )
                )
            }
        }

        // Called even when no products were collected, so the empty state is shown.
        showProducts(productItems)

        MyLogUtils.d(TAG, "Product list updated: ${productItems.size} items from ${tapItems.size} tap items")
    }

    /**
     * 更新相信值余额信息
     */
    fun updateBalanceInfo(balance: Double, hasReceive: Boolean) {
        // One check covers all the balance views, since they are assigned together in the same
        // header block.
        if (!::tvEduAmount.isInitialized) return

        if (hasReceive) {
            // 已领取额度
            tvEduAmount.text = String.format("%.2f", balance)
            tvEduLabel.text = "剩余可购物(元)"
            tvEduSubtitle.text = "随时调用 心仪好物带回家"
            btnGoLook.visibility = View.GONE
        } else {
            // 未领取
            tvEduAmount.text = DEFAULT_MAX_CREDIT
            tvEduLabel.text = "最高可用额度(元)"
            tvEduSubtitle.text = "开启专属购物权益"
            btnGoLook.text = "申请领取"
            btnGoLook.visibility = View.VISIBLE
        }
    }

    private fun loadCategoryGrid() {
    }

    private fun loadBalanceInfo() {
    }

    private fun loadRecommendProducts() {
    }

    private fun loadData() {
        // 加载所有数据
        loadCategoryGrid()
        loadBalanceInfo()
        loadRecommendProducts()
    }

    private fun updateEduLayoutVisibility() {
        if (!::llEduCard.isInitialized) return
        // Reads the config each time, so both initViews and the config listener apply the latest
        // value.
        llEduCard.visibility = if (com.alronor.emotionvalue.manager.AppConfigManager.shouldShowLineOfCredit()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 滚动到顶部方法（供外部调用）
     */
    fun scrollToTop() {
        if (!::rvProducts.isInitialized) return
        
        // 滚动到产品列表顶部（包括 Header）
        val layoutManager = rvProducts.layoutManager as? GridLayoutManager
        
        // 直接滚动到位置0（Header 位置）
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }

    /**
     * 刷新数据（供外部调用）
     */
    fun refreshData() {
        // Returns before the view is built; it uses the same guard as scrollToTop.
        if (!::rvProducts.isInitialized) return
        loadBalanceInfo()
        loadCategoryGrid()
        loadRecommendProducts()
    }
}
