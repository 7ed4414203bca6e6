/*
 * A debug screen built entirely in code: a scroll view holding one vertical column of buttons,
 * each of which opens a screen, popup, dialog or helper call using fixed sample data.
 * getViewBinding creates the views and assigns buttonContainer, and initView then fills that
 * container through addButton, so the base class must call getViewBinding before initView. The
 * three update buttons share one upgradeDialog slot. The credit-usage popup, its countdown timer
 * and the hasNavigatedAfterCreditPopup flag work together so the jump to the order list happens
 * once. onDestroy releases the timer, popup and dialog.
 */
package com.alronor.emotionvalue.activity.test

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.activity.ChatActivity
import com.alronor.emotionvalue.activity.certificate.CertificateActivity
import com.alronor.emotionvalue.activity.mine.BadgeActivity
import com.alronor.emotionvalue.activity.mine.SelectShopForLimitActivity
import com.alronor.emotionvalue.activity.order.OrderListActivity
import com.alronor.emotionvalue.activity.pending.FriendPayInviteActivity
import com.alronor.emotionvalue.activity.pending.PendingCreditActivity
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.bean.common.VersionBean
import com.alronor.emotionvalue.dialog.common.UpgradeDialog
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.popup.ContractDownloadPopup
import com.alronor.emotionvalue.popup.CreditInsufficientPopup
import com.alronor.emotionvalue.popup.CreditLimitPopup
import com.alronor.emotionvalue.popup.CreditUsageSuccessPopup
import com.alronor.emotionvalue.popup.HomeMessagePopup
import com.alronor.emotionvalue.popup.InvoicePreviewPopup
import com.alronor.emotionvalue.push.PushTestHelper
import com.alronor.emotionvalue.utils.NotificationPermissionHelper
import com.alronor.emotionvalue.utils.OppoPushSettingsHelper
import com.alronor.emotionvalue.utils.PushDebugHelper

/**
 * 测试页面 Activity
 */
class TestActivity : BaseActivity<ViewBinding>() {

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

    /**
     * Assigned only in getViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var buttonContainer: LinearLayout
    /**
     * Holds at most one update dialog; each update button dismisses the current one before
     * replacing it, and onDestroy dismisses and destroys whatever is left.
     */
    private var upgradeDialog: UpgradeDialog? = null
    /**
     * Set by testCreditUsageSuccessPopup, cancelled by navigateToOrderListAfterCreditPopup or
     * onDestroy, and nulled so a second cancel is a no-op.
     */
    private var creditUsageCountDownTimer: CountDownTimer? = null
    /**
     * Kept so the timer's callbacks can change the button text and so navigation or onDestroy can
     * dismiss the popup.
     */
    private var creditUsagePopupView: CreditUsageSuccessPopup? = null
    /**
     * One-shot guard: both the confirm button and the timer's onFinish lead to navigation, and
     * whichever comes first sets this so the other returns early.
     */
    private var hasNavigatedAfterCreditPopup = false

    /**
     * Photo Picker 多选启动器
     * 选择多张图片
     */
    private val pickMultipleMedia = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(10) // 最多选择10张照片
    ) { uris ->
        if (uris.isNotEmpty()) {
            // The picked URIs are only logged and shown in a toast; none of them is stored.
            LogUtils.d("PhotoPicker", "选择了 ${uris.size} 张照片")
            Toast.makeText(this, "选择了 ${uris.size} 张照片", Toast.LENGTH_SHORT).show()
            
            // 处理选中的照片URI
            uris.forEachIndexed { index, uri ->
                LogUtils.d("PhotoPicker", "照片 ${index + 1}: $uri")
            }
        } else {
            // The picker returns an empty list when the user backs out without choosing.
            LogUtils.d("PhotoPicker", "未选择照片")
            Toast.makeText(this, "未选择照片", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 请求访问更多照片的启动器
     */
    private val requestMorePhotos = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            LogUtils.d("PhotoPicker", "用户添加了更多照片访问权限")
            Toast.makeText(this, "已添加更多照片访问权限", Toast.LENGTH_SHORT).show()
        } else {
            LogUtils.d("PhotoPicker", "用户取消添加照片")
            Toast.makeText(this, "取消添加照片", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the layout without XML, returning a ViewBinding whose root is the scroll view so the
     * base class can set it as content.
     */
    override fun getViewBinding(): ViewBinding {
        // 创建滚动视图容器
        val scrollView = ScrollView(this).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
        }

        // 创建按钮容器
        buttonContainer = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes raw pixels, so the spacing varies with screen density.
            setPadding(40, 40, 40, 40)
        }

        // A ScrollView accepts only one direct child, so every button goes into this container
        // rather than into the scroll view.
        scrollView.addView(buttonContainer)
        return object : ViewBinding {
            override fun getRoot(): View {
                return scrollView
            }
        }
    }

    override fun initData() {
    }

    /**
     * Buttons appear in the same order as the addButton calls below; the title comes first because
     * it is added first.
     */
    override fun initView() {
        // 添加标题
        addButton(buttonContainer, "测试页面", isTitle = true)

        // 版本更新测试按钮
        addButton(buttonContainer, "版本更新 - 短链接跳转测试") {
            testShortLinkUpdate()
        }

        addButton(buttonContainer, "版本更新 - 强制更新") {
            showForceUpdateDialog()
        }

        addButton(buttonContainer, "版本更新 - 非强制更新") {
            showNormalUpdateDialog()
        }

        // 登录页面跳转
        addButton(buttonContainer, "登录页面 (手机号验证码)") {
            com.alronor.emotionvalue.activity.login.AccountLoginActivity.open(this)
        }

        // 登录页面跳转
        addButton(buttonContainer, "登录页面 (SmsLoginActivity)") {
            com.alronor.emotionvalue.activity.login.SmsLoginActivity.open(this)
        }

        // 测试绑定手机号弹窗
        addButton(buttonContainer, "绑定手机号弹窗 (BindPhoneDialogActivity)") {
            // Opens the bind-phone screen with a fixed test uid and two "0.0" strings.
            com.alronor.emotionvalue.activity.login.BindPhoneDialogActivity.start(
                this,
                "test_uid_123",
                "0.0",
                "0.0"
            )
        }

        // 首页跳转（使用统一的goHome方法）
        addButton(buttonContainer, "首页 (MainActivity)") {
            goHome()
        }

        // 实名认证页面跳转
        addButton(buttonContainer, "实名认证 (CertificateActivity)") {
            // Explicit intent with no extras, since this button passes nothing to the certificate
            // screen.
            val intent = Intent(this, CertificateActivity::class.java)
            startActivity(intent)
        }

        // 额度评估页面跳转
        addButton(buttonContainer, "额度评估 (CreditEvaluationActivity)") {
        }

        // Photo Picker 测试按钮
        addButton(buttonContainer, "Photo Picker - 选择照片") {
            launchPhotoPicker()
        }

        // 添加更多照片访问权限按钮（Android 14+）
        addButton(buttonContainer, "添加更多照片访问权限 (Android 14+)") {
            requestMorePhotosAccess()
        }

        // Photo Picker 演示页面（带网格展示和添加按钮）
        addButton(buttonContainer, "照片选择器演示 (网格+添加)") {
            PhotoPickerDemoActivity.open(this)
        }

        // Photo Picker 演示页面2（使用 PictureSelector）
        addButton(buttonContainer, "照片选择器演示2 (PictureSelector)") {
            PhotoPickerDemoActivity2.open(this)
        }

        // 测试人脸页面
        addButton(buttonContainer, "测试人脸") {
            val intent = Intent(this, TestFaceActivity::class.java)
            startActivity(intent)
        }

        // 提额弹窗测试
        addButton(buttonContainer, "提额弹窗 (CreditLimitPopup)") {
            showCreditLimitPopup()
        }

        // 额度不足弹窗测试
        addButton(buttonContainer, "额度不足弹窗 (CreditInsufficientPopup)") {
            showCreditInsufficientPopup()
        }

        // 发票预览下载弹窗测试
        addButton(buttonContainer, "发票预览下载 (InvoicePreviewPopup)") {
            showInvoicePreviewPopup()
        }

        // 配置开关调试
        addButton(buttonContainer, "配置开关调试 (isHide/settled/reputation/lineOfCredit)") {
            showConfigDebugDialog()
        }

        // 勋章
        addButton(buttonContainer, "勋章") {
            val intent = Intent(this, BadgeActivity::class.java)
            startActivity(intent)
        }

        // 朋友帮付测试
        addButton(buttonContainer, "朋友帮付 (FriendPayInviteActivity)") {
            FriendPayInviteActivity.open(this, "test_code_123")
        }

        // 待还额度测试
        addButton(buttonContainer, "待还额度 (PendingCreditActivity)") {
            PendingCreditActivity.open(
                this,
                "9098cba0d4e9dd658e1089bcb3aeaaf3",
                "QXJZ2026031810200243192641617921015"
            )
        }

        // 还款页面测试
        addButton(buttonContainer, "还款页面 (RepaymentActivity)") {
            // Named arguments pass a fixed amount, due date and order id, so the screen opens
            // without a real order.
            RepaymentActivity.open(
                this,
                amount = "298.09",
                dueDate = "2025-10-13",
                orderId = "test_order_123"
            )
        }

        // 【推送诊断】检查推送配置
        addButton(buttonContainer, "【推送诊断】检查推送配置") {
            PushDebugHelper.checkPushConfiguration(this)
        }

        // 【通知权限】消息场景触发一次
        addButton(buttonContainer, "【通知权限】消息场景触发一次") {
            NotificationPermissionHelper.tryRequestInMessageScene(this)
        }
        
        // 【通知权限】重置标记（用于测试）
        addButton(buttonContainer, "【通知权限】重置测试标记") {
            // Clears both the message-scene flag and the prompt count, so the previous button acts
            // as it did on first use.
            NotificationPermissionHelper.resetMessageSceneRequestFlag()
            NotificationPermissionHelper.resetPromptCount()
            Toast.makeText(this, "已重置通知权限测试标记", Toast.LENGTH_SHORT).show()
        }

        // 【OPPO专用】推送权限设置指南
        addButton(buttonContainer, "【OPPO专用】推送权限设置指南") {
            OppoPushSettingsHelper.showOppoSettingsGuide(this)
        }

        // 【推送测试】模拟flag=4的订单推送跳转到订单详情
        addButton(buttonContainer, "【推送测试】flag=4, state=10 -> 订单详情") {
            PushTestHelper.testOrderDetailJump(this)
        }

        // 【推送测试】模拟flag=4的额度推送跳转到额度明细
        addButton(buttonContainer, "【推送测试】flag=4, state=12 -> 额度明细") {
            PushTestHelper.testCreditBillJump(this)
        }

        // 【站内信】测试图片弹窗（纯图片，无按钮）
        addButton(buttonContainer, "【站内信】测试图片弹窗（无按钮）") {
            testHomeMessagePopupWithoutButton()
        }

        // 【站内信】测试图片弹窗（带按钮）
        addButton(buttonContainer, "【站内信】测试图片弹窗（有按钮）") {
            testHomeMessagePopupWithButton()
        }

        // 【下单】测试额度使用成功弹窗
        addButton(buttonContainer, "【下单】测试额度使用成功弹窗") {
            testCreditUsageSuccessPopup()
        }

        // 【订单】测试合同下载弹窗
        addButton(buttonContainer, "【订单】测试合同下载弹窗") {
            testContractDownloadPopup()
        }

        // 返回按钮
        addButton(buttonContainer, "返回") {
            finish()
        }
    }

    /**
     * 添加按钮辅助方法
     */
    private fun addButton(
        layout: LinearLayout,
        text: String,
        isTitle: Boolean = false,
        onClick: (() -> Unit)? = null
    ) {
        // Each call makes one full-width button and appends it to the layout. A title gets a 24sp
        // size, a teal background, a 40px bottom margin and isEnabled = false, so it cannot be
        // clicked. Other buttons get 16sp, a dark background and a 20px top margin.
        val button = Button(this).apply {
            this.text = text
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = if (isTitle) 0 else 20
                bottomMargin = if (isTitle) 40 else 0
            }

            if (isTitle) {
                textSize = 24f
                setBackgroundColor(Color.parseColor("#00c2c2"))
                setTextColor(Color.WHITE)
                isEnabled = false
            } else {
                textSize = 16f
                setBackgroundColor(Color.parseColor("#333333"))
                setTextColor(Color.WHITE)
            }

            setPadding(40, 30, 40, 30)

        }

        // The title call passes no onClick, so no listener is attached; a disabled button would
        // not get clicks anyway.
        if (onClick != null) {
            button.setOnClickListener {
                onClick()
            }
        }

        layout.addView(button)
    }

    /**
     * 启动照片选择器
     */
    private fun launchPhotoPicker() {
        // 限制只能选择图片
        pickMultipleMedia.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    /**
     * Shared end point for the credit-usage flow. Example: the user taps confirm at 1.5 s, the
     * flag becomes true and the timer is cancelled, so onFinish never runs. If the user waits,
     * onFinish calls this instead, and a later tap returns at once. The timer is cancelled and the
     * popup dismissed before startActivity so neither acts on the screen after it has been left.
     */
    private fun navigateToOrderListAfterCreditPopup() {
        if (hasNavigatedAfterCreditPopup) {
            return
        }
        hasNavigatedAfterCreditPopup = true
        creditUsageCountDownTimer?.cancel()
        creditUsageCountDownTimer = null
        creditUsagePopupView?.dismiss()
        creditUsagePopupView = null
        val intent = Intent(this, OrderListActivity::class.java)
        startActivity(intent)
    }

    /**
     * 请求访问更多照片权限（Android 13+）
     * 打开应用信息页，由用户在其中添加更多照片的访问权限
     */
    private fun requestMorePhotosAccess() {
        // The API 33 check decides which branch runs; below it, the user only gets a toast and a
        // log line with the current SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 用户可以在应用设置中点击"照片和视频"，然后选择"选择照片和视频"
            // 来添加更多照片的访问权限
            try {
                // 打开应用信息页，让用户可以管理照片权限
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A "package" URI with this app's package name makes the settings screen show
                    // this app's details page.
                    data = Uri.fromParts("package", packageName, null)
                }
                // startActivity throws ActivityNotFoundException when nothing handles the intent;
                // the catch below turns that into a log line and a toast.
                startActivity(intent)

                Toast.makeText(
                    this,
                    "请在权限设置中点击\"照片和视频\" -> \"选择照片和视频\"来添加更多照片",
                    Toast.LENGTH_LONG
                ).show()

                LogUtils.d("PhotoPicker", "打开应用权限设置页面")
            } catch (e: Exception) {
                LogUtils.e("PhotoPicker", "打开权限设置失败: ${e.message}")
                Toast.makeText(this, "打开权限设置失败", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "此功能需要Android 13或更高版本", Toast.LENGTH_LONG).show()
            LogUtils.d("PhotoPicker", "当前系统版本: ${Build.VERSION.SDK_INT}, 需要API 33+")
        }
    }

    /**
     * 显示配置开关调试弹窗
     * 允许手动切换 isHide/settled/reputation/lineOfCredit 开关并锁定，方便测试
     */
    private fun showConfigDebugDialog() {
        // Builds one switch per config flag, each showing its current value. The positive button
        // writes all four values at once with the debug mode enabled. The neutral button calls
        // debugReset instead.
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(60, 40, 60, 20)

        // config can be null; each "== true" check below then leaves its switch unchecked instead
        // of throwing.
        val config = AppConfigManager.config

        val switchHide = Switch(this).apply {
            text = "isHide (隐藏开关)"
            // isHide comes from a manager method, while the other three switches read boolean
            // helpers on the config object.
            isChecked = AppConfigManager.isHide()
            textSize = 16f
            setPadding(0, 20, 0, 20)
        }
        layout.addView(switchHide)

        val switchSettled = Switch(this).apply {
            text = "settled (入驻开关 → llMerchantSection)"
            isChecked = config?.isSettledOn() == true
            textSize = 16f
            setPadding(0, 20, 0, 20)
        }
        layout.addView(switchSettled)

        val switchReputation = Switch(this).apply {
            text = "reputation (先用后付开关 → 规格弹窗)"
            isChecked = config?.isReputationOn() == true
            textSize = 16f
            setPadding(0, 20, 0, 20)
        }
        layout.addView(switchReputation)

        val switchLineOfCredit = Switch(this).apply {
            text = "lineOfCredit (信用额度开关 → llEduCardAuth)"
            isChecked = config?.isLineOfCreditOn() == true
            textSize = 16f
            setPadding(0, 20, 0, 20)
        }
        layout.addView(switchLineOfCredit)

        // Shows the raw stored values next to the switches; with no config each value prints as
        // "null".
        val infoText = TextView(this).apply {
            text = "当前后端值: " +
                    "isHide=${config?.hide}, settled=${config?.settled}, " +
                    "reputation=${config?.reputation}, lineOfCredit=${config?.lineOfCredit}"
            textSize = 12f
            setTextColor(Color.GRAY)
            setPadding(0, 30, 0, 0)
        }
        layout.addView(infoText)

        AlertDialog.Builder(this)
            .setTitle("配置开关调试")
            .setView(layout)
            .setPositiveButton("应用并锁定") { _, _ ->
                val hide = switchHide.isChecked
                // The switches become "on"/"off" strings for settled, reputation and lineOfCredit,
                // while isHide is passed as a Boolean.
                val settled = if (switchSettled.isChecked) "on" else "off"
                val reputation = if (switchReputation.isChecked) "on" else "off"
                val lineOfCredit = if (switchLineOfCredit.isChecked) "on" else "off"

                // Config is read again when the button is clicked, so the ipUrl passed back is the
                // value current at that moment and the update does not drop it.
                val currentConfig = AppConfigManager.config
                AppConfigManager.updateConfig(
                    debugModeEnabled = true,
                    isHide = hide,
                    settled = settled,
                    reputation = reputation,
                    lineOfCredit = lineOfCredit,
                    ipUrl = currentConfig?.ipUrl
                )

                Toast.makeText(
                    this,
                    "配置已锁定，下拉刷新不会覆盖。返回页面查看效果",
                    Toast.LENGTH_SHORT
                ).show()
            }
            .setNeutralButton("重置（恢复服务器值）") { _, _ ->
                AppConfigManager.debugReset()
                // Only the toast appears here; any reload of server values depends on debugReset
                // and the next refresh.
                Toast.makeText(
                    this,
                    "调试模式已关闭，下次刷新将恢复服务器配置",
                    Toast.LENGTH_SHORT
                ).show()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 显示额度不足弹窗
     */
    private fun showCreditInsufficientPopup() {
        // Back presses and outside taps do not dismiss this popup; each callback shows its own
        // reaction, and the service callback opens the platform chat.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CreditInsufficientPopup(
                    this,
                    onReorder = {
                        // 重新下单逻辑 - 这里可以根据实际需求实现
                        Toast.makeText(this, "点击了重新下单", Toast.LENGTH_SHORT).show()
                    },
                    onContactService = {
                        // 联系平台客服
                        ChatActivity.openPlatformService(this)
                    }
                )
            )
            .show()

    }

    /**
     * 显示提额弹窗
     */
    private fun showCreditLimitPopup() {
        // The click listener is set before show so it is in place when the popup first appears.
        val popup = CreditLimitPopup(this)
        
        // 设置图片点击事件
        popup.onImageClickListener = {
            // 页面跳转
            val intent = Intent(this, SelectShopForLimitActivity::class.java)
            startActivity(intent)
        }
        
        // isDestroyOnDismiss(true) makes XPopup free the popup when it is dismissed, so each click
        // builds a new one.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

    /**
     * 显示强制更新弹窗
     */
    private fun showForceUpdateDialog() {
        // Fixed sample version data; isUpdateApp = 1 goes together with true as the dialog's third
        // argument.
        val versionBean = VersionBean().apply {
            appVersion = "2.0.0"
            note = "1. 新增了更多功能\n2. 修复了已知问题\n3. 优化了用户体验"
            downloadUrl = "http://download.example/upload/app/app.apk"
            isUpdateApp = 1  // 强制更新
        }

        // Dismisses any dialog still on screen before the slot is overwritten, so only one update
        // dialog is shown.
        upgradeDialog?.dismiss()
        upgradeDialog = UpgradeDialog(this, versionBean, true)
        upgradeDialog?.showDialog()

        LogUtils.d("TestActivity", "显示强制更新弹窗")
    }

    /**
     * 显示发票预览下载弹窗
     */
    private fun showInvoicePreviewPopup() {
        // 使用网络图片URL作为测试
        val imageUrl = "https://images.example/44d7fd748d094ef7a422cf2d14e07c8b.jpg"
        
        // Built with a fixed remote image address, so the preview only loads with network access.
        val popup = InvoicePreviewPopup(this, imageUrl)
        
        // hasShadowBg(false) removes the dimmed backdrop XPopup usually draws behind the popup.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .asCustom(popup)
            .show()
    }
    
    /**
     * 显示非强制更新弹窗
     */
    private fun showNormalUpdateDialog() {
        val versionBean = VersionBean().apply {
            appVersion = "2.0.0"
            // The note repeats the same three lines many times, giving the dialog a much longer
            // text than the forced case.
            note =
                "1. 新增了更多功能\n2. 修复了已知问题\n3. 优化了用户体验1. 新增了更多功能\n2. 修复了已知问题\n3. 优化了用户体验1. 新增了更多功能\n2. 修复了已知问题\n3. 优化了用户体验1. 新增了更多功能\n2. 修复了已知问题\n3. 优化了用户体验1. 新增了更多功能\n2. 修复了已知问题\n3. 优化了用户体验1. 新增了更多功能\n2. 修复了已知问题\n3. 优化了用户体验1. 新增了更多功能\n2. 修复了已知问题\n3. 优化了用户体验1. 新增了更多功能\n2. 修复了已知问题\n3. 优化了用户体验1. 新增了更多功能\n2. 修复了已知问题\n3. 优化了用户体验"
            downloadUrl = "http://download.example/upload/app/app.apk"
            // isUpdateApp = 2 goes together with false as the dialog's third argument.
            isUpdateApp = 2  // 非强制更新
        }

        upgradeDialog?.dismiss()
        upgradeDialog = UpgradeDialog(this, versionBean, false)
        upgradeDialog?.showDialog()

        LogUtils.d("TestActivity", "显示非强制更新弹窗")
    }

    override fun initEvent() {
        // 事件在按钮点击时处理
    }

    /**
     * The timer is cancelled first so a pending onFinish cannot start navigation from a destroyed
     * activity; super.onDestroy runs last, after the popup and dialog are released.
     */
    override fun onDestroy() {
        creditUsageCountDownTimer?.cancel()
        creditUsageCountDownTimer = null
        creditUsagePopupView?.dismiss()
        creditUsagePopupView = null
        upgradeDialog?.dismiss()
        upgradeDialog?.destroy()
        upgradeDialog = null
        super.onDestroy()
    }

    /**
     * 测试短链接跳转
     * 通过短链接跳转到应用商店
     */
    private fun testShortLinkUpdate() {
        // This local copies the activity's packageName property for the lookup below.
        val packageName = packageName
        // Kept as "1.0.0" if the lookup throws; versionName from PackageInfo can itself be null
        // and is then passed on as null.
        var versionName: String? = "1.0.0"
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
        }

        val versionBean = VersionBean().apply {
            appVersion = versionName
            note = "1. 测试应用商店跳转\n2. 优先打开品牌应用商店\n3. 失败则使用应用宝链接兜底"
            // 使用短链接进行测试
            downloadUrl = "https://m.malink.cn/s/NjuUri"
            // isUpdateApp = 0 goes with a non-forced dialog (false), unlike the 2 used by the
            // normal update button.
            isUpdateApp = 0  // 非强制更新
        }

        upgradeDialog?.dismiss()
        upgradeDialog = UpgradeDialog(this, versionBean, false)
        upgradeDialog?.showDialog()

        LogUtils.d(
            "TestActivity",
            "显示应用商店跳转测试弹窗 - 当前版本: $versionName"
        )
    }

    /**
     * 测试站内信弹窗（图片点击无跳转）
     * 使用网络图片进行测试
     */
    private fun testHomeMessagePopupWithoutButton() {
        // 使用网络图片URL（示例图片）
        val imageUrl =
            "https://testapi.example/mall-api/stationMessageSend/getImg?id=1869659113372631042"

        // showViewButton = false shows only the image, so onViewClick here answers a tap on the
        // image rather than on a button.
        val popup = HomeMessagePopup(
            context = this,
            imageUrl = imageUrl,
            showViewButton = false,
            onViewClick = {
                Toast.makeText(this, "点击了图片", Toast.LENGTH_SHORT).show()
                LogUtils.d("TestActivity", "站内信弹窗 - 点击了图片")
            },
            onCloseClick = {
                Toast.makeText(this, "关闭了弹窗", Toast.LENGTH_SHORT).show()
                LogUtils.d("TestActivity", "站内信弹窗 - 关闭了弹窗")
            }
        )

        // Only the popup's own controls can close it, because back presses and outside taps are
        // both turned off.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()

        LogUtils.d("TestActivity", "显示站内信弹窗（无按钮）")
    }

    /**
     * 测试站内信弹窗（图片 + 查看按钮）
     * 使用网络图片进行测试
     */
    private fun testHomeMessagePopupWithButton() {
        // 使用网络图片URL（示例图片）
        val imageUrl =
            "https://testapi.example/mall-api/stationMessageSend/getImg?id=1869659113372631042"

        // Same image and close callback as the version without a button, but showViewButton = true
        // adds the view button that calls onViewClick.
        val popup = HomeMessagePopup(
            context = this,
            imageUrl = imageUrl,
            showViewButton = true,
            onViewClick = {
                Toast.makeText(this, "点击查看 - 跳转到目标页面", Toast.LENGTH_SHORT).show()
                LogUtils.d("TestActivity", "站内信弹窗 - 点击查看按钮")
            },
            onCloseClick = {
                Toast.makeText(this, "关闭了弹窗", Toast.LENGTH_SHORT).show()
                LogUtils.d("TestActivity", "站内信弹窗 - 关闭了弹窗")
            }
        )

        // Same XPopup settings as the version without a button, so the two differ only in the
        // popup's own arguments.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()

        LogUtils.d("TestActivity", "显示站内信弹窗（有按钮）")
    }

    /**
     * 测试额度使用成功弹窗
     * - 标题显示格式：“使用额度  ¥{amount}”
     * - 按钮默认显示“知道了(3)”，倒计时3秒后自动变为“知道了”
     */
    private fun testCreditUsageSuccessPopup() {
        // Cleared on each run, so pressing the button again can navigate again after an earlier
        // run.
        hasNavigatedAfterCreditPopup = false
        // shopLogoUrl is passed as an empty string; onConfirm leads to the same one-shot
        // navigation as the timer.
        val popup = CreditUsageSuccessPopup(
            context = this,
            amountText = "使用额度  ¥11200",
            shopLogoUrl = "",
            onConfirm = {
                navigateToOrderListAfterCreditPopup()
            }
        )

        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(popup)
            .show()
        // Stored after show so the timer callbacks and navigateToOrderListAfterCreditPopup can
        // reach the popup.
        creditUsagePopupView = popup

        // Stops a timer left over from an earlier run, so two timers never update the same button.
        creditUsageCountDownTimer?.cancel()
        // 动态创建3秒倒计时
        creditUsageCountDownTimer = object : CountDownTimer(3_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, and coerceAtLeast keeps the label from showing 0.
                // Example: 2400 ms left gives 2; 600 ms left gives 0, raised to 1.
                val seconds = (millisUntilFinished / 1000).toInt().coerceAtLeast(1)
                // 倒计时期间显示带秒数的文案，例如：知道了(3)
                creditUsagePopupView?.updateConfirmText("知道了($seconds)")
            }

            // The label is reset before navigation, which dismisses the popup unless the confirm
            // button has already done so.
            override fun onFinish() {
                // 倒计时结束后，按钮恢复为“知道了”
                creditUsagePopupView?.updateConfirmText("知道了")
                navigateToOrderListAfterCreditPopup()
            }
        }.start()
    }

    /**
     * 测试合同下载弹窗
     * 直接 new 出来弹窗，传入 title 和合同列表
     */
    private fun testContractDownloadPopup() {
        // Three fixed addresses whose file names are percent-encoded; the popup gets only this
        // list and a title.
        val contractList = listOf(
            "https://example.com/contract/%E7%AD%BE%E7%BA%A6%E5%90%88%E5%90%8C_001.pdf",
            "https://example.com/contract/%E5%85%AC%E8%AF%81%E5%90%88%E5%90%8C_002.pdf",
            "https://example.com/contract/%E4%BB%A3%E6%89%A3%E5%90%88%E5%90%8C_003.pdf"
        )

        // Back presses close this popup but outside taps do not, and isDestroyOnDismiss frees it
        // on close.
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                ContractDownloadPopup(
                    context = this,
                    titleText = "合同下载",
                    urls = contractList,
                    onDownload = { downloadUrl, displayName ->
                        Toast.makeText(this, "测试下载：$displayName", Toast.LENGTH_SHORT).show()
                        LogUtils.d(
                            "TestActivity",
                            "合同下载弹窗选择: name=$displayName, url=$downloadUrl"
                        )
                    }
                )
            )
            .show()
    }

}
