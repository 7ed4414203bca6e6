/*
 * Shows a badge wall: one BadgeFragment page per badge series in a ViewPager with a category tab
 * strip, a claimed-count label, and a large image of the current badge. BadgeViewModel holds the
 * data and this activity redraws from its LiveData. viewModel is lateinit and set in initView, so
 * initData and initEvent must run after it. The series-list observer builds the pages and sets
 * isDataLoaded, which lets later currentBadgeIndex changes redraw the hero image. Claim results
 * open a full-screen claim dialog that claimSuccess later closes, and a global layout listener
 * keeps the hero image square.
 */
package com.alronor.emotionvalue.activity.mine

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.luck.picture.lib.utils.DensityUtil
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.certificate.CertificateActivity
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.bean.badge.BadgeItem
import com.alronor.emotionvalue.bean.badge.BadgeSeries
import com.alronor.emotionvalue.databinding.ActivityBadgeBinding
import com.alronor.emotionvalue.engine.ImageLoaderUtil
import com.alronor.emotionvalue.expansions.getFragmentForViewPager
import com.alronor.emotionvalue.fragment.mine.BadgeFragment
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.popup.BadgeCertificationPopup
import com.alronor.emotionvalue.utils.DensityUtils
import com.alronor.emotionvalue.viewmodel.BadgeViewModel

/**
 * 勋章墙页。
 *
 * - ViewModel 负责把状态汇总成页面可以直接读的 LiveData
 * - Activity 主要只负责把最终状态反映到 View 上
 */
class BadgeActivity : BaseActivity<ActivityBadgeBinding>()
{

    // 主数据：徽章系列列表。
    // 这个列表决定两件事：
    // - 顶部分类 tab 有哪些
    // - ViewPager 每一页要展示哪个系列下的徽章
    var dataList: List<BadgeSeries>? = null

    // ViewPager 里的每个 fragment 都是 BadgeFragment。
    var fragmentList: List<Fragment>? = null
    /**
     * Created once in updateBadgeList. It reads fragmentList and dataList on every call, so later
     * updates only swap those lists and call notifyDataSetChanged.
     */
    private var pagerAdapter: FragmentPagerAdapter? = null

    /**
     * The last claim dialog shown. It is dismissed and cleared when claimSuccess fires or in
     * onDestroy.
     */
    private var claimDialog: Dialog? = null
    /**
     * Stays false until the first series list has been applied. It gates the currentBadgeIndex
     * observer.
     */
    private var isDataLoaded = false

    /**
     * Screen width in pixels, set in initView and used to scale the top background and the upper
     * area.
     */
    private var widthPixels = 0f

    lateinit var viewModel: BadgeViewModel

    /**
     * 审核模式下替换展示文案中的“先用后付”字样。
     *
     * 这里不是改业务状态，只是改展示文本。
     */
    private fun filterBadgeText(text: String): String {
        // In hide mode every occurrence of the phrase is replaced. Other text, and all text
        // outside hide mode, passes through unchanged.
        return if (AppConfigManager.isHide()) {
            text
                .replace("先用后付", "从容支付")
        } else {
            text
        }
    }

    /**
     * 跳到证书页。
     */
    private fun navigateToCertificate() {
        val intent = Intent(this, CertificateActivity::class.java)
        startActivity(intent)
    }

    /**
     * 展示领取勋章弹窗。
     *
     * isShowCertification 为 true 时，点击按钮改为弹出证书引导弹窗；否则直接领取勋章。
     */
    private fun showClaimDialog(badgeItem: BadgeItem, isShowCertification: Boolean, count: Int = 0)
    {
        // A translucent, full-screen, title-less theme lets the dialog's own layout act as a
        // backdrop over the whole screen.
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        val layoutInflater = this.layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_badge_claim, null)

        val ivImage: ImageView = view.findViewById(R.id.ivClaimBadgeImage)
        val tvName: TextView = view.findViewById(R.id.tvClaimBadgeName)
        val tvText: TextView = view.findViewById(R.id.tvClaimBadgeText)
        val tvBtn: TextView = view.findViewById(R.id.tvClaimBtn)

        val loader = ImageLoaderUtil.getInstance()
        loader.loadImage(ivImage, badgeItem.badgeColorIcon)

        tvName.text = filterBadgeText(badgeItem.getRulenameText())
        tvText.text = filterBadgeText(badgeItem.badgeExplain.orEmpty())
        // Which path a tap takes is fixed by isShowCertification when the dialog is built.
        tvBtn.setOnClickListener {
            if (isShowCertification) {
                // The claim dialog closes before the certification popup opens. The popup's
                // callback opens CertificateActivity and then finishes this page.
                dialog.dismiss()

                val popup = BadgeCertificationPopup(
                    this,
                    count
                ) {
                    navigateToCertificate()
                    finish()
                }

                // With outside touches ignored and the popup kept after dismissal, the user leaves
                // it only through the popup's own controls.
                XPopup.Builder(this)
                    .autoFocusEditText(false)
                    .isDestroyOnDismiss(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(popup)
                    .show()
            } else {
                // badgeId is preferred and id is the fallback. If both are null nothing is claimed
                // and the dialog stays open until the user dismisses it.
                val badgeId = badgeItem.badgeId ?: badgeItem.id
                badgeId?.let {
                    viewModel.claimBadge(it.toInt())
                }
            }
        }
        // A tap on the full-screen root, which is the backdrop, closes the dialog.
        view.setOnClickListener { dialog.dismiss() }
        // 内容区域自己消费点击，避免点到内容时也关闭弹窗。
        view.findViewById<View?>(R.id.ivClaimBadgeImage)?.parent?.let { parent ->
            if (parent is View) {
                // The empty listener consumes taps on the content container so they do not reach
                // the root's dismiss listener.
                parent.setOnClickListener { }
            }
        }

        dialog.setContentView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        dialog.window?.apply {
            decorView.fitsSystemWindows = false
            // 窗口高度显式算成 屏幕高度 + 状态栏 + 底部导航区，让遮罩铺满屏幕。
            val windowHeight = DensityUtils.getDisplay(this@BadgeActivity).heightPixels + DensityUtil.getStatusBarHeight() + DensityUtil.getNavigationBarHeight(this@BadgeActivity)

            // Example: a display height of 2340 plus a status bar of 80 plus a navigation bar of
            // 130 gives a window 2550 pixels tall.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                windowHeight
            )
            statusBarColor = Color.TRANSPARENT
            setBackgroundDrawableResource(android.R.color.transparent)
            // Lets the window extend past the screen decor so the taller height is not clipped.
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        dialog.show()
        // Kept so the claimSuccess observer and onDestroy can dismiss it.
        claimDialog = dialog
    }

    /**
     * 按系列列表刷新顶部分类和 ViewPager。
     *
     * - ViewPager 要和 tabs 对齐
     * - FragmentPagerAdapter 要同步刷新
     */
    private fun updateBadgeList(list: List<BadgeSeries>?) {
        // A null or empty list leaves the current pages, tabs and count untouched.
        if (list == null || list.isEmpty()) return

        val newFragmentList = mutableListOf<Fragment>()
        // 这里给 VM 一份新的系列列表快照，
        // 后面 updateBadgeSeries 切页签时要靠它去找当前系列对应的数据。
        viewModel.shareData(list)

        for (i in list.indices) {
            // 优先复用 ViewPager 里已有的 Fragment 实例。
            val f: Fragment =
                (binding.viewPager.getFragmentForViewPager(supportFragmentManager, i) as BadgeFragment?)
                    ?: BadgeFragment().apply {
                        // A new page carries its position under the key "index".
                        arguments = Bundle().apply { putInt("index", i) }
                    }
            newFragmentList.add(f)
        }

        // 新页数少于旧页数时把当前页拉回 0，避免停在一个已经不存在的位置。
        val oldListSize = fragmentList?.size ?: 0
        if (oldListSize > newFragmentList.size) {
            binding.viewPager.currentItem = 0
        }

        // Both lists are assigned before the adapter is created or notified, because the adapter's
        // methods read these fields.
        fragmentList = newFragmentList
        dataList = list

        if (pagerAdapter == null) {
            pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = fragmentList?.size ?: 0
                override fun getItem(position: Int): Fragment = fragmentList!![position]
                // Returns an empty title when the position lies beyond dataList.
                override fun getPageTitle(position: Int): CharSequence? =
                    if (dataList != null && dataList!!.size > position) dataList!![position].seriesName.orEmpty() else ""
            }
            binding.viewPager.adapter = pagerAdapter
        } else {
            // FragmentPagerAdapter finds existing pages in the FragmentManager, which is why the
            // loop above reuses those instances instead of creating duplicates.
            pagerAdapter?.notifyDataSetChanged()
        }

        // The tab strip is bound to the pager again after every update, whether or not the adapter
        // is new.
        binding.tabCategory.setViewPager(binding.viewPager)

        if (list.isNotEmpty()) {
            // The count follows the series of the page the pager currently shows.
            val currentSeries = list.getOrNull(binding.viewPager.currentItem) ?: list[0]
            // Example: a series named A, with 3 claimed badges out of 10, shows "A徽章 3/10".
            binding.tvBadgeCount.text =
                currentSeries.seriesName + "徽章 " + viewModel.getClaimedCount() + "/" + currentSeries.badges?.size.toString()
        }
    }

    /**
     * 根据 `currentBadge` 刷新上半区勋章大图。
     *
     * - 已领取时优先用彩色图
     * - 未领取时退回普通图
     */
    private fun updateHeroArea() {
        // With no current badge, the hero area shows the placeholder description and clears the
        // image.
        val badge = viewModel.getCurrentBadge()
        if (badge == null) {
            binding.tvHeroDesc.text = "暂无描述"
            binding.ivHeroBadge.setImageDrawable(null)
            return
        }

        // 已领取的勋章显示彩色图，否则显示普通图。
        val iconUrl = if (badge.unlockStatus == 2) {
            // A null color icon becomes "" through orEmpty, then ifEmpty falls back to badgeIcon.
            badge.badgeColorIcon.orEmpty().ifEmpty { badge.badgeIcon } ?: badge.badgeIcon
        } else {
            badge.badgeIcon
        }

        binding.tvHeroDesc.text = filterBadgeText(badge.badgeExplain.orEmpty().ifEmpty { "暂无描述" })

        // The view is hidden while the new image loads, so the previous badge does not linger.
        // Both listener callbacks set alpha back to 1. The disk cache keeps both source and
        // decoded data, and dontAnimate skips Glide's transition.
        binding.ivHeroBadge.alpha = 0f
        Glide.with(this)
            .load(iconUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载失败也把透明度恢复，避免图片永远停留在隐藏状态。
                    binding.ivHeroBadge.alpha = 1f
                    // Returning false lets Glide carry on with its normal failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // 资源可用后再把勋章显示出来。
                    binding.ivHeroBadge.alpha = 1f
                    // Returning false lets Glide set the drawable on the ImageView itself.
                    return false
                }
            })
            .into(binding.ivHeroBadge)
    }

    override fun setStatusBarFontColor() {
        // The status bar is transparent with light icons. titleBar pads rlTitleBar by the status
        // bar height, and the navigation bar is black with light icons.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .titleBar(binding.rlTitleBar)
            .navigationBarColor(android.R.color.black)
            .navigationBarDarkIcon(false)
            .keyboardEnable(true)
            .init()
    }

    override fun getViewBinding(): ActivityBadgeBinding {
        return ActivityBadgeBinding.inflate(layoutInflater)
    }

    override fun enableImmersiveStatusBar(): Boolean {
        return true
    }

    // ===== 1. 初始化数据 / View =====
    /**
     * 把当前页面不变的视觉规则排好：
     * - 顶部背景图尺寸
     * - 标题区高度
     * - 分类区显隐
     */
    override fun initView() {
        widthPixels = DensityUtils.getDisplay(baseContext).widthPixels.toFloat()

        // 这张顶部背景图是按设计稿宽度 1125 来定的。
        val scale = widthPixels / 1125f
        binding.ivBadgeBg.layoutParams = binding.ivBadgeBg.layoutParams.apply {
            // Example: a 1080-pixel-wide screen gives 1080 × 1.0826666 = 1169 pixels.
            height = (widthPixels * 1.0826666f).toInt()
        }
        // 上半区高度也按同样方式换算，再扣掉状态栏和标题栏高度。
        binding.rlBadgeTop.layoutParams = binding.rlBadgeTop.layoutParams.apply {
            // Example: at a width of 1080 the scale is 0.96, and 0.96 × 896 = 860. Subtracting an
            // 80-pixel status bar and 44dp (132 pixels at density 3) leaves 648.
            height = (scale * 896f - DensityUtil.getStatusBarHeight(baseContext) - DensityUtil.dip2px(baseContext, 44f)).toInt()
        }
        // Must be set before initData subscribes and before initEvent wires clicks to it.
        viewModel = ViewModelProvider(this)[BadgeViewModel::class.java]

        // 审核模式下直接隐藏分类 tab。
        binding.tabCategory.visibility = if (AppConfigManager.isHide()) View.GONE else View.VISIBLE

        binding.ivArrowLeft.setImageResource(R.drawable.badge_left)
        binding.ivArrowRight.setImageResource(R.drawable.badge_right)
        binding.llBadgeListWrapper.setBackgroundResource(R.drawable.badge_bg)

        observeLoading(viewModel)
    }

    /**
     * 勋章区域布局完成后，把大图设为以容器短边为边长的正方形。
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The container's shorter side is used, so a 600×400 container gives 400.
        val width = if (binding.rlBadgeImage.height > binding.rlBadgeImage.width)  binding.rlBadgeImage.width else binding.rlBadgeImage.height

        // Set only when the size changes: setting the params asks for another layout, which runs this listener again.
        binding.ivHeroBadge.layoutParams.let { if (it.width == width && it.height == width) return@OnGlobalLayoutListener }
        // 拿到容器的宽高，然后设置 图片的宽高
        binding.ivHeroBadge.apply {
            val lp = layoutParams.apply {
                this.width = width
                height = width
            }
            // Assigning layoutParams requests a new layout, which fires this listener once more.
            // The size check above then ends that second pass.
            layoutParams = lp;

        }
    }

    /**
     * 订阅 ViewModel 的状态并开始加载数据。
     */
    override fun initData() {
        // Each emission rebuilds the pages and then redraws the hero area. Only after that does it
        // mark the data as loaded.
        viewModel.badgeSeriesList.observe(this) {
            updateBadgeList(it!!)
            updateHeroArea()
            isDataLoaded = true
        }
        viewModel.currentBadgeIndex.observe(this) {
            // Index changes that arrive before the first series list are ignored.
            if (isDataLoaded) {
                updateHeroArea()
            }
        }
        viewModel.toastMessage.observe(this) {
            if (it != null) {
                Toaster.showShort(it)
                // Clearing the value after showing it stops the same message from being shown
                // again when the LiveData re-delivers it.
                viewModel.clearToast()
            }
        }
        viewModel.claimSuccess.observe(this) {
            if (it) {
                // The dialog reference is dropped, and the flag is cleared so the dismissal runs
                // once per success.
                claimDialog?.dismiss()
                claimDialog = null
                viewModel.clearClaimSuccess()
            }
        }
        viewModel.claimBadges.observe(this) {
            if (it != null) {
                // Example: a quota of 2 with 2 badges opens the certification path with count 2. A
                // quota of 0 with 1 badge opens a plain claim. A quota of 3 with 2 badges, or 0
                // with none, shows nothing.
                if (it.pointsQuotaCount > 0 && it.userBadges.size == it.pointsQuotaCount) {

                    showClaimDialog(it.userBadges[0], true, it.pointsQuotaCount)

                } else if (it.userBadges.size > it.pointsQuotaCount) {
                    showClaimDialog(it.userBadges[0], false)
                }
                // Cleared in every case, including when no dialog was shown.
                viewModel.clearClaimBadgeItem()
            }
        }
        viewModel.currentTypeIndex.observe(this) {
            if (viewModel.getCurrentSeries() != null) {
                // Uses the same format as updateBadgeList, but reads the series the ViewModel now
                // considers current.
                binding.tvBadgeCount.text =
                    viewModel.getCurrentSeries()?.seriesName + "徽章 " + viewModel.getClaimedCount() + "/" + viewModel.getCurrentSeries()?.badges?.size
            }
        }

        // Hide mode also calls loadBadgeData. Both branches request the unlocked badge list.
        if (AppConfigManager.isHide()) {
            viewModel.loadBadgeData()
            viewModel.getUnlockedBadgeList()
        } else {
            viewModel.getUnlockedBadgeList()
        }
    }

    // ===== 2. UI 事件 =====
    /**
     * 页面事件只做两类事情：
     * - 把点击分发给 ViewModel
     * - 展示轻量交互结果，比如规则提示
     */
    override fun initEvent() {
        binding.ivBack.setOnClickListener { finish() }
        // The rules button only shows a fixed toast.
        binding.tvRules.setOnClickListener { Toaster.showShort("规则暂未配置") }
        // 箭头按钮请求 VM 切换当前徽章。
        binding.ivArrowLeft.setOnClickListener { viewModel.switchBadge(-1) }
        binding.ivArrowRight.setOnClickListener { viewModel.switchBadge(1) }
        // 用户切到新的系列页时，通知 ViewModel 同步当前系列。
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The ViewModel resolves the position against the list passed to shareData in
                // updateBadgeList.
                viewModel.updateBadgeSeries(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Registered here and removed in onDestroy.
        binding.rlBadgeImage.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onDestroy() {
        // Dismissing here stops the dialog window from outliving the activity.
        claimDialog?.dismiss()
        claimDialog = null
        super.onDestroy()
        // binding is still reachable after super.onDestroy, so the layout listener is removed
        // last.
        binding.rlBadgeImage.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}
