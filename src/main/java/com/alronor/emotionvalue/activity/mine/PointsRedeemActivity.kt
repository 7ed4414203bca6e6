/*
 * Drives a confirmation screen that either redeems a points product (type 0) or claims a lottery
 * prize (type 1), with a product and shipping details taken from launch extras. initView copies
 * the extras into fields and hides the points and notes sections for prizes. initData then starts
 * two independent requests: the address list, which picks a default address, and the user's points
 * status, whose success callback is the only place the product image, name and price lines are
 * filled. Picking another address goes through startActivityForResult, and the result reloads the
 * list to find the chosen id. Submit needs a logged-in uid and a selected address, branches on
 * type to the order or award-record API, and on success sets RESULT_OK and finishes.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.activity.AddressListActivity
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.address.Address
import com.alronor.emotionvalue.bean.signin.UserIntegralResponse
import com.alronor.emotionvalue.databinding.ActivityPointsRedeemBinding
import com.alronor.emotionvalue.dialog.NotesInputDialog
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RequestMethod
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.CommonUtils
import com.alronor.emotionvalue.utils.PriceUtils
import com.alronor.emotionvalue.utils.RequestParamsUtils

/**
 * 积分兑换确认页
 */
class PointsRedeemActivity : BaseActionbarActivity<ActivityPointsRedeemBinding>() {

    /**
     * These fields are filled once from the intent extras in initView, and those defaults apply
     * whenever an extra is missing.
     */
    private var productId = ""
    private var userIntegralId = ""
    private var productName = ""
    private var mainImg = ""
    private var integralNum = 0
    private var discountPrice = 0
    private var amount: Double = 0.0
    private var productSpec = ""
    private var productColour = ""
    /**
     * Only the value 1 takes the prize path, both in the UI and on submit; every other value is
     * treated as a points redemption.
     */
    private var type: Int = 0  // 0=积分兑换商品 1=中奖发商品
    private var awardId: String = ""  // type=1 时使用的 awardId
    /**
     * displayProductInfo shows 1 as seller-paid and any other value as buyer-paid, and
     * submitIntegralOrder sends the raw number.
     */
    private var freightType: Int = 2  // 2=买家承担运费 1=卖家承担运费
    /**
     * This stays null until an address-list response or a pick sets it, and submitRedeem refuses
     * to submit while it is null.
     */
    private var selectedAddress: Address? = null
    /**
     * Sent as ordersRemark for points orders only; the lottery request does not include it.
     */
    private var notes: String = ""

    companion object {

        /**
         * createIntent writes and initView reads under these keys, so both sides must keep using
         * the same constants.
         */
        private const val EXTRA_PRODUCT_ID = "productId"
        private const val EXTRA_USER_INTEGRAL_ID = "userIntegralId"
        private const val EXTRA_PRODUCT_NAME = "productName"
        private const val EXTRA_MAIN_IMG = "mainImg"
        private const val EXTRA_INTEGRAL_NUM = "integralNum"
        private const val EXTRA_DISCOUNT_PRICE = "discountPrice"
        private const val EXTRA_AMOUNT = "amount"
        private const val EXTRA_PRODUCT_SPEC = "productSpec"
        private const val EXTRA_PRODUCT_COLOUR = "productColour"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_AWARD_ID = "awardId"
        private const val EXTRA_FREIGHT_TYPE = "freightType"
        /**
         * onActivityResult matches on this request code to recognise the address picker's reply.
         */
        private const val REQUEST_ADDRESS = 1001

        /**
         * userIntegralId may be null here; initView turns a null extra into an empty string.
         */
        fun createIntent(
            context: Context,
            productId: String,
            userIntegralId: String?,
            productName: String,
            mainImg: String,
            integralNum: Int,
            discountPrice: Int,
            amount: Double = 0.0,
            productSpec: String = "",
            productColour: String = "",
            type: Int = 0,
            awardId: String = "",
            freightType: Int = 2
        ): Intent {
            return Intent(context, PointsRedeemActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_USER_INTEGRAL_ID, userIntegralId)
                putExtra(EXTRA_PRODUCT_NAME, productName)
                putExtra(EXTRA_MAIN_IMG, mainImg)
                putExtra(EXTRA_INTEGRAL_NUM, integralNum)
                putExtra(EXTRA_DISCOUNT_PRICE, discountPrice)
                putExtra(EXTRA_AMOUNT, amount)
                putExtra(EXTRA_PRODUCT_SPEC, productSpec)
                putExtra(EXTRA_PRODUCT_COLOUR, productColour)
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_AWARD_ID, awardId)
                putExtra(EXTRA_FREIGHT_TYPE, freightType)
            }
        }

        /**
         * This only forwards every argument to createIntent and starts the resulting intent, so
         * the defaults stay identical.
         */
        fun start(
            context: Context,
            productId: String,
            userIntegralId: String?,
            productName: String,
            mainImg: String,
            integralNum: Int,
            discountPrice: Int,
            amount: Double = 0.0,
            productSpec: String = "",
            productColour: String = "",
            type: Int = 0,
            awardId: String = "",
            freightType: Int = 2
        ) {
            context.startActivity(createIntent(context, productId, userIntegralId, productName, mainImg, integralNum, discountPrice, amount, productSpec, productColour, type, awardId, freightType))
        }
    }

    override fun getViewBinding(): ActivityPointsRedeemBinding {
        return ActivityPointsRedeemBinding.inflate(layoutInflater)
    }

    /**
     * The extras must be read before adjustUIByType runs, because it branches on type.
     */
    override fun initView() {
        initActionbar("积分兑换")

        productId = intent.getStringExtra(EXTRA_PRODUCT_ID) ?: ""
        userIntegralId = intent.getStringExtra(EXTRA_USER_INTEGRAL_ID) ?: ""
        productName = intent.getStringExtra(EXTRA_PRODUCT_NAME) ?: ""
        mainImg = intent.getStringExtra(EXTRA_MAIN_IMG) ?: ""
        integralNum = intent.getIntExtra(EXTRA_INTEGRAL_NUM, 0)
        discountPrice = intent.getIntExtra(EXTRA_DISCOUNT_PRICE, 0)
        amount = intent.getDoubleExtra(EXTRA_AMOUNT, 0.0)
        productSpec = intent.getStringExtra(EXTRA_PRODUCT_SPEC) ?: ""
        productColour = intent.getStringExtra(EXTRA_PRODUCT_COLOUR) ?: ""
        type = intent.getIntExtra(EXTRA_TYPE, 0)
        awardId = intent.getStringExtra(EXTRA_AWARD_ID) ?: ""
        freightType = intent.getIntExtra(EXTRA_FREIGHT_TYPE, 2)

        adjustUIByType()
    }

    override fun initEvent() {
        binding.llAddress.setOnClickListener { view ->
            onAddressClick(view)
        }
        binding.llNotes.setOnClickListener { view ->
            onNotesClick(view)
        }
        binding.btnSubmit.setOnClickListener { view ->
            onSubmitClick(view)
        }
    }

    /**
     * The two requests run independently, so their responses can arrive in either order; each
     * touches different views and fields.
     */
    override fun initData() {
        // 加载默认地址
        loadDefaultAddress()
        // 查询用户积分信息
        findUserIntegral()
    }

    /**
     * Only type 1 changes the layout; for every other type the views keep whatever visibility the
     * layout declares.
     */
    private fun adjustUIByType() {
        if (type == 1) {
            // type=1：抽奖商品领取，隐藏备注和价格明细，不显示积分
            binding.llNotes.visibility = View.GONE
            binding.llPriceDetail.visibility = View.GONE
            binding.tvProductPoints.visibility = View.GONE
            binding.tvPaymentMethod.text = "抽奖商品兑换"
        }
    }

    /**
     * A flag of 1 selects integralNum and any other value selects discountPrice, for both the tag
     * and the points row. For example, with integralNum 500, discountPrice 300 and flag 0, the tag
     * reads "300积分" and the row reads "300".
     */
    private fun displayProductInfo(isIntegralEligible: Int) {
        // 商品图
        ImageLoaderUtil.getInstance().loadImage(binding.ivProductImage, mainImg)
        // 商品名
        binding.tvProductName.text = productName
        // 标签：根据 isIntegralEligible 显示 integralNum 或 discountPrice
        val tagText = if (isIntegralEligible == 1) "${integralNum}积分" else "${discountPrice}积分"
        binding.tvProductPoints.text = tagText
        // 规格
        val specText = listOf(productSpec, productColour).filter { it.isNotEmpty() }.joinToString(" ")
        if (specText.isNotEmpty()) {
            binding.tvProductSpec.visibility = View.VISIBLE
            binding.tvProductSpec.text = specText
        }
        // amount > 0 时显示 +¥xx 和现金行
        if (amount > 0) {
            binding.tvProductCash.visibility = View.VISIBLE
            binding.tvProductCash.text = "+¥${PriceUtils.format(amount)}"
            binding.llCashRow.visibility = View.VISIBLE
            binding.tvCashAmount.text = "¥${PriceUtils.format(amount)}"
        }
        // 积分行：根据 isIntegralEligible 显示
        val pointsText = if (isIntegralEligible == 1) integralNum.toString() else discountPrice.toString()
        binding.tvPointsDeduct.text = pointsText

        // 运费类型
        binding.tvFreightType.text = if (freightType == 1) "卖家承担" else "买家承担"
    }

    private fun findUserIntegral() {
        val uid = UserDataManager.userId
        // uid is not null-checked here, unlike in the address loaders, and channelId is a fixed
        // value.
        val params = mapOf("uid" to uid, "channelId" to "001") as Map<String, Any>
        val api = RxManager.method ?: return
        val observable = api.findUserIntegral(params)
        // The failure lambda ignores the error, so a failed request leaves the product info
        // unfilled.
        observable?.request(
            { dt, msg -> onUserIntegralLoaded(dt, msg) },
            { _ -> }
        )
    }

    private fun onUserIntegralLoaded(data: UserIntegralResponse, error: String) {
        val info = data
        // A null userIntegralVip counts as 1, which selects integralNum for display.
        val isIntegralEligible = info.userIntegralVip ?: 1
        // 显示商品信息
        displayProductInfo(isIntegralEligible)
    }

    private fun onAddressClick(view: View) {
        startActivityForResult(Intent(this, AddressListActivity::class.java), REQUEST_ADDRESS)
    }

    private fun loadDefaultAddress() {
        val api = RxManager.method ?: return
        // Without a uid the request is skipped, and the address area keeps its initial layout.
        val uid = UserDataManager.userId ?: return
        api.getAddressList(uid).request(
            { data, _ -> onDefaultAddressLoaded(data, "") },
            { err -> LogUtils.e("加载地址失败：$err") }
        )
    }

    private fun onDefaultAddressLoaded(addresses: List<Address>?, error: String) {
        val list = addresses ?: return
        if (list.isNotEmpty()) {
            // The first entry flagged isDefault is chosen, otherwise the first entry. For example,
            // if only the third entry is flagged, it wins; if none are flagged, entry one is used.
            // An empty list leaves selectedAddress null.
            val defaultAddr = list.find { it.isDefault == true } ?: list.first()
            selectedAddress = defaultAddr
            displayAddress(defaultAddr)
        }
    }

    private fun displayAddress(address: Address) {
        // 显示收货人信息
        binding.tvUserName.text = address.realname ?: ""
        binding.tvUserPhone.visibility = View.VISIBLE
        binding.tvUserPhone.text = CommonUtils.hidePhoneNo(address.telephone ?: "")
        // 显示地址详情
        binding.llAddressInfo.visibility = View.VISIBLE
        val addressText = formatAddress(address)
        binding.tvAddressDetail.text = addressText
    }

    /**
     * Null parts are removed by listOfNotNull and empty ones by the filter. For example, province
     * "P", a null city, an empty area and street "S" give "P S".
     */
    private fun formatAddress(address: Address): String {
        val parts = listOfNotNull(
            address.provinceStr,
            address.cityStr,
            address.areaStr,
            address.blockStr,
            address.street
        ).filter { it.isNotEmpty() }
        return parts.joinToString(" ")
    }

    /**
     * The picker returns only an id, so the whole list is fetched again and searched for that id.
     */
    private fun loadAddressById(addressId: String) {
        val api = RxManager.method ?: return
        val uid = UserDataManager.userId ?: return
        api.getAddressList(uid).request(
            { data, _ -> onAddressByIdLoaded(addressId, data, "") },
            { err -> LogUtils.e("加载地址失败：$err") }
        )
    }

    private fun onAddressByIdLoaded(addressId: String, addresses: List<Address>?, error: String) {
        val list = addresses ?: return
        // If the id is not in the fresh list, the earlier selection and display stay as they were.
        val selected = list.find { it.id == addressId }
        if (selected != null) {
            selectedAddress = selected
            displayAddress(selected)
        }
    }

    private fun onNotesClick(view: View) {
        showNotesDialog()
    }

    private fun showNotesDialog() {
        // The dialog opens with the current notes, and confirming an empty string shows the
        // placeholder "无备注".
        NotesInputDialog(this)
            .setInitialNotes(notes)
            .setOnConfirmListener { newNotes ->
                notes = newNotes
                binding.tvNotes.text = if (notes.isEmpty()) "无备注" else notes
            }
            .showDialog()
    }

    private fun onSubmitClick(view: View) {
        submitRedeem()
    }

    /**
     * The checks run in a fixed order: login first, then address, then API availability. Each
     * failure stops before any request is made.
     */
    private fun submitRedeem() {
        val uid = UserDataManager.userId
        if (uid.isNullOrEmpty()) {
            Toaster.show("请先登录")
            return
        }
        val address = selectedAddress
        if (address == null) {
            Toaster.show("请选择收货地址")
            return
        }

        val api = RxManager.method ?: return

        if (type == 1) {
            // type=1：保存中奖记录
            submitLotteryAward(uid, api)
        } else {
            // type=0：积分兑换商品
            submitIntegralOrder(api)
        }
    }

    private fun submitIntegralOrder(api: RequestMethod) {
        // Only these four values are sent; userIntegralId, amount and the spec fields play no part
        // in a points order.
        val params = RequestParamsUtils.getParams(
            "integralProductId" to productId,
            "userAddressId" to (selectedAddress?.id ?: ""),
            "ordersRemark" to notes,
            "freightType" to freightType
        )
        api.addIntegralOrder(params).request(
            { data, _ -> onIntegralOrderSuccess(data, "") },
            { err -> onIntegralOrderError(err) }
        )
    }

    private fun onIntegralOrderSuccess(data: String, error: String) {
        LogUtils.d("兑换成功：$data")
        // An https result is opened with ACTION_VIEW and any other result shows a toast. Both
        // branches set RESULT_OK and finish, so the caller cannot tell them apart.
        if (data.startsWith("https://")) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
            setResult(RESULT_OK)
            finish()
        } else {
            Toaster.show("兑换成功")
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun onIntegralOrderError(error: String) {
        LogUtils.e("兑换失败：$error")
        Toaster.show(error)
    }

    private fun submitLotteryAward(uid: String, api: RequestMethod) {
        // productId travels as userAwardId, and status is a fixed value. submitRedeem has already
        // ensured selectedAddress is non-null, so its id is the address being sent.
        val params = mapOf(
            "uid" to uid,
            "userAwardId" to productId,
            "status" to "01",
            "userIntegralId" to userIntegralId,
            "userAddressId" to selectedAddress?.id
        ) as Map<String, Any>

        api.saveUserAwardRecord2(params).request(
            { data, _ -> onLotteryAwardSaved(data, "") },
            { err -> onLotteryAwardError(err) }
        )
    }

    /**
     * The result value is not inspected; any successful response counts as a claimed prize.
     */
    private fun onLotteryAwardSaved(result: Any, error: String) {
        LogUtils.d("保存中奖记录成功")
        Toaster.show("领取成功")
        setResult(RESULT_OK)
        finish()
    }

    private fun onLotteryAwardError(error: String) {
        LogUtils.e("保存中奖记录失败：$error")
        Toaster.show(error)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            // 从地址列表返回，获取选中的地址 ID，直接从列表查找
            val addressId = data?.getStringExtra("selected_address")
            if (!addressId.isNullOrEmpty()) {
                loadAddressById(addressId)
            }
        }
    }
}
