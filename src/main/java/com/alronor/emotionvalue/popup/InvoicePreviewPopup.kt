/*
 * Shows a full-screen preview of an invoice image loaded from imageUrl. The download button
 * fetches the same URL again as a Bitmap through Glide and writes it as a PNG into
 * Pictures/Invoice. On Android 10 and later the image goes through a MediaStore insert; on older
 * versions it is written directly to public storage and announced with a media scan broadcast. A
 * successful save shows a toast and dismisses the popup, while a failure leaves it open.
 */
package com.alronor.emotionvalue.popup

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.Toaster
import com.lxj.xpopup.impl.FullScreenPopupView
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import java.io.File
import java.io.FileOutputStream

class InvoicePreviewPopup(
    context: Context,
    private val imageUrl: String
) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_invoice_preview

    override fun onCreate() {
        super.onCreate()

        val ivInvoiceImage: ImageView = findViewById(R.id.ivInvoiceImage)
        ImageLoaderUtil.getInstance().loadImage(ivInvoiceImage, imageUrl)

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseIconClick(it) }

        findViewById<TextView>(R.id.btnDownload).setOnClickListener { onDownloadButtonClick(it) }
    }

    fun onCloseIconClick(view: View?) {
        dismiss()
    }

    fun onDownloadButtonClick(view: View?) {
        downloadInvoiceImage()
    }

    private fun downloadInvoiceImage() {
        // An empty URL is rejected before any request is made, so no Glide load starts.
        if (imageUrl.isEmpty()) {
            Toaster.showShort("图片地址不存在")
            return
        }

        Toaster.showShort("下载中...")

        // The bitmap arrives in onResourceReady on the main thread, so the compression and writing
        // in saveImageToGallery also run there.
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveImageToGallery(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Toaster.showShort("下载失败，请重试")
                }
            })
    }

    private fun saveImageToGallery(bitmap: Bitmap) {
        try {
            // The millisecond timestamp keeps file names distinct across separate saves.
            val fileName = "invoice_${System.currentTimeMillis()}.png"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    // RELATIVE_PATH places the entry under Pictures/Invoice; this column exists
                    // only from Android 10, which is why this branch is gated on Q.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Invoice")
                }

                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // A null uri from insert is reported as a failure, and the popup stays open.
                uri?.let {
                    context.contentResolver.openOutputStream(it)?.use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    }
                    Toaster.showShort("保存成功")
                    dismiss()
                } ?: run {
                    Toaster.showShort("保存失败")
                }
            } else {
                val imageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Invoice")
                // mkdirs creates Pictures/Invoice, and any missing parent folders, the first time
                // an invoice is saved.
                if (!imageDir.exists()) {
                    imageDir.mkdirs()
                }

                val imageFile = File(imageDir, fileName)
                FileOutputStream(imageFile).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }

                // The broadcast asks the media scanner to index the new file so that gallery apps
                // list it.
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = Uri.fromFile(imageFile)
                context.sendBroadcast(mediaScanIntent)

                Toaster.showShort("保存成功")
                dismiss()
            }
        } catch (e: Exception) {
            Toaster.showShort("保存失败：${e.message}")
        }
    }
}
