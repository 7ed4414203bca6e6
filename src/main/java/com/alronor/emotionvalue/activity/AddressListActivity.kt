/*
 * Shows the user's saved delivery addresses and lets them pick one, edit it, make it the default
 * or delete it. A tap on a row returns that address's id to the calling screen and closes this
 * one. Edit, set-default and delete clicks are passed to AddressListViewModel or
 * AddAddressActivity. The list and each operation's outcome come back through the view model's
 * LiveData, which initData observes. initView must run before initData, because it assigns the
 * lateinit viewModel and adapter that initData uses.
 */
package com.alronor.emotionvalue.activity

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.AddressAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.address.Address
import com.alronor.emotionvalue.databinding.ActivityAddressListBinding
import com.alronor.emotionvalue.viewmodel.AddressListViewModel

class AddressListActivity : BaseActionbarActivity<ActivityAddressListBinding>() {

    private lateinit var viewModel: AddressListViewModel
    private lateinit var addressAdapter: AddressAdapter

    companion object {
        /**
         * Result extra key; its value is the chosen address id, or an empty string when that id is
         * null.
         */
        const val EXTRA_SELECTED_ADDRESS = "selected_address"
    }

    override fun getViewBinding(): ActivityAddressListBinding {
        return ActivityAddressListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initActionbar("收货地址")

        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes such as rotation.
        viewModel = ViewModelProvider(this)[AddressListViewModel::class.java]

        // 初始化适配器
        addressAdapter = AddressAdapter()
        binding.rvAddressList.layoutManager = LinearLayoutManager(this)
        binding.rvAddressList.adapter = addressAdapter

        // 设置地址项点击事件
        addressAdapter.setOnItemClickListener { _, _, position ->
            val address = addressAdapter.data[position]
            // 返回选中的地址
            val intent = Intent().apply {
                // A null id becomes "", so callers reading this extra must treat an empty string
                // as no usable id.
                putExtra(EXTRA_SELECTED_ADDRESS, address.id ?: "")
            }
            // RESULT_OK plus finish() hands the selection back to whichever screen started this
            // one for a result.
            setResult(RESULT_OK, intent)
            finish()
        }

        // 设置地址项子View点击事件
        addressAdapter.setOnItemChildClickListener { _, view, position ->
            val address = addressAdapter.data[position]
            // The edit click opens AddAddressActivity in edit mode with the address id. The
            // default row goes straight to the view model. Delete asks for confirmation first.
            when (view.id) {
                R.id.ivEdit -> {
                    val intent = Intent(this, AddAddressActivity::class.java)
                    intent.putExtra("address_id", address.id ?: "")
                    intent.putExtra("is_edit", true)
                    startActivity(intent)
                }
                R.id.llDefault -> viewModel.setDefaultAddress(address)
                R.id.tvDelete -> showDeleteConfirmDialog(address)
            }
        }
    }

    override fun initData() {
        // 观察地址列表
        viewModel.addressList.observe(this, Observer { addresses ->
            addressAdapter.setNewData(addresses.toMutableList())
            // Exactly one of the list and the empty placeholder is visible, so an empty list shows
            // the placeholder instead of a blank area.
            if (addresses.isEmpty()) {
                binding.rvAddressList.visibility = android.view.View.GONE
                binding.llEmpty.visibility = android.view.View.VISIBLE
            } else {
                binding.rvAddressList.visibility = android.view.View.VISIBLE
                binding.llEmpty.visibility = android.view.View.GONE
            }
        })

        // 观察操作结果
        viewModel.operationResult.observe(this, Observer { result ->
            result.onSuccess { message ->
                Toaster.showShort(message)
            }
            result.onFailure { error ->
                Toaster.showShort("操作失败：${error.message}")
            }
        })

        // 加载地址列表
        viewModel.loadAddressList()
    }

    override fun initEvent() {
        // 添加地址按钮点击事件
        binding.btnAddAddress.setOnClickListener {
            val intent = Intent(this, AddAddressActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Reloading on every resume makes addresses added or edited in AddAddressActivity appear when
     * the user returns here.
     */
    override fun onResume() {
        super.onResume()
        // 刷新地址列表
        viewModel.loadAddressList()
    }

    /**
     * 显示删除确认对话框
     */
    private fun showDeleteConfirmDialog(address: Address) {
        // deleteAddress runs only from the confirm callback, so dismissing the dialog leaves the
        // address untouched.
        XPopup.Builder(this)
            .asConfirm("提示", "是否确认删除当前地址?") {
                deleteAddress(address)
            }
            .show()
    }

    /**
     * 删除地址
     */
    private fun deleteAddress(address: Address) {
        viewModel.deleteAddress(address)
    }
}
