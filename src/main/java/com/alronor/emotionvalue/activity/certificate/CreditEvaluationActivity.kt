/*
 * Runs the credit evaluation wait: it reads a wait time and a CertificationRequest, then starts
 * the certification call and a spinning countdown at the same time. When the countdown finishes it
 * queries the real credit and opens ApprovalResultActivity as a success or failure, then sets
 * RESULT_OK and finishes. A successful certification stores the returned uid and then fetches and
 * saves the certification status. A certification error shows a toast and finishes immediately,
 * which cancels the timer in onDestroy, so no credit query runs. Back presses are refused until
 * the countdown text reads "0".
 */
package com.alronor.emotionvalue.activity.certificate

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.certificate.CertificationRequest
import com.alronor.emotionvalue.bean.certificate.CertificationResponse
import com.alronor.emotionvalue.bean.user.UserCreditResponse
import com.alronor.emotionvalue.databinding.ActivityCreditEvaluationBinding
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading

/**
 * 额度评估页面
 * 倒计时结束后查询额度结果并跳转到申请结果页面
 */
class CreditEvaluationActivity : BaseActionbarActivity<ActivityCreditEvaluationBinding>() {

    /**
     * If the intent has no wait time, this default of 10 seconds is used.
     */
    private var waitTime: Int = 10
    private var data: CertificationRequest? = null
    private var isEvaluationComplete = false
    private var countDownTimer: CountDownTimer? = null

    companion object {
        private const val WAIT_TIME = "wait_time"
        private const val DATA = "data"
        /**
         * This constant is public so the launching activity can match the result returned by
         * startActivityForResult.
         */
        const val REQUEST_CODE = 1

        // 倒计时间隔
        private const val COUNTDOWN_INTERVAL = 1000L

        /**
         * 打开额度评估页面
         * @param activity 当前 Activity
         * @param waitTime 等待时间（秒）
         * @param data 认证请求数据
         */
        @JvmStatic
        fun open(activity: Activity, waitTime: Int, data: CertificationRequest) {
            val intent = Intent(activity, CreditEvaluationActivity::class.java).apply {
                putExtra(WAIT_TIME, waitTime)
                putExtra(DATA, data)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun getViewBinding() = ActivityCreditEvaluationBinding.inflate(layoutInflater)

    override fun initView() {
        initActionbar("申请额度")
        // A missing extra keeps the current value, which is the default of 10.
        waitTime = intent.getIntExtra(WAIT_TIME, waitTime)
        // 使用兼容版本的获取方式（API 33 之前版本）
        @Suppress("DEPRECATION")
        data = intent.getSerializableExtra(DATA) as CertificationRequest?
        data?.let {
            // The countdown does not wait for certification, and the later credit query runs when
            // the timer ends whether or not certification has answered.
            certificationAuth()
            startCountdown()
        } ?: run {
            // 如果没有数据，直接返回
            finish()
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        binding.llEvaluating.visibility = View.VISIBLE
        // 启动圆环旋转动画
        startRotateAnimation()

        // 使用本地倒计时
        countDownTimer = object : CountDownTimer(waitTime * 1000L, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value, so a first tick at 9999 ms shows "9", and a
                // last tick under one second shows "0".
                val secondsRemaining = (millisUntilFinished / 1000).toInt()
                binding.tvCountdown.text = secondsRemaining.toString()
            }

            override fun onFinish() {
                // Setting "0" is also what lets onBackPressed allow leaving the screen.
                binding.tvCountdown.text = "0"
                // 停止旋转动画
                binding.ivRotate.clearAnimation()
                // 查询额度结果
                checkEvaluationResult()
            }
        }.start()
    }

    /**
     * 启动圆环旋转动画
     */
    private fun startRotateAnimation() {
        // The pivot sits at the image centre, so the ring spins in place.
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 3000  // 3秒转一圈
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()  // 匀速旋转
        }
        binding.ivRotate.startAnimation(animation)
    }

    private fun certificationAuth() {
        val method = RxManager.method
        if (method != null) {
            // data!! holds here because this method is only called inside data?.let; if method or
            // the observable is null, no request is made and the countdown continues.
            method.certificationAuth(data!!)?.requestWithLoading(
                { },
                { data, message -> onCertificationSuccess(data, message) },
                { error -> onCertificationError(error) },
                false
            )
        }
    }

    /**
     * The uid is saved before updateCertificationStatus runs because that method reads it back
     * through getUserId and returns early if none is stored.
     */
    fun onCertificationSuccess(data: CertificationResponse, message: String) {
        LogUtils.d("Certification success: $data")
        LogUtils.d("isPass: ${data.isPass}, reason: ${data.reason}")
        data.uid?.let { UserDataManager.saveUserId(it) }
        updateCertificationStatus()
    }

    /**
     * Finishing here skips setResult, so the caller receives the default cancelled result.
     */
    fun onCertificationError(error: String) {
        Toaster.show(error)
        finish()
    }

    /**
     * 检查额度评估结果
     */
    private fun checkEvaluationResult() {
        val method = RxManager.method
        if (method == null) {
            LogUtils.e("获取 RxManager.getMethod() 失败")
            // Even when the request interface is missing, the user still lands on the failure
            // page.
            ApprovalResultActivity.open(this, false)
            setResult(RESULT_OK)
            finish()
            return
        }
        val observable = method.queryRealCredit()
        observable.requestWithLoading(
            { },
            { data, message -> onCreditQuerySuccess(data, message) },
            { error -> onCreditQueryError(error) },
            false
        )
    }

    fun onCreditQuerySuccess(data: UserCreditResponse, message: String) {
        LogUtils.d("查询真实额度成功: $data")
        val balaceCredit = data.balaceCredit
        // For example, "5000" opens the success page showing "5,000.00", while null, "", "0" or
        // "0.00" opens the failure page.
        if (!balaceCredit.isNullOrEmpty() && balaceCredit != "0" && balaceCredit != "0.00") {
            ApprovalResultActivity.open(this, true, balaceCredit)
        } else {
            ApprovalResultActivity.open(this, false)
        }
        // RESULT_OK is sent for both outcomes and for query errors, so the caller cannot tell them
        // apart by result code.
        setResult(RESULT_OK)
        finish()
    }

    fun onCreditQueryError(error: String) {
        LogUtils.e("查询真实额度失败: $error")
        Toaster.show(error)
        ApprovalResultActivity.open(this, false)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * 认证成功后更新认证状态
     * 获取用户ID，查询认证状态并保存
     */
    private fun updateCertificationStatus() {
        val method = RxManager.method
        val userId = UserDataManager.getUserId()
        if (userId == null) {
            return
        }

        // Only a success handler is passed, so nothing here reacts if the status request fails.
        val observable = method!!.getCertificationStatus(userId)
        observable?.requestWithLoading(
            { },
            { data, _ ->
                LogUtils.d("=== Certification Status Response ===")
                LogUtils.d("idCard: " + data.idCard)
                LogUtils.d("idCardFrontUrl: " + data.idCardFrontUrl)
                LogUtils.d("idCardBackUrl: " + data.idCardBackUrl)
                LogUtils.d("userName: " + data.userName)
                LogUtils.d("isReceive: " + data.isReceive)
                // 身份证号及正反面照片均存在时视为已认证
                val checkResult = !data.idCard.isNullOrEmpty() &&
                    !data.idCardFrontUrl.isNullOrEmpty() &&
                    !data.idCardBackUrl.isNullOrEmpty()
                LogUtils.d("Calculated checkResult: $checkResult")
                // A user counts as certified only when the ID number and both photo URLs are
                // non-empty, and a null isReceive is stored as 0.
                UserDataManager.saveCertificationStatus(checkResult)
                UserDataManager.saveIdCard(data.idCard)
                UserDataManager.saveUserName(data.userName)
                UserDataManager.saveIsReceive(data.isReceive ?: 0)
                LogUtils.d("=== Certification status saved to UserDataManager ===")
                LogUtils.d("Verify saved value: " + UserDataManager.getCertificationStatus())
            }
        )
    }

    override fun onBackPressed() {
        // 如果评估未完成，不允许返回
        if (binding.tvCountdown.text != "0") {
            Toaster.show("请等待评估完成")
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling prevents onFinish from firing after destroy, which would otherwise query the
        // credit and open a result page from a finished activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
