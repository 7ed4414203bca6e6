/*
 * Screen for filing a rewarded report with up to eight images and a remark. initView sets up a
 * three-column image grid whose add, tap and delete callbacks go to the gallery picker, a
 * full-screen viewer and viewModel.removeImage. initData shows the rule popup and subscribes to
 * the view model's LiveData, so the grid is rebuilt whenever uploadedImages changes. The activity
 * keeps no copy of the images or remark: it reads the view model's current value when it needs one
 * and pushes every edit straight back.
 */
package com.alronor.emotionvalue.activity.report

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.adapter.UploadImageAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityReportBinding
import com.alronor.emotionvalue.engine.GlideEngine
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.utils.PermissionDialogUtils
import com.alronor.emotionvalue.utils.withDefaultPageAnimation
import com.alronor.emotionvalue.viewmodel.ReportViewModel
import java.io.File

/**
 * 有奖举报
 */
class ReportActivity : BaseActionbarActivity<ActivityReportBinding>() {

    /**
     * Assigned in initView; initData and initEvent both use it, so they must run after initView.
     */
    private lateinit var viewModel: ReportViewModel

    private lateinit var imageAdapter: UploadImageAdapter

    companion object {
        /**
         * Images per grid row and the cap on total images; the picker only offers the slots still
         * free under the cap.
         */
        private const val GRID_SPAN_COUNT = 3
        private const val MAX_IMAGE_COUNT = 8

        fun open(context: Context) {
            context.startActivity(Intent(context, ReportActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initActionbar("有奖举报")
        
        viewModel = ViewModelProvider(this)[ReportViewModel::class.java]
        imageAdapter = UploadImageAdapter(baseContext)
        
        binding.rvImages.layoutManager = GridLayoutManager(this, GRID_SPAN_COUNT)
        binding.rvImages.isNestedScrollingEnabled = false
        binding.rvImages.adapter = imageAdapter
        
        imageAdapter.setOnAddClickListener {
            selectImage()
        }

        // Positions index into uploadedImages; openImageViewer ignores any position outside that
        // list.
        imageAdapter.setOnImageClickListener { position ->
            openImageViewer(position)
        }
        
        imageAdapter.setOnDeleteClickListener { position ->
            viewModel.removeImage(position)
        }
    }

    /**
     * Reads the current image count to size the picker. With 5 images it allows 3 more picks, and
     * at 8 or more it shows a toast and opens nothing.
     */
    private fun openImagePicker() {
        val currentList = viewModel.uploadedImages.value ?: emptyList()
        val currentSize = currentList.size
        if (currentSize >= MAX_IMAGE_COUNT) {
            Toaster.show("最多上传${MAX_IMAGE_COUNT}张图片")
            return
        }

        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setMaxSelectNum(MAX_IMAGE_COUNT - currentSize)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setPermissionDescriptionListener(PermissionDialogUtils.getPermissionDescriptionListener())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Each picked item is sent to viewModel.uploadImage on its own. Items with a
                    // null path, or a content URI that uri2File cannot resolve, are skipped
                    // without any message.
                    result.forEach { media ->
                        val path = media.path
                        if (path != null) {
                            // A path starting with "content://" is parsed as a content URI and
                            // resolved to a File. Any other path is used directly.
                            val file = if (path.startsWith("content://")) {
                                UriUtils.uri2File(Uri.parse(path))
                            } else {
                                File(path)
                            }
                            if (file != null) {
                                viewModel.uploadImage(file)
                            }
                        }
                    }
                }

                override fun onCancel() {
                    LogUtils.d("取消选择图片")
                }
            })
    }

    private fun openImageViewer(position: Int) {
        // Snapshots the current list so the viewer works on a fixed copy.
        val images = (viewModel.uploadedImages.value ?: emptyList()).toList()
        if (images.isEmpty()) {
            return
        }
        // The grid holds one entry more than the image list, so with 3 images a tap at position 3
        // fails this check and nothing opens.
        if (position in images.indices) {
            OpenImage.with(this)
                .setNoneClickView()
                .setImageUrlList(images, MediaType.IMAGE)
                .setClickPosition(position)
                .withDefaultPageAnimation()
                .show()
        }
    }

    override fun initData() {

        showRuleDialog()

        // Builds a mutable copy, appends one extra empty entry and hands that to the adapter,
        // leaving the LiveData value itself unchanged.
        viewModel.uploadedImages.observe(this) { images ->
            val list = images.toMutableList()
            list.add("")
            imageAdapter.setNewData(list)
        }

        viewModel.uploadSuccess.observe(this) {
            LogUtils.d("图片上传成功")
        }

        viewModel.uploadError.observe(this) { error ->
            Toaster.show(error)
        }

        viewModel.submitSuccess.observe(this) { success ->
            LogUtils.d("提交成功回调: $success")
            if (success) {
                // 显示提交成功提示
                Toaster.show("提交成功！")
                LogUtils.d("显示提交成功提示")
                
                // Closes the screen 500 ms after the success toast is shown; the delay runs
                // through the root view's message queue.
                binding.root.postDelayed({
                    LogUtils.d("关闭页面")
                    finish()
                }, 500)
            }
        }

        viewModel.submitError.observe(this) { error ->
            Toaster.show(error)
        }
    }

    override fun initEvent() {
        // Every edit pushes the whole remark text to the view model, which holds the value used
        // when submitting.
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setRemark(s.toString())
            }
        })

        binding.btnSubmit.setOnClickListener {
            submitReport()
        }
    }

    private fun showRuleDialog() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(ReportRulePopup(this))
            .show()
    }

    private fun selectImage() {
        openImagePicker()
    }

    /**
     * Without a stored user ID, submission stops at a login prompt; otherwise the ID is passed to
     * the view model, and the result comes back through submitSuccess or submitError.
     */
    private fun submitReport() {
        val userId = UserDataManager.getUserId()
        if (userId.isNullOrEmpty()) {
            Toaster.show("请先登录")
            return
        }
        viewModel.submitReport(userId)
    }
}
