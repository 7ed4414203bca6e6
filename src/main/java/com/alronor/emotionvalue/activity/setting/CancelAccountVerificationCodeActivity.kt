/*
 * Screen for cancelling an account with an emailed verification code. initView assigns the
 * lateinit view fields, and initData and initEvent both read them, so initView must run first. A
 * tap on get-code reads the typed email into emailAccount and asks the view model to send a code.
 * A tap on cancel needs a non-empty code and then a confirm in CancelAccountDialog before the view
 * model is asked to cancel the account.
 */
package com.alronor.emotionvalue.activity.setting

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.databinding.ActivityCancelAccountVerificationCodeBinding
import com.alronor.emotionvalue.dialog.CancelAccountDialog
import com.alronor.emotionvalue.textwatcher.CancelAccountVerificationCodeTextWatcher
import com.alronor.emotionvalue.viewmodel.CancelAccountVerificationCodeViewModel

@Suppress("MemberVisibilityCanBePrivate")
class CancelAccountVerificationCodeActivity : BaseActivity<ActivityCancelAccountVerificationCodeBinding>() {
    private lateinit var etEmailAccount: EditText
    private lateinit var etAuthCode: EditText
    private lateinit var btnCancelAccount: Button
    private lateinit var tvGetAuthCode: TextView
    /**
     * Starts empty, so initData writes an empty string into the email field; it is overwritten
     * from that field on each code request.
     */
    private var emailAccount: String = ""
    /**
     * Built at construction time with this activity as its argument.
     */
    private val mViewModel: CancelAccountVerificationCodeViewModel = CancelAccountVerificationCodeViewModel(this)

    override fun initData() {
        etEmailAccount.setText(emailAccount)
    }

    override fun initEvent() {
        // The watcher is given the cancel button and the code field it watches.
        etAuthCode.addTextChangedListener(
            CancelAccountVerificationCodeTextWatcher(btnCancelAccount, etAuthCode)
        )
        setupClickListeners()
    }

    override fun initView() {
        etEmailAccount = binding.etEmailAccount
        etAuthCode = binding.etAuthCode
        btnCancelAccount = binding.btnCancelAccount
        tvGetAuthCode = binding.tvGetAuthCode
    }

    private fun setupClickListeners() {
        // Both views share onMyClick, which picks the action by view id.
        arrayOf<TextView>(binding.tvGetAuthCode, binding.btnCancelAccount).forEach { view ->
            view.setOnClickListener { v -> onMyClick(v) }
        }
    }

    override fun getViewBinding(): ActivityCancelAccountVerificationCodeBinding {
        return ActivityCancelAccountVerificationCodeBinding.inflate(layoutInflater)
    }

    fun onMyClick(view: View) {
        when (view.id) {
            R.id.tv_get_auth_code -> {
                // The label changes on every tap, and the email is re-read from the field each
                // time before it is sent with the "29" argument.
                binding.tvGetAuthCode.setText(R.string.retry)
                emailAccount = getEditText(etEmailAccount)
                mViewModel.sendEmail(this, emailAccount, "29")
            }

            R.id.btn_cancel_account -> {
                // This local shadows the field but refers to the same binding view.
                val etAuthCode = binding.etAuthCode
                val authCodeStr: String = getEditText(etAuthCode)
                if (TextUtils.isEmpty(authCodeStr)) {
                    Toaster.showShort(getString(R.string.please_input_verification_code))
                    return
                }
                // The code captured at tap time is sent only from the dialog's confirm callback,
                // so dismissing the dialog sends nothing.
                CancelAccountDialog(mContext){
                    mViewModel.cancleAccount(authCodeStr)
                }.showDialog()
            }
        }
    }
}
