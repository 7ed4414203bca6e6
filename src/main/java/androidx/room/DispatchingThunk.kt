/*
 * Wraps a three-value deferred call as a Function0 so it can later run with no arguments. The
 * selector sits third in the constructor, between the second and third values, and invoke returns
 * the selected callee's result.
 */
package androidx.room

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.filament.gltfio.FilamentAsset
import com.google.android.filament.utils.h1_2
import com.alronor.emotionvalue.activity.order.OrderDetailActivity
import com.alronor.emotionvalue.bean.order.OrderDetailResponse
import com.alronor.emotionvalue.bean.order.OrderItem
import com.alronor.emotionvalue.fragment.mine.OrderListFragment
import com.alronor.emotionvalue.helper.AlipayAuthHelper
import com.alronor.emotionvalue.network.ext.RxExtensionsKt
import com.alronor.emotionvalue.utils.BindPhoneUtil

import kotlin.jvm.internal.Ref

/**
 * No-argument callback that forwards its three captured values to the call selected by [kind].
 */
class DispatchingThunk(
    val first: Any?,
    val second: Any?,
    val kind: Int,
    val third: Any?,
) : Function0<Any?> {

    /**
     * Every branch except kind 1 uses nullable casts, so nulls reach the callee; kind 1 casts all
     * three values to non-null types and throws NullPointerException on a null. Kinds above 5 or
     * below 0 fall to the last branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> BaseRoomConnectionManager.DriverWrapper.a(
                first as BaseRoomConnectionManager?,
                second as BaseRoomConnectionManager.DriverWrapper?,
                third as String?
            )
            1 -> {
                // Stores the number of renderables popped from the asset and reports whether any were left.
                val counter = first as Ref.IntRef
                // The count is written into the shared IntRef before the comparison, so the holder
                // of that box can read the number after invoke even though only a Boolean is
                // returned.
                counter.element = (second as FilamentAsset).popRenderables((third as h1_2).A)
                counter.element != 0
            }
            2 -> OrderDetailActivity.onOrderAction(
                first as OrderDetailActivity?,
                second as OrderDetailResponse?,
                third as String?
            )
            3 -> OrderListFragment.onOrderAction(first as OrderListFragment?, second as OrderItem?, third as String?)
            4 -> AlipayAuthHelper.launchAuth(first as Activity?, second as Function0<*>?, third as Function1<*, *>?)
            5 -> RxExtensionsKt.showLoadingDialog(first as Activity?, second as Ref.ObjectRef<*>?, third as String?)
            else -> BindPhoneUtil.attachContentView(
                first as Ref.ObjectRef<*>?,
                second as FrameLayout?,
                third as ViewGroup?
            )
        }
    }
}
