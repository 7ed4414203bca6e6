/*
 * Adds a fixed set of common headers and the current user token to every request. The common
 * headers are built once, on the first request or updateHeader call, and later requests read that
 * shared map. The companion also watches default-network changes: initNetworkChangeMonitor
 * registers a callback once, and scheduleNetworkChanged debounces bursts of changes on the main
 * thread, evicting the OkHttp connection pool when asked. releaseNetworkChangeMonitor undoes the
 * registration and cancels any pending check.
 */
package com.alronor.emotionvalue.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.alronor.emotionvalue.base.BaseApplication
import com.alronor.emotionvalue.manager.EnvManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.utils.AppVersionUtils
import com.alronor.emotionvalue.utils.DeviceUtils
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.utils.YqlUtils
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头拦截器
 * 为所有请求添加公共请求头，已登录时带上用户 token（请求头 "token"）。
 * 同时负责监听网络变化：网络断开或重新可用后清空连接池，避免复用失效的连接。
 */
class RequestHeaderInterceptor : Interceptor {

    companion object {
        private const val TAG = "RequestHeaderInterceptor"

        /** 用户 token 的请求头名 */
        const val HEADER_TOKEN = "token"
        private const val CHANNEL_ID = "001"
        /**
         * Sent as X-Platform and also used as the channel when YqlUtils gives an empty one.
         */
        private const val PLATFORM = "android"

        /** 网络变化的回调会连续到达，合并为一次处理 */
        private const val NETWORK_CHANGE_DELAY_MS = 1000L

        /** 公共请求头，第一次请求时生成，之后可用 updateHeader 修改 */
        private val headers: MutableMap<String, String> by lazy { ConcurrentHashMap(provideHeaders()) }

        /**
         * Main-looper handler, so debounced checks always run on the main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Last posted check, kept so that a newer network change can cancel it.
         */
        private var pendingNetworkCheck: Runnable? = null
        /**
         * Non-null only while a callback is registered; it prevents registering twice.
         */
        private var networkCallback: NetworkChangeCallback? = null

        @JvmStatic
        fun provideHeaders(): Map<String, String> {
            val context = BaseApplication.getContext()
            return linkedMapOf(
                "appVersion" to provideAppVersion(),
                "appVersionCode" to AppVersionUtils.versionCode.toString(),
                "appletappid" to EnvManager.getAppletAppId(),
                "channelid" to CHANNEL_ID,
                "X-Market-Channel" to YqlUtils.getChannel(context).ifEmpty { PLATFORM },
                "X-Market-Mobile-Type" to DeviceUtils.getDeviceMarketName(),
                "X-Platform" to PLATFORM,
                "X-Device-Type" to DeviceUtils.getModelCode(),
                "X-OS-Version" to DeviceUtils.getReleaseName(),
                "X-Device-Brand" to DeviceUtils.normalizeBrand(),
                "identifierForVendor" to DeviceUtils.getDeviceId(context),
                "hasSim" to DeviceUtils.hasSimCard(context).toString(),
                "User-Agent" to provideUserAgent()
            )
        }

        @JvmStatic
        fun provideUserAgent(): String {
            // Example: versionName 1.2.0 on Android 13 gives "Qingxujiazhi-Android/1.2.0 (Android
            // 13; " followed by Build.MODEL and ")".
            return "Qingxujiazhi-Android/${provideAppVersion()} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        }

        @JvmStatic
        fun provideAppVersion(): String = AppVersionUtils.versionName

        /**
         * 修改或新增一个公共请求头
         */
        @JvmStatic
        fun updateHeader(key: String, value: String) {
            // Replaces or adds an entry in the shared map; the ConcurrentHashMap lets this happen
            // while intercept is iterating it on a request thread.
            headers[key] = value
        }

        /**
         * 注册网络变化监听（主进程调用一次）
         */
        @JvmStatic
        fun initNetworkChangeMonitor(context: Context) {
            if (networkCallback != null) return
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
            val callback = NetworkChangeCallback(cm)
            try {
                // If registration throws, the error is logged and networkCallback stays null, so a
                // later init call can try again.
                cm.registerDefaultNetworkCallback(callback)
                networkCallback = callback
            } catch (e: Exception) {
                MyLogUtils.e(TAG, "registerDefaultNetworkCallback failed", e)
            }
        }

        @JvmStatic
        fun releaseNetworkChangeMonitor(context: Context) {
            val callback = networkCallback ?: return
            // The field is cleared first, so initNetworkChangeMonitor can register again after
            // release.
            networkCallback = null
            pendingNetworkCheck?.let { mainHandler.removeCallbacks(it) }
            pendingNetworkCheck = null
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
            try {
                cm.unregisterNetworkCallback(callback)
            } catch (e: Exception) {
                MyLogUtils.e(TAG, "unregisterNetworkCallback failed", e)
            }
        }

        /**
         * 网络变化后延迟检查；期间再有变化则以最后一次为准。
         * resetConnections 为 true（网络断开、网络验证通过）时清空连接池。
         */
        fun scheduleNetworkChanged(connectivityManager: ConnectivityManager, resetConnections: Boolean, reason: String) {
            // Debounce example: changes at 0, 300 and 600 ms leave only the last check, which runs
            // at 1600 ms with that call's resetConnections and reason.
            val check = Runnable { checkConnectivity(connectivityManager, resetConnections, reason) }
            synchronized(this) {
                pendingNetworkCheck?.let { mainHandler.removeCallbacks(it) }
                pendingNetworkCheck = check
            }
            mainHandler.postDelayed(check, NETWORK_CHANGE_DELAY_MS)
        }

        private fun checkConnectivity(connectivityManager: ConnectivityManager, resetConnections: Boolean, reason: String) {
            // With no active network, capabilities is null and connected is false; connected is
            // only logged and does not change what happens next.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            val connected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            MyLogUtils.d(TAG, "network changed ($reason), connected=$connected")
            if (resetConnections) {
                // Evicting drops idle pooled connections, so the next requests open new sockets on
                // the current network; a missing client is skipped.
                RxManager.getInstance()?.okHttpClient?.connectionPool?.evictAll()
            }
        }

        /**
         * OkHttp 只接受 ASCII 的请求头值，其它字符按 UTF-8 编码
         */
        private fun headerValue(value: String): String {
            // Printable ASCII from space to tilde passes unchanged; anything else, including a
            // tab, makes URLEncoder encode the whole value, so "Mi 11 é" becomes "Mi+11+%C3%A9".
            return if (value.all { it in ' '..'~' }) value else URLEncoder.encode(value, "UTF-8")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any header of the same name the caller already set.
        for ((key, value) in headers) {
            builder.header(key, headerValue(value))
        }
        // The token header is added only when a token exists, so logged-out requests carry none.
        UserDataManager.getToken()?.let { builder.header(HEADER_TOKEN, headerValue(it)) }
        return chain.proceed(builder.build())
    }
}
