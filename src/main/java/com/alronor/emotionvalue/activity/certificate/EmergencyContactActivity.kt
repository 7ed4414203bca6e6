/*
 * Edits two emergency contacts, each a relation code, a name and a phone, all held in
 * EmergencyContactViewModel. initData attaches display callbacks to the ViewModel's LiveData and
 * then asks it to load the saved list. initEvent wires the two relation rows, the submit button
 * and four text watchers that push field text back into the ViewModel. The static companion
 * methods are the entry points, each taking this activity, and showText keeps the pushed text and
 * the displayed text from feeding each other. The page finishes when saveSuccessEvent delivers
 * true.
 */
package com.alronor.emotionvalue.activity.certificate

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityEmergencyContactBinding
import com.alronor.emotionvalue.utils.PickerViewUtils
import com.alronor.emotionvalue.utils.ViewUtils
import com.alronor.emotionvalue.viewmodel.EmergencyContactViewModel

/**
 * 紧急联系人：读取已保存的两位联系人，修改后提交保存，保存成功后关闭页面。
 */
class EmergencyContactActivity : BaseActionbarActivity<ActivityEmergencyContactBinding>() {

    companion object {
        /**
         * Relation codes are 1-based against this array: showRelation maps code n to index n-1, so
         * 1 shows 父亲, 8 shows 朋友, and 0 or anything above 8 shows the prompt.
         */
        private val RELATION_OPTIONS = arrayOf("父亲", "母亲", "哥哥", "姐姐", "弟弟", "妹妹", "配偶", "朋友")

        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, EmergencyContactActivity::class.java))
        }

        // 点击（EmergencyContactClickListener）

        @JvmStatic
        fun onContact1RelationClicked(activity: EmergencyContactActivity, view: View) {
            // Contact numbers passed here are 1 and 2, the same values onRelationSelected tests.
            activity.showRelationPicker(1)
        }

        @JvmStatic
        fun onContact2RelationClicked(activity: EmergencyContactActivity, view: View) {
            activity.showRelationPicker(2)
        }

        @JvmStatic
        fun onSubmitClicked(activity: EmergencyContactActivity, view: View) {
            // Validation, saving and the loading, toast and success events that follow are left to
            // the ViewModel; this click only triggers them.
            activity.viewModel.validateAndSubmit()
        }

        // 输入（EmergencyContactSupplier）：把输入框当前内容交给 ViewModel

        @JvmStatic
        fun onContact1NameInput(activity: EmergencyContactActivity): Any =
            activity.viewModel.setContact1Name(activity.binding.etContact1Name.text.toString())

        /**
         * Each input method reads the whole field text at call time, not just the changed part, so
         * the ViewModel always gets the full current value, returned as Any.
         */
        @JvmStatic
        fun onContact1PhoneInput(activity: EmergencyContactActivity): Any =
            activity.viewModel.setContact1Phone(activity.binding.etContact1Phone.text.toString())

        @JvmStatic
        fun onContact2NameInput(activity: EmergencyContactActivity): Any =
            activity.viewModel.setContact2Name(activity.binding.etContact2Name.text.toString())

        @JvmStatic
        fun onContact2PhoneInput(activity: EmergencyContactActivity): Any =
            activity.viewModel.setContact2Phone(activity.binding.etContact2Phone.text.toString())

        // 观察（EmergencyContactFunctionHandler）：把 ViewModel 的数据显示出来

        @JvmStatic
        fun onContact1RelationIndexChanged(activity: EmergencyContactActivity, relation: Int): Any =
            activity.showRelation(activity.binding.tvContact1Relation, relation)

        /**
         * Name and phone observers go through showText, while the relation observers go through
         * showRelation because a code has to be turned into a label first.
         */
        @JvmStatic
        fun onContact1NameChanged(activity: EmergencyContactActivity, name: String): Any =
            showText(activity.binding.etContact1Name, name)

        @JvmStatic
        fun onContact1PhoneChanged(activity: EmergencyContactActivity, phone: String): Any =
            showText(activity.binding.etContact1Phone, phone)

        @JvmStatic
        fun onContact2RelationIndexChanged(activity: EmergencyContactActivity, relation: Int): Any =
            activity.showRelation(activity.binding.tvContact2Relation, relation)

        @JvmStatic
        fun onContact2NameChanged(activity: EmergencyContactActivity, name: String): Any =
            showText(activity.binding.etContact2Name, name)

        @JvmStatic
        fun onContact2PhoneChanged(activity: EmergencyContactActivity, phone: String): Any =
            showText(activity.binding.etContact2Phone, phone)

        /** 保存成功（saveSuccessEvent）后关闭页面 */
        @JvmStatic
        fun onSubmitEnabledChanged(activity: EmergencyContactActivity, saved: Boolean): Any {
            // Only true closes the page; false is ignored, so a failed save leaves the form open
            // with its contents.
            if (saved) activity.finish()
            return Unit
        }

        @JvmStatic
        fun onLoadingStateChanged(activity: EmergencyContactActivity, isLoading: Boolean): Any =
            if (isLoading) activity.showWaitDialog() else activity.dismissWaitDialog()

        /** 提示信息（toastEvent） */
        @JvmStatic
        fun onRequestError(message: String): Any = Toaster.show(message)

        /** 关系选择结果（ListFilterDispatcher 1）：序号从 1 开始 */
        @JvmStatic
        fun onRelationSelected(contactIndex: Int, activity: EmergencyContactActivity, relation: Int, label: String): Any =
            if (contactIndex == 1) {
                // Any contactIndex other than 1 falls through to contact 2.
                activity.viewModel.setContact1Relation(relation)
            } else {
                activity.viewModel.setContact2Relation(relation)
            }

        /** 只在内容不同时回填，避免输入框的监听与观察来回触发 */
        private fun showText(editText: EditText, text: String) {
            if (editText.text.toString() != text) {
                // The inequality check matters because setText fires afterTextChanged on the
                // watcher from createTextWatcher, which calls back into the ViewModel.
                editText.setText(text)
                // Puts the cursor after the last character; after setText alone it would sit at
                // the start.
                editText.setSelection(text.length)
            }
        }
    }

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and the static methods reach it through activity.viewModel.
     */
    private val viewModel by viewModels<EmergencyContactViewModel>()

    override fun getViewBinding() = ActivityEmergencyContactBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("紧急联系人")
    }

    override fun initData() {
        // Each handler gets this activity and an index from 0 to 7 and is cast to its LiveData's
        // function type; a handler that does not implement Function1 throws ClassCastException
        // here.
        viewModel.contact1Relation.observe(this, EmergencyContactFunctionHandler(this, 0) as (Int) -> Unit)
        viewModel.contact1Name.observe(this, EmergencyContactFunctionHandler(this, 1) as (String) -> Unit)
        viewModel.contact1Phone.observe(this, EmergencyContactFunctionHandler(this, 2) as (String) -> Unit)
        viewModel.contact2Relation.observe(this, EmergencyContactFunctionHandler(this, 3) as (Int) -> Unit)
        viewModel.contact2Name.observe(this, EmergencyContactFunctionHandler(this, 4) as (String) -> Unit)
        viewModel.contact2Phone.observe(this, EmergencyContactFunctionHandler(this, 5) as (String) -> Unit)
        viewModel.saveSuccessEvent.observe(this, EmergencyContactFunctionHandler(this, 6) as (Boolean) -> Unit)
        viewModel.isLoading.observe(this, EmergencyContactFunctionHandler(this, 7) as (Boolean) -> Unit)
        viewModel.toastEvent.observe(this) { message -> onRequestError(message) }
        // The load is requested once per initData call, and its results reach the views only
        // through the observers attached above.
        viewModel.loadContactList()
    }

    override fun initEvent() {
        binding.llContact1Relation.setOnClickListener(EmergencyContactClickListener(this, 0))
        binding.llContact2Relation.setOnClickListener(EmergencyContactClickListener(this, 1))
        binding.btnSubmit.setOnClickListener(EmergencyContactClickListener(this, 2))
        // The supplier runs after every change, including the programmatic setText from showText
        // when the text differs.
        binding.etContact1Name.addTextChangedListener(createTextWatcher(EmergencyContactSupplier(this, 0) as () -> Unit))
        binding.etContact1Phone.addTextChangedListener(createTextWatcher(EmergencyContactSupplier(this, 1) as () -> Unit))
        binding.etContact2Name.addTextChangedListener(createTextWatcher(EmergencyContactSupplier(this, 2) as () -> Unit))
        binding.etContact2Phone.addTextChangedListener(createTextWatcher(EmergencyContactSupplier(this, 3) as () -> Unit))
    }

    private fun showRelationPicker(contactIndex: Int) {
        // 先收起键盘，免得挡住选择器
        ViewUtils.hideKeyboard(this)
        PickerViewUtils.showRelationPicker(this, "选择关系", RELATION_OPTIONS) { relation, label ->
            onRelationSelected(contactIndex, this, relation, label)
        }
    }

    /** 0 表示未选择，显示提示文字 */
    private fun showRelation(textView: TextView, relation: Int) {
        // getOrNull keeps out-of-range codes from throwing: relation 3 gives index 2, 哥哥, while 0
        // gives index -1 and null.
        val label = RELATION_OPTIONS.getOrNull(relation - 1)
        textView.text = label ?: "请选择关系"
        // Black marks a chosen relation and c_999999 marks the prompt text.
        textView.setTextColor(ContextCompat.getColor(this, if (label != null) R.color.black else R.color.c_999999))
    }

    private fun createTextWatcher(onTextChanged: () -> Unit): TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged forwards the change, once per edit, after the Editable
                // already holds the new text.
                onTextChanged.invoke()
            }
        }
}
