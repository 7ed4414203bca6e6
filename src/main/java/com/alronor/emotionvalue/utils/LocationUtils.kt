/*
 * requestLocation produces a fix in two steps. First it reports at once the newest last-known
 * location among the enabled providers. Then it asks for a single live update, network provider
 * first and GPS second, delivered on the main looper. Both paths go through onLocation, which
 * saves and then notifies, and the live listener removes itself after its first fix.
 * locationManager and onLocationListener are shared by these calls. Set the listener before
 * requestLocation, because the cached fix is delivered synchronously inside it. Call destroy to
 * drop a pending update and the listener.
 */
package com.alronor.emotionvalue.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.alronor.emotionvalue.constant.SpUtilConstant

/**
 * 系统定位：先取最近一次已知位置，再请求一次更新。
 * 每次得到的经纬度回调给监听者，并保存到 "location" 偏好（latitude/longitude），供下次登录兜底读取。
 * 没有定位权限时什么也不做。
 */
class LocationUtils {

    companion object {
        private const val TAG = "LocationUtils"
    }

    private var onLocationListener: ((Double, Double) -> Unit)? = null
    private var locationManager: LocationManager? = null

    /**
     * Held as a field so that the same instance can be removed here after the first fix and again
     * in destroy.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            onLocation(location)
            locationManager?.removeUpdates(this)
        }
    }

    fun setOnLocationListener(listener: (Double, Double) -> Unit) {
        onLocationListener = listener
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(activity: Activity) {
        if (!hasPermission(activity)) {
            MyLogUtils.w(TAG, "no location permission")
            return
        }
        val manager = activity.applicationContext
            .getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        locationManager = manager
        try {
            val providers = manager.getProviders(true)
            // An empty provider list, or no cached fix on any provider, skips this report;
            // maxByOrNull keeps the most recent fix by time.
            providers.mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
                ?.let { onLocation(it) }
            // When neither network nor GPS is enabled, the method returns after any cached report
            // and waits for no update.
            val provider = when {
                LocationManager.NETWORK_PROVIDER in providers -> LocationManager.NETWORK_PROVIDER
                LocationManager.GPS_PROVIDER in providers -> LocationManager.GPS_PROVIDER
                else -> return
            }
            // Zero minimum time and distance accept the first fix the provider delivers.
            manager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper())
        } catch (e: Exception) {
            MyLogUtils.e(TAG, "requestLocation failed", e)
        }
    }

    fun destroy() {
        locationManager?.removeUpdates(locationListener)
        locationManager = null
        onLocationListener = null
    }

    private fun hasPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    private fun onLocation(location: Location) {
        val sp = SPUtils.getInstance(SpUtilConstant.SP_LOCATION_NAME)
        sp.put("latitude", location.latitude.toString())
        sp.put("longitude", location.longitude.toString())
        onLocationListener?.invoke(location.latitude, location.longitude)
    }
}
