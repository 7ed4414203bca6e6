/*
 * Serves the SDK's login route. onLogin keeps the SDK's callback and opens AccountLoginActivity. A
 * local broadcast receiver, registered once at construction, reports success to the kept callback
 * whenever user.action.loginIn arrives. This class only ever reports success to the callback.
 */
package com.alronor.emotionvalue.short_play.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bytedance.sdk.djx.IDJXRouter
import com.bytedance.sdk.djx.IDJXService
import com.alronor.emotionvalue.activity.login.AccountLoginActivity

class DJXRouterImpl(context: Context) : IDJXRouter {
    private val receiver: BroadcastReceiver

    val context: Context

    /**
     * Each onLogin replaces it, so only the latest request is answered. It stays set after
     * answering, so a later login broadcast answers it again.
     */
    private var callback: IDJXService.IDJXCallback<Boolean>? = null

    init {
        this.context = context
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) {
                    if ("user.action.loginIn" == intent.action) {
                        callback?.onSuccess(true, null)
                    }
                }
            }
        }
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter("user.action.loginIn"))
    }

    override fun onLogin(callback: IDJXService.IDJXCallback<Boolean>?) {
        this.callback = callback
        // FLAG_ACTIVITY_NEW_TASK is needed because context can be an Application rather than an
        // Activity, as it is when DJXHolder builds this router.
        context.startActivity(Intent(context, AccountLoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }
}
