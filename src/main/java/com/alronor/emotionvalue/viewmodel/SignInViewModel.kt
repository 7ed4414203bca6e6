/*
 * Holds the state of the sign-in screen and fetches it through `RxManager` requests, publishing
 * the results as LiveData for the UI to observe. `loadSignInData` starts three refreshes: points
 * (only for certified users), the calendar with the activity point values, and the activity list.
 * A successful `doSign` runs that same refresh. When `isClaimPoints` is set, a successful points
 * load chains into `browseCategoryForPoints`. That call clears the flag and reloads points after a
 * short delay. The two private flags come only from those two methods and decide whether a
 * "browse" click opens the main screen.
 */
package com.alronor.emotionvalue.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.activity.mine.LotteryActivity
import com.alronor.emotionvalue.activity.mine.PointsMallActivity
import com.alronor.emotionvalue.bean.signin.SignActivityItem
import com.alronor.emotionvalue.bean.signin.SignDayItem
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.popup.SignRecordPopup
import com.alronor.emotionvalue.utils.CertificationHelper
import com.alronor.emotionvalue.utils.RequestParamsUtils
import com.alronor.emotionvalue.utils.common.ActivityStartManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SignInViewModel : ViewModel() {

    /** 加载用户积分成功后是否自动领取浏览频道积分 */
    var isClaimPoints: Boolean = false

    /** 积分活动是否已开启（loadUserIntegral 后更新） */
    private var integralActivityIsOpen: Boolean = false

    /** 用户今日是否已领取浏览频道积分（loadUserIntegral 后更新） */
    private var userCategoryIsReceived: Boolean = false

    // 签到主页数据
    private val _currentPoints = MutableLiveData<Int>()
    /**
     * Falls back to 0 when the user is not certified, when the request fails, or when the server
     * omits the field.
     */
    val currentPoints: LiveData<Int> = _currentPoints

    private val _signDays = MutableLiveData<Int>()
    val signDays: LiveData<Int> = _signDays

    private val _tomorrowPoints = MutableLiveData<Int>()
    val tomorrowPoints: LiveData<Int> = _tomorrowPoints

    private val _activityList = MutableLiveData<List<SignActivityItem>>()
    /**
     * `updateActivityList` always publishes the same four entries in a fixed order, so only their
     * point labels change.
     */
    val activityList: LiveData<List<SignActivityItem>> = _activityList

    // 签到日历数据
    private val _calendarList = MutableLiveData<List<SignDayItem>>()
    val calendarList: LiveData<List<SignDayItem>> = _calendarList

    // 活动积分值（由 loadSignDayAward 更新，updateActivityList 读取）
    private val _inviteIntegral = MutableLiveData<Int>()
    /**
     * Written only by `loadSignDayAward`. Its current value is read synchronously by
     * `updateActivityList`, not through observers.
     */
    val inviteIntegral: LiveData<Int> = _inviteIntegral

    private val _browseIntegral = MutableLiveData<Int>()
    val browseIntegral: LiveData<Int> = _browseIntegral

    // 签到结果
    private val _signResult = MutableLiveData<Result<String>>()
    /**
     * A success carries a fixed message, while a failure wraps the error string in an `Exception`.
     */
    val signResult: LiveData<Result<String>> = _signResult

    /**
     * 处理手动签到
     */
    fun doSign() {
        // With no request interface the call returns silently, so `signResult` is not posted and
        // no toast appears.
        val method = RxManager.getMethod() ?: return
        val disposable = method.clickSign(emptyMap())
        disposable.request(
            { _, _ ->
                _signResult.value = Result.success("签到成功")
                Toaster.show("签到成功")
                // A successful sign changes points, streak and calendar, so all three parts of the
                // screen are reloaded.
                loadSignInData()
                LogUtils.d("签到成功")
            },
            { error ->
                LogUtils.e("签到失败：$error")
                _signResult.value = Result.failure(Exception(error))
                Toaster.show(error)
            }
        )
    }

    /**
     * Both loads are asynchronous, so `loadActivityList` publishes first with whatever point
     * values are cached, or 0 on first use. The list is rebuilt once `loadSignDayAward` returns.
     */
    fun loadSignInData() {
        loadUserIntegral()
        loadSignDayAward()
        loadActivityList()
    }

    /**
     * 加载用户积分数据
     * 仅在用户已认证时请求积分接口
     */
    fun loadUserIntegral() {
        val method = RxManager.getMethod() ?: return
        // Without a user id nothing is posted, so earlier values stay on screen.
        val uid = UserDataManager.getUserId() ?: return

        // The points request is sent only inside this callback, after certification is known.
        CertificationHelper.checkCertificationStatus({ isCertified ->
            if (!isCertified) {
                // 非认证用户不调用积分接口，直接清空积分相关数据
                LogUtils.d("loadUserIntegral - 用户未认证，跳过加载积分")
                _currentPoints.value = 0
                _signDays.value = 0
                _tomorrowPoints.value = 0
                return@checkCertificationStatus
            }

            // Uses the same parameters as `browseCategoryForPoints`.
            val params = mapOf("uid" to uid, "channelId" to "001")
            val disposable = method.findUserIntegral(params)

            disposable.request(
                { data, _ ->
                    _currentPoints.value = data.userIntegral ?: 0
                    _signDays.value = data.continuousSignInDays ?: 0
                    _tomorrowPoints.value = data.nextDayIntegral ?: 0
                    // 保存积分活动开关及今日领取状态
                    integralActivityIsOpen = data.integralActivityIsOpen ?: false
                    userCategoryIsReceived = data.userCategoryIsReceived
                    LogUtils.d("加载用户积分成功: ${data.userIntegral}")
                    // 需要自动领取时，获取每日浏览积分
                    if (isClaimPoints) {
                        if (!userCategoryIsReceived) {
                            browseCategoryForPoints()
                        } else {
                            Toaster.show("您已领取今日浏览积分，请明天再来哦！")
                        }
                    }
                },
                { error ->
                    LogUtils.e("加载用户积分失败：$error")
                    // On failure the two private flags keep their previous values; only the
                    // visible numbers are reset.
                    _currentPoints.value = 0
                    _signDays.value = 0
                    _tomorrowPoints.value = 0
                }
            )
        })
    }

    /**
     * 处理活动项点击
     */
    fun handleActivityClick(
        type: String,
        context: Context
    ) {
        // Any other type string falls through and does nothing.
        when (type) {
            // 邀请好友 → 跳转积分商城
            "invite" -> {
                ActivityStartManager.startActivity(context, PointsMallActivity::class.java)
            }
            // 浏览频道 → 跳转 MainActivity 并带上签到来源标记
            "browse" -> {
                // 积分活动未开启，提示并返回
                if (!integralActivityIsOpen) {
                    Toaster.show("积分活动未开始")
                    return
                }
                // 用户今日已领取，提示并返回
                if (userCategoryIsReceived) {
                    Toaster.show("您已领取今日浏览积分，请明天再来哦！")
                    return
                }
                // The flags clear the existing task, so `MainActivity` becomes the new root. The
                // trailing arguments are passed as key/value extras.
                ActivityStartManager.startActivity(
                    context, MainActivity::class.java,
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    false,
                    "tab", 0,
                    "signIn", 10
                )
            }
            // 抽奖赢积分 → 跳转抽奖页面
            "lottery" -> {
                LotteryActivity.open(context)
            }
            // 购物得积分 → 跳转 MainActivity 第 0 个 tab 并关闭当前页
            "shop" -> {
                ActivityStartManager.startActivity(
                    context, MainActivity::class.java,
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    false,
                    "tab", 0
                )
                (context as? Activity)?.finish()
            }
        }
    }

    /**
     * 浏览频道增加积分
     * 调用 lookCategoryAddIntegral 接口，成功后刷新用户积分
     */
    fun browseCategoryForPoints() {
        val method = RxManager.getMethod() ?: return
        val uid = UserDataManager.getUserId() ?: return
        val params = mapOf("uid" to uid, "channelId" to "001")
        val disposable = method.lookCategoryAddIntegral(params)

        disposable.request(
            { _, _ ->
                Toaster.show("获取积分成功")
                // 领取成功后标记今日已领取，并清除触发标志
                userCategoryIsReceived = true
                isClaimPoints = false
                // 延迟 100ms 后刷新用户积分
                viewModelScope.launch {
                    delay(100)
                    loadUserIntegral()
                }
            },
            { error ->
                LogUtils.e("浏览频道获取积分失败：$error")
            }
        )
    }

    /**
     * 加载签到日历数据及活动积分
     */
    private fun loadSignDayAward() {
        val method = RxManager.getMethod() ?: return

        val disposable = method.findSignDayAward(RequestParamsUtils.getBaseParams())

        disposable.request(
            { data, rawJson ->
                LogUtils.d("findSignDayAward 原始响应: $rawJson")
                LogUtils.d("findSignDayAward qdData: ${data.qdData}")
                // A null list becomes empty, which `showSignRecordDialog` treats as "not loaded
                // yet".
                _calendarList.value = data.qdData ?: emptyList()
                // 保存活动积分，供 updateActivityList 使用
                _inviteIntegral.value = data.friendIntegralNum ?: 0
                _browseIntegral.value = data.categoryIntegralNum ?: 0
                // 使用最新积分值更新活动列表
                updateActivityList()
                LogUtils.d("加载签到奖励成功，共${data.qdData?.size}天，calendarList=${_calendarList.value?.size}")
            },
            { error ->
                LogUtils.e("加载签到奖励失败：$error")
                // 积分活动未开始时不弹 Toast，其他错误提示用户
                if (!error.contains("积分活动未开始")) {
                    Toaster.show("加载签到奖励失败")
                }
                // Clearing the list makes the next `showSignRecordDialog` call fetch again. The
                // integral values keep their last values.
                _calendarList.value = emptyList()
                updateActivityList()
            }
        )
    }

    /**
     * 加载签到奖励并在成功后弹出日历弹窗
     */
    private fun loadSignDayAwardAndShowDialog(context: Context) {
        val method = RxManager.getMethod() ?: return

        val disposable = method.findSignDayAward(RequestParamsUtils.getBaseParams())

        disposable.request(
            { data, _ ->
                val calendarList = data.qdData ?: emptyList()
                // Only an explicit `true` counts. For example, `signIn` values of `[true, null,
                // false, true]` give 2.
                val signDaysCount = calendarList.count { it.signIn == true }

                // Caches the list so later dialog requests skip the network.
                _calendarList.value = calendarList
                LogUtils.d("加载签到奖励成功并显示弹窗，共${calendarList.size}天，已签到${signDaysCount}天")

                showPopup(context, signDaysCount, calendarList)
            },
            { error ->
                LogUtils.e("加载签到奖励失败：$error")
            }
        )
    }

    /**
     * 显示签到记录弹窗
     */
    fun showSignRecordDialog(context: Context) {
        // Uses the list cached by either calendar load.
        val calendarList = _calendarList.value ?: emptyList()
        LogUtils.d("显示签到记录弹窗，数据量: ${calendarList.size}")

        // An empty cache means not loaded, or cleared by a failure. The dialog then appears only
        // if the fetch succeeds, and a failure shows nothing to the user.
        if (calendarList.isEmpty()) {
            loadSignDayAwardAndShowDialog(context)
        } else {
            val signDaysCount = calendarList.count { it.signIn == true }
            showPopup(context, signDaysCount, calendarList)
        }
    }

    private fun showPopup(context: Context, signDaysCount: Int, calendarList: List<SignDayItem>) {
        val popup = SignRecordPopup(context, signDaysCount, calendarList)
        // `SignRecordPopup` is shown through `XPopup`'s custom-popup builder, using the caller's
        // context.
        XPopup.Builder(context).asCustom(popup).show()
    }

    /**
     * 加载活动列表
     * 活动积分值由 loadSignDayAward 成功后通过 updateActivityList 更新
     */
    private fun loadActivityList() {
        // Has no request of its own. It only publishes the list built from the cached integral
        // values.
        updateActivityList()
    }

    /**
     * 使用最新积分值构建活动列表并发布到 LiveData
     */
    private fun updateActivityList() {
        // Both values are 0 until `loadSignDayAward` has succeeded, so the first build shows "+0".
        val inviteIntegral = _inviteIntegral.value ?: 0
        val browseIntegral = _browseIntegral.value ?: 0

        // The lottery and shop entries pass null for the points text. The shop entry also passes
        // an extra `true` argument.
        val activities = listOf(
            SignActivityItem(
                "invite",
                "邀请好友",
                "邀请好朋友一起买,一起省",
                "+$inviteIntegral",
                "去看看"
            ),
            SignActivityItem(
                "browse",
                "浏览频道10秒",
                "万人爆品,天天必要买",
                "+$browseIntegral",
                "去看看"
            ),
            SignActivityItem(
                "lottery",
                "抽奖赢积分",
                "最高可得200元无门槛券",
                null,
                "去抽奖"
            ),
            SignActivityItem(
                "shop",
                "购物得积分",
                "购物赚积分,积分抵扣",
                null,
                "去看看",
                true
            )
        )
        // Replaces the whole list each time, so observers always receive all four entries.
        _activityList.value = activities
    }
}
