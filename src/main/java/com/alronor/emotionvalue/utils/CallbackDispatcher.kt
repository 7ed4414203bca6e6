/*
 * Bundles several two-argument callbacks into one function object. The selector fixed at
 * construction decides which call invoke makes, and target is the receiver of that call. Selectors
 * 0 to 9 cast target, arg1 and arg2 to the types their handler takes, forward them, and return the
 * handler's result. Any other selector runs a coroutine-context check against a SafeCollector. The
 * file-level suppression lets this code reach internal kotlinx.coroutines members such as
 * collectContext and transitiveCoroutineParent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alronor.emotionvalue.utils

import android.widget.TextView
import com.alronor.emotionvalue.bean.agreement.BusinessContractResponse
import com.alronor.emotionvalue.bean.home.BalanceInfo
import com.alronor.emotionvalue.bean.login.SmsCodeResponse
import com.alronor.emotionvalue.bean.settings.CompanyInfo
import com.alronor.emotionvalue.bean.signin.UserIntegralResponse
import com.alronor.emotionvalue.viewmodel.ClassifiedViewModel
import com.alronor.emotionvalue.viewmodel.CompanyInfoViewModel
import com.alronor.emotionvalue.viewmodel.FootprintViewModel
import com.alronor.emotionvalue.viewmodel.HtmltextWebViewModel
import com.alronor.emotionvalue.viewmodel.InvoiceApplyViewModel
import com.alronor.emotionvalue.viewmodel.PointsDetailViewModel
import com.alronor.emotionvalue.viewmodel.PointsMallListViewModel
import com.alronor.emotionvalue.viewmodel.QuotaManagementViewModel
import com.alronor.emotionvalue.viewmodel.ReportViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent

class CallbackDispatcher(
    val target: Any,
    val selector: Int
) : (Any?, Any?) -> Any? {

    /**
     * The casts are not checked against the selector: if target or an argument has another type,
     * the cast throws ClassCastException, and a null arg2 fails the non-null cast in every branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (selector) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                BindPhoneUtil.onSmsCodeSent(target as TextView, arg1 as SmsCodeResponse, arg2 as String)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                ClassifiedViewModel.onCategoryListLoaded(target as ClassifiedViewModel, arg1 as List<*>, arg2 as String)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                CompanyInfoViewModel.onQueryDetailSuccess(target as CompanyInfoViewModel, arg1 as CompanyInfo, arg2 as String)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                FootprintViewModel.onFootprintListLoaded(target as FootprintViewModel, arg1 as List<*>, arg2 as String)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                HtmltextWebViewModel.onDataLoaded(target as HtmltextWebViewModel, arg1 as BusinessContractResponse, arg2 as String)
            }
            5 -> {
                // arg1 is forwarded without a cast here and for selector 9, so any value, null
                // included, reaches the handler.
                @Suppress("UNCHECKED_CAST")
                InvoiceApplyViewModel.onApplyInvoiceSuccess(target as InvoiceApplyViewModel, arg1, arg2 as String)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                PointsDetailViewModel.onUserIntegralLoaded(target as PointsDetailViewModel, arg1 as UserIntegralResponse, arg2 as String)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                PointsMallListViewModel.onProductListLoaded(target as PointsMallListViewModel, arg1 as List<*>, arg2 as String)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                QuotaManagementViewModel.onShopListLoaded(target as QuotaManagementViewModel, arg1 as BalanceInfo, arg2 as String)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                ReportViewModel.onSubmitSuccess(target as ReportViewModel, arg1, arg2 as String)
            }
            else -> {
                // 校验发射时的协程上下文与收集时的一致，返回匹配的元素数
                val collector = target as SafeCollector<*>
                // Shaped as one step of a fold over the emission context: arg1 is the count
                // carried so far, arg2 is the current element, and the returned count feeds the
                // next step.
                var count = arg1 as Int
                val element = arg2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                // A non-Job element must be the very same instance the collector holds under that
                // key; identity is compared, not equality.
                if (key !== Job.Key) {
                    if (element !== collectElement) {
                        // Int.MIN_VALUE poisons the total. Later matches only add a few, giving
                        // for example MIN_VALUE + 2 after two more, so the result stays far below
                        // any real element count.
                        count = Int.MIN_VALUE
                    } else {
                        count++
                    }
                } else {
                    val collectJob = collectElement as Job?
                    val emissionParentJob = (element as Job).transitiveCoroutineParent(collectJob)
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job counts only when the collector's context has one, so with no Job on
                    // either side the count is unchanged.
                    if (collectJob != null) {
                        count++
                    }
                }
                count
            }
        }
    }
}
