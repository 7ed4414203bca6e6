/*
 * Runs a face-verification flow through one shared instance. init decrypts the caller's key and
 * license into LocalData and checks the result against the running app. It then asks a remote
 * check endpoint for a URL domain and a list of per-channel SDK licenses. faceVerify depends on
 * that state: it calls a wake-up endpoint, then shows an agreement page (resumed later by
 * continueAfterAgreement), opens an H5 verification page, or starts WbCloudFaceVerifySdk with the
 * matching license. The H5 and SDK routes report back through queryFaceResult, which posts the
 * outcome to a face-result endpoint. Every request runs on the io scheduler and delivers its
 * result on the Android main thread.
 */
package com.belretra.facesdk

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import com.belretra.facesdk.data.Config
import com.belretra.facesdk.data.LocalData
import com.belretra.facesdk.net.BaseException
import com.belretra.facesdk.net.RetrofitManager
import com.belretra.facesdk.net.request.CheckRequest
import com.belretra.facesdk.net.request.FaceResultRequest
import com.belretra.facesdk.net.request.QueryContext
import com.belretra.facesdk.net.request.WakeUpFaceRequest
import com.belretra.facesdk.net.response.AppSdkLicense
import com.belretra.facesdk.net.response.AppSdkLicenseInfo
import com.belretra.facesdk.net.response.CheckResult
import com.belretra.facesdk.net.response.FaceResultResponse
import com.belretra.facesdk.net.response.InitResponse
import com.belretra.facesdk.net.response.WakeUpResponse
import com.belretra.facesdk.utils.AESUtil
import com.belretra.facesdk.utils.Base64Util
import com.belretra.facesdk.utils.LogUtil
import com.belretra.facesdk.utils.MD5Util
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.gson.Gson
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import io.reactivex.schedulers.Schedulers
import java.net.MalformedURLException
import java.net.URL

/**
 * The private constructor means init and faceVerify work on the same object, so the mConfig,
 * mUrlDomain and license list that init stores are the ones faceVerify reads.
 */
class EsignSDK private constructor() {

    /**
     * Activity from the last init call; it launches H5Activity and starts the cloud SDK, and the
     * login listeners read it through their sdk reference.
     */
    var mContext: Activity? = null
    /**
     * Auth code of the verification in progress; H5 callbacks and login listeners read it when
     * they call queryFaceResult, so a second faceVerify before the first finishes replaces it.
     */
    var mFaceAuthCode: String? = null

    private var mData: LocalData? = null
    private var mConfig: Config? = null
    /**
     * Assigned only on the agreement branch of faceVerify, together with mWakeUpResponse;
     * continueAfterAgreement reads both, so calling it before that branch ran throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFaceVerifyCallback: FaceVerifyCallback
    /**
     * Filled only by a successful check response in init; faceVerify refuses to run while this or
     * mUrlDomain is still null.
     */
    private var mAppSdkLicenseList: List<AppSdkLicense>? = null
    private var mUrlDomain: String? = null

    /**
     * Code reported for locally detected failures; failures that arrive as BaseException carry the
     * server's own code instead.
     */
    private val errCode: String = "10000001"
    /**
     * Sent as the SDK version in the check request and in the wake-up request's QueryContext.
     */
    private val version: String = "esign-1.0.0"
    private lateinit var mWakeUpResponse: WakeUpResponse

    companion object{
        /**
         * Created on first access under a lock, so concurrent callers share one object; the
         * getInstance function below needs JvmName obtainInstance because this property's getter
         * already takes the JVM name getInstance.
         */
        val instance: EsignSDK by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
            EsignSDK()
        }
        var group = ""

        /** The accessor form that the SDK's callers use. */
        @JvmName("obtainInstance")
        fun getInstance(): EsignSDK = instance

    }

    @SuppressLint("CheckResult")
    fun init(context: Activity, config: Config, callback: InitCallback) {
        // Runs before any field is written, so an empty key or license reports failure and leaves
        // mConfig and mContext from an earlier init untouched.
        if ((config.key.isNullOrEmpty()) || (config.license.length == 0)) {
            callback.onInitResult(InitResponse(false, errCode,"key或lincese不能为空"))
            return
        }

        //去掉前缀
        if (config.key.startsWith("t_")) {
            // The branches are exclusive, so only one marker kind is handled; replace removes
            // every occurrence of that marker, and the result must later equal the decrypted
            // feature field.
            config.key = config.key.replace("t_", "")
        } else if(config.key.startsWith("s_")){
            config.key = config.key.replace("s_", "")
        } else if(config.key.startsWith("p_")){
            config.key = config.key.replace("p_", "")
        }

        //去掉前缀
        if (config.license.startsWith("t_")) {
            // The license gets the same exclusive marker handling before it is used as decryption
            // input.
            config.license = config.license.replace("t_", "")
        } else if(config.license.startsWith("s_")){
            config.license = config.license.replace("s_", "")
        } else if(config.license.startsWith("p_")){
            config.license = config.license.replace("p_", "")
        }

        // Stored before decryption is attempted, so a later failure in init still leaves the new
        // config and context in place.
        mConfig = config
        mContext = context
        var temp: String?
        try {
            // The stripped key decrypts the license; the plaintext must be JSON that Gson can map
            // onto LocalData.
            temp = AESUtil.decrypt(config.key, mConfig?.license)
            LogUtil.e(temp)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onInitResult(InitResponse(false, errCode,"key或lincese异常"))
            return
        }

        if (temp == null) {
            callback.onInitResult(InitResponse(false, errCode,"key或lincese异常"))
            return
        } else {
            LogUtil.e(temp)
        }
        mData = Gson().fromJson(temp, LocalData::class.java)

        if ((mData == null) || (mData?.appDate == null)) {
            callback.onInitResult(InitResponse(false, errCode,"key或lincese异常"))
            return
        }
        // Two bindings: the stripped key must equal the feature field inside the decrypted data,
        // and bundleId must equal the running app's package name.
        if (config.key != mData?.appDate?.feature ||  mData?.appDate?.bundleId != mContext?.packageName) {
            callback.onInitResult(InitResponse(false, errCode,"数据校验失败"))
            return
        }
        val pituLicense = mData?.pituLicense
        val packageName = mData?.appDate?.bundleId
        val os = mData?.appDate?.platform
        val ts = System.currentTimeMillis().toString()
        val deviceId = "deviceId"
        // Kotlin templates write null fields as the text null; e.g. pituLicense abc, package p,
        // platform android, ts 1700 and the literal give abcpandroid1700deviceId, which is
        // Base64-encoded and then MD5-hashed.
        var sign = "${pituLicense}${packageName}${os}${ts}${deviceId}"
        sign = MD5Util.md5Encrypt(Base64Util.encode(sign.toByteArray()))


        val requestBody = CheckRequest(
            pituLicense,
            packageName,
            os,
            ts,
            deviceId,
            sign,
            version
        )

        var url: URL? = null
        val tempUrl = mData?.appDate?.url

        if (tempUrl == null){
            return
        }

        try {
            url = URL(tempUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        if (url == null){
            callback.onInitResult(InitResponse(false, errCode,"解析校验地址为空"))
            return
        }

        // Retrofit gets only scheme and host as its base; the full address still goes to check as
        // the request target, so the path is not lost.
        val value = "${url.protocol}://${url.host}"
        LogUtil.e(value)
        RetrofitManager.init(context, value)
        val urlData = mData?.appDate?.url ?: return
        LogUtil.e(urlData)
        RetrofitManager.service.check(urlData, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                // The check response body is decrypted with the same stripped key that decrypted
                // the license.
                var temp = AESUtil.decrypt(mConfig?.key, it)
                LogUtil.e(temp)
                val data: CheckResult = Gson().fromJson(temp, CheckResult::class.java)
                LogUtil.e(data.toString())
                if (data.appSdkLicenseInfo == null) {
                    callback.onInitResult(InitResponse(false, errCode,"数据校验失败"))
                } else {
                    LogUtil.e(data.appSdkLicenseInfo)
                    // appSdkLicenseInfo is itself a JSON string, so it is parsed a second time
                    // into AppSdkLicenseInfo.
                    val tempData: AppSdkLicenseInfo = Gson().fromJson(data.appSdkLicenseInfo, AppSdkLicenseInfo::class.java)
                    // An empty license list counts as failure, because openCloudFaceService needs
                    // an entry whose channel matches the face mode.
                    if (tempData.urlDomain == null || tempData.inlayAppSdkLicenseList == null || tempData.inlayAppSdkLicenseList!!.size == 0) {
                        callback.onInitResult(InitResponse(false, errCode,"服务端数据异常"))
                    } else {
                        // The only success path of init; faceVerify treats these two fields being
                        // set as proof that init finished.
                        mUrlDomain = tempData.urlDomain
                        mAppSdkLicenseList = tempData.inlayAppSdkLicenseList
                        callback.onInitResult(InitResponse(true))
                    }
                }
            }, {
                it.printStackTrace()
                // A BaseException carries the server's code and message, which are passed through
                // instead of the local errCode.
                if (it is BaseException) {
                    callback.onInitResult(InitResponse(false, it.code.toString(), it.message.toString()))
                } else {
                    callback.onInitResult(InitResponse(false, errCode,"接口请求失败"))
                }
            })

    }

    /**
     * Starts one verification for faceAuthCode; the outcome reaches callback from a local check, a
     * failed request, or queryFaceResult.
     */
    fun faceVerify(faceAuthCode: String, callback: FaceVerifyCallback) {
        val config = mConfig
        // mAppSdkLicenseList and mUrlDomain are set only after init's asynchronous check succeeds,
        // so this also rejects calls made while that check is still running.
        if ((config == null) || (config.key == null) || (config.license == null) || (mAppSdkLicenseList == null) || (mUrlDomain == null)) {
            callback.onFaceResult(FaceResultResponse(false, false, errCode,"请先调用init方法初始化SDK"))
            return
        }
        if (faceAuthCode.isEmpty()) {
            callback.onFaceResult(FaceResultResponse(false, false, errCode,"faceAuthCode不能为空"))
            return
        }

        mFaceAuthCode = faceAuthCode
        val urlDomain = mUrlDomain
        if (urlDomain != null){
            // APP_FACE_SDK is the same caller type that queryFaceResult later sends in
            // FaceResultRequest.
            val body = WakeUpFaceRequest(faceAuthCode, "APP_FACE_SDK", QueryContext(version))
            mContext?.let {
                // The base URL switches to the domain from the check response, replacing the check
                // host set in init.
                RetrofitManager.init(it, urlDomain)
            }
            RetrofitManager.service.wakeupFace("${urlDomain}/account-webserver/v2/identity/auth/web/faceauth/wakeup-face", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ data ->
                    LogUtil.e(data.toString())
                    // The agreement takes priority over the face mode; the response and callback
                    // are kept so continueAfterAgreement can resume with the same data.
                    if (!data.agreementUrl.isNullOrEmpty()) {
                        // 需先展示协议，用户同意后由 continueAfterAgreement 继续
                        LogUtil.e("发现协议链接: ${data.agreementUrl}")
                        mWakeUpResponse = data
                        mFaceVerifyCallback = callback
                        mContext?.let {
                            H5Activity.startActivity(it, data.agreementUrl!!, "")
                        }
                    } else if ((data.faceAuthMode == "BYTEDANCE") || (data.faceAuthMode == "TENCENT")) {
                        if ((mContext != null) && (data.identityUrl != null) && (data.config.resultH5Url != null)) {
                            H5Activity.callback = object : FaceH5VerifyCallback {
                                override fun onH5FaceResult() {
                                    queryFaceResult(mFaceAuthCode, null, null, callback)
                                }
                            }
                            H5Activity.startActivity(mContext!!, data.identityUrl!!, data.config.resultH5Url!!)
                        } else {
                            callback.onFaceResult(FaceResultResponse(false, false, errCode,"接口请求失败"))
                        }
                    } else {
                        // Every other mode, including the FACE_TECENT_SDK values, goes to
                        // openCloudFaceService on the UI thread.
                        mContext?.runOnUiThread {
                            openCloudFaceService(data, callback)
                        }
                    }
                }, {
                    it.printStackTrace()
                    if (it is BaseException) {
                        callback.onFaceResult(FaceResultResponse(false, false, it.code.toString(), it.message.toString()))
                    } else {
                        callback.onFaceResult(FaceResultResponse(false, false, errCode,"接口请求失败"))
                    }
                })
        }

    }

    /**
     * Resumes faceVerify after the user accepts the agreement, using the stored response and
     * callback. It repeats faceVerify's mode routing without the agreement check, so a change to
     * those rules must be made in both places.
     */
    fun continueAfterAgreement() {
        LogUtil.e("用户同意协议，继续执行人脸识别流程")

        val wakeUpResponse = mWakeUpResponse
        val callback = mFaceVerifyCallback

        if ((wakeUpResponse.faceAuthMode == "BYTEDANCE") || (wakeUpResponse.faceAuthMode == "TENCENT")) {
            if ((mContext != null) && (wakeUpResponse.identityUrl != null) && (wakeUpResponse.config.resultH5Url != null)) {
                H5Activity.callback = object : FaceH5VerifyCallback {
                    override fun onH5FaceResult() {
                        queryFaceResult(mFaceAuthCode, null, null, callback)
                    }
                }
                H5Activity.startActivity(mContext!!, wakeUpResponse.identityUrl!!, wakeUpResponse.config.resultH5Url!!)
            } else {
                callback.onFaceResult(FaceResultResponse(false, false, errCode,"接口请求失败"))
            }
            LogUtil.e("开始云端人脸识别1111")
        } else {
            LogUtil.e("开始云端人脸识别2222")
            mContext?.runOnUiThread {
                openCloudFaceService(wakeUpResponse, callback)
            }
        }
    }

    /**
     * Posts the verification outcome to the face-result endpoint and passes the server's
     * FaceResultResponse unchanged to callback. An SDK result or login error is serialized to JSON
     * under originalReturnData. The H5 routes pass neither, so their map is empty.
     */
    private fun queryFaceResult(faceAuthCode: String?, wbFaceVerifyResult: WbFaceVerifyResult?, error: WbFaceError?, callback: FaceVerifyCallback) {
        mUrlDomain?.apply {
            mContext?.let { RetrofitManager.init(it, this) }
            var map: HashMap<String, String> = HashMap()
            wbFaceVerifyResult?.apply {
                var json = Gson().toJson(wbFaceVerifyResult)
                map.put("originalReturnData", json)
            }
            // Both values use the same key, so an error would overwrite a result; callers in this
            // class pass at most one of them.
            error?.apply {
                var json = Gson().toJson(error)
                map.put("originalReturnData", json)
            }

            var body = FaceResultRequest(faceAuthCode, "APP_FACE_SDK", map)

            RetrofitManager.service.faceResult("${this}/account-webserver/v2/identity/auth/web/faceauth/face-result", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    callback.onFaceResult(it)
                }, {
                    it.printStackTrace()
                    if (it is BaseException) {
                        callback.onFaceResult(FaceResultResponse(false, false, it.code.toString(), it.message.toString()))
                    } else {
                        callback.onFaceResult(FaceResultResponse(false, false, errCode,"接口请求失败"))
                    }
                })
        }

    }

    /**
     * Listener for initAdvSdk: a successful login opens the verification screen, and its result
     * goes to queryFaceResult before the SDK is released; a failed login sends the error through
     * the same query.
     */
    private class AdvLoginListener(private val sdk: EsignSDK, private val callback: FaceVerifyCallback) : WbCloudFaceVerifyLoginListener {
        override fun onLoginSuccess() {
            //登录成功后，通过 verifyResultListener 获取核身结果
            WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(sdk.mContext) {
                LogUtil.e(it.toString())
                sdk.queryFaceResult(sdk.mFaceAuthCode, it, null, callback)
                //接入动作完成后，请调用 release 方法释放 SDK 资源
                WbCloudFaceVerifySdk.getInstance().release()
            }
        }

        override fun onLoginFailed(error: WbFaceError?) {
            sdk.queryFaceResult(sdk.mFaceAuthCode, null, error, callback)
        }
    }

    /**
     * Listener for initSdk; it follows the same flow as AdvLoginListener and differs only in what
     * it logs.
     */
    private class SdkLoginListener(private val sdk: EsignSDK, private val callback: FaceVerifyCallback) : WbCloudFaceVerifyLoginListener {
        override fun onLoginFailed(error: WbFaceError?) {
            LogUtil.e("onLoginFailed ${error}")
            sdk.queryFaceResult(sdk.mFaceAuthCode, null, error, callback)
        }

        override fun onLoginSuccess() {
            LogUtil.e("onLoginSuccess")
            //登录成功后，通过 verifyResultListener 获取核身结果
            WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(sdk.mContext) {
                sdk.queryFaceResult(sdk.mFaceAuthCode, it, null, callback)
                //接入动作完成后，请调用 release 方法释放 SDK 资源
                WbCloudFaceVerifySdk.getInstance().release()
            }
        }

    }

    /**
     * Builds the SDK input bundle from the wake-up response, the matched license and mConfig, then
     * starts the basic or advanced SDK. It returns early when no license matches the mode.
     */
    private fun openCloudFaceService(wakeUpResponse: WakeUpResponse, callback: FaceVerifyCallback) {
        LogUtil.e(Thread.currentThread().toString())

        // 取渠道与人脸认证方式一致的最后一个授权
        val license = mAppSdkLicenseList?.lastOrNull { it != null && it.sdkChannel != null && it.sdkChannel == wakeUpResponse.faceAuthMode}
        LogUtil.e(license?.toString())
        val config = mConfig
        // Example: with channels BASIC, PLUS and PLUS and mode PLUS, lastOrNull picks the third
        // entry; if no channel matches, license is null and the SDK is not started.
        if (license == null) {
            return
        }

        if (config != null) {

            val bundle = Bundle()
            val faceContext = wakeUpResponse.faceContext
            // Face id, order number, nonce and user id come from faceContext, the ticket from the
            // wake-up response, and the app id and license key from the matched entry; a null
            // faceContext leaves those four null.
            val inputData = WbCloudFaceVerifySdk.InputData(faceContext?.faceId, faceContext?.orderNo, license.wbAppId, "1.0.0", faceContext?.nonce, faceContext?.userId, wakeUpResponse.ticket, FaceVerifyStatus.Mode.GRADE, license.appSdkLicense)

            LogUtil.e(inputData.toString())

            // The cloud SDK reads these entries by their string keys, so the key names must stay
            // exactly as written.
            bundle.putSerializable("inputData", inputData)
            bundle.putString("WBFaceVerifyLanguage", "zh-CN")

            // The landscape key is written only when the config asks for landscape.
            if (config.isLandScape) {
                bundle.putBoolean("isLandscape", true)
            }

            //设置自定义colorMode
            bundle.putString("colorMode", config.color)
            //设置录制视频开关
            bundle.putBoolean("videoUpload", config.isRecordVideo)
            //设置是否播放提示音
            bundle.putBoolean("playVoice", config.isPlayVoice)
            //设置动作间提示语
            if (config.tipLive.isNotEmpty()) {
                bundle.putString("customerTipsInLive", config.tipLive)
            }
            //设置上传时提示语
            if (config.tipUpload.isNotEmpty()) {
                bundle.putString("customerTipsInUpload", config.tipUpload)
            }
            if (config.longTip.isNotEmpty()) {
                bundle.putString("customerLongTip", config.longTip)
            }
            bundle.putString("compareType", config.compareType)

            // Only these two mode values start the SDK; because the license was matched on the
            // same mode, sdkChannel must use these values for a native run to happen.
            if (wakeUpResponse.faceAuthMode == "FACE_TECENT_SDK_BASIC") {
                //基础版SDK
                WbCloudFaceVerifySdk.getInstance().initSdk(mContext, bundle, SdkLoginListener(this, callback));
            } else if (wakeUpResponse.faceAuthMode == "FACE_TECENT_SDK_PLUS") {
                //高级版SDK
                WbCloudFaceVerifySdk.getInstance().initAdvSdk(mContext, bundle, AdvLoginListener(this, callback));
            }
        }
    }

    /**
     * As a fun interface, Kotlin callers can pass a lambda.
     */
    fun interface InitCallback {
        fun onInitResult(result: InitResponse)
    }

    fun interface FaceVerifyCallback {
        fun onFaceResult(result: FaceResultResponse)
    }

    /**
     * A plain interface; this class creates it as object expressions and stores them in
     * H5Activity.callback.
     */
    interface FaceH5VerifyCallback {
        fun onH5FaceResult()
    }

}
