/*
 * Holds the lottery screen's state as pairs of private MutableLiveData and read-only LiveData,
 * filled by network calls made through RxManager. Each loader reads the user id, returns early
 * when there is none, sends a map with uid and channelId "001", and routes the response into its
 * LiveData and any error text into errorMessage. drawAward and refreshPrizeListForMatching also
 * hand their result to a callback. saveAwardRecord2 turns a draw response into request fields, and
 * after a save that counts as successful it reloads the user's points through loadUserIntegral.
 */
package com.alronor.emotionvalue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alronor.emotionvalue.bean.lottery.AwardRecordItem
import com.alronor.emotionvalue.bean.lottery.DrawAwardResponse
import com.alronor.emotionvalue.bean.lottery.LotteryConfigResponse
import com.alronor.emotionvalue.bean.lottery.PrizeItem
import com.alronor.emotionvalue.bean.signin.UserIntegralResponse
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.utils.CertificationHelper

class LotteryViewModel : ViewModel() {

    private val _lotteryConfig = MutableLiveData<LotteryConfigResponse?>()
    val lotteryConfig: LiveData<LotteryConfigResponse?> = _lotteryConfig

    private val _userIntegral = MutableLiveData<UserIntegralResponse?>()
    val userIntegral: LiveData<UserIntegralResponse?> = _userIntegral

    private val _awardRecords = MutableLiveData<List<AwardRecordItem>?>()
    val awardRecords: LiveData<List<AwardRecordItem>?> = _awardRecords

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    /**
     * Null until the first save; then true after a success or the duplicate-record error, and
     * false after any other error or after clearSaveAwardSuccess.
     */
    private val _saveAwardSuccess = MutableLiveData<Boolean?>()
    val saveAwardSuccess: LiveData<Boolean?> = _saveAwardSuccess

    /**
     * Written only by a successful drawAward, so it keeps the last winning response until the next
     * draw succeeds.
     */
    private val _winningObj = MutableLiveData<DrawAwardResponse?>()
    val winningObj: LiveData<DrawAwardResponse?> = _winningObj

    fun loadLotteryConfig() {
        // Without a user id no request is sent and every LiveData keeps its current value.
        val userId = UserDataManager.getUserId() ?: return

        val params = mapOf(
            "uid" to userId,
            "channelId" to "001"
        )

        (RxManager.getMethod()?.findDrawAwardConfig(params))?.requestWithLoading(
            isLoading = {
                _isLoading.value = it
            },
            onSuccess = { data, _ ->
                _lotteryConfig.value = data
            },
            onError = {
                _errorMessage.value = it
            }
        )
    }

    fun loadUserIntegral() {
        // The integral request runs only inside the certification callback when it reports true;
        // its loading callback is empty, so isLoading is left untouched by this call.
        val userId = UserDataManager.getUserId() ?: return

        // 检查用户认证状态，认证通过后才加载用户积分
        CertificationHelper.checkCertificationStatus({ isCertified ->
            if (isCertified) {
                val params = mapOf(
                    "uid" to userId,
                    "channelId" to "001"
                )
                (RxManager.getMethod()?.findUserIntegral(params))?.requestWithLoading(
                    isLoading = { /* 忽略加载状态 */
                    },
                    onSuccess = { data, _ ->
                        _userIntegral.value = data
                    },
                    onError = { error ->
                        _errorMessage.value = error
                    }
                )
            }
        })
    }

    /**
     * 重新拉取抽奖配置，更新 _lotteryConfig 并通过回调返回奖项列表 cjData。
     */
    fun refreshPrizeListForMatching(onResult: (List<PrizeItem>?) -> Unit) {
        // A missing user id answers the caller at once with null. If RxManager.getMethod() returns
        // null, the safe call skips the whole request and onResult is never invoked.
        val userId = UserDataManager.getUserId() ?: run {
            onResult(null)
            return
        }
        // The loading callback is empty, so a refresh does not touch isLoading, but a success
        // still replaces lotteryConfig for every observer.
        val params = mapOf(
            "uid" to userId,
            "channelId" to "001"
        )
        (RxManager.getMethod()?.findDrawAwardConfig(params))?.requestWithLoading(
            isLoading = { /* 刷新奖项列表时不显示 loading */
            },
            onSuccess = { response, _ ->
                _lotteryConfig.value = response
                onResult(response.cjData)
            },
            onError = {
                onResult(null)
            }
        )
    }

    /**
     * 调用抽奖接口，获取中奖信息。
     * 必要参数：uid（用户ID）、channelId（=001）
     * 成功后将 DrawAwardResponse 落库 _winningObj；失败时 _errorMessage。
     */
    fun drawAward(onResult: (DrawAwardResponse?) -> Unit) {
        // Same early null answer as refreshPrizeListForMatching. Errors are reported twice,
        // through errorMessage and through onResult(null).
        val userId = UserDataManager.getUserId() ?: run {
            onResult(null)
            return
        }
        val params = mapOf(
            "uid" to userId,
            "channelId" to "001"
        )
        (RxManager.getMethod()?.drawAward(params))?.requestWithLoading(
            isLoading = {
                _isLoading.value = it
            },
            onSuccess = { data, _ ->
                _winningObj.value = data
                onResult(data)
            },
            onError = {
                _errorMessage.value = it
                onResult(null)
            }
        )
    }

    companion object {
        /**
         * 保存抽奖记录接口返回"用户抽奖记录已领取或已放弃"时界面仍应显示成功。
         */
        private const val DUPLICATE_AWARD_RECORD_MSG = "用户抽奖记录已领取或已放弃"
    }

    /**
     * 保存抽奖记录到 saveUserAwardRecord2 接口。
     * 请求参数：uid、channelId、userAwardTitle(积分、优惠券时)、userAddressId(非空时)、status 及实体全部字段。
     * @param winningObj 抽奖接口返回的 DrawAwardResponse
     * @param codeValType 1=积分，2=优惠券，其他=三方权益
     * @param status 状态，默认 "01"，领取奖品或优惠券时为 "03"
     * @param userAddressId 收货地址ID，领取三方权益时传入，其他传空
     */
    fun saveAwardRecord2(
        winningObj: DrawAwardResponse,
        codeValType: Int,
        status: String = "01",
        userAddressId: String? = null
    ) {
        val userId = UserDataManager.getUserId() ?: return
        // For type 1 the title is the amount plus the points suffix: codeValTypeContent 50 gives
        // "50积分", and null gives "0积分". Type 2 prefers couponTitle, then userAwardTitle, then an
        // empty string.
        val userAwardTitle = when(codeValType){
            1 -> {
                "${winningObj.codeValTypeContent ?: 0}积分"
            }
            2 -> {
                winningObj.couponTitle?:winningObj.userAwardTitle?:""
            }
            else -> {
                winningObj.userAwardTitle?:""
            }
        }

        val gson = Gson()

        // A Gson round trip copies the response's serialized fields into a mutable map. Null
        // fields are left out under Gson's default settings, and numbers come back as Double. A
        // null parse result falls back to an empty map.
        val paramsMap = gson.fromJson<MutableMap<String, Any>>(
            gson.toJson(winningObj),
            object : TypeToken<MutableMap<String, Any>>() {}.type
        ) ?: mutableMapOf()

        // These puts come after the round trip, so they replace any response fields with the same
        // key.
        paramsMap["uid"] = userId
        paramsMap["channelId"] = "001"
        paramsMap["status"] = status
        // 积分、优惠券提供 userAwardTitle
        if (codeValType == 1 || codeValType == 2) {
            // For other types this branch is skipped, so userAwardTitle is whatever the serialized
            // response already carried, or absent.
            paramsMap["userAwardTitle"] = userAwardTitle
        }
        // userAddressId 非空时才传
        userAddressId?.takeIf { it.isNotEmpty() }?.let {
            paramsMap["userAddressId"] = it
        }
        (RxManager.getMethod()?.saveUserAwardRecord2(paramsMap))?.requestWithLoading(
            isLoading = {
                _isLoading.value = it
            },
            onSuccess = { _, _ ->
                _saveAwardSuccess.value = true
                loadUserIntegral()
            },
            onError = { error ->
                if (error.contains(DUPLICATE_AWARD_RECORD_MSG)) {
                    // The error text is matched as a substring. An already claimed or abandoned
                    // record is treated like a fresh save, so the points are reloaded.
                    _saveAwardSuccess.value = true
                    loadUserIntegral()
                } else {
                    // Only this branch sets errorMessage for a failed save.
                    _saveAwardSuccess.value = false
                    _errorMessage.value = error
                }
            }
        )
    }

    /**
     * Success replaces awardRecords with the server list as it arrives, and that list may be null.
     */
    fun loadAwardRecords() {
        val userId = UserDataManager.getUserId() ?: return

        val params = mapOf(
            "uid" to userId,
            "channelId" to "001"
        )

        (RxManager.getMethod()?.findUserAwardRecord(params))?.requestWithLoading(
            isLoading = {
                _isLoading.value = it
            },
            onSuccess = { data, _ ->
                _awardRecords.value = data
            },
            onError = {
                _errorMessage.value = it
            }
        )
    }

    fun clearError() {
        // Setting null lets observers tell a cleared state from a new message.
        _errorMessage.value = null
    }

    fun clearSaveAwardSuccess() {
        // Resets to false rather than back to the initial null, so observers receive false after a
        // clear.
        _saveAwardSuccess.value = false
    }
}
