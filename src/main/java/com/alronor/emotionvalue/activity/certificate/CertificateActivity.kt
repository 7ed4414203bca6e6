/*
 * Runs an ID card verification screen. The user uploads the front and back of an ID card, fills in
 * two contacts with their relations, ticks the agreement and submits. Every input goes into
 * CertificateViewModel through setters, and the screen redraws only from that view model's
 * LiveData, so images, recognised card fields, relation labels and the submit button's look all
 * come back through observeViewModel. Images come from a bottom sheet that offers camera or
 * gallery after a runtime permission check, and isSelectingFront decides which side the result
 * fills. A recognition success locks both upload areas, and the failure popup resets the view
 * model and unlocks them.
 */
package com.alronor.emotionvalue.activity.certificate

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityCertificateBinding
import com.alronor.emotionvalue.engine.GlideEngine
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.permissions.util.PermissionUtils
import com.alronor.emotionvalue.popup.OcrFailPopup
import com.alronor.emotionvalue.utils.PickerViewUtils
import com.alronor.emotionvalue.utils.UrlIntentUtils
import com.alronor.emotionvalue.utils.ViewUtils
import com.alronor.emotionvalue.utils.YqlIntentUtils
import com.alronor.emotionvalue.viewmodel.CertificateViewModel
import java.io.File

class CertificateActivity : BaseActionbarActivity<ActivityCertificateBinding>() {

    companion object {
        private const val TAG = "CertificateActivity"

        /**
         * JvmStatic exposes this as a static method on the class; the view argument is not read,
         * and the front and back versions show the same message.
         */
        @JvmStatic
        fun showFrontLockedToast(view: View) {
            Toaster.showShort("身份证信息已识别，无法修改")
        }

        @JvmStatic
        fun showBackLockedToast(view: View) {
            Toaster.showShort("身份证信息已识别，无法修改")
        }
    }

    private val viewModel by viewModels<CertificateViewModel>()
    /**
     * Set when an upload area is tapped and read only later, when the picker or camera returns in
     * handleImageSelected, so it must not change while a pick is in progress.
     */
    private var isSelectingFront = true
    /**
     * Replaced with a new sheet on every showImagePickerDialog call; the picker callbacks dismiss
     * whichever sheet is current, and nothing happens if none was shown.
     */
    private var mDialog: BottomSheetDialog? = null

    /**
     * The picker returns both the position and the text of the chosen entry, and both are handed
     * to the view model, so reordering this array changes the index that is stored.
     */
    private val relationOptions = arrayOf(
        "父亲", "母亲", "哥哥", "姐姐", "弟弟", "妹妹", "配偶", "朋友"
    )

    // ======================== LIFECYCLE ========================

    override fun initView() {
        initActionbar("实名认证")
    }

    /**
     * Observers are attached before the wait-time and location requests start, so the screen is
     * already listening when their results arrive.
     */
    override fun initData() {
        observeViewModel()
        viewModel.loadWaitTime()
        viewModel.requestLocation(this)
    }

    override fun initEvent() {
        // These two listeners are swapped for locked-message listeners on recognition success and
        // restored by reEnableUploadButtons, so any change here must also be made there.
        binding.llUploadFront.setOnClickListener { _ ->
            isSelectingFront = true
            showImagePickerDialog()
        }
        binding.llUploadBack.setOnClickListener { _ ->
            isSelectingFront = false
            showImagePickerDialog()
        }

        binding.llContact1Relation.setOnClickListener { _ -> showRelationDialog(1) }

        binding.llContact2Relation.setOnClickListener { _ -> showRelationDialog(2) }

        binding.cbAgree.setOnCheckedChangeListener { _, isChecked -> viewModel.setAgreed(isChecked) }

        binding.tvAgreement.setOnClickListener { _ -> UrlIntentUtils.startPersonInfoQueryAgreement(this) }

        binding.btnSubmit.setOnClickListener { _ -> viewModel.validateAndSubmit(this) }

        // Each watcher reads the whole field again after every edit, so the view model always
        // holds the full current text rather than a delta.
        binding.etContact1Name.addTextChangedListener(createTextWatcher {
            viewModel.setContact1Name(binding.etContact1Name.text.toString())
        })
        binding.etContact1Phone.addTextChangedListener(createTextWatcher {
            viewModel.setContact1Phone(binding.etContact1Phone.text.toString())
        })
        binding.etContact2Name.addTextChangedListener(createTextWatcher {
            viewModel.setContact2Name(binding.etContact2Name.text.toString())
        })
        binding.etContact2Phone.addTextChangedListener(createTextWatcher {
            viewModel.setContact2Phone(binding.etContact2Phone.text.toString())
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the view model's cleanup happens once the activity has
        // finished its own teardown.
        viewModel.destroy()
    }

    // ======================== UI ACTIONS ========================

    private val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            handleImageUri(uri)
        }
    }

    private fun selectPicture() {
        // The gallery opens only from onGranted; a denial just shows a toast and leaves the bottom
        // sheet open.
        PermissionUtils.requestPermissionCallBack(this,
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    openGallery()
                }
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    Toaster.showShort("需要存储权限才能选择图片")
                }
            },
            Manifest.permission.READ_MEDIA_IMAGES
        )
    }

    private fun takePictureAction() {
        PermissionUtils.requestPermissionCallBack(this,
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    takePicture()
                }
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    Toaster.showShort("需要相机权限才能拍照")
                }
            },
            Manifest.permission.CAMERA
        )
    }

    /**
     * Undoes the recognition lock: full opacity, the original pick listeners, placeholder
     * drawables on both image views, and empty name, number and date fields.
     */
    private fun reEnableUploadButtons() {
        binding.llUploadFront.alpha = 1.0f
        binding.llUploadBack.alpha = 1.0f
        binding.llUploadFront.setOnClickListener { _ ->
            isSelectingFront = true
            showImagePickerDialog()
        }
        binding.llUploadBack.setOnClickListener { _ ->
            isSelectingFront = false
            showImagePickerDialog()
        }
        binding.ivIdCardFront.setImageResource(R.drawable.z)
        binding.ivIdCardBack.setImageResource(R.drawable.f)
        binding.tvUserName.setText("")
        binding.tvIdCardNo.setText("")
        binding.tvLimitDate.setText("")
    }

    private fun loadImage(path: String, imageView: ImageView) {
        try {
            if (path.startsWith("content://")) {
                Glide.with(this).load(Uri.parse(path)).into(imageView)
                return
            }
            if (path.startsWith("file://")) {
                val file = File(path.substring(7))
                ImageLoaderUtil.getInstance().loadImage(imageView, file)
                return
            }
            val file = File(path)
            if (file.exists()) {
                ImageLoaderUtil.getInstance().loadImage(imageView, file)
            } else {
                Toaster.showShort("图片文件不存在")
            }
        } catch (e: Exception) {
            // Any exception while loading is logged with the path and shown as a toast, so a bad
            // image never crashes the screen.
            Log.e(TAG, "Failed to load image: $path", e)
            Toaster.showShort("图片加载失败")
        }
    }

    // ======================== HELPERS ========================

    private fun createTextWatcher(onTextChanged: () -> Unit): TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the after-change callback forwards, which runs once per edit after the text is
            // final; the other two callbacks do nothing.
            override fun afterTextChanged(s: Editable?) {
                onTextChanged.invoke()
            }
        }

    /**
     * Only stores the path in the view model; the image appears when the matching path observer
     * fires and calls loadImage.
     */
    private fun handleImageSelected(imagePath: String) {
        if (isSelectingFront) {
            viewModel.setFrontImagePath(imagePath)
        } else {
            viewModel.setBackImagePath(imagePath)
        }
    }

    private fun handleImageUri(uri: Uri) {
        handleImageSelected(uri.toString())
    }

    // ======================== OBSERVE ========================

    private fun observeViewModel() {
        // A null path is skipped, so clearing a path in the view model does not clear the image
        // here; reEnableUploadButtons resets the images directly.
        viewModel.frontImagePath.observe(this) { path ->
            if (path != null) {
                loadImage(path, binding.ivIdCardFront)
            }
        }

        viewModel.backImagePath.observe(this) { path ->
            if (path != null) {
                loadImage(path, binding.ivIdCardBack)
            }
        }

        // A null value is shown as empty text, so clearing these fields in the view model blanks
        // the views.
        viewModel.userName.observe(this) { name -> binding.tvUserName.setText(name ?: "") }

        viewModel.idCardNo.observe(this) { no -> binding.tvIdCardNo.setText(no ?: "") }

        viewModel.limitDate.observe(this) { date -> binding.tvLimitDate.setText(date ?: "") }

        // Once a relation is chosen, the label is switched to black, which is the only place this
        // colour is set.
        viewModel.contact1RelationText.observe(this) { text ->
            binding.tvContact1Relation.setText(text)
            binding.tvContact1Relation.setTextColor(ContextCompat.getColor(this, R.color.black))
        }

        viewModel.contact2RelationText.observe(this) { text ->
            binding.tvContact2Relation.setText(text)
            binding.tvContact2Relation.setTextColor(ContextCompat.getColor(this, R.color.black))
        }

        // Enabled gives alpha 1.0 with theme_color, and disabled gives alpha 0.3 with c_00c2c2;
        // isEnabled is set to true in both cases.
        viewModel.isSubmitEnabled.observe(this) { enabled ->
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.alpha = if (enabled) 1.0f else 0.3f
            val color = if (enabled) ContextCompat.getColor(this, R.color.theme_color)
            else ContextCompat.getColor(this, R.color.c_00c2c2)
            binding.btnSubmit.backgroundTintList = ColorStateList.valueOf(color)
        }

        // Null messages are ignored, so the view model can clear the event without showing an
        // empty toast.
        viewModel.toastEvent.observe(this) { msg ->
            if (msg != null) {
                Toaster.showShort(msg)
            }
        }

        // Once the ID card is recognised, the upload areas are locked
        viewModel.ocrSuccessEvent.observe(this) { recognized ->
            if (recognized) {
                // Swaps in listeners that only show the locked message, and dims both areas to
                // 0.6; a false value changes nothing.
                binding.llUploadFront.setOnClickListener { showFrontLockedToast(it) }
                binding.llUploadBack.setOnClickListener { showBackLockedToast(it) }
                binding.llUploadFront.alpha = 0.6f
                binding.llUploadBack.alpha = 0.6f
            }
        }

        viewModel.ocrFailEvent.observe(this) { shouldShow ->
            if (shouldShow == true) {
                showOcrFailDialog()
            }
        }
    }

    // ======================== IMAGE PICKER ========================

    private fun openGallery() {
        // Opens an image-only gallery locked to portrait with at most one selection and Glide as
        // the thumbnail engine. The permission intercept reports every permission as held and
        // granted, so the selector shows no prompt of its own after selectPicture has already
        // asked.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                override fun requestPermission(
                    fragment: Fragment?,
                    permissionArray: Array<String>?,
                    call: OnRequestPermissionListener?
                ) {
                    call?.onCall(permissionArray, true)
                }

                override fun hasPermissions(fragment: Fragment?, permissionArray: Array<String>?): Boolean {
                    return true
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    mDialog?.dismiss()
                    // The selector result is converted to path strings, and only the first one is
                    // used; an empty or null list leaves the current image unchanged.
                    val paths = YqlIntentUtils.convertPhotoSelectorResultList(result)
                    if (!paths.isNullOrEmpty()) {
                        handleImageSelected(paths[0])
                    }
                }

                override fun onCancel() {
                    mDialog?.dismiss()
                }
            })
    }

    private fun takePicture() {
        // Same result handling as openGallery, but for a single camera capture; both closing paths
        // dismiss the sheet.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    mDialog?.dismiss()
                    val paths = YqlIntentUtils.convertPhotoSelectorResultList(result)
                    if (!paths.isNullOrEmpty()) {
                        handleImageSelected(paths[0])
                    }
                }

                override fun onCancel() {
                    mDialog?.dismiss()
                }
            })
    }

    private fun showImagePickerDialog() {
        // The sheet layout must contain tv_gallery and tv_take_picture; a missing view just leaves
        // that option without a listener instead of failing.
        mDialog = BottomSheetDialog(this)
        mDialog!!.setContentView(R.layout.dialog_picture_choose)

        val tvGallery = mDialog!!.findViewById<TextView>(R.id.tv_gallery)
        val tvTakePicture = mDialog!!.findViewById<TextView>(R.id.tv_take_picture)

        if (tvTakePicture != null) {
            tvTakePicture.setOnClickListener { _ -> takePictureAction() }
        }
        if (tvGallery != null) {
            tvGallery.setOnClickListener { _ -> selectPicture() }
        }

        mDialog!!.show()
    }

    private fun showOcrFailDialog() {
        // The popup cannot be dismissed by an outside touch, so the user has to go through its
        // callback. The callback resets the view model first, then restores and clears the upload
        // views.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(
                OcrFailPopup(this) {
                    viewModel.resetForReupload()
                    reEnableUploadButtons()
                }
            )
            .show()
    }

    private fun showRelationDialog(contactIndex: Int) {
        // Hides the keyboard first so it does not cover the picker while a contact field still has
        // focus.
        ViewUtils.hideKeyboard(this)
        val options = relationOptions
        PickerViewUtils.showRelationPicker(
            this, "选择关系", options
        ) { index, label ->
            if (contactIndex == 1) {
                viewModel.setContact1Relation(index, label)
            } else {
                viewModel.setContact2Relation(index, label)
            }
        }
    }

    // ======================== ACTIVITY RESULT ========================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes this screen only when the activity started with request code 1 returns RESULT_OK;
        // other results are passed to super and otherwise ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun getViewBinding(): ActivityCertificateBinding {
        return ActivityCertificateBinding.inflate(layoutInflater)
    }
}
