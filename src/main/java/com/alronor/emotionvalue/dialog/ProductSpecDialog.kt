/*
 * Shows a bottom-sheet picker for a product's colour, spec, rental-day and payment options, and
 * reports the final choice through callbacks. Each option is a TextView inside a ChipGroup, and
 * selection state lives only in each view's tag: "selected", "disabled" or null. onViewCreated
 * builds the colour, spec and day chips from the product's SKU list before setupListeners attaches
 * click handlers. Payment chips arrive later from a network call, which attaches their handlers
 * itself. Every click re-resolves currentSku from the selected colour and spec, then refreshes the
 * price, button text and days-section visibility.
 */
package com.alronor.emotionvalue.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.ChipGroup
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.login.AccountLoginActivity
import com.alronor.emotionvalue.bean.address.Address
import com.alronor.emotionvalue.bean.product.LeaseModeResponse
import com.alronor.emotionvalue.bean.product.ProductDetailResponse
import com.alronor.emotionvalue.bean.product.ProductSku
import com.alronor.emotionvalue.databinding.DialogProductSpecBinding
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.utils.PriceUtils
import com.alronor.emotionvalue.utils.withDefaultPageAnimation
import com.alronor.emotionvalue.widget.autofit_textview.DrawableSizeAutofitTextView

/**
 * Must be created through newInstance, because onViewCreated reads the product and preset choices
 * only from the fragment arguments.
 */
class ProductSpecDialog : BottomSheetDialogFragment() {
    
    companion object {
        /**
         * Bundle keys shared by newInstance and setupViews; the two preset keys are written only
         * when a preset is non-null.
         */
        private const val ARG_PRODUCT = "product"
        private const val ARG_PRESET_COLOR = "preset_color"
        private const val ARG_PRESET_SPEC = "preset_spec"
        
        /**
         * 创建ProductSpecDialog实例
         * @param product 产品数据
         * @param presetColor 预设的颜色类型
         * @param presetSpec 预设的规格
         * @return ProductSpecDialog实例
         */
        fun newInstance(
            product: ProductDetailResponse,
            presetColor: String? = null,
            presetSpec: String? = null
        ): ProductSpecDialog {
            // Absent presets leave their keys out of the bundle, so setupViews reads them back as
            // null and falls back to the first colour and spec.
            val dialog = ProductSpecDialog()
            val args = Bundle()
            args.putSerializable(ARG_PRODUCT, product)
            if (presetColor != null) {
                args.putString(ARG_PRESET_COLOR, presetColor)
            }
            if (presetSpec != null) {
                args.putString(ARG_PRESET_SPEC, presetSpec)
            }
            dialog.arguments = args
            return dialog
        }
    }
    
    private var _binding: DialogProductSpecBinding? = null
    /**
     * Throws if reached while _binding is null, so async callbacks check _binding before touching
     * views.
     */
    private val binding get() = _binding!!
    
    /**
     * Null when the argument is missing or not a ProductDetailResponse; setupViews then builds no
     * chips at all.
     */
    private var product: ProductDetailResponse? = null
    /**
     * SKU whose prices feed the price label and the confirm button; re-resolved whenever a colour
     * or spec chip is selected.
     */
    private var currentSku: ProductSku? = null
    /**
     * Invoked by the confirm button with the selected colour, spec, day, shop-chip text and
     * payment text, each "" when its group has no selection.
     */
    private var onConfirmListener: ((color: String, spec: String, day: String, purchaseMode: String, paymentMode: String) -> Unit)? = null
    private var onDismissListener: ((color: String?, spec: String?) -> Unit)? = null // 弹窗关闭监听器，返回选择的颜色和规格
    private var onImageChangeListener: ((imageUrl: String) -> Unit)? = null // 图片变化监听器
    /**
     * Recorded by selectPurchaseMode; both mode layouts stay hidden whichever value is set.
     */
    private var purchaseMode: String = "online" // online 或 pickup
    /**
     * Holds the selected payment chip's text; a substring check for "直购" switches price, button
     * and days layout between direct purchase and per-period pricing.
     */
    private var selectedPaymentMode: String = "" // 选中的支付方式（先用/先享/直购）
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogProductSpecBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Read before setupViews, which needs it to build every option group.
        product = arguments?.getSerializable(ARG_PRODUCT) as? ProductDetailResponse

        // Order matters: setupViews must add the chips before setupListeners walks each group to
        // attach click handlers.
        setupViews()
        setupListeners()
        loadUserAddress()
    }
    
    override fun onStart() {
        super.onStart()
        // 设置BottomSheetDialog最大高度
        dialog?.let { dialog ->
            val bottomSheetDialog = dialog
            // Looks up the sheet container by the Material library's id and clears its background
            // so the layout's own background shows.
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
            
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                
                // 获取屏幕高度
                val displayMetrics = resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels
                // Caps the sheet at 85% of screen height, e.g. 2000 px gives 1700 px.
                val maxHeight = (screenHeight * 0.85).toInt()
                // 设置最大高度
                behavior.maxHeight = maxHeight
                // Peek height equals max height, so the sheet never rests half-open and opens
                // fully expanded.
                behavior.peekHeight = maxHeight
                
                // 设置初始状态为展开
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
    
    private fun setupViews() {
        // 初始隐藏线上和提货模式
        binding.layoutOnlineMode.visibility = View.GONE
        // Both mode layouts start hidden, and selectPurchaseMode keeps them hidden.
        binding.layoutPickupMode.visibility = View.GONE
        
        // 获取预设参数
        var presetColor = arguments?.getString(ARG_PRESET_COLOR)
        var presetSpec = arguments?.getString(ARG_PRESET_SPEC)
        // 验证并交换 presetColor 和 presetSpec
        product?.let { product ->
            val skuList = product.productSku
            if (skuList != null) {
                // 获取所有颜色列表
                val allColors = skuList.mapNotNull { it.specColor }.toSet()
                // 获取所有规格列表
                val allSpecs = skuList.mapNotNull { it.specValue }.toSet()
                
                // A preset counts only if it is non-empty and appears among the SKUs' colours or
                // specs; the two cross checks detect presets passed in the wrong slots.
                val presetColorExists = presetColor != null && presetColor.isNotEmpty() && allColors.contains(presetColor)
                val presetSpecExistsInSpec = presetSpec != null && presetSpec.isNotEmpty() && allSpecs.contains(presetSpec)
                val presetSpecExistsInColor = presetSpec != null && presetSpec.isNotEmpty() && allColors.contains(presetSpec)
                val presetColorExistsInSpec = presetColor != null && presetColor.isNotEmpty() && allSpecs.contains(presetColor)
                
                // 如果 presetColor 不在颜色列表中且 presetSpec 不在规格列表中，
                // 而任一值出现在对方的列表中，则交换
                if (!presetColorExists && !presetSpecExistsInSpec) {
                    // Swaps only when neither preset fits its own list. Example: colours {红, 蓝},
                    // specs {64G, 128G}, presetColor "128G", presetSpec "红" becomes colour "红",
                    // spec "128G".
                    if (presetSpecExistsInColor || presetColorExistsInSpec) {
                        val swapped = presetSpec
                        presetSpec = presetColor
                        presetColor = swapped
                    }
                }
            }
        }
        
        product?.let { product ->
            // 加载商品图片
            product.images?.let { images ->
                if (images.isNotEmpty()) {
                    // Shows the first product image as the default; colour selection below may
                    // replace it with the SKU's specSrc.
                    ImageLoaderUtil.getInstance().loadImage(binding.ivProductImage, images.first())
                }
            }
            
            // 设置初始SKU和价格
            currentSku = product.productSku?.firstOrNull()

            // selectedPaymentMode is still "" here, so the first SKU's minPrice is shown in
            // per-period form until payment modes load.
            updatePriceDisplay()
            
            // 设置顶部提示文本
            binding.tvTopTip.text = "省心购·正品保证·极速发货,不支持7天无理由"
            
            // 添加颜色选项（基于SKU列表中的颜色去重）
            val colors = product.productSku?.distinctBy { it.specColor } ?: emptyList()
            var presetColorView: TextView? = null // 记录与预设颜色匹配的颜色按钮
            var firstColorView: TextView? = null // 记录第一个颜色按钮
            var firstColorSku: ProductSku? = null // 记录第一个颜色对应的SKU
            
            // Uses one chip per distinct specColor, from the first SKU with that colour. A
            // matching preset sets currentSku to that SKU, and if colours repeat the last match
            // wins.
            for ((index, color) in colors.withIndex()) {
                val colorView = createOptionViewWithImage(color.specColor ?: "", color.specSrc)
                binding.chipGroupColor.addView(colorView)
                if (index == 0) {
                    firstColorSku = color
                    firstColorView = colorView
                }
                

                if (!presetColor.isNullOrEmpty() && color.specColor == presetColor) {
                    currentSku = color
                    presetColorView = colorView
                }
            }
            

            // Preset colour wins, otherwise the first colour chip is selected and currentSku
            // becomes the first colour's SKU; either way the image follows the chosen colour.
            if (presetColorView != null) {
                selectOption(binding.chipGroupColor, presetColorView)
                updatePriceDisplay() // 更新价格显示
                updateProductImage(presetColor!!)
                currentSku?.specColor
            } else if (firstColorView != null) {
                // 如果传入的颜色不存在于SKU列表中，默认选择第一个颜色
                selectOption(binding.chipGroupColor, firstColorView)
                currentSku = firstColorSku
                // 使用第一个颜色对应的specSrc更新图片
                firstColorSku?.specColor?.let { specColor ->
                    updateProductImage(specColor)
                }
                firstColorSku?.specColor
            }
            
            // 添加规格选项（基于SKU列表中的规格值去重）
            val specs = product.productSku?.mapNotNull { sku ->
                sku.specValue
            }?.distinct() ?: emptyList()
            var selectedSpecView: TextView? = null // 记录与预设规格匹配的规格按钮
            var defaultSpecView: TextView? = null // 记录第一个规格按钮
            
            // Spec chips come from distinct non-null specValues in SKU order, independent of the
            // chosen colour.
            for ((index, spec) in specs.withIndex()) {
                val specView = createOptionView(spec)
                binding.chipGroupSpec.addView(specView)
                
                if (index == 0) {
                    defaultSpecView = specView
                }
                
                // 检查传入的规格是否在SKU列表中存在
                if (!presetSpec.isNullOrEmpty() && spec == presetSpec) {
                    // Only an exact text match selects the preset spec; otherwise the first spec
                    // chip is chosen.
                    selectedSpecView = specView
                }
            }
            
            // 优先选中预设规格，否则选中第一个规格
            if (selectedSpecView != null) {
                selectOption(binding.chipGroupSpec, selectedSpecView)
            } else if (defaultSpecView != null) {
                selectOption(binding.chipGroupSpec, defaultSpecView)
                specs.firstOrNull()
            }
            
            // 根据选中的颜色和规格更新currentSku（通过tag判断选中状态）
            val selectedColor = getSelectedText(binding.chipGroupColor)
            // Read back from the chip tags, so these reflect whatever selectOption marked above.
            val selectedSpec = getSelectedText(binding.chipGroupSpec)
            
            // If the chosen colour and spec have no matching SKU, currentSku stays at the SKU
            // picked by colour and that SKU's spec chip is selected.
            if (selectedColor.isNotEmpty() && selectedSpec.isNotEmpty()) {
                val matchingSku = product.productSku?.find { sku ->
                    sku.specColor == selectedColor && sku.specValue == selectedSpec
                }
                if (matchingSku != null) {
                    currentSku = matchingSku
                    updatePriceDisplay() // 更新价格显示
                    matchingSku.id
                } else {
                    selectChip(binding.chipGroupSpec, currentSku?.specValue)
                }
            }
            
            // 天数选项：优先使用第一个SKU的预设天数，否则使用商品配置的天数
            val skuEnjoyedDays = product.productSku?.firstOrNull()?.skuEnjoyedDayList
            
            var defaultDayView: TextView? = null // 记录第一个可用的day选项
            
            // Day options come only from the first SKU's list, whichever colour or spec is
            // selected; the product-level list is used only when that list is null or empty.
            if (skuEnjoyedDays != null && skuEnjoyedDays.isNotEmpty()) {
                // 使用SKU的预设天数选项
                for ((index, dayOption) in skuEnjoyedDays.withIndex()) {
                    // A null day renders as "0天", and isEnjoyDay == 1 marks the chip disabled
                    // (grey, tag "disabled").
                    val dayText = dayOption.day?.let { "${it}天" } ?: "0天"
                    // 根据isEnjoyDay字段判断是否禁用
                    val isDisabled = dayOption.isEnjoyDay?.let { it == 1 } ?: false
                    
                    val dayView = createOptionView(dayText, isDisabled)
                    binding.chipGroupDays.addView(dayView)
                    
                    // 记录第一个可用的day选项（isEnjoyDay不是1的day选项）
                    if ((index == 0 && !isDisabled) || (defaultDayView == null && !isDisabled)) {
                        // Effectively picks the first enabled chip. Example: isEnjoyDay [1, 0, 0]
                        // makes the second chip the default; if all are disabled, none is
                        // selected.
                        defaultDayView = dayView
                    }
                }
            } else {
                // 使用配置的天数选项（备用方案）
                val enjoyedDays = product.firstEnjoyedDay
                // In this branch no chip is disabled and the first one is the default.
                if (!enjoyedDays.isNullOrEmpty()) {
                    for ((index, dayOption) in enjoyedDays.withIndex()) {
                        val dayText = "${dayOption.day ?: 0}天"
                        val dayView = createOptionView(dayText)
                        binding.chipGroupDays.addView(dayView)
                        
                        // 默认选择第一个
                        if (index == 0) {
                            defaultDayView = dayView
                        }
                    }
                }
            }
            
            // 选中第一个可用的day选项
            val viewToSelect = defaultDayView
            
            // Posted to the group's message queue, so the selection runs after the current setup
            // pass completes.
            viewToSelect?.let { dayView ->
                binding.chipGroupDays.post {
                    selectOption(binding.chipGroupDays, dayView)
                }
            }
            
            // 获取可选支付方式
            val productId = product.productId
            // A missing productId is sent as an empty string.
            loadPaymentModes(productId ?: "")
            // 默认选择线上购买模式
            binding.root.post {
                // Queued like the day selection, so it runs after setup; it only records "online"
                // and hides both mode layouts.
                selectPurchaseMode("online")
            }
        }
    }
    
    /**
     * Only chips already added get handlers here; payment chips are added asynchronously and wired
     * in loadPaymentModes' callbacks.
     */
    private fun setupListeners() {
        // 商品图片点击监听
        binding.ivProductImage.isClickable = true
        binding.ivProductImage.setOnClickListener { openProductImagePreview() }
        
        // 关闭按钮
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        
        // 模式切换按钮
        binding.layoutStoreBtn.setOnClickListener { selectPurchaseMode("pickup") }
        binding.layoutOnlineBtn.setOnClickListener { selectPurchaseMode("online") }
        
        // 选项组监听
        setupGroupListeners(binding.chipGroupColor)
        // The day group includes disabled chips, which get handlers too so onOptionChipClicked can
        // show the toast.
        setupGroupListeners(binding.chipGroupSpec)
        setupGroupListeners(binding.chipGroupDays) // 天数选项组监听
        setupGroupListeners(binding.chipGroupShop) // 店铺列表监听
        
        // 确认按钮
        binding.btnConfirm.setOnClickListener {
            // Every value is the text of the group's "selected" chip, or "" when none is selected.
            val selectedColor = getSelectedText(binding.chipGroupColor)
            val selectedSpec = getSelectedText(binding.chipGroupSpec)
            var selectedDay = getSelectedText(binding.chipGroupDays) // 获取选中的天数
            val selectedShop = getSelectedText(binding.chipGroupShop) // 获取选中的店铺
            // 从 chipGroupPayment 获取选中的支付方式
            val selectedPayment = getSelectedText(binding.chipGroupPayment)

            // 未选中天数时取第一个天数选项
            if (selectedDay.isEmpty() && binding.chipGroupDays.childCount > 0) {
                // Falls back to the first day chip's text even if that chip is disabled; this runs
                // even when the days section is hidden for direct purchase.
                selectedDay = (binding.chipGroupDays.getChildAt(0) as? TextView)?.text?.toString() ?: ""
            }

            // 如果选中的是直购，且用户未登录，跳转到登录页面
            val actualSelectedPayment = if (selectedPayment.isNotEmpty()) selectedPayment else ""
            // Login gating applies only to payment text containing "直购" when
            // AppConfigManager.isHide() is false; all other paths invoke the listener and dismiss.
            if (actualSelectedPayment.contains("直购")) {
                if (!AppConfigManager.isHide()) {
                    // 未登录，跳转到登录页面，不关闭弹窗
                    if (!UserDataManager.isLoggedIn) {
                        // Opens login and returns without invoking the listener or dismissing, so
                        // the user can confirm again after logging in.
                        context?.let { AccountLoginActivity.open(it) }
                        return@setOnClickListener
                    }
                    // 已登录，继续执行原有逻辑
                    onConfirmListener?.invoke(selectedColor, selectedSpec, selectedDay, selectedShop, selectedPayment)
                    dismiss()
                } else {
                    onConfirmListener?.invoke(selectedColor, selectedSpec, selectedDay, selectedShop, selectedPayment)
                    dismiss()
                }
            } else {
                onConfirmListener?.invoke(selectedColor, selectedSpec, selectedDay, selectedShop, selectedPayment)
                dismiss()
            }
        }
    }
    
    private fun selectPurchaseMode(mode: String) {
        // Called for both mode buttons and for the initial "online" default; each call hides both
        // mode layouts again.
        purchaseMode = mode
        
        // 只隐藏内容区域，不改变布局参数
        binding.layoutOnlineMode.visibility = View.GONE
        binding.layoutPickupMode.visibility = View.GONE
    }
    
    private fun setupGroupListeners(chipGroup: ChipGroup) {
        // Attaches handlers only to TextView children present at call time, so it must run after a
        // group is populated.
        for (i in 0 until chipGroup.childCount) {
            val child = chipGroup.getChildAt(i)
            (child as? TextView)?.let { textView ->
                textView.setOnClickListener { onOptionChipClicked(textView, chipGroup) }
            }
        }
    }

    /**
     * Disabled chips only show a toast; every other click selects the chip and then updates state
     * for the group it belongs to.
     */
    fun onOptionChipClicked(textView: TextView, chipGroup: ChipGroup) {
        // 禁用的选项只提示，不可选中
        if (textView.tag == "disabled") {
            Toaster.showShort("您需要保持良好的购物信用才可激活更长周期的服务！")
            return
        }
        val text = textView.text.toString()
        // checkPaymentAvailable returns true for every name, so every enabled chip proceeds to
        // selection.
        if (checkPaymentAvailable(text)) {
            selectOption(chipGroup, textView)
            // Payment changes switch the price format, the button text and the days section
            // together.
            if (chipGroup == binding.chipGroupPayment) {
                selectedPaymentMode = text
                updatePriceDisplay()
                updateButtonText()
                updateDaysSectionVisibility()
            }
            // Colour click: use the SKU matching colour and current spec, else the colour's first
            // SKU. Example: colour 蓝 with spec 64G but only 蓝/128G exists selects 128G and uses
            // that SKU.
            if (chipGroup == binding.chipGroupColor) {
                updateProductImage(text)
                val selectedSpec = getSelectedText(binding.chipGroupSpec)
                // If no SKU matches the colour and spec pair, the colour's first SKU is used and
                // its spec chip is selected.
                currentSku = if (selectedSpec.isNotEmpty()) {
                    product?.productSku?.find { sku ->
                        sku.specColor == text && sku.specValue == selectedSpec
                    } ?: product?.productSku?.find { sku -> sku.specColor == text }?.also { sku ->
                        selectChip(binding.chipGroupSpec, sku.specValue)
                    }
                } else {
                    product?.productSku?.find { sku -> sku.specColor == text }
                }
                updatePriceDisplay()
                updateButtonText()
            }
            // Spec click mirrors the colour case: with no pair match, the first SKU having this
            // spec is used, and its colour chip and image are selected to match.
            if (chipGroup == binding.chipGroupSpec) {
                val selectedColor = getSelectedText(binding.chipGroupColor)
                currentSku = if (selectedColor.isNotEmpty()) {
                    product?.productSku?.find { sku ->
                        sku.specColor == selectedColor && sku.specValue == text
                    } ?: product?.productSku?.find { sku -> sku.specValue == text }?.also { sku ->
                        selectChip(binding.chipGroupColor, sku.specColor)
                        sku.specColor?.let { updateProductImage(it) }
                    }
                } else {
                    product?.productSku?.find { sku -> sku.specValue == text }
                }
                updatePriceDisplay()
                updateButtonText()
            }
        }
    }
    
    /**
     * Selects the first TextView whose text equals the given value; a null value or no match
     * leaves the group unchanged.
     */
    private fun selectChip(chipGroup: ChipGroup, text: String?) {
        for (i in 0 until chipGroup.childCount) {
            val textView = chipGroup.getChildAt(i) as? TextView ?: continue
            if (textView.text.toString() == text) {
                selectOption(chipGroup, textView)
                return
            }
        }
    }

    /**
     * 选中某个选项，取消同组其他选项
     */
    fun selectOption(chipGroup: ChipGroup, selectedView: TextView) {
        // 首先取消该组中所有其他选项，确保只有一个被选中
        for (i in 0 until chipGroup.childCount) {
            // Single-selection rule: the target gets tag "selected", enabled others get null, and
            // disabled chips keep their grey style and "disabled" tag.
            val child = chipGroup.getChildAt(i)
            (child as? TextView)?.let { textView ->
                if (textView == selectedView) {
                    // 选中这个选项
                    textView.setBackgroundResource(R.drawable.bg_spec_option_selected)
                    textView.setTextColor(Color.parseColor("#333333"))
                    textView.tag = "selected"
                } else {
                    // 取消禁用状态的选项保持禁用样式
                    if (textView.tag == "disabled") {
                        // 保持禁用样式
                    } else {
                        // 取消选中（清除所有其他选项）
                        textView.setBackgroundResource(R.drawable.bg_spec_option_normal)
                        textView.setTextColor(Color.parseColor("#333333"))
                        textView.tag = null
                    }
                }
            }
        }
    }
    
    /**
     * 创建选项View（普通版本）
     * @param text 选项文本
     * @param isDisabled 是否禁用（true时显示灰色样式）
     * @return 创建的TextView
     */
    private fun createOptionView(text: String, isDisabled: Boolean = false): TextView {
        // Padding and margins here are raw pixels, not dp, so their size varies with screen
        // density.
        val textView = TextView(requireContext())
        textView.text = text
        textView.setPadding(32, 16, 32, 16)
        textView.gravity = Gravity.CENTER
        textView.textSize = 14f
        textView.typeface = Typeface.DEFAULT_BOLD
        
        // The "disabled" tag is what onOptionChipClicked and selectOption check; the grey colours
        // alone do not block clicks.
        if (isDisabled) {
            // 禁用状态的灰色样式
            textView.setTextColor(Color.parseColor("#999999"))
            textView.setBackgroundColor(Color.parseColor("#F5F5F5"))
            textView.tag = "disabled"
        } else {
            // 正常状态的样式
            textView.setTextColor(Color.parseColor("#333333"))
            textView.setBackgroundResource(R.drawable.bg_spec_option_normal)
        }
        
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, 16, 16)
        textView.layoutParams = layoutParams
        
        return textView
    }
    
    /**
     * 创建带图片的选项View（颜色选项：图片在左，文字在右）
     * @param text 选项文本
     * @param imageUrl 图片URL
     * @return 创建的TextView
     */
    private fun createOptionViewWithImage(text: String, imageUrl: String?): TextView {
        // Colour chips show a 20 dp thumbnail left of the text when the SKU has a specSrc.
        val textView = DrawableSizeAutofitTextView(requireContext())
         textView.text = text
        textView.setPadding(40, 16, 32, 16)
         textView.gravity = Gravity.CENTER_VERTICAL
         textView.setTextColor(Color.parseColor("#333333"))
         textView.textSize = 14f
         textView.typeface = Typeface.DEFAULT_BOLD
         textView.setBackgroundResource(R.drawable.bg_spec_option_normal)

        if (!imageUrl.isNullOrEmpty()) {
            textView.compoundDrawablePadding = 8
            // A transparent placeholder of the same 20 dp square is set first, so the text keeps
            // its position while the image loads.
            val dp = DensityUtils.dip2px(20f)
            textView.setLeftRect(Rect(0,0,dp,dp))
            textView.setDrawables(ContextCompat.getDrawable(textView.context, R.drawable.shape_transparent), null, null, null)
            // Glide loads the image sized to dp × dp and swaps it in as the left drawable once
            // ready.
            Glide.with(textView.context)
                .load(imageUrl)
                .override( dp, dp)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        textView.setDrawables(resource, null, null, null)
                    }

                    // Does nothing on clear, so the last drawable stays on the chip.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

        }

        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, 16, 16)
        textView.layoutParams = layoutParams
        
        return textView
    }
    
    /**
     * 获取选中的文本
     */
    private fun getSelectedText(chipGroup: ChipGroup): String {
        // Returns the first child tagged "selected", or "" when the group is empty or has no
        // selection.
        for (i in 0 until chipGroup.childCount) {
            val child = chipGroup.getChildAt(i)
            (child as? TextView)?.let { textView ->
                if (textView.tag == "selected") {
                    return textView.text.toString()
                }
            }
        }
        return ""
    }
    
    /**
     * 加载支付方式数据
     */
    private fun loadPaymentModes(productId: String) {
        // Without an RxManager no payment chips are created, so selectedPaymentMode stays "" and
        // per-period pricing remains.
        val rxManager = RxManager.getMethod() ?: return
        
        // 是否有推荐店铺
        val hasRecommendShop = !product?.recommendShop.isNullOrEmpty()

        product?.recommendShop?.size

        product?.qeRecommendShop?.size

        // Both callbacks check isAdded and _binding, because the response may arrive after the
        // view is gone.
        rxManager.getLeaseModeList(productId)?.requestWithLoading(
            { },
            { data: List<LeaseModeResponse>, _: String ->
                if (isAdded && _binding != null) {
                    val showReputation = AppConfigManager.shouldShowReputation()
                    for (mode in data) {
                        // Skips modes without a name; when reputation display is off, names
                        // containing "先用" or "先享" are also dropped.
                        val name = mode.name ?: continue
                        // 不展示信用权益时过滤先用/先享方式
                        if (!showReputation && (name.contains("先用") || name.contains("先享"))) {
                            continue
                        }
                        binding.chipGroupPayment.addView(createOptionView(name))
                    }
                    // Default selection must come before setupGroupListeners and the refreshes,
                    // which read selectedPaymentMode.
                    selectDefaultPaymentMode(hasRecommendShop)
                    setupGroupListeners(binding.chipGroupPayment)
                    updatePriceDisplay()
                    updateButtonText()
                    updateDaysSectionVisibility()
                }
            },
            { _: String ->
                if (isAdded && _binding != null) {
                    // 请求失败时使用默认支付方式
                    val showReputation = AppConfigManager.shouldShowReputation()
                    // On failure, "先用后付" is offered only when the product has recommended shops
                    // and reputation display is on; "直购" is always offered.
                    val fallbackModes = if (hasRecommendShop && showReputation) {
                        listOf("先用后付", "直购")
                    } else {
                        listOf("直购")
                    }
                    for (name in fallbackModes) {
                        binding.chipGroupPayment.addView(createOptionView(name))
                    }
                    selectDefaultPaymentMode(hasRecommendShop)
                    setupGroupListeners(binding.chipGroupPayment)
                    updatePriceDisplay()
                    updateButtonText()
                    updateDaysSectionVisibility()
                }
            }
        )
    }

    /**
     * 默认选中支付方式：优先匹配首选方式，否则选中第一个
     */
    private fun selectDefaultPaymentMode(hasShops: Boolean) {
        // Returns early when every mode was filtered out, leaving selectedPaymentMode unchanged.
        if (binding.chipGroupPayment.childCount == 0) {
            return
        }
        // Prefers the first chip whose text contains "先用", or "直购" when isHide() is true; if none
        // matches, the first chip is selected.
        val preferredMode = if (!AppConfigManager.isHide()) "先用" else "直购"
        for (i in 0 until binding.chipGroupPayment.childCount) {
            val textView = binding.chipGroupPayment.getChildAt(i) as? TextView
            if (textView != null) {
                val text = textView.text
                if (text != null && text.contains(preferredMode)) {
                    selectOption(binding.chipGroupPayment, textView)
                    selectedPaymentMode = textView.text.toString()
                    return
                }
            }
        }
        (binding.chipGroupPayment.getChildAt(0) as? TextView)?.let { textView ->
            selectOption(binding.chipGroupPayment, textView)
            // Keeps selectedPaymentMode in step with the chip, since the price and button read the
            // field, not the tag.
            selectedPaymentMode = textView.text.toString()
        }
    }

    /**
     * 当前所有支付方式均可选
     */
    private fun checkPaymentAvailable(paymentName: String): Boolean {
        // Always true, for every payment name.
        return true
    }

    /**
     * 加载用户收货地址
     */
    private fun loadUserAddress() {
        // Missing RxManager or user id both show the "暂无收货地址" placeholder without any request.
        val rxManager = RxManager.getMethod()
        if (rxManager == null) {
            binding.tvAddress.text = "暂无收货地址"
            return
        }
        val userId = UserDataManager.getUserId()
        if (userId.isNullOrEmpty()) {
            binding.tvAddress.text = "暂无收货地址"
            return
        }
        
        
        rxManager.getAddressList(userId).requestWithLoading(
            { },
            { data: List<Address>, _: String ->
                if (data.isNotEmpty()) {
                    // 优先显示默认地址，否则显示第一个地址
                    val address = data.find { it.isDefault == true } ?: data.first()
                    // Uses the address flagged isDefault, else the first in the list; an empty
                    // full address also falls back to the placeholder.
                    val fullAddress = address.getFullAddress()
                    binding.tvAddress.text = if (fullAddress.isNotEmpty()) fullAddress else "暂无收货地址"
                } else {
                    binding.tvAddress.text = "暂无收货地址"
                }
            },
            { _: String ->
                binding.tvAddress.text = "暂无收货地址"
            }
        )
    }

    private fun openProductImagePreview() {
        // Previews one image per distinct colour from SKUs with a non-blank specSrc, falling back
        // to the product's non-blank images.
        val currentProduct = product ?: return
        var images: List<String> = currentProduct.productSku?.distinctBy { it.specColor }
            ?.mapNotNull { sku -> sku.specSrc?.takeIf { it.isNotBlank() } }
            ?: emptyList()
        if (images.isEmpty()) {
            images = (currentProduct.images ?: emptyList()).filter { it.isNotBlank() }
        }
        if (images.isEmpty()) return

        // Opens at the current SKU's image; if that image is not in the list, preview starts at
        // index 0.
        val currentImage = currentSku?.specSrc?.takeIf { it.isNotBlank() } ?: images.firstOrNull() ?: ""
        val position = images.indexOf(currentImage).let { if (it >= 0) it else 0 }

        OpenImage.with(requireActivity())
            .setNoneClickView()
            .setImageUrlList(images.toMutableList(), MediaType.IMAGE)
            .setClickPosition(position)
            .withDefaultPageAnimation()
            .show()
    }
    
    private fun updatePriceDisplay() {
        // Does nothing while currentSku is null. Direct purchase shows costPrice; any other mode
        // shows minPrice followed by "/期".
        currentSku?.let { sku ->
            val priceText = if (selectedPaymentMode.contains("直购")) {
                "¥" + PriceUtils.format(sku.costPrice)
            } else {
                "¥" + PriceUtils.format(sku.minPrice) + "/期"
            }

            // The "¥" at index 0 and, outside direct purchase, the trailing "/期" are drawn at 0.6×
            // size.
            val spannable = SpannableString(priceText)
            // ¥符号缩小
            spannable.setSpan(
                RelativeSizeSpan(0.6f),
                0, 1,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // "/期"缩小（如果是租赁模式）
            if (!selectedPaymentMode.contains("直购")) {
                val slashIndex = priceText.indexOf("/期")
                if (slashIndex != -1) {
                    spannable.setSpan(
                        RelativeSizeSpan(0.6f),
                        slashIndex, priceText.length,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            binding.tvPrice.text = spannable
        }
    }

    /**
     * 根据支付方式更新确认按钮文本
     */
    private fun updateButtonText() {
        // Direct purchase shows the current SKU's costPrice on the button; every other mode shows
        // "0元购买".
        if (selectedPaymentMode.contains("直购")) {
            binding.btnConfirm.text = "立即支付 ¥" + PriceUtils.format(currentSku?.costPrice)
        } else {
            binding.btnConfirm.text = "0元购买"
        }
    }

    /**
     * 直购时隐藏天数选项，其他方式显示
     */
    private fun updateDaysSectionVisibility() {
        // Days are hidden for direct purchase and shown for every other payment text, including
        // "".
        val showDays = !selectedPaymentMode.contains("直购")
        binding.layoutDaysSection.visibility = if (showDays) View.VISIBLE else View.GONE
        adjustScrollViewHeight(showDays)
    }

    /**
     * 显示天数选项时固定滚动区域为屏幕高度的65%，否则自适应内容
     */
    private fun adjustScrollViewHeight(isEnjoyMode: Boolean) {
        val screenHeight = resources.displayMetrics.heightPixels
        // With days shown the scroll area is fixed at 65% of the screen, e.g. 2000 px gives 1300
        // px; otherwise it wraps its content.
        val targetHeight = if (isEnjoyMode) (screenHeight * 0.65).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutParams = binding.scrollView.layoutParams
        layoutParams?.height = targetHeight
        binding.scrollView.layoutParams = layoutParams
        binding.scrollView.requestLayout()
    }
    
    /**
     * 根据选中的颜色更新商品图片
     * @param selectedColor 选中的颜色名称
     */
    private fun updateProductImage(selectedColor: String) {
        
        // 遍历productSku列表，找到specColor等于selectedColor的项
        val matchingSku = product?.productSku?.find { sku ->
            sku.specColor == selectedColor
        }
        
        // Uses the first SKU of the given colour; with no match or an empty specSrc, the image and
        // listener are left untouched.
        if (matchingSku != null) {
            // 找到匹配的SKU，更新图片
            val imageUrl = matchingSku.specSrc
            if (!imageUrl.isNullOrEmpty()) {
                // 使用图片加载库加载图片
                ImageLoaderUtil.getInstance().loadImage(binding.ivProductImage, imageUrl)
                // 通知图片变化监听器
                onImageChangeListener?.invoke(imageUrl)
            }
        }
    }
    
    /**
     * 设置确认监听器
     */
    fun setOnConfirmListener(listener: (color: String, spec: String, day: String, shop: String, paymentMode: String) -> Unit) {
        // Only stored; it takes effect when the confirm button is pressed.
        this.onConfirmListener = listener
    }
    
    /**
     * 设置弹窗关闭监听器
     * @param listener 关闭监听器，返回选择的颜色和规格
     */
    fun setOnDismissListener(listener: (color: String?, spec: String?) -> Unit) {
        this.onDismissListener = listener
    }
    
    /**
     * 设置图片变化监听器
     * @param listener 图片变化监听器，参数为图片URL
     */
    fun setOnImageChangeListener(listener: (imageUrl: String) -> Unit) {
        this.onImageChangeListener = listener
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        // binding 仍存在时回传当前选择的颜色和规格
        if (_binding != null) {
            // Unselected groups are reported as "" rather than null.
            val selectedColor = getSelectedText(binding.chipGroupColor)
            val selectedSpec = getSelectedText(binding.chipGroupSpec)
            onDismissListener?.invoke(selectedColor, selectedSpec)
        }
        // Super runs after the callback, so the listener sees the selections before the fragment's
        // own dismissal handling.
        super.onDismiss(dialog)
    }
}
