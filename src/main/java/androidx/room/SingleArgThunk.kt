/*
 * Wraps a single captured value and a selector as a Function0, so a one-argument static call can
 * be deferred and later run with no arguments. Kinds 0 to 4 forward to Room and SQLite helpers.
 * Kinds 5 to 13 and the last branch call an action on an activity, fragment or popup, and kinds 14
 * and 15 forward a stored callback or Ref box.
 */
package androidx.room

import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import com.alronor.emotionvalue.activity.ProductDetailActivity
import com.alronor.emotionvalue.activity.order.OrderSearchActivity
import com.alronor.emotionvalue.activity.report.ReportActivity
import com.alronor.emotionvalue.activity.test.PhotoPickerDemoActivity
import com.alronor.emotionvalue.activity.test.PhotoPickerDemoActivity2
import com.alronor.emotionvalue.fragment.WishlistFragment
import com.alronor.emotionvalue.fragment.home.HomeFragment
import com.alronor.emotionvalue.fragment.home.HomeMallFragment
import com.alronor.emotionvalue.fragment.home.RecommendPageFragment
import com.alronor.emotionvalue.helper.AlipayAuthHelper
import com.alronor.emotionvalue.network.ext.RxExtensionsKt
import com.alronor.emotionvalue.popup.CertificationReminderPopup

import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

/**
 * No-argument callback that forwards [target] to the call selected by [kind].
 */
class SingleArgThunk(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Invoke returns whatever the selected callee returns. Each cast is nullable, so a null target
     * reaches the callee, while a target of another type throws ClassCastException. Any kind other
     * than 0 to 15 reaches the final branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> RoomDatabase.d(target as Runnable?)
            1 -> RoomDatabase.b(target as Callable<*>?)
            2 -> SharedSQLiteStatement.a(target as SharedSQLiteStatement?)
            3 -> AndroidSQLiteDriverConnectionPool.a(target as AndroidSQLiteDriverConnectionPool?)
            4 -> FrameworkSQLiteOpenHelper.a(target as FrameworkSQLiteOpenHelper?)
            5 -> ProductDetailActivity.runAction(target as ProductDetailActivity?)
            6 -> OrderSearchActivity.runAction(target as OrderSearchActivity?)
            7 -> ReportActivity.runAction(target as ReportActivity?)
            8 -> PhotoPickerDemoActivity.runAction(target as PhotoPickerDemoActivity?)
            9 -> PhotoPickerDemoActivity2.runAction(target as PhotoPickerDemoActivity2?)
            10 -> WishlistFragment.runAction(target as WishlistFragment?)
            11 -> HomeFragment.runAction(target as HomeFragment?)
            12 -> HomeMallFragment.runAction(target as HomeMallFragment?)
            13 -> RecommendPageFragment.runAction(target as RecommendPageFragment?)
            // The target must itself be a Function0; the star projection accepts any result type.
            14 -> AlipayAuthHelper.runCallback(target as Function0<*>?)
            15 -> RxExtensionsKt.dismissLoadingDialog(target as Ref.ObjectRef<*>?)
            else -> CertificationReminderPopup.runAction(target as CertificationReminderPopup?)
        }
    }
}
