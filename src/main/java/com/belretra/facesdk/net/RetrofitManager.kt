/*
 * Builds an OkHttp client and a Retrofit service at init and keeps the service; reading it before
 * init throws, and a second init replaces it. The static functions are request, response and
 * host-check steps in OkHttp's signatures, callable from Java. Each FaceService call names its URL
 * per request, with a Gson-written JSON body.
 */
package com.belretra.facesdk.net

import android.content.Context
import com.belretra.facesdk.net.request.CheckRequest
import com.belretra.facesdk.net.request.FaceResultRequest
import com.belretra.facesdk.net.request.WakeUpFaceRequest
import com.belretra.facesdk.net.response.FaceResultResponse
import com.belretra.facesdk.net.response.WakeUpResponse
import com.belretra.facesdk.utils.LogUtil
import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * The face SDK's HTTP client. init points it at a host; each call names its full URL. Answers are
 * BaseDTO envelopes that RxErrorHandlingFactory unwraps into their data or a BaseException.
 */
object RetrofitManager {

    lateinit var service: FaceService
        private set

    @JvmStatic
    fun init(context: Context, baseUrl: String) {
        // Connect and read each time out after 15 seconds; interceptors run in the order added, so
        // the one built with 0 sees the request first.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(RetrofitInterceptor(0))
            .addInterceptor(RetrofitInterceptor(1))
            .hostnameVerifier(SslHostnameVerifier(0))
            .build()
        service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxErrorHandlingFactory(RxJava2CallAdapterFactory.create()))
            .build()
            .create(FaceService::class.java)
        LogUtil.e("RetrofitManager init ${context.packageName} $baseUrl")
    }

    @JvmStatic
    fun interceptRequest(chain: Interceptor.Chain): Response {
        // header replaces any Content-Type already set rather than adding a second one.
        val request = chain.request().newBuilder().header("Content-Type", "application/json").build()
        LogUtil.e("request: ${request.method} ${request.url}")
        return chain.proceed(request)
    }

    @JvmStatic
    fun interceptResponse(chain: Interceptor.Chain): Response {
        // response.request is the request that produced this response, so after a redirect the
        // final URL is logged.
        val response = chain.proceed(chain.request())
        LogUtil.e("response: ${response.code} ${response.request.url}")
        return response
    }

    @JvmStatic
    fun verifyHost(host: String?, session: SSLSession?): Boolean {
        // Defers to the platform's default check that the certificate matches the host; false
        // makes OkHttp refuse the connection.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
    }

    interface FaceService {
        /** Licence check: the data is the answer encrypted with the SDK key. */
        @POST
        fun check(@Url url: String, @Body body: CheckRequest): Observable<String>

        @POST
        fun wakeupFace(@Url url: String, @Body body: WakeUpFaceRequest): Observable<WakeUpResponse>

        @POST
        fun faceResult(@Url url: String, @Body body: FaceResultRequest): Observable<FaceResultResponse>
    }
}
