/*
 * Adapts one Function1 class to many callbacks: each instance keeps a receiver and a selector, and
 * invoke passes the receiver together with the incoming value to the static call the selector
 * picks. Kinds 0 to 4 forward to Room and SQLite helpers. The remaining kinds deliver a List, a
 * String or an Int to an activity, fragment, dialog, popup or view model instance. The callee's
 * result is returned unchanged, and types are checked only by the casts when invoke runs.
 */
package androidx.room

import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import com.lxj.xpopup.core.BasePopupView
import com.alronor.emotionvalue.activity.AddressListActivity
import com.alronor.emotionvalue.activity.SearchResultActivity
import com.alronor.emotionvalue.activity.SplashActivity
import com.alronor.emotionvalue.activity.bill.BillRecordActivity
import com.alronor.emotionvalue.activity.mine.list.ListImgVideoActivity
import com.alronor.emotionvalue.activity.mine.list.ListLocationInfoActivity
import com.alronor.emotionvalue.activity.model3d.ModelLoader
import com.alronor.emotionvalue.activity.model3d.ModelLoader2
import com.alronor.emotionvalue.activity.setting.FeedbackActivity
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.base.TokenExpiredReceiverCallback
import com.alronor.emotionvalue.dialog.ProductSpecDialog
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.fragment.CustomerMessageFragment
import com.alronor.emotionvalue.fragment.NoticeNotificationFragment
import com.alronor.emotionvalue.fragment.OrderNotificationFragment
import com.alronor.emotionvalue.fragment.SystemAnnouncementFragment
import com.alronor.emotionvalue.fragment.mine.IntegralRecordFragment
import com.alronor.emotionvalue.fragment.mine.InvoiceHeaderFragment
import com.alronor.emotionvalue.fragment.settings.FeedbackHistoryFragment
import com.alronor.emotionvalue.popup.CertificationReminderPopup
import com.alronor.emotionvalue.popup.PaymentMethodPopup2
import com.alronor.emotionvalue.short_play.view_model.ShortPlaySearchViewModel
import com.alronor.emotionvalue.viewmodel.CompanyInfoViewModel
import com.alronor.emotionvalue.viewmodel.EmergencyContactViewModel
import com.alronor.emotionvalue.viewmodel.FootprintViewModel
import com.alronor.emotionvalue.viewmodel.HtmltextWebViewModel

import java.util.Locale
import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

/**
 * One-argument callback that forwards [target] and the given value to the call selected by [kind].
 */
class DispatchingFunction1(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The constructor takes the receiver first and the kind second, unlike DispatchingRunnable. A
     * null value passes every branch's nullable cast, while a non-null value of another type
     * throws ClassCastException. Casts to List<*> only check that the value is a List, so a list
     * with the wrong element type gets through and can fail later inside the callee.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // In kinds 0 to 4 the value is a Room or SQLite object, and the receiver type differs
            // per branch: a Ref box, a Callable, the manager or query itself, or a Locale.
            0 -> AmbiguousColumnResolver.c(target as Ref.ObjectRef<*>?, value as List<*>?)
            1 -> CoroutinesRoom.Companion.a(target as Callable<*>?, value as SQLiteConnection?)
            2 -> RoomConnectionManager.a(target as RoomConnectionManager?, value as SupportSQLiteDatabase?)
            3 -> RoomSQLiteQuery.a(target as RoomSQLiteQuery?, value as SQLiteStatement?)
            4 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(
                target as Locale?,
                value as SupportSQLiteDatabase?
            )
            5 -> AddressListActivity.onListLoaded(target as AddressListActivity?, value as List<*>?)
            6 -> SearchResultActivity.onListLoaded(target as SearchResultActivity?, value as List<*>?)
            7 -> SplashActivity.onMessage(target as SplashActivity?, value as String?)
            8 -> BillRecordActivity.onMessage(target as BillRecordActivity?, value as String?)
            9 -> ListImgVideoActivity.onMessage(target as ListImgVideoActivity?, value as String?)
            10 -> ListLocationInfoActivity.onMessage(target as ListLocationInfoActivity?, value as String?)
            11 -> ModelLoader.onMessage(target as ModelLoader?, value as String?)
            12 -> ModelLoader2.onMessage(target as ModelLoader2?, value as String?)
            13 -> FeedbackActivity.onMessage(target as FeedbackActivity?, value as String?)
            // Target must be a BaseActivity and value the popup view; BaseActivity's two type
            // arguments are not checked, only its raw class.
            14 -> TokenExpiredReceiverCallback.handlePopupView(target as BaseActivity<*, *>?, value as BasePopupView?)
            15 -> ProductSpecDialog.onMessage(target as ProductSpecDialog?, value as String?)
            16 -> CustomerMessageFragment.onListLoaded(target as CustomerMessageFragment?, value as List<*>?)
            // The receiver for this kind is a WaitDialog, not a NoticeNotificationFragment, so the
            // stored target has to be the dialog.
            17 -> NoticeNotificationFragment.onMessage(target as WaitDialog?, value as String?)
            18 -> OrderNotificationFragment.onListLoaded(target as OrderNotificationFragment?, value as List<*>?)
            19 -> SystemAnnouncementFragment.onListLoaded(target as SystemAnnouncementFragment?, value as List<*>?)
            20 -> IntegralRecordFragment.onListLoaded(target as IntegralRecordFragment?, value as List<*>?)
            21 -> InvoiceHeaderFragment.onListLoaded(target as InvoiceHeaderFragment?, value as List<*>?)
            22 -> FeedbackHistoryFragment.onMessage(target as FeedbackHistoryFragment?, value as String?)
            // The value must be a boxed Int; a Long or other Number with the same amount fails the
            // cast.
            23 -> CertificationReminderPopup.onNumber(target as CertificationReminderPopup?, value as Int?)
            24 -> PaymentMethodPopup2.onMessage(target as PaymentMethodPopup2?, value as String?)
            25 -> ShortPlaySearchViewModel.onMessage(target as ShortPlaySearchViewModel?, value as String?)
            26 -> CompanyInfoViewModel.onMessage(target as CompanyInfoViewModel?, value as String?)
            27 -> EmergencyContactViewModel.onMessage(target as EmergencyContactViewModel?, value as String?)
            // Kind 28 is the last explicit branch; every other kind, negative or above 28, reaches
            // the HtmltextWebViewModel call that follows.
            28 -> FootprintViewModel.onMessage(target as FootprintViewModel?, value as String?)
            else -> HtmltextWebViewModel.onMessage(target as HtmltextWebViewModel?, value as String?)
        }
    }
}
