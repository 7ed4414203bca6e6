/*
 * Permission hook for the picture picker that skips the system prompt. Every requested permission
 * is reported as granted, and hasPermissions answers true whatever the fragment or array.
 */
package com.alronor.emotionvalue.activity

import androidx.fragment.app.Fragment
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener

class ChatActivityOpenGalleryListener : OnPermissionsInterceptListener {
    override fun requestPermission(
        fragment: Fragment,
        permissionArray: Array<out String>,
        call: OnRequestPermissionListener
    ) {
        call.onCall(
            permissionArray,
            true
        )
    }

    override fun hasPermissions(
        fragment: Fragment,
        permissionArray: Array<out String>
    ): Boolean {
        return true
    }
}
