/*
 * Mirrors five runtime permissions (camera, storage, location, microphone, notifications) in
 * switches and sends the user to the system app details page whenever one is toggled. Switch
 * states come only from checkSelfPermission. They are refreshed in initData and again in every
 * onResume, so when the user changes a grant in system settings and comes back, the switches match
 * the real grants. The switches themselves never request or revoke anything.
 */
package com.alronor.emotionvalue.activity.setting

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.databinding.ActivityPermissionManageBinding

class PermissionManageActivity : BaseActionbarActivity<ActivityPermissionManageBinding>() {
    override fun getViewBinding(): ActivityPermissionManageBinding {
        return ActivityPermissionManageBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

    }

    override fun initData() {
        refreshPermissionStates()
    }

    override fun initView() {
        initActionbar("授权管理")
    }

    override fun onResume() {
        super.onResume()
        // 刷新权限状态
        refreshPermissionStates()
    }

    private fun refreshPermissionStates() {
        // 暂时移除监听器避免在设置开关时触发
        binding.switchCamera.setOnCheckedChangeListener(null)
        binding.switchStorage.setOnCheckedChangeListener(null)
        binding.switchLocation.setOnCheckedChangeListener(null)
        binding.switchMicrophone.setOnCheckedChangeListener(null)
        binding.switchNotice.setOnCheckedChangeListener(null)
        
        // 根据实际权限设置开关状态
        binding.switchCamera.isChecked = hasPermission(Manifest.permission.CAMERA)
        binding.switchStorage.isChecked = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        binding.switchLocation.isChecked = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        binding.switchMicrophone.isChecked = hasPermission(Manifest.permission.RECORD_AUDIO)
        binding.switchNotice.isChecked = hasPermission(Manifest.permission.POST_NOTIFICATIONS)

        // 重新设置监听器
        binding.switchCamera.setOnCheckedChangeListener { _, _ ->
            openAppSettings()
        }
        // Each listener ignores the new checked value, so turning a switch on or off both open
        // settings. The switch keeps its flipped state until the next onResume resets it to the
        // actual grant.
        binding.switchStorage.setOnCheckedChangeListener { _, _ ->
            openAppSettings()
        }
        binding.switchLocation.setOnCheckedChangeListener { _, _ ->
            openAppSettings()
        }
        binding.switchMicrophone.setOnCheckedChangeListener { _, _ ->
            openAppSettings()
        }
        binding.switchNotice.setOnCheckedChangeListener { _, _ ->
            openAppSettings()
        }
    }
    
    private fun hasPermission(permission: String): Boolean {
        // Returns true only for PERMISSION_GRANTED, so any other result leaves the matching switch
        // unchecked.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
    
    private fun openAppSettings() {
        // 打开应用设置界面
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI built from this app's packageName makes the details page open for this
        // app rather than a general settings list.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }
}
