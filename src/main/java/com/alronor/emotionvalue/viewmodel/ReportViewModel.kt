/*
 * Holds the report screen's state: uploaded image URLs, the remark text, and LiveData signals for
 * upload and submit results. uploadImage sends a file as a multipart part on an IO thread. The
 * result comes back on the main thread to onUploadResponse or onUploadFailure, which append the
 * URL or post an error. submitReport requires at least one uploaded image and joins the URLs with
 * the remark into a ReportRequest. On success it clears both, so the screen starts empty again.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.LogUtils
import com.alronor.emotionvalue.base.BaseResponse
import com.alronor.emotionvalue.bean.report.ReportRequest
import com.alronor.emotionvalue.network.RequestUrl
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithNullableData
import com.alronor.emotionvalue.utils.RecordEventUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 举报页面ViewModel
 */
class ReportViewModel : ViewModel() {

    // 已上传的图片URL列表
    private val _uploadedImages = MutableLiveData<MutableList<String>>(mutableListOf())
    /**
     * The exposed list is the same mutable instance that the update methods change in place before
     * reassigning it.
     */
    val uploadedImages: LiveData<MutableList<String>> = _uploadedImages

    // 备注内容
    private val _remark = MutableLiveData("")
    val remark: LiveData<String> = _remark

    // 图片上传成功事件，携带图片URL
    private val _uploadSuccess = MutableLiveData<String?>()
    val uploadSuccess: LiveData<String?> = _uploadSuccess

    // 图片上传失败事件，携带错误信息
    private val _uploadError = MutableLiveData<String?>()
    val uploadError: LiveData<String?> = _uploadError

    // 提交举报成功
    private val _submitSuccess = MutableLiveData<Boolean>()
    val submitSuccess: LiveData<Boolean> = _submitSuccess

    // 提交举报失败，携带错误信息
    private val _submitError = MutableLiveData<String?>()
    val submitError: LiveData<String?> = _submitError

    /**
     * 上传图片文件
     */
    fun uploadImage(file: File) {
        // Without an API instance the upload fails at once with a generic error message.
        val api = RxManager.getMethod() ?: run {
            LogUtils.e("获取 RxManager.getMethod() 失败")
            _uploadError.value = "上传失败"
            return
        }
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The file goes under the form field name multipartFile, keeping its own file name.
        val part = MultipartBody.Part.createFormData("multipartFile", file.name, requestFile)

        // 记录上传事件
        RecordEventUtils.getInstance().recordEvent(5)
        api.uploadFile(part)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onUploadResponse(response) },
                { throwable -> onUploadFailure(throwable) }
            )
    }

    fun onUploadResponse(response: BaseResponse<String>?) {
        // Either the shared success code or 0 counts as success; a null response fails both checks
        // and reaches the error branch with the default message.
        if (response?.code == RequestUrl.CODE_SUCCESS || response?.code == 0) {
            val imageUrl = response.data
            // A successful response with null data posts neither a success nor an error.
            if (imageUrl != null) {
                val currentList = _uploadedImages.value ?: mutableListOf()
                currentList.add(imageUrl)
                // Reassigning the mutated list is what makes LiveData notify observers; adding in
                // place alone does not.
                _uploadedImages.value = currentList
                _uploadSuccess.value = imageUrl
                LogUtils.d("图片上传成功: $imageUrl")
            }
        } else {
            _uploadError.value = response?.message ?: "上传失败"
            LogUtils.e("图片上传失败: ${response?.message}")
        }
    }

    fun onUploadFailure(throwable: Throwable) {
        _uploadError.value = "上传失败"
        LogUtils.e("图片上传失败: $throwable")
    }

    /**
     * 删除图片
     */
    fun removeImage(index: Int) {
        // A null list or an out-of-range index leaves the images unchanged; with two images, index
        // 2 does nothing.
        val currentList = _uploadedImages.value ?: return
        if (index in currentList.indices) {
            currentList.removeAt(index)
            _uploadedImages.value = currentList
        }
    }

    /**
     * 更新备注
     */
    fun setRemark(text: String) {
        _remark.value = text
    }

    /**
     * 提交举报
     */
    fun submitReport(uid: String) {
        // Submission is refused before any network call when no image has been uploaded.
        val images = _uploadedImages.value ?: mutableListOf()
        if (images.isEmpty()) {
            _submitError.value = "请上传图片！"
            return
        }
        val api = RxManager.getMethod() ?: run {
            LogUtils.e("获取 RxManager.getMethod() 失败")
            _submitError.value = "提交失败"
            return
        }
        val josn = _remark.value ?: ""
        // Images travel as one comma-joined string, so URLs a and b become "a,b"; a null remark is
        // sent as an empty string.
        val request = ReportRequest(
            channelId = "001",
            uid = uid,
            imgs = images.joinToString(","),
            userRemark = josn
        )
        // On success both images and remark are reset, so a second submit must upload images again
        // or it hits the empty-list check.
        api.addUserReport(request)
            .requestWithNullableData(
                onSuccess = { _, _ ->
                    _submitSuccess.value = true
                    // 清空图片和备注
                    _uploadedImages.value = mutableListOf()
                    _remark.value = ""
                    LogUtils.d("举报提交成功")
                },
                onError = { message -> onSubmitError(message) }
            )
    }

    /**
     * Posts the server or network message for the screen and logs it.
     */
    fun onSubmitError(message: String) {
        _submitError.value = message
        LogUtils.e("举报提交失败: $message")
    }
}
