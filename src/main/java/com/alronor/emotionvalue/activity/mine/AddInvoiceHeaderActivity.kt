/*
 * Shows a form for creating or editing an invoice header and sends it through
 * InvoiceHeaderViewModel. The companion open() puts an optional InvoiceHeader into the Intent as
 * JSON. initView parses that JSON to enter edit mode and fill the form. Three integer fields
 * (ticketType, ticketContent, headerType) hold the current choices, and every update*UI method and
 * updateFieldsVisibility reads them. Submit validates the form, builds a parameter map and calls
 * add or edit on the view model; delete asks for confirmation and then calls deleteInvoiceHeader.
 * The operationSuccess LiveData finishes the screen on true, and on false it clears the
 * isSubmitting and isDeleting flags.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.invoice.InvoiceHeader
import com.alronor.emotionvalue.databinding.ActivityAddInvoiceHeaderBinding
import com.alronor.emotionvalue.viewmodel.InvoiceHeaderViewModel
import java.util.regex.Pattern

class AddInvoiceHeaderActivity : BaseActionbarActivity<ActivityAddInvoiceHeaderBinding>() {

    /**
     * This is lateinit, so observeViewModel and the submit and delete paths would throw if they
     * ran before initView assigned it.
     */
    private lateinit var viewModel: InvoiceHeaderViewModel

    /**
     * isSubmitting and isDeleting block a second submit or delete until operationSuccess emits
     * false or the activity finishes.
     */
    private var isSubmitting = false
    private var isEditMode = false
    /**
     * Only parsed edit data sets this field. If that JSON has no id, the form stays in edit mode,
     * but submit sends no "id" and delete shows a toast instead of asking to confirm.
     */
    private var editId: String? = null
    private var isDeleting = false
    /**
     * Mirrors cbAgreement through its change listener. Programmatic changes from checkAgreementBox
     * and selectInvoiceType update it the same way.
     */
    private var confirmAgreementChecked = false

    /**
     * The button wiring gives these values: ticketType 1 is btnNormalInvoice and 2 is
     * btnSpecialInvoice. ticketContent 1 is btnProductDetail and 2 is btnProductType. headerType 1
     * is btnPersonal and 2 is btnCompany.
     */
    private var ticketType: Int = 1
    private var ticketContent: Int = 1
    private var headerType: Int = 1

    override fun getViewBinding(): ActivityAddInvoiceHeaderBinding {
        return ActivityAddInvoiceHeaderBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(InvoiceHeaderViewModel::class.java)

        val headerDataJson = intent.getStringExtra(KEY_HEADER_DATA)
        // A non-empty extra means edit mode. If parsing fails, isEditMode stays false, a toast is
        // shown, and the form opens with the default 1/1/1 choices.
        if (!headerDataJson.isNullOrEmpty()) {
            try {
                val headerData = Gson().fromJson(headerDataJson, InvoiceHeader::class.java)
                isEditMode = true
                editId = headerData.id
                // loadFormData does not restore the agreement checkbox, so a loaded special
                // invoice must be confirmed again before it can be submitted.
                loadFormData(headerData)
            } catch (e: Exception) {
                LogUtils.e("解析编辑数据失败", e)
                Toaster.show("数据加载失败")
            }
        }

        initActionbar("发票抬头", false)

        // The delete action in the action bar exists only in edit mode, because deletion needs
        // editId.
        if (isEditMode) {
            actionbar_menu_tv?.apply {
                visibility = View.VISIBLE
                text = "删除"
                setOnClickListener { deleteHeader() }
            }
        }
    }

    override fun initData() {
        // 初始化UI
        updateInvoiceTypeUI()
        updateInvoiceContentUI()
        updateHeaderTypeUI()
        updateFieldsVisibility()

        // 设置按钮点击监听器
        binding.btnNormalInvoice.setOnClickListener { selectInvoiceType(1) }
        binding.btnSpecialInvoice.setOnClickListener { selectInvoiceType(2) }
        binding.btnProductDetail.setOnClickListener { selectInvoiceContent(1) }
        binding.btnProductType.setOnClickListener { selectInvoiceContent(2) }
        binding.btnPersonal.setOnClickListener { selectHeaderType(1) }
        binding.btnCompany.setOnClickListener { selectHeaderType(2) }

        // 复选框监听
        binding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            confirmAgreementChecked = isChecked
        }

        // 点击协议文字时弹出确认窗口
        binding.tvAgreement.setOnClickListener { showSpecialInvoiceAgreement() }

        binding.btnSubmit.setOnClickListener { handleSubmit() }

        observeViewModel()
    }

    override fun initEvent() {
    }

    // ==================== 点击事件处理 ====================

    private fun selectInvoiceType(type: Int) {
        // Choosing special forces a company header and product-detail content. For example,
        // personal plus product type, then tapping special, gives headerType 2 and ticketContent
        // 1. Choosing normal clears the agreement, but headerType keeps whatever special forced.
        ticketType = type
        if (type == 2) {
            headerType = 2
            if (ticketContent == 2) {
                ticketContent = 1
            }
        } else {
            confirmAgreementChecked = false
            binding.cbAgreement.isChecked = false
        }
        updateInvoiceTypeUI()
        updateInvoiceContentUI()
        updateHeaderTypeUI()
        updateFieldsVisibility()
    }

    private fun selectInvoiceContent(content: Int) {
        // While special is selected, product-type content is refused silently. The 0.5 alpha set
        // in updateInvoiceContentUI is only visual.
        if (ticketType == 2 && content == 2) {
            return
        }
        ticketContent = content
        updateInvoiceContentUI()
    }

    private fun selectHeaderType(type: Int) {
        // While special is selected, the personal header is refused silently, matching the dimmed
        // button.
        if (ticketType == 2 && type == 1) {
            return
        }
        headerType = type

        // Switching to personal empties the company fields, so stale values are sent as empty
        // strings rather than the old text.
        if (type == 1) {
            binding.etTaxNumber.setText("")
            binding.etAddress.setText("")
            binding.etPhone.setText("")
            binding.etBank.setText("")
            binding.etBankAccount.setText("")
        }

        updateHeaderTypeUI()
        updateFieldsVisibility()
    }

    private fun showSpecialInvoiceAgreement() {
        XPopup.Builder(this).asConfirm(
            "专用发票抬头确认书",
            "根据国家税法及发票管理相关规定，任何单位和个人不得要求他人为自己开具与实际经营业务情况不符的专用发票【包括并不限于(1)在没有货物采购或者没有接受应税劳务的情况下要求他人为自己开具专用发票;(2)有货物采购或者接受应税劳务但要求他人为自己开具数量或金额与实际情况不符的专用发票】。否则属于虚开专用发票。我已充分了解上述各项国家税法和发票管理规定，并确认仅就我实际购买商品或服务索取发票。如我司未按国家相关规定申请并且或使用专用发票，由我司自行承担相应法律后果。",
            OnConfirmListener { checkAgreementBox() }
        ).show()
    }

    private fun checkAgreementBox() {
        // Setting the checkbox fires its listener, which sets confirmAgreementChecked to true; the
        // dialog's confirm is the only other path to agreement.
        binding.cbAgreement.isChecked = true
    }

    private fun handleSubmit() {
        // Ignores taps while a request is in flight, so the same header cannot be added twice.
        if (isSubmitting || isDeleting) return
        if (!validateForm()) {
            return
        }

        // The agreement is checked only after field validation passes, so field errors are
        // reported first.
        if (ticketType == 2 && !confirmAgreementChecked) {
            Toaster.show("请先阅读并同意《专用发票抬头确认书》")
            return
        }

        // Every field is sent whatever its visibility, including fields in hidden layouts, and
        // isDefault maps the checkbox to 1 or 0.
        val params = hashMapOf<String, Any?>(
            "ticketType" to ticketType,
            "ticketContent" to ticketContent,
            "headerType" to headerType,
            "ticketHeader" to binding.etTitle.text.toString().trim(),
            "companyTaxCode" to binding.etTaxNumber.text.toString().trim(),
            "companyAddress" to binding.etAddress.text.toString().trim(),
            "companyPhone" to binding.etPhone.text.toString().trim(),
            "bankAddressName" to binding.etBank.text.toString().trim(),
            "bankAccount" to binding.etBankAccount.text.toString().trim(),
            "email" to binding.etEmail.text.toString().trim(),
            "isDefault" to if (binding.cbDefault.isChecked) 1 else 0
        )

        // 如果是编辑模式，添加ID
        if (isEditMode) {
            editId?.let { params["id"] = it }
        }

        // The flag is set before the call, so the button is disabled and reads "提交中..." until
        // operationSuccess responds.
        isSubmitting = true
        updateSubmitButtonState()

        if (isEditMode) {
            viewModel.editInvoiceHeader(params)
        } else {
            viewModel.addInvoiceHeader(params)
        }
    }

    // ==================== 删除逻辑 ====================

    private fun deleteHeader() {
        if (editId == null) {
            Toaster.show("删除失败，未找到发票抬头ID")
            return
        }

        // Checked before showing the dialog; performDeleteHeader itself does not check the flags
        // again.
        if (isSubmitting || isDeleting) return

        // 使用 XPopup 确认删除
        XPopup.Builder(this)
            .asConfirm("提示", "确定要删除该发票抬头吗？", OnConfirmListener { performDeleteHeader() })
            .show()
    }

    private fun performDeleteHeader() {
        isDeleting = true
        updateSubmitButtonState()

        // deleteHeader has already returned early when editId is null, and editId is never changed
        // after initView.
        viewModel.deleteInvoiceHeader(listOf(editId!!))
    }

    private fun observeViewModel() {
        viewModel.operationSuccess.observe(this) {
            // On true the screen closes. On false both flags are cleared, so the user can retry
            // either submit or delete.
            if (it) {
                finish()
            } else {
                isSubmitting = false
                isDeleting = false
                updateSubmitButtonState()
            }
        }
    }

    // ==================== 表单校验 ====================

    private fun validateForm(): Boolean {
        val title = binding.etTitle.text.toString().trim()
        if (title.isEmpty()) {
            Toaster.show("请输入发票抬头")
            return false
        }

        // Company headers need a tax number. A special invoice also requires address, phone, bank
        // and account. A normal invoice checks phone and account format only when they are
        // non-empty.
        if (headerType == 2) {
            val taxNo = binding.etTaxNumber.text.toString().trim()
            if (taxNo.isEmpty()) {
                Toaster.show("请输入单位税号")
                return false
            }

            val isSpecialInvoice = (ticketType == 2)

            if (isSpecialInvoice) {
                val address = binding.etAddress.text.toString().trim()
                if (address.isEmpty()) {
                    Toaster.show("请输入注册地址")
                    return false
                }
            }

            if (isSpecialInvoice) {
                val phone = binding.etPhone.text.toString().trim()
                if (phone.isEmpty()) {
                    Toaster.show("请输入注册电话")
                    return false
                }
                // The phone must be 11 digits: a 1, then a digit from 3 to 9, then nine more
                // digits. For example, 13812345678 passes and 12812345678 fails.
                if (!validatePhone(phone)) {
                    Toaster.show("请输入正确的11位手机号")
                    return false
                }
            } else {
                val phone = binding.etPhone.text.toString().trim()
                // layoutPhone is hidden for normal company invoices, but a value loaded from edit
                // data is still validated and sent.
                if (phone.isNotEmpty() && !validatePhone(phone)) {
                    Toaster.show("请输入正确的11位手机号")
                    return false
                }
            }

            if (isSpecialInvoice) {
                val bank = binding.etBank.text.toString().trim()
                if (bank.isEmpty()) {
                    Toaster.show("请输入开户银行")
                    return false
                }
            }

            if (isSpecialInvoice) {
                val bankAccount = binding.etBankAccount.text.toString().trim()
                if (bankAccount.isEmpty()) {
                    Toaster.show("请输入银行账号")
                    return false
                }
                if (!validateBankAccount(bankAccount)) {
                    // Repeats the length regex to choose the message: a length or digit failure
                    // gives the 16-19 digit message, while a correct length that fails Luhn gives
                    // the format message.
                    if (!Pattern.matches("^\\d{16,19}$", bankAccount)) {
                        Toaster.show("请输入16-19位银行卡号")
                    } else {
                        Toaster.show("银行卡号格式不正确")
                    }
                    return false
                }
            } else {
                val bankAccount = binding.etBankAccount.text.toString().trim()
                if (bankAccount.isNotEmpty() && !validateBankAccount(bankAccount)) {
                    if (!Pattern.matches("^\\d{16,19}$", bankAccount)) {
                        Toaster.show("请输入16-19位银行卡号")
                    } else {
                        Toaster.show("银行卡号格式不正确")
                    }
                    return false
                }
            }
        }

        // Email is optional for every header type and is checked only for shape when given.
        val email = binding.etEmail.text.toString().trim()
        if (email.isNotEmpty() && !validateEmail(email)) {
            Toaster.show("请输入正确的邮箱格式")
            return false
        }

        return true
    }

    private fun validateBankAccount(account: String): Boolean {
        // The regex runs first, so luhnCheck only ever sees 16 to 19 ASCII digits and its toInt
        // cannot fail.
        if (!Pattern.matches("^\\d{16,19}$", account)) {
            return false
        }
        return luhnCheck(account)
    }

    /**
     * Walks the digits from the right and doubles every second one, subtracting 9 when a doubled
     * value exceeds 9. For example, 79927398713 sums to 3+2+7+7+9+6+7+4+9+9+7 = 70, and 70 % 10 ==
     * 0 passes.
     */
    private fun luhnCheck(cardNumber: String): Boolean {
        var sum = 0
        var alternate = false
        for (i in cardNumber.length - 1 downTo 0) {
            var n = cardNumber[i].toString().toInt()
            if (alternate) {
                n *= 2
                if (n > 9) n -= 9
            }
            sum += n
            alternate = !alternate
        }
        return (sum % 10 == 0)
    }

    private fun validatePhone(phone: String): Boolean {
        val regex = "^1[3-9]\\d{9}$"
        return Pattern.matches(regex, phone)
    }

    private fun validateEmail(email: String): Boolean {
        val regex = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"
        return Pattern.matches(regex, email)
    }

    // ==================== UI 更新 ====================

    private fun loadFormData(headerData: InvoiceHeader) {
        // Missing values fall back to 1, the same defaults as a new form.
        ticketType = headerData.ticketType ?: 1
        ticketContent = headerData.ticketContent ?: 1
        headerType = headerData.headerType ?: 1

        binding.etTitle.setText(headerData.ticketHeader ?: "")
        binding.etTaxNumber.setText(headerData.companyTaxCode ?: "")
        binding.etAddress.setText(headerData.companyAddress ?: "")
        binding.etPhone.setText(headerData.companyPhone ?: "")
        binding.etBank.setText(headerData.bankAddressName ?: "")
        binding.etBankAccount.setText(headerData.bankAccount ?: "")
        binding.etEmail.setText(headerData.email ?: "")
        // Only isDefault == 1 checks the box, so a null value or any other number leaves it
        // unchecked.
        binding.cbDefault.isChecked = headerData.isDefault == 1

        updateInvoiceTypeUI()
        updateInvoiceContentUI()
        updateHeaderTypeUI()
        updateFieldsVisibility()
    }

    private fun updateFieldsVisibility() {
        // Company headers show the tax, address, bank and account rows. The phone row appears only
        // for a special company invoice, and the agreement row for any special invoice.
        val showAllFields = (headerType == 2)
        val isSpecialInvoice = (ticketType == 2)

        binding.layoutTaxNumber.visibility = if (showAllFields) View.VISIBLE else View.GONE
        binding.layoutAddress.visibility = if (showAllFields) View.VISIBLE else View.GONE
        if (showAllFields) {
            // The hints change to required or optional to match the rules that validateForm
            // applies for special versus normal.
            binding.etAddress.hint = if (isSpecialInvoice) "必填" else "选填"
        }
        binding.layoutPhone.visibility = if (isSpecialInvoice && showAllFields) View.VISIBLE else View.GONE
        binding.layoutBank.visibility = if (showAllFields) View.VISIBLE else View.GONE
        if (showAllFields) {
            binding.etBank.hint = if (isSpecialInvoice) "必填" else "选填"
        }
        binding.layoutBankAccount.visibility = if (showAllFields) View.VISIBLE else View.GONE
        if (showAllFields) {
            binding.etBankAccount.hint = if (isSpecialInvoice) "必填" else "选填"
        }
        binding.layoutAgreement.visibility = if (isSpecialInvoice) View.VISIBLE else View.GONE
    }

    private fun updateInvoiceTypeUI() {
        if (ticketType == 1) {
            binding.btnNormalInvoice.setTextColor(binding.btnNormalInvoice.resources.getColor(R.color.c_00c2c2))
            binding.btnNormalInvoice.setBackgroundResource(R.drawable.bg_invoice_type_selected)
            binding.btnSpecialInvoice.setTextColor(binding.btnSpecialInvoice.resources.getColor(R.color.c_999999))
            binding.btnSpecialInvoice.setBackgroundResource(R.drawable.bg_invoice_type_normal)
        } else {
            binding.btnNormalInvoice.setTextColor(binding.btnNormalInvoice.resources.getColor(R.color.c_999999))
            binding.btnNormalInvoice.setBackgroundResource(R.drawable.bg_invoice_type_normal)
            binding.btnSpecialInvoice.setTextColor(binding.btnSpecialInvoice.resources.getColor(R.color.c_00c2c2))
            binding.btnSpecialInvoice.setBackgroundResource(R.drawable.bg_invoice_type_selected)
        }
    }

    private fun updateInvoiceContentUI() {
        if (ticketContent == 1) {
            binding.btnProductDetail.setTextColor(binding.btnProductDetail.resources.getColor(R.color.c_00c2c2))
            binding.btnProductDetail.setBackgroundResource(R.drawable.bg_invoice_type_selected)
            binding.btnProductType.setTextColor(binding.btnProductType.resources.getColor(R.color.c_999999))
            binding.btnProductType.setBackgroundResource(R.drawable.bg_invoice_type_normal)
            // 禁用状态样式（灰色）
            binding.btnProductType.alpha = if (ticketType == 2) 0.5f else 1.0f
        } else {
            binding.btnProductDetail.setTextColor(binding.btnProductDetail.resources.getColor(R.color.c_999999))
            binding.btnProductDetail.setBackgroundResource(R.drawable.bg_invoice_type_normal)
            binding.btnProductType.setTextColor(binding.btnProductType.resources.getColor(R.color.c_00c2c2))
            binding.btnProductType.setBackgroundResource(R.drawable.bg_invoice_type_selected)
        }
    }

    private fun updateHeaderTypeUI() {
        if (headerType == 1) {
            binding.btnPersonal.setTextColor(binding.btnPersonal.resources.getColor(R.color.c_00c2c2))
            binding.btnPersonal.setBackgroundResource(R.drawable.bg_invoice_type_selected)
            // 个人 + 专用发票时置灰不可点击
            binding.btnPersonal.alpha = if (ticketType == 2) 0.5f else 1.0f
            binding.btnCompany.setTextColor(binding.btnCompany.resources.getColor(R.color.c_999999))
            binding.btnCompany.setBackgroundResource(R.drawable.bg_invoice_type_normal)
        } else {
            binding.btnPersonal.setTextColor(binding.btnPersonal.resources.getColor(R.color.c_999999))
            binding.btnPersonal.setBackgroundResource(R.drawable.bg_invoice_type_normal)
            binding.btnPersonal.alpha = if (ticketType == 2) 0.5f else 1.0f
            binding.btnCompany.setTextColor(binding.btnCompany.resources.getColor(R.color.c_00c2c2))
            binding.btnCompany.setBackgroundResource(R.drawable.bg_invoice_type_selected)
        }
    }

    private fun updateSubmitButtonState() {
        binding.btnSubmit.apply {
            isEnabled = !isSubmitting && !isDeleting
            // isEnabled has just been assigned above, so the alpha follows it, and the text shows
            // which operation is running.
            alpha = if (isEnabled) 1.0f else 0.6f
            text = when {
                isSubmitting -> "提交中..."
                isDeleting -> "删除中..."
                else -> "提交"
            }
        }
    }

    companion object {
        private const val KEY_HEADER_DATA = "header_data"

        /**
         * With no headerData, no extra is added, and the activity opens in create mode.
         */
        fun open(context: Context, headerData: InvoiceHeader? = null) {
            val intent = Intent(context, AddInvoiceHeaderActivity::class.java).apply {
                headerData?.let {
                    putExtra(KEY_HEADER_DATA, Gson().toJson(it))
                }
            }
            context.startActivity(intent)
        }
    }
}
