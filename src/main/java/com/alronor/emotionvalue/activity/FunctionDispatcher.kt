/*
 * Adapts one two-argument function shape to many targets, picked once per instance by the integer
 * kind. Each invoke casts the untyped arguments to the types the chosen target expects and returns
 * its result, so a wrong argument type fails with a ClassCastException at call time. Kinds 0 to 22
 * forward to calls on activities, fragments, managers and utilities; kinds 23 to 27 and the
 * fallback work on coroutine contexts, pairs and equality.
 */
package com.alronor.emotionvalue.activity

import com.alronor.emotionvalue.activity.certificate.CreditEvaluationActivity
import com.alronor.emotionvalue.activity.login.AccountLoginActivity
import com.alronor.emotionvalue.activity.login.BindPhoneDialogActivity
import com.alronor.emotionvalue.activity.mine.CreditBillActivity
import com.alronor.emotionvalue.activity.order.OrderDetailActivity
import com.alronor.emotionvalue.bean.certificate.CertificationStatusResponse
import com.alronor.emotionvalue.bean.login.LoginResponse
import com.alronor.emotionvalue.fragment.MessageFragment
import com.alronor.emotionvalue.fragment.MineFragment
import com.alronor.emotionvalue.manager.OneLoginPreloadManager
import com.alronor.emotionvalue.network.RxUtil
import com.alronor.emotionvalue.network.monitor.NetworkMonitor
import com.alronor.emotionvalue.short_play.bean.ShortPlayConfig
import com.alronor.emotionvalue.short_play.utils.CsjUtils
import com.alronor.emotionvalue.short_play.view_model.ShortPlaySearchViewModel
import com.alronor.emotionvalue.utils.AlipayAuthUtil
import com.alronor.emotionvalue.utils.BindPhoneUtil
import com.alronor.emotionvalue.utils.RecordEventUtils
import com.alronor.emotionvalue.utils.WechatAuthUtil
import com.alronor.emotionvalue.viewmodel.LoginViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Two-argument callback that forwards to the target selected by [kind].
 */
class FunctionDispatcher(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * The kind never changes after construction, so an instance always takes the same branch; any
     * kind outside 0 to 27, negative ones included, falls to the else branch.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            0 -> {
                ChatActivity.ignoreMarkReadError(p0, p1 as String)
            }
            1 -> {
                MainActivity.saveShortPlayConfig(p0 as ShortPlayConfig, p1 as String)
            }
            2 -> {
                // Kinds 2, 3, 14 and 15 reverse the order: the second argument is the String and
                // the first is the Boolean.
                MainActivity.onLoginCsjResult(p1 as String, p0 as Boolean)
            }
            3 -> {
                MainActivity.onLogoutCsjResult(p1 as String, p0 as Boolean)
            }
            4 -> {
                CreditEvaluationActivity.onCertificationStatusReceived(p0 as CertificationStatusResponse, p1 as String)
            }
            5 -> {
                AccountLoginActivity.ignoreResponse(p0, p1 as String)
            }
            6 -> {
                BindPhoneDialogActivity.consumeBindData(p0, p1 as String)
            }
            7 -> {
                CreditBillActivity.onMarkReadSuccess(p0, p1 as String)
            }
            8 -> {
                OrderDetailActivity.onMarkReadSuccess(p0, p1 as String)
            }
            9 -> {
                MessageFragment.ignoreTwoArgs(p0, p1 as String)
            }
            10 -> {
                MineFragment.onCertificationDetailLoaded(p0 as CertificationStatusResponse, p1 as String)
            }
            11 -> {
                OneLoginPreloadManager.onCertifyIdPreloaded(p0 as String, p1 as String)
            }
            12 -> {
                // The first argument may be null, since it is cast to a nullable Int; the second
                // must be a Throwable.
                RxUtil.shouldRetry(p0 as Int?, p1 as Throwable)
            }
            13 -> {
                NetworkMonitor.compareByAvgResponseTime((p0 as Map.Entry<*, *>), (p1 as Map.Entry<*, *>))
            }
            14 -> {
                CsjUtils.onCsjResult(p1 as String, p0 as Boolean)
            }
            15 -> {
                CsjUtils.onDjxResult(p1 as String, p0 as Boolean)
            }
            16 -> {
                ShortPlaySearchViewModel.invokeAddHistoryCallback(p0, p1 as String)
            }
            17 -> {
                AlipayAuthUtil.ignoreLoginData(p0, p1 as String)
            }
            18 -> {
                BindPhoneUtil.ignoreBindResponse(p0, p1 as String)
            }
            19 -> {
                RecordEventUtils.onObjectResult(p0, p1 as String)
            }
            20 -> {
                WechatAuthUtil.handleLoginResponse((p0 as LoginResponse), p1 as String)
            }
            21 -> {
                WechatAuthUtil.ignoreData(p0, p1 as String)
            }
            22 -> {
                LoginViewModel.ignoreResult(p0, p1 as String)
            }
            // Type-checks both arguments and returns the first unchanged; a null first argument
            // fails the Boolean cast.
            23 -> {
                (p0 as Boolean).javaClass
                p1 as CoroutineContext.Element
                p0
            }
            // Adds the element to the accumulated context, as one step of a fold over a
            // CoroutineContext.
            24 -> {
                (p0 as CoroutineContext).plus(p1 as CoroutineContext.Element)
            }
            25 -> {
                // Pairs the arguments in order, first then second.
                p0 to p1
            }
            26 -> {
                // Structural equality, so two distinct but equal objects give true.
                p0 == p1
            }
            27 -> {
                // Each call returns the running count plus one, e.g. 4 gives 5; the element itself
                // is only type-checked.
                val intValue = p0 as Int
                p1 as CoroutineContext.Element
                intValue + 1
            }
            else -> {
                // Only ThreadContextElement instances change the accumulator; any other element
                // returns the first argument as is.
                val element = p1 as CoroutineContext.Element
                if (element !is ThreadContextElement<*>) {
                    p0
                } else {
                    // A null or non-Int accumulator counts as 1 and gives 2; 3 gives 4; an
                    // accumulator of 0 is replaced by the element itself.
                    val intValue = (p0 as? Int) ?: 1
                    if (intValue == 0) element else Integer.valueOf(intValue + 1)
                }
            }
        }
    }
}
