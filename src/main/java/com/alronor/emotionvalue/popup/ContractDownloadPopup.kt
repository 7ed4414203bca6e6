/*
 * Lets the user pick one contract file from a list of URLs and passes the chosen URL and display
 * name to onDownload. Items are built once at construction, each named from its URL. The adapter
 * draws the row at selectedIndex as checked, and item clicks move that index and refresh the
 * affected rows. The download button does not dismiss the popup, so closing is left to the close
 * icon or the caller.
 */
package com.alronor.emotionvalue.popup

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.alronor.emotionvalue.R

class ContractDownloadPopup(
    context: Context,
    private val titleText: String,
    private val urls: List<String>,
    private val onDownload: (String, String) -> Unit
) : CenterPopupView(context) {

    data class ContractFileItem(
        val url: String,
        val displayName: String
    )

    inner class ContractFileAdapter(data: List<ContractFileItem>) :
        BaseQuickAdapter<ContractFileItem, BaseViewHolder>(R.layout.item_contract_download_file, data.toMutableList()) {
        /**
         * Compares the row's layout position with the outer popup's selectedIndex; being an inner
         * class is what lets it read that field.
         */
        override fun convert(holder: BaseViewHolder, item: ContractFileItem) {
            holder.setText(R.id.tvFileName, item.displayName)
            holder.getView<ImageView>(R.id.ivSelect).setImageResource(
                if (holder.layoutPosition == selectedIndex) R.drawable.check_pay else R.drawable.uncheck_pay
            )
        }
    }

    private val items = urls.mapIndexed { index, url ->
        ContractFileItem(
            url = url,
            displayName = buildDisplayName(url, index)
        )
    }.toMutableList()
    /**
     * Starts at 0, so the first row is preselected; with an empty urls list it points past the
     * end.
     */
    private var selectedIndex = 0

    override fun getImplLayoutId(): Int = R.layout.dialog_contract_download

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle)?.text = titleText
        val rvContractFiles = findViewById<RecyclerView>(R.id.rvContractFiles)
        val btnDownload = findViewById<TextView>(R.id.btnDownload)
        val ivClose = findViewById<ImageView>(R.id.ivClose)

        ivClose?.setOnClickListener { onCloseClick(it) }
        rvContractFiles?.layoutManager = LinearLayoutManager(context)
        val adapter = ContractFileAdapter(items)
        rvContractFiles?.adapter = adapter
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val oldSelectedIndex = selectedIndex
            selectedIndex = position
            // Tapping the already selected row does nothing; otherwise both the old and new rows
            // rebind so only one shows the check.
            if (oldSelectedIndex != selectedIndex) {
                adapter.notifyItemChanged(oldSelectedIndex)
                adapter.notifyItemChanged(selectedIndex)
            }
        }
        btnDownload?.setOnClickListener { onDownloadClick(it) }
    }

    fun onCloseClick(view: View?) {
        dismiss()
    }

    fun onDownloadClick(view: View?) {
        // getOrNull covers an empty list, where the toast is shown instead of calling onDownload.
        val item = items.getOrNull(selectedIndex) ?: run {
            Toaster.show("请选择要下载的合同")
            return
        }
        onDownload(item.url, item.displayName)
    }

    private fun buildDisplayName(url: String, index: Int): String {
        val fallbackName = "合同_${index + 1}.pdf"
        val lastSegment = Uri.parse(url).lastPathSegment.orEmpty()
        val decoded = Uri.decode(lastSegment)
        val fileName = decoded.substringAfterLast('/').substringBefore('?').trim()
        if (fileName.isBlank()) return fallbackName
        return if (fileName.endsWith(".pdf")) fileName else "$fileName.pdf"
    }
}
