/*
 * Collects a complaint (shop, type, phone number and text) and posts it to the server through
 * RxManager. initData requests the type and shop lists, and their success callbacks fill typeList
 * and shopList. The bottom-list popups are built from those lists and store the chosen position in
 * selectedTypeIndex or selectedShopIndex. submitFeedback checks every field in order, looks up the
 * chosen entries by those indices and sends a parameter map. A successful reply sets RESULT_OK and
 * closes the screen.
 */
package com.alronor.emotionvalue.activity.setting

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.feedback.FeedbackShopResponse
import com.alronor.emotionvalue.bean.feedback.FeedbackTypeResponse
import com.alronor.emotionvalue.databinding.ActivityFeedbackBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import java.util.regex.Pattern

class FeedbackActivity : BaseActionbarActivity<ActivityFeedbackBinding>() {

    private lateinit var etPhone: EditText
    private lateinit var etContent: EditText
    private lateinit var tvFeedbackType: TextView
    private var typeList: MutableList<FeedbackTypeResponse> = mutableListOf()//反馈类型
    private val shopList: MutableList<FeedbackShopResponse> = mutableListOf() //反馈店铺
    /**
     * Both indices use -1 for nothing chosen yet. Any other value is a popup position, used later
     * as an index into typeList or shopList.
     */
    private var selectedTypeIndex = -1 // 当前选中的反馈类型索引
    private var selectedShopIndex = -1 // 当前选中的反馈店铺索引

    /**
     * 设置默认的反馈类别列表
     */
    private fun setDefaultTypeList() {
    }


    /**
     * 获取反馈类别数据
     */
    private fun fetchFeedbackTypes() {
        // If RxManager.method is null, the safe call skips the request entirely and neither
        // callback runs, so typeList stays as it is.
        RxManager.method?.getOrderComplaintsTypes()
            ?.request(
                onSuccess = { data, message -> onTypeListLoaded(this, data, message) },
                onError = { errorMsg -> onTypeListError(this, errorMsg) }
            )
    }

    /**
     * 获取反馈店铺数据
     */
    private fun getShopList() {
        // A missing user id is sent as an empty string rather than skipping the request.
        RxManager.method?.getOrderComplaintsShopList(
            UserDataManager.getUserId() ?: ""
        )
            ?.request(
                onSuccess = { data, message -> onShopListLoaded(this, data, message) },
                onError = { errorMsg -> onShopListError(errorMsg) }
            )
    }

    /**
     * 简单验证手机号
     */
    private fun isValidPhone(phone: String): Boolean {
        // Matches exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more. For
        // example, 13812345678 passes, while 12812345678 or a 10-digit number fails.
        val phonePattern = "^1[3-9]\\d{9}$"
        return Pattern.compile(phonePattern).matcher(phone).matches()
    }

    /**
     * 显示反馈店铺底部弹窗
     */
    private fun showShopSelector() {
        // 检查店铺列表是否为空
        if (shopList.isEmpty()) {
            Toaster.showShort("暂无可选择的反馈店铺")
            return
        }

        // Option order equals shopList order, so the position the popup reports can be used
        // directly as an index into shopList.
        val options = shopList.map { it.name }.toTypedArray()

        XPopup.Builder(this)
            .asBottomList(
                "请选择反馈店铺", options
            ) { position, text ->
                onShopSelected(this, position, text)
            }
            .show()
    }

    /**
     * 显示反馈类型底部弹窗
     */
    private fun showTypeSelector() {
        // 检查类型列表是否为空
        if (typeList.isEmpty()) {
            Toaster.showShort("暂无可选择的反馈类型")
            return
        }

        // Same ordering rule as the shop selector: popup position N is typeList[N].
        val options = typeList.map { it.name }.toTypedArray()
        XPopup.Builder(this)
            .asBottomList(
                "请选择反馈类型", options
            ) { position, text ->
                onTypeSelected(this, position, text)
            }
            .show()
    }

    private fun submitFeedback() {
        // 检查是否选择了店铺
        if (selectedShopIndex == -1) {
            Toaster.showShort("请选择反馈店铺")
            return
        }
        // 检查是否选择了反馈类型
        if (selectedTypeIndex == -1) {
            Toaster.showShort("请选择反馈类型")
            return
        }

        // 验证手机号
        val phone = etPhone.text.toString().trim()
        if (!isValidPhone(phone)) {
            Toaster.showShort("请输入正确的手机号")
            return
        }

        // 检查反馈内容
        val content = etContent.text.toString().trim()
        // The trimmed text needs at least six characters: "hello" (5) is rejected, "hello!" (6)
        // passes.
        if (content.isEmpty() || content.count() <= 5) {
            Toaster.showShort("内容太短了，请您多描述两句呗！")
            return
        }

        //获取选择的反馈类型ID
        val selectedType = typeList[selectedTypeIndex]
        val typeId = selectedType.id
        val shopId = shopList[selectedShopIndex].shopId
        val shopName = shopList[selectedShopIndex].name
        // 构建参数
        val param = mapOf(
            "uid" to (UserDataManager.getUserId() ?: ""), // 用户ID
            "name" to (UserDataManager.getUserName() ?: ""), // 用户姓名
            "telphone" to phone, // 用户手机号
            "content" to content, // 反馈内容
            "typeId" to typeId, // 反馈类型ID
            "orderType" to 2, // 反馈类型
            "shopId" to shopId, // 反馈店铺ID
            "shopName" to shopName // 反馈店铺名字
        )
        // 调用接口提交反馈
        RxManager.method?.addOrderComplaints(param)
            ?.request(
                onSuccess = { data, message -> onFeedbackSubmitted(this, data, message) },
                onError = { errorMsg -> onSubmitError(errorMsg) }
            )
    }


    override fun initData() {
        // 获取反馈类别数据 初始化反馈选择弹框
        fetchFeedbackTypes()
        // 获取反馈店铺数据 初始化反馈店铺选择弹框
        getShopList()
    }

    /**
     * 获取反馈店铺的数据成功
     */
    fun onShopListLoaded(
        view: FeedbackActivity,
        data: List<FeedbackShopResponse>,
        message: String
    ) {
        // Replaces the whole list, so a later reload does not append duplicates.
        view.shopList.clear()
        view.shopList.addAll(data)
    }

    /**
     * 获取反馈店铺的数据失败
     */
    private fun onShopListError(errorMsg: String) {
    }

    /**
     * 获取反馈类别的数据成功
     */
    fun onTypeListLoaded(
        view: FeedbackActivity,
        data: List<FeedbackTypeResponse>,
        message: String,
    ) {
        // A non-empty response replaces the previous types entirely.
        if (data.isNotEmpty()) {
            view.typeList.clear()
            view.typeList.addAll(data)
        } else {
            view.setDefaultTypeList()
        }
    }

    /**
     * 获取反馈类别的数据失败
     */
    private fun onTypeListError(view: FeedbackActivity, errorMsg: String) {
        view.setDefaultTypeList()
    }

    /**
     * 提交反馈数据成功
     */
    fun onFeedbackSubmitted(view: FeedbackActivity, data: Any, message: String) {
        Toaster.showShort("投诉成功")
        // RESULT_OK lets a caller that started this screen for a result know a complaint was
        // filed, before finish closes it.
        view.setResult(RESULT_OK)
        //完成当前界面
        view.finish()
    }

    /**
     * 提交反馈数据失败
     */
    private fun onSubmitError(errorMsg: String) {
        Toaster.showShort(errorMsg)
    }

    override fun initEvent() {
        // 反馈类型选择
        binding.llFeedbackType.setOnClickListener { onTypeClicked(this, it) }

        // 反馈店铺选择
        binding.llFeedbackShop.setOnClickListener { onShopClicked(this, it) }

        //提交反馈
        binding.btnFeedback.setOnClickListener { onSubmitClicked(this, it) }
    }

    /**
     * 实现选择反馈店铺
     */
    fun onShopClicked(view: FeedbackActivity, v: View) {
        view.showShopSelector()
    }

    /**
     * 选择店铺成功
     */
    private fun onShopSelected(activity: FeedbackActivity, which: Int, text: String) {
        // which is the popup position, stored for submitFeedback; text is the shop name shown in
        // the row.
        activity.selectedShopIndex = which
        activity.binding.tvFeedbackShop.text = text
        activity.binding.tvFeedbackShop.setTextColor(0xFF333333.toInt())
    }

    /**
     * 实现选择反馈类别
     */
    fun onTypeClicked(view: FeedbackActivity, v: View) {
        LogUtils.d("点击了反馈类型选择")
        view.showTypeSelector()
    }

    /**
     * 选择反馈类别成功
     */
    private fun onTypeSelected(view: FeedbackActivity, which: Int, text: String) {
        view.selectedTypeIndex = which
        // tvFeedbackType is the cached reference to binding.tvFeedbackType set in initView, so it
        // must be assigned before a selection can arrive.
        view.tvFeedbackType.text = text
        view.tvFeedbackType.setTextColor(0xFF333333.toInt())
    }

    /**
     * 实现提交反馈
     */
    fun onSubmitClicked(view: FeedbackActivity, v: View) {
        LogUtils.d("点击了提交按钮")
        view.submitFeedback()
    }

    override fun initView() {
        // 设置标题
        initActionbar("提交建议/反馈")
        // 查找控件
        etPhone = binding.etPhone
        // These cached views are lateinit and are read by submitFeedback and onTypeSelected, so
        // initView must run before any click handler fires.
        etContent = binding.etFeedbackContent
        tvFeedbackType = binding.tvFeedbackType
    }

    override fun getViewBinding() = ActivityFeedbackBinding.inflate(layoutInflater)
}
