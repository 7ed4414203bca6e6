/*
 * Holds the editable state of two emergency contacts as LiveData, fills it from the server list,
 * checks it and sends it back. loadContactList fetches the list, and onContactListLoaded copies
 * the first two complete entries into the contact fields. The setters keep those fields in step
 * with the screen. validateAndSubmit checks contact 1 and then contact 2, and only when both pass
 * does submitContacts send them with any ids kept from loading, raising isLoading around the call.
 * Messages go out through toastEvent, and saveSuccessEvent fires 800 ms after a successful save.
 */
package com.alronor.emotionvalue.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alronor.emotionvalue.bean.certificate.EmergencyContact
import com.alronor.emotionvalue.bean.certificate.UpdateEmergencyContactRequest
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmergencyContactViewModel : ViewModel() {

    // 联系人1字段
    private val _contact1Id = MutableLiveData<String?>(null)
    /**
     * Relation code 0 means nothing chosen, and validateAndSubmit rejects a contact whose relation
     * is still 0.
     */
    private val _contact1Relation = MutableLiveData<Int>(0)  // 0=未选择
    val contact1Relation: LiveData<Int> = _contact1Relation
    private val _contact1Name = MutableLiveData("")
    val contact1Name: LiveData<String> = _contact1Name
    private val _contact1Phone = MutableLiveData("")
    val contact1Phone: LiveData<String> = _contact1Phone

    // 联系人2字段
    private val _contact2Id = MutableLiveData<String?>(null)
    private val _contact2Relation = MutableLiveData<Int>(0)
    val contact2Relation: LiveData<Int> = _contact2Relation
    private val _contact2Name = MutableLiveData("")
    val contact2Name: LiveData<String> = _contact2Name
    private val _contact2Phone = MutableLiveData("")
    val contact2Phone: LiveData<String> = _contact2Phone

    // 事件
    private val _toastEvent = MutableLiveData<String>()
    val toastEvent: LiveData<String> = _toastEvent
    private val _saveSuccessEvent = MutableLiveData<Boolean>()
    val saveSuccessEvent: LiveData<Boolean> = _saveSuccessEvent

    // 加载状态
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    // 手机号验证
    private fun validateMobile(mobile: String): Boolean {
        // Matches only an 11-digit string: one of the listed three-digit prefixes followed by
        // exactly 8 digits, so spaces, dashes or a leading plus make the check fail.
        val regex = "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$".toRegex()
        return regex.matches(mobile)
    }

    fun loadContactList() {
        // With no user id or no network method this returns silently, and the fields keep their
        // defaults.
        val token = UserDataManager.userId ?: return
        val method = RxManager.method ?: return
        val queryMode = "001"
        method.getUserEmergencyContactList(token, queryMode).request(
            onSuccess = { response, msg -> onContactListLoaded(response, msg) },
            onError = { error ->
                Log.e("EmergencyContactVM", "加载联系人失败: $error")
            }
        )
    }

    /**
     * Entry 0 goes to contact 1 and entry 1 to contact 2, and later entries are ignored. An entry
     * with a blank name or phone is skipped and leaves its fields unchanged; for example, if the
     * first item has an empty phone, only contact 2 is filled. A null relation becomes 0, which
     * counts as unselected.
     */
    fun onContactListLoaded(response: List<EmergencyContact>, msg: String) {
        // 只有当两个字段都不为空时才填充数据
        if (response.isNotEmpty()) {
            response[0].run {
                if (!name.isNullOrBlank() && !phone.isNullOrBlank()) {
                    _contact1Id.value = id
                    _contact1Relation.value = relation ?: 0
                    _contact1Name.value = name
                    _contact1Phone.value = phone
                }
            }

            if (response.size >= 2) {
                response[1].run {
                    if (!name.isNullOrBlank() && !phone.isNullOrBlank()) {
                        _contact2Id.value = id
                        _contact2Relation.value = relation ?: 0
                        _contact2Name.value = name
                        _contact2Phone.value = phone
                    }
                }
            }
        }
    }

    // Setters
    fun setContact1Name(name: String) { _contact1Name.value = name }
    fun setContact1Phone(phone: String) { _contact1Phone.value = phone }
    fun setContact1Relation(relation: Int) { _contact1Relation.value = relation }
    fun setContact2Name(name: String) { _contact2Name.value = name }
    fun setContact2Phone(phone: String) { _contact2Phone.value = phone }
    fun setContact2Relation(relation: Int) { _contact2Relation.value = relation }

    // 验证和提交
    fun validateAndSubmit() {
        // Null LiveData values fall back to 0 or an empty string, so the checks below treat them
        // as missing.
        val relation1 = _contact1Relation.value ?: 0
        val name1 = _contact1Name.value ?: ""
        val phone1 = _contact1Phone.value ?: ""
        val relation2 = _contact2Relation.value ?: 0
        val name2 = _contact2Name.value ?: ""
        val phone2 = _contact2Phone.value ?: ""

        // 验证联系人1
        if (name1.isEmpty() || relation1 == 0) {
            _toastEvent.value = "第一个联系人信息请填写完整"
            return
        }
        if (!validateMobile(phone1)) {
            _toastEvent.value = "请正确输入第一个紧急联系人手机号"
            return
        }

        // 验证联系人2
        if (name2.isEmpty() || relation2 == 0) {
            _toastEvent.value = "第二个联系人信息请填写完整"
            return
        }
        if (!validateMobile(phone2)) {
            _toastEvent.value = "请正确输入第二个紧急联系人手机号"
            return
        }

        // 提交
        submitContacts(relation1, name1, phone1, relation2, name2, phone2)
    }

    private fun submitContacts(
        relation1: Int,
        name1: String, phone1: String,
        relation2: Int,
        name2: String, phone2: String
    ) {
        // As in loading, a missing user id or method ends the submit with no toast and no loading
        // change.
        val userId = UserDataManager.userId ?: return
        val method = RxManager.method ?: return

        val request = UpdateEmergencyContactRequest(
            userId,
            listOf(
                EmergencyContact(_contact1Id.value, name1, phone1, relation1),
                EmergencyContact(_contact2Id.value, name2, phone2, relation2)
            )
        )

        // Set only after the guards pass; it is cleared again in the onError callback or in
        // onSubmitSuccess.
        _isLoading.value = true

        method.updateUserEmergencyContact(request).request(
            onSuccess = { data, msg -> onSubmitSuccess(data, msg) },
            onError = { error ->
                _isLoading.value = false
                _toastEvent.value = error
            }
        )
    }

    fun onSubmitSuccess(data: String, msg: String) {
        _isLoading.value = false
        _toastEvent.value = "保存成功！"

        // Leaves 800 ms between the success toast and saveSuccessEvent. The coroutine belongs to
        // viewModelScope, so if the ViewModel is cleared during the delay, the event is never
        // sent.
        viewModelScope.launch {
            delay(800)
            _saveSuccessEvent.value = true
        }
    }
}
