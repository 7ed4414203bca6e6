/*
 * Shows one product's detail screen and leads from it into ordering. The screen is opened through
 * the companion's open(), which packs a product id, an optional code and optional preset spec
 * strings into the intent. initView builds the player, the ViewModel and the views, and initData
 * asks the ViewModel to load the product. The productDetail observer then calls updateUI, which
 * fills the text, chooses 3D, video or image mode and rebuilds the shared imageUrls list used by
 * both the pager and the thumbnails. Media mode lives in a set of flags (isShowing3d,
 * isShowingVideo, isVideoPrepared, pendingShowVideo, gifPlayedOnce, model3dReady) that the switch
 * methods, player callbacks and lifecycle overrides all read and reset. Buying runs in this order:
 * the spec dialog, then login, certification and buyout-switch checks, then the active-store
 * request, and only then ProductOrderConfirmActivity.
 */
package com.alronor.emotionvalue.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.util.Log
import android.view.Choreographer
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.certificate.CertificateActivity
import com.alronor.emotionvalue.activity.login.AccountLoginActivity
import com.alronor.emotionvalue.activity.model3d.ModelLoader
import com.alronor.emotionvalue.activity.setting.BuyoutSendSettingsActivity
import com.alronor.emotionvalue.adapter.mall.MallProductAdapter
import com.alronor.emotionvalue.adapter.product.ThumbnailAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.home.ProductItem
import com.alronor.emotionvalue.bean.order.ActiveStoreRequest
import com.alronor.emotionvalue.bean.pending.ShopCreditItem
import com.alronor.emotionvalue.bean.pending.ShopCreditResponse
import com.alronor.emotionvalue.bean.product.DetailImage
import com.alronor.emotionvalue.bean.product.ProductDetailResponse
import com.alronor.emotionvalue.bean.product.ProductSku
import com.alronor.emotionvalue.bean.settings.BuyoutSendStatus
import com.alronor.emotionvalue.databinding.ActivityProductDetailBinding
import com.alronor.emotionvalue.dialog.ProductSpecDialog
import com.alronor.emotionvalue.dialog.common.WaitDialog
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.requestWithLoading
import com.alronor.emotionvalue.popup.GlobalPromptPopup
import com.alronor.emotionvalue.utils.AnimationUtils
import com.alronor.emotionvalue.utils.CertificationHelper
import com.alronor.emotionvalue.utils.PriceUtils
import com.alronor.emotionvalue.utils.ProductDetailScrollHelper
import com.alronor.emotionvalue.utils.ProductDetailVideoController
import com.alronor.emotionvalue.utils.withDefaultPageAnimation
import com.alronor.emotionvalue.viewmodel.ProductDetailViewModel
import java.util.LinkedHashSet

/**
 * 商品详情页Activity。
 */
class ProductDetailActivity : BaseActionbarActivity<ActivityProductDetailBinding>() {

    /**
     * Holds the intent extra keys and a first-frame bitmap cache. Both live on the class rather
     * than on an instance, so every open detail screen in the process shares the same cached
     * frames.
     */
    companion object {
        private const val EXTRA_PRODUCT_ID = "product_id"
        private const val EXTRA_SHOW_DETAILS = "show_details"
        private const val EXTRA_GUIGE_STR = "guige_str"
        private const val EXTRA_GUIGE_NAME_STR = "guige_name_str"
        private const val EXTRA_CODE = "code"

        /** 视频第一帧缓存，LRU。key=videoUrl */
        private val videoFirstFrameCache = LinkedHashMap<String, android.graphics.Bitmap>(
            MAX_FIRST_FRAME_CACHE_SIZE, 0.75f, true
        )
        /**
         * The map above is built with accessOrder = true, so each read or write moves its entry to
         * the end and the first entry is always the least recently used. putFirstFrameToCache
         * trims from the front until at most this many frames remain.
         */
        private const val MAX_FIRST_FRAME_CACHE_SIZE = 8
        /**
         * Reads are synchronized on the map because cacheFirstFrameAsync writes to it from a
         * background thread, and an access-ordered LinkedHashMap changes its internal order even
         * on get. An empty URL always yields null.
         */
        private fun getFirstFrameFromCache(url: String): android.graphics.Bitmap? {
            if (url.isEmpty()) return null
            return synchronized(videoFirstFrameCache) { videoFirstFrameCache[url] }
        }
        /**
         * Inserts the frame, then evicts from the front while the size is above the cap. For
         * example, with 8 frames cached, a ninth put raises the size to 9 and removes exactly one
         * entry, the least recently used. Empty URLs are ignored, so they are never stored.
         */
        private fun putFirstFrameToCache(url: String, bmp: android.graphics.Bitmap) {
            if (url.isEmpty()) return
            synchronized(videoFirstFrameCache) {
                videoFirstFrameCache[url] = bmp
                while (videoFirstFrameCache.size > MAX_FIRST_FRAME_CACHE_SIZE) {
                    val oldKey = videoFirstFrameCache.entries.first().key
                    videoFirstFrameCache.remove(oldKey)
                }
            }
        }

        /**
         * Runs ModelLoader.init() once, when the companion is first loaded. That happens at the
         * first use of any companion member, which is before any ModelLoader instance can be
         * created in switchTo3D.
         */
        init {
            ModelLoader.init()
        }

        /**
         * Starts the screen with the given extras. Null strings are stored as null extras and read
         * back as null in initView. Only productId is required: an empty id makes initView show a
         * toast and finish.
         */
        @JvmStatic
        fun open(
            context: Context,
            productId: String,
            showDetails: Boolean = false,
            guigeStr: String? = null,
            guigeNameStr: String? = null,
            code: String? = null
        ) {
            // The intent gets no extra flags, so a plain startActivity call from this context is
            // all that launches the screen.
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_ID, productId)
            intent.putExtra(EXTRA_SHOW_DETAILS, showDetails)
            intent.putExtra(EXTRA_GUIGE_STR, guigeStr)
            intent.putExtra(EXTRA_GUIGE_NAME_STR, guigeNameStr)
            intent.putExtra(EXTRA_CODE, code)
            context.startActivity(intent)
        }
    }

    // ViewModel
    private lateinit var viewModel: ProductDetailViewModel

    // 商品 ID（必须外部传入，不使用默认值）
    private var productId: String = ""
    /** 视频是否正在准备中 */
    private var isVideoPreparing = false
    /** 是否有参数指定需要显示详情弹窗 */
    private var needShowDetails = false
    /** 预设的规格字符串（用于指定默认选中的规格） */
    private var presetGuigeStr: String? = null
    /** 预设的规格名称字符串（用于指定默认选中的颜色） */
    private var presetGuigeNameStr: String? = null
    /** 外部传入的 code 参数 */
    private var code: String? = null

    // 图片轮播
    private lateinit var thumbnailAdapter: ThumbnailAdapter
    /**
     * This list backs both the ViewPager adapter and the thumbnail adapter. After showDefaultData
     * or updateUI it is never left empty, because a single empty-string placeholder keeps one page
     * present. Pager positions and thumbnail positions therefore refer to the same index.
     */
    internal val imageUrls = ArrayList<String>()

    // 推荐商品
    private lateinit var recommendAdapter: MallProductAdapter

    // TabLayout相关
    private var isScrollingUpdateTab = false
    /**
     * isTabClickScroll is true while a tab tap is smooth-scrolling, so the scroll listener stops
     * re-selecting tabs. isScrollingUpdateTab is true while the scroll listener selects a tab, so
     * onTabSelected does not start another scroll.
     */
    private var isTabClickScroll = false

    // WaitDialog
    private var mWaitDialog: WaitDialog? = null

    // 视频播放
    private lateinit var exoPlayer: ExoPlayer
    /**
     * Created in initView from the same ExoPlayer. It owns the seek bar, time labels and play
     * button, and its pauseForImageMode and play calls are how mode switches stop and start
     * playback.
     */
    private lateinit var videoController: ProductDetailVideoController
    /**
     * Set in onPause from the player's state and read back in onResume to decide between resuming
     * playback and showing the play icon.
     */
    private var wasVideoPlaying = false
    /**
     * A position in milliseconds taken in onPause. Zero means no seek is made on resume.
     */
    private var savedVideoPosition = 0L
    /**
     * Becomes true only in onRenderedFirstFrame and is reset on player errors and in updateUI.
     * While it is false, switchToVideo shows a loading dialog instead of the video.
     */
    private var isVideoPrepared = false
    /**
     * True while the user is in video mode. onRenderedFirstFrame and cacheFirstFrameAsync check it
     * so that they never reveal video after the user has left.
     */
    private var isShowingVideo = false
    /**
     * Marks a switch to video that is waiting for the first rendered frame. onRenderedFirstFrame
     * consumes it and calls showPreparedVideo.
     */
    private var pendingShowVideo = false
    /**
     * Set by preloadVideo to the first video URL. While it is empty, onRenderedFirstFrame ignores
     * the callback.
     */
    private var currentVideoUrl: String = ""

    // 视频地址列表
    private val videoUrls = ArrayList<String>()

    // 3D 模型渲染
    private var isShowing3d = false
    /**
     * Guards creation of the single ModelLoader. updateUI sets it back to false and destroys the
     * old loader, so the next switchTo3D builds a fresh loader for the new product.
     */
    private var model3dInitialized = false
    /**
     * Null until the first switchTo3D with a model URL. It is paused and resumed by the mode
     * switches and lifecycle methods, and destroyed in updateUI and onDestroy.
     */
    private var modelLoader: ModelLoader? = null
    /**
     * The UI-thread Choreographer handed to the loader; Choreographer.getInstance is called from
     * switchTo3D on the main thread.
     */
    private var model3dChoreographer: Choreographer? = null

    /** 是否已完整播放 GIF 一轮，与 model3dReady 均满足时关闭 cover */
    internal var gifPlayedOnce: Boolean = false
    /** 3D 远程模型是否已加载完成 */
    private var model3dReady: Boolean = false
    /** 当前封面是否处于激活状态，避免重复处理回调 */
    private var isGifCoverActive: Boolean = false
    /** 当前 3D 封面 GIF 的 url */
    internal var current3dGifUrl: String = ""
    /**
     * Shop id and display name picked by resolveShopSelection for the order payload.
     */
    data class ShopSelection(val shopId: String, val shopName: String)
    /**
     * All the order fields gathered from the chosen SKU and shop. isThereAnActiveStore may copy it
     * with a new shopId and checklist, and openOrderConfirmActivity passes each field on
     * unchanged.
     */
    data class OrderConfirmPayload(
        val duration: Int,
        val skuId: String,
        val isBuyOutOrSend: Int,
        val salesP: String,
        val skuNum: Int,
        val rentAndbuyMark: Int,
        val specValue: String,
        val productName: String,
        val productImg: String,
        val productId: String,
        val shopId: String,
        val isRedEnvelope: Int,
        val proDayId: String,
        val checklist: String
    )
    /**
     * Kept so that checkBuyoutSendSwitch can dismiss a previous prompt before showing a new one,
     * which keeps popups from stacking.
     */
    private var buyoutSendPopup: GlobalPromptPopup? = null

    /** ExoPlayer 监听器 */
    private val playerListener = object : Player.Listener {
        // On any playback error, all prepare flags are cleared and the screen falls back to the
        // image pager. The next switchToVideo therefore calls preloadVideo again rather than
        // waiting forever.
        override fun onPlayerError(error: PlaybackException) {
            isVideoPreparing = false
            isVideoPrepared = false
            pendingShowVideo = false
            hideLoadingDialog()
            binding.ivVideoFirstFrameCover.visibility = View.GONE
            binding.flVideoContainer.visibility = View.GONE
            binding.llProgressLayout.visibility = View.GONE
            binding.vpProductImages.visibility = View.VISIBLE
        }

        // The video is not revealed if the user has already left video mode. It is shown only when
        // a switch was waiting; otherwise it stays prepared for the next switch.
        override fun onRenderedFirstFrame() {
            // currentVideoUrl stays empty until preloadVideo runs, so a frame arriving before any
            // media was set is ignored.
            if (currentVideoUrl.isEmpty()) return
            isVideoPreparing = false
            isVideoPrepared = true
            if (!isShowingVideo) return
            if (pendingShowVideo) {
                pendingShowVideo = false
                showPreparedVideo()
            }
        }
    }

    override fun getViewBinding(): ActivityProductDetailBinding {
        return ActivityProductDetailBinding.inflate(layoutInflater)
    }

    /**
     * Setup order matters. The player must exist before videoController wraps it. setupThumbnails
     * must run before showDefaultData, which calls thumbnailAdapter.setData, and before any page
     * change, because the pager callback uses thumbnailAdapter.
     */
    @OptIn(UnstableApi::class)
    override fun initView() {
        initActionbar("商品详情")

        // 初始化ExoPlayer
        exoPlayer = ExoPlayer.Builder(this)
            .setSeekParameters(SeekParameters.EXACT)
            .build()
        // 默认静音播放
        exoPlayer.volume = 0f
        // 绑定到PlayerView
        binding.videoView.player = exoPlayer
        // With playWhenReady true, playback starts as soon as prepare() has buffered enough. The
        // containers stay INVISIBLE until onRenderedFirstFrame decides whether to show them.
        exoPlayer.addListener(playerListener)
        exoPlayer.playWhenReady = true

        // 初始化ViewModel
        viewModel = ViewModelProvider(this)[ProductDetailViewModel::class.java]

        // 初始化视频播放控制器
        videoController = ProductDetailVideoController(
            videoView = exoPlayer,
            seekBar = binding.msbSeek,
            tvCurrentDuration = binding.tvCurrentDuration,
            tvDuration = binding.tvDuration,
            playButton = binding.ivPlayButton,
            controlView = binding.flVideoControl,
            videoContainer = binding.flVideoContainer,
            durationTextView = binding.tvVideoDuration
        )

        // 接收商品ID
        productId = intent.getStringExtra(EXTRA_PRODUCT_ID) ?: ""
        // The preset spec strings and the code are kept for the spec dialog, for the wishlist call
        // and for the active-store request.
        needShowDetails = intent.getBooleanExtra(EXTRA_SHOW_DETAILS, false)
        presetGuigeStr = intent.getStringExtra(EXTRA_GUIGE_STR)
        presetGuigeNameStr = intent.getStringExtra(EXTRA_GUIGE_NAME_STR)
        code = intent.getStringExtra(EXTRA_CODE)

        // Finishing here skips all the remaining view setup. The player and videoController
        // already exist, so onDestroy can still release them.
        if (productId.isEmpty()) {
            Toaster.showShort("商品ID不能为空")
            finish()
            return
        }

        // With FOCUS_BEFORE_DESCENDANTS the scroll view itself is offered focus before its
        // children, such as the RecyclerViews inside it.
        binding.scrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS

        // 设置视频容器为正方形（宽度 = 屏幕宽度）
        val screenWidth = resources.displayMetrics.widthPixels
        // The media area is made square from the screen width. On a 1080 px wide screen, for
        // example, the container parent becomes 1080 px tall.
        val videoParentLayoutParams = binding.flVideoContainerParent.layoutParams
        videoParentLayoutParams.height = screenWidth
        binding.flVideoContainerParent.layoutParams = videoParentLayoutParams

        // 初始化TabLayout - 仅有商品、详情、推荐
        setupTabs()

        // 初始化图片轮播
        setupImagePager()

        // 初始化缩略图列表
        setupThumbnails()

        // 初始化推荐商品
        setupRecommendList()

        // 设置滚动监听
        setupScrollListener()

        // 设置媒体切换（图片/视频/3D）
        setupMediaSwitch()

        // 监听ViewModel数据
        observeViewModel()

        // 显示默认数据（在加载商品详情之前）
        showDefaultData()
    }

    override fun initData() {
        // 加载商品详情
        viewModel.loadProductDetail(productId, code)
    }

    /**
     * Setting these media-tab listeners replaces the ones set in setupMediaSwitch. Both sets call
     * the same switch methods, so the behaviour is the same.
     */
    override fun initEvent() {
        // 添加愿望单按钮点击事件
        binding.btnAddToCart.setOnClickListener {
            addToWishlist()
        }

        // 立即购买按钮：打开规格弹窗
        binding.btnBuyNow.setOnClickListener {
            showSpecDialog()
        }

        // 选择规格区域点击事件
        binding.llSpecSelector.setOnClickListener {
            showSpecDialogWithAuthCheckOnConfirm()
        }

        // 视频/图片/3D 切换
        binding.tvVideoTab.setOnClickListener {
            switchToVideo()
        }
        binding.tvImageTab.setOnClickListener {
            switchToImages()
        }
        binding.tv3dTab.setOnClickListener {
            switchTo3D()
        }
    }

    /**
     * Either volume key unmutes the player, which starts muted in initView. The key is still
     * passed to super, so the normal volume handling also runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // 按音量键时取消静音
            if (binding.videoView.player?.volume != 1f) {
                binding.videoView.player?.volume = 1f
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 收藏/取消收藏商品
     */
    private fun addToWishlist() {
        // Sends the current wishlist state to toggleWishlist so the ViewModel can flip it. The
        // icon tag holds the latest state from updateUI or the wishlistUiState observer, and
        // product.collected is used only when no tag is set. A missing user id sends the user to
        // login instead.
        val product = viewModel.productDetail.value
        if (product == null) {
            Toaster.showShort("操作失败，请稍后重试")
            return
        }

        val userId = UserDataManager.getUserId()
        if (!userId.isNullOrEmpty()) {
            // 使用当前收藏状态（从按钮的tag获取），默认为接口返回的状态
            var isCollected = product.collected ?: false
            val currentState = binding.ivWishlist.tag as? Boolean
            if (currentState != null) {
                isCollected = currentState
            }
            
            viewModel.toggleWishlist(userId, isCollected, presetGuigeNameStr, presetGuigeStr)
        } else {
            navigateToLogin()
        }
    }

    /**
     * 跳转到登录页面
     */
    private fun navigateToLogin() {
        startActivity(Intent(this, AccountLoginActivity::class.java))
    }

    /**
     * 初始化TabLayout- 仅有商品、详情、推荐
     */
    private fun setupTabs() {
        // Tabs are added in the order product, detail, recommend, which matches the positions 0, 1
        // and 2 that scrollToSection and calculateSelectedTab use.
        binding.tabLayout?.addTab(binding.tabLayout!!.newTab().setText("商品"))
        binding.tabLayout?.addTab(binding.tabLayout!!.newTab().setText("详情"))
        binding.tabLayout?.addTab(binding.tabLayout!!.newTab().setText("推荐"))
        
        // 监听Tab选中事件，滚动到对应位置
        binding.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A tab selected by a user tap scrolls to its section. A selection made by the scroll
            // listener is skipped, because isScrollingUpdateTab is set around that select() call.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (!isScrollingUpdateTab) {
                        isTabClickScroll = true
                        scrollToSection(it.position)
                    }
                }
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
    
    /**
     * 根据位置滚动到对应section
     */
    private fun scrollToSection(position: Int) {
        // Maps tab positions to section views. Any other position returns without scrolling, which
        // leaves isTabClickScroll as the caller set it.
        val targetView = when (position) {
            0 -> binding.sectionProduct
            1 -> binding.sectionDetail // 详情
            2 -> binding.sectionRecommend // 推荐
            else -> return
        }
        
        // Posting waits until the scroll view has laid out, so targetView.top is valid. The tab
        // height is subtracted so the section lands just below the tab bar. For example, a section
        // top of 1500 px with a 120 px tab bar scrolls to 1380.
        binding.scrollView.post {
            val topOffset = targetView.top - binding.tabLayout!!.height
            binding.scrollView.smoothScrollTo(0, topOffset)
            
            // 滚动完成后重置标记
            binding.scrollView.postDelayed({
                // About 500 ms covers the smooth scroll. Until then, scroll events do not
                // recompute the selected tab, so the tab does not flicker through the sections
                // passed on the way.
                isTabClickScroll = false
            }, 500)
        }
    }

    /**
     * 初始化图片轮播（ViewPager2）
     */
    private fun setupImagePager() {
        // The adapter reads imageUrls at bind time, so any change to that list must be followed by
        // notifyDataSetChanged on this adapter. updateUI and showDefaultData both do that.
        binding.vpProductImages.adapter = object : RecyclerView.Adapter<ImageViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
                val imageView = ImageView(parent.context)
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                return ImageViewHolder(imageView)
            }

            override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
                Glide.with(holder.imageView).load(imageUrls[position]).into(holder.imageView)
                holder.imageView.setOnClickListener {
                    // Opens the full-screen preview at the page's index into imageUrls, the same
                    // index the thumbnails use.
                    openProductMainImagesPreview(position)
                }
            }

            override fun getItemCount(): Int = imageUrls.size
        }
        binding.vpProductImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the thumbnail highlight in step with swipes. Thumbnail taps drive the
                // pager the other way through currentItem.
                thumbnailAdapter.setSelected(position)
            }
        })
    }

    /**
     * 初始化缩略图列表
     */
    private fun setupThumbnails() {
        // A thumbnail tap leaves video mode first, because the pager is hidden there. It then
        // moves the pager and sets the header spec and price from the SKU matching that
        // thumbnail's index.
        thumbnailAdapter = ThumbnailAdapter(
            onItemClick = { position ->
                val hadVideo = isShowingVideo
                val imageSize = imageUrls.size
                if (isShowingVideo) {
                    switchToImages()
                }
                binding.vpProductImages.currentItem = position
                updateSelectedSpecByThumbnail(position)
            }
        )

        binding.rvThumbnails.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvThumbnails.adapter = thumbnailAdapter
        // Passes the same imageUrls list that the pager reads, so both start out showing the same
        // items.
        thumbnailAdapter.setData(imageUrls)
    }

    /**
     * 初始化推荐商品列表
     */
    private fun setupRecommendList() {
        recommendAdapter = MallProductAdapter()
        binding.rvRecommend.layoutManager = GridLayoutManager(this, 2)
        binding.rvRecommend.adapter = recommendAdapter

        // Opens the tapped recommendation as a new detail screen on top of this one. A null or
        // empty itemId is only logged.
        recommendAdapter.setOnItemClickListener { _, _, position: Int ->
            val item: ProductItem? = recommendAdapter.getItem(position)
            val itemId = item?.itemId
            if (itemId != null) {
                if (itemId.isNotEmpty()) {
                    ProductDetailActivity.open(this, itemId)
                } else {
                    Log.e("ProductDetail", "itemId is empty!")
                }
            } else {
                Log.e("ProductDetail", "itemId is null!")
            }
        }
    }

    /**
     * 设置滚动监听：更新Tab显示状态与选中项
     */
    private fun setupScrollListener() {
        // Ignores scrolling until a product has loaded, since the section tops and tab visibility
        // only matter once content is shown.
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (viewModel.productDetail.value == null) return@setOnScrollChangeListener
            
            // 更新Tab可见性和透明度
            ProductDetailScrollHelper.updateTabVisibilityAndAlpha(
                binding.tabLayout!!,
                scrollY
            )
            
            // 更新选中的Tab（如果不是点击滚动触发的）
            if (!isTabClickScroll) {
                // The thresholds are taken from the live section tops minus the tab height on
                // every scroll event, so they follow layout changes such as detail images
                // finishing loading.
                val selectedTab = ProductDetailScrollHelper.calculateSelectedTab(
                    scrollY,
                    detailTop = binding.sectionDetail.top - binding.tabLayout!!.height,
                    recommendTop = binding.sectionRecommend.top - binding.tabLayout!!.height
                )
                
                // 切换选中Tab（避免触发点击滚动）
                if (selectedTab != null && binding.tabLayout!!.selectedTabPosition != selectedTab) {
                    // TabLayout calls onTabSelected synchronously inside select(), so the flag is
                    // true exactly while that callback runs and false right after.
                    isScrollingUpdateTab = true
                    binding.tabLayout!!.getTabAt(selectedTab)?.select()
                    isScrollingUpdateTab = false
                }
            }
        }
    }



    /**
     * 设置媒体切换（图片/视频/3D Tab 点击事件）
     */
    private fun setupMediaSwitch() {
        // Sets the media tab listeners once during initView; initEvent later sets the same targets
        // again.
        binding.tvVideoTab.setOnClickListener { switchToVideo() }
        binding.tvImageTab.setOnClickListener { switchToImages() }
        binding.tv3dTab.setOnClickListener { switchTo3D() }
    }

    /**
     * 切换到3D 模型：隐藏图片 ViewPager 和视频容器，显示 3D SurfaceView。
     * 首次切入时初始化 ModelLoader 并加载远程模型。
     */
    private fun switchTo3D() {
        // Entering 3D cancels any pending video reveal, drops the loading dialog and pauses video
        // before the views change. Without a model URL the method stops after hiding the pager and
        // video views and marking the 3D tab.
        isShowing3d = true
        isShowingVideo = false
        pendingShowVideo = false
        hideLoadingDialog()

        videoController.pauseForImageMode()

        // 切换显示
        binding.vpProductImages.visibility = View.GONE
        binding.flVideoContainer.visibility = View.GONE
        binding.llProgressLayout.visibility = View.GONE
        binding.ivVideoFirstFrameCover.visibility = View.GONE
        binding.flVideoControl.visibility = View.GONE

        // Tab 状态
        setTabSelected(binding.tv3dTab)
        setTabUnselected(binding.tvVideoTab)
        setTabUnselected(binding.tvImageTab)

        val product = viewModel.productDetail.value
        val androidModel3dUrl = product?.androidModel3dUrl ?: ""
        if (androidModel3dUrl.isBlank()) {
            // 无 3D 模型地址时不处理
            return
        }

        // 判断是否首次 3D 模型初始化
        val isFirstInit = !model3dInitialized
        // GIF 封面：首次进入且有 thumbnail 时显示
        val thumb = product?.androidModel3dThumbnailUrl ?: ""
        // The GIF cover plays only on the first entry for the current loader. For example,
        // returning to the 3D tab after a model has loaded shows the surface directly, with no
        // cover.
        val shouldShowGif = isFirstInit && thumb.isNotEmpty()

        binding.surfaceView3d.visibility = View.VISIBLE
        if (shouldShowGif) {
            startGifCoverPreview(thumb)
        } else {
            binding.iv3dGifCover.visibility = View.GONE
            isGifCoverActive = false
        }

        // The first entry creates and starts the loader. onModelReady may be called off the main
        // thread, so the flag update and the reveal are posted with runOnUiThread.
        if (!model3dInitialized) {
            model3dInitialized = true
            model3dReady = false
            model3dChoreographer = Choreographer.getInstance()
            val loader = ModelLoader()
            loader.onModelReady = {
                runOnUiThread {
                    model3dReady = true
                    maybeReveal3dModel()
                }
            }
            // Loads the model from the product's remote URL into the SurfaceView, with frame
            // timing from the Choreographer and a fixed named asset read through the AssetManager.
            loader.onCreateFromUrl(
                binding.surfaceView3d,
                model3dChoreographer!!,
                assets,
                androidModel3dUrl,
                "venetian_crossroads_2k"
            )
            // Starts rendering at once. Later entries only call onResume, because the loader and
            // its model are kept between switches.
            loader.onResume()
            modelLoader = loader
        } else {
            // 模型已初始化，重新开始渲染
            modelLoader?.onResume()
        }
    }

    /**
     * 以当前 url 播放 3D 封面 GIF：只播放一轮。
     * 播放结束后，等 model 准备好时再关闭 cover。
     */
    private fun startGifCoverPreview(gifUrl: String) {
        // Resets the handshake between the GIF and the model. current3dGifUrl tags this request,
        // so callbacks from an older URL's load or animation return early and cannot reveal the
        // model for the wrong product.
        gifPlayedOnce = false
        isGifCoverActive = true
        current3dGifUrl = gifUrl
        binding.iv3dGifCover.alpha = 1f
        binding.iv3dGifCover.visibility = View.VISIBLE
        binding.tv3dTab.text = "3D"

        Glide.with(this)
            .asGif()
            .load(gifUrl)
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    // The Glide result can arrive after the activity is closing or after another
                    // GIF has been requested; in either case it is dropped.
                    if (isFinishing || isDestroyed) return
                    if (current3dGifUrl != gifUrl) return
                    // A loop count of 1 makes the GIF play a single pass, so onAnimationEnd fires
                    // once. That sets gifPlayedOnce, the cover's half of the reveal condition.
                    resource.setLoopCount(1)
                    resource.registerAnimationCallback(
                        object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable) {
                                if (current3dGifUrl != gifUrl) return
                                gifPlayedOnce = true
                                maybeReveal3dModel()
                            }
                        }
                    )
                    binding.iv3dGifCover.setImageDrawable(resource)
                    if (!resource.isRunning) {
                        resource.start()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                // A failed GIF counts as fully played, so the cover is then closed as soon as the
                // model is ready rather than waiting on an animation that will never end.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (current3dGifUrl != gifUrl) return
                    // GIF 加载失败时退化为模型 ready 判断
                    gifPlayedOnce = true
                    maybeReveal3dModel()
                }
            })
    }

    /**
     * 只有在 model 准备好（model3dReady）且 GIF 已完整播放一次（gifPlayedOnce）后，
     * 才关闭封面并显示模型。
     */
    internal fun maybeReveal3dModel() {
        // Called from both the model-ready and the GIF-end callbacks, so whichever finishes last
        // reveals the model. For example, a model ready at 1 s and a GIF ending at 2 s gives a
        // reveal at 2 s. An inactive cover means the reveal has already happened or a mode switch
        // cleared it.
        if (!isGifCoverActive) return
        if (!gifPlayedOnce || !model3dReady) return
        binding.tv3dTab.text = "3D"
        // In 3D mode the cover fades out over 180 ms and its alpha is then set back to 1, so the
        // next startGifCoverPreview begins opaque. Outside 3D mode it is hidden at once.
        if (isShowing3d) {
            binding.iv3dGifCover.animate()
                .alpha(0f)
                .setDuration(180)
                .withEndAction {
                    binding.iv3dGifCover.visibility = View.GONE
                    binding.iv3dGifCover.alpha = 1f
                    isGifCoverActive = false
                }
                .start()
        } else {
            binding.iv3dGifCover.visibility = View.GONE
            isGifCoverActive = false
        }
    }

    /**
     * 切换到图片（默认展示）
     */
    private fun switchToImages() {
        // Clears every video and 3D flag and hides their views, so no later player or GIF callback
        // can bring them back over the pager.
        isShowingVideo = false
        isShowing3d = false
        pendingShowVideo = false
        hideLoadingDialog()

        // 重置视频容器状态：必须先隐藏，为下次切换做准备
        binding.ivVideoFirstFrameCover.visibility = View.GONE
        binding.flVideoContainer.visibility = View.GONE
        binding.surfaceView3d.visibility = View.GONE
        binding.iv3dGifCover.visibility = View.GONE
        isGifCoverActive = false
        binding.llProgressLayout.visibility = View.GONE

        // 显示图片
        binding.vpProductImages.visibility = View.VISIBLE

        // 隐藏视频播放控件
        binding.flVideoControl.visibility = View.GONE

        // 更新按钮状态
        setTabSelected(binding.tvImageTab)
        setTabUnselected(binding.tvVideoTab)
        // The 3D tab is restyled only when it is shown, which is only for products that have a
        // model and a thumbnail.
        if (binding.tv3dTab.visibility == View.VISIBLE) {
            setTabUnselected(binding.tv3dTab)
        }

        // 暂停 3D 渲染
        if (model3dInitialized) {
            // Only pauses rendering. The loader and model are kept, so switchTo3D can resume
            // without loading again.
            modelLoader?.onPause()
        }
        binding.surfaceView3d.visibility = View.GONE

        // 暂停视频（图片模式下不播放）
        videoController.pauseForImageMode()
    }

    /**
     * 切换到视频
     */
    private fun switchToVideo() {
        // Entering video mode pauses 3D and drops its cover first. A video that has already
        // rendered a frame is shown straight away. Otherwise a pending reveal is recorded and the
        // loading dialog stays up until onRenderedFirstFrame.
        isShowingVideo = true
        isShowing3d = false
        // 暂停 3D 渲染
        if (model3dInitialized) modelLoader?.onPause()
        binding.surfaceView3d.visibility = View.GONE
        binding.iv3dGifCover.visibility = View.GONE
        isGifCoverActive = false
        setTabSelected(binding.tvVideoTab)
        setTabUnselected(binding.tvImageTab)
        if (binding.tv3dTab.visibility == View.VISIBLE) {
            setTabUnselected(binding.tv3dTab)
        }

        if (isVideoPrepared) {
            showPreparedVideo()
        } else {
            pendingShowVideo = true
            binding.vpProductImages.visibility = View.GONE
            // INVISIBLE, unlike GONE, keeps the video container's layout size while the loading
            // dialog covers the wait.
            binding.flVideoContainer.visibility = View.INVISIBLE
            binding.llProgressLayout.visibility = View.INVISIBLE
            binding.flVideoControl.visibility = View.INVISIBLE
            showLoadingDialog("加载中...")
            // preloadVideo returns early when preparation is already running, so repeated taps do
            // not prepare the player twice.
            if (videoUrls.isNotEmpty()) preloadVideo()
        }
    }

    /**
     * 视频已渲染出第一帧后，真正显示并播放。
     */
    private fun showPreparedVideo() {
        // The first-frame cover fades over 120 ms above the now-visible player, and its alpha is
        // then set back to 1 so that the next preloadVideo shows it opaque.
        binding.vpProductImages.visibility = View.GONE
        binding.flVideoContainer.visibility = View.VISIBLE
        binding.llProgressLayout.visibility = View.VISIBLE
        binding.flVideoControl.visibility = View.GONE
        // 第一帧封面淡出
        binding.ivVideoFirstFrameCover.animate()
            .alpha(0f)
            .setDuration(120)
            .withEndAction {
                binding.ivVideoFirstFrameCover.alpha = 1f
                binding.ivVideoFirstFrameCover.visibility = View.GONE
            }
            .start()
        hideLoadingDialog()
        // Playback starts only if the user is still in video mode, because this method is also
        // reached from onResume.
        if (isShowingVideo && videoUrls.isNotEmpty()) {
            videoController.play()
        }
    }

    /**
     * 预加载视频：ProgressiveMediaSource -> ExoPlayer
     */
    @OptIn(UnstableApi::class)
    private fun preloadVideo() {
        // Only the first video URL is ever played. The guard keeps the player from being prepared
        // again while a preparation is running or finished; updateUI and onPlayerError clear these
        // flags to allow a new one.
        if (videoUrls.isEmpty()) return
        if (isVideoPrepared || isVideoPreparing) return
        isVideoPrepared = false
        isVideoPreparing = true

        val videoUrl = videoUrls[0]
        currentVideoUrl = videoUrl

        // Chooses the cover shown while buffering: a cached frame for this URL if there is one,
        // otherwise the first product image. In that second case a background extraction also
        // starts, so that later visits find the frame in the cache.
        val firstFrame = getFirstFrameFromCache(videoUrl)
        if (firstFrame != null) {
            binding.ivVideoFirstFrameCover.setImageBitmap(firstFrame)
            binding.ivVideoFirstFrameCover.visibility = View.VISIBLE
        } else {
            val firstImageUrl = imageUrls.firstOrNull().orEmpty()
            if (firstImageUrl.isNotEmpty()) {
                Glide.with(this).load(firstImageUrl).dontAnimate().into(binding.ivVideoFirstFrameCover)
                binding.ivVideoFirstFrameCover.visibility = View.VISIBLE
            } else {
                binding.ivVideoFirstFrameCover.visibility = View.GONE
            }
            cacheFirstFrameAsync(videoUrl)
        }

        binding.flVideoContainer.visibility = View.INVISIBLE
        binding.llProgressLayout.visibility = View.INVISIBLE
        binding.flVideoControl.visibility = View.INVISIBLE

        // A default HTTP data source feeds a progressive source, which plays a single media file
        // from its URL, and the player is then prepared with it.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        
        // 显示进度条布局
        binding.llProgressLayout.visibility = View.VISIBLE
        // 初始化一次时长显示
        binding.tvVideoDuration.text = "00:00"
    }

    /** 后台抽取视频第一帧并缓存，完成后回到主线程显示 */
    private fun cacheFirstFrameAsync(videoUrl: String) {
        // Extraction runs off the UI thread. The frame is cached even if the screen has gone. It
        // is shown only if the screen is still in video mode, still unprepared, and still on this
        // same first URL. Any exception is logged and otherwise ignored, which leaves the existing
        // cover in place.
        Thread {
            try {
                // The retriever is released in finally, so its native resources are freed even
                // when setDataSource or getFrameAtTime throws. The frame requested is the sync
                // frame closest to time 0.
                val retriever = android.media.MediaMetadataRetriever()
                val bitmap = try {
                    retriever.setDataSource(videoUrl, HashMap<String, String>())
                    retriever.getFrameAtTime(0L, android.media.MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                } finally {
                    retriever.release()
                }
                // A null frame leaves the cache and the cover unchanged.
                if (bitmap != null) {
                    putFirstFrameToCache(videoUrl, bitmap)
                    runOnUiThread {
                        // 仅在视频未 prepared 前显示第一帧封面
                        if (!isFinishing && !isDestroyed && isShowingVideo && !isVideoPrepared &&
                            videoUrls.firstOrNull() == videoUrl
                        ) {
                            binding.ivVideoFirstFrameCover.setImageBitmap(bitmap)
                            binding.ivVideoFirstFrameCover.visibility = View.VISIBLE
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w("ProductDetail", "first frame extraction failed", e)
            }
        }.start()
    }

    /**
     * 设置 Tab 被选中状态
     */
    private fun setTabSelected(tab: TextView) {
        // Selected and unselected tabs both use white text. Only the background tells them apart.
        tab.setBackgroundResource(R.drawable.bg_media_tab_selected)
        tab.setTextColor(ContextCompat.getColor(this@ProductDetailActivity, android.R.color.white))
    }

    /**
     * 设置 Tab 未被选中状态
     */
    private fun setTabUnselected(tab: TextView) {
        tab.setBackgroundColor(
            ContextCompat.getColor(
                this@ProductDetailActivity,
                android.R.color.transparent
            )
        )
        tab.setTextColor(ContextCompat.getColor(this@ProductDetailActivity, android.R.color.white))
    }

    /**
     * 显示默认商品数据（在加载商品详情之前显示）
     */
    private fun showDefaultData() {
        // 商品名称
        binding.tvProductName.text = "加载中..."
        // 价格
        binding.tvPrice.text = "0.00"
        // 商品描述
        binding.tvDescription.text = "正在加载商品信息..."
        // 收货地址
        binding.tvAddress.text = "暂无收货地址"
        // 占位图
        imageUrls.clear()
        // One empty entry gives the pager and the thumbnail list one placeholder item before the
        // product arrives.
        imageUrls.add("")
        binding.vpProductImages.adapter?.notifyDataSetChanged()
        thumbnailAdapter.setData(imageUrls)
    }

    /**
     * 更新UI数据
     */
    private fun updateUI(product: ProductDetailResponse) {
        // updateUI fills the text fields first, then rebuilds the detail images, picks the media
        // mode, rebuilds the image list from the SKU colours and finally sets the wishlist icon.
        product.name
        // 商品名称
        binding.tvProductName.text = product.name ?: "未知商品"

        // The first SKU, if any, supplies the header price. PriceUtils.format receives null when
        // the product has no SKUs.
        val sku = product.productSku?.firstOrNull()
        // 商品详情文案（接口字段 detailRich）；为空时使用默认说明
        val detailRich = product.detailRich
        if (detailRich != null && detailRich.isNotEmpty()) {
            // The detail text is rendered as HTML in compact mode. Fixed default text is used when
            // detailRich is null or empty.
            binding.tvGuarantee1.text = Html.fromHtml(detailRich, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.tvGuarantee1.text = "1.平台所售产品质量保证，均为正品，请放心购买。\n2.酒水类产品支持专业机构鉴定。"
        }
        val isQeType = AppConfigManager.shouldShowReputation()
        
        // The price rule depends on AppConfigManager.shouldShowReputation. When it is true, a
        // product with buyoutSend == 2 shows the cost price without the suffix, and any other
        // product shows the minimum price with the suffix. When it is false, the cost price is
        // always shown without the suffix.
        if (isQeType) {
            // QE 类型：
            // buyoutSend == 2：显示 costPrice，隐藏价格后缀
            // 否则：显示 minPrice，显示价格后缀
            if (product.buyoutSend == 2) {
                binding.tvPrice.text = PriceUtils.format(sku?.costPrice)
                binding.tvPriceEnd.visibility = View.GONE
            } else {
                binding.tvPrice.text = PriceUtils.format(sku?.minPrice)
                binding.tvPriceEnd.visibility = View.VISIBLE
            }
        } else {
            // 非 QE 类型：展示 costPrice
            binding.tvPrice.text = PriceUtils.format(sku?.costPrice)
            binding.tvPriceEnd.visibility = View.GONE
        }

        val originalPrice = product.originalPrice
        // A null original price gives empty text rather than a label with no number.
        val originalPriceText = if (originalPrice != null) "原价：¥$originalPrice" else ""
        binding.tvOriginalPrice.text = originalPriceText

        // 销量、库存
        binding.tvDescription.text = "超${(product.salesVolume ?: 0)}人喜欢"
        // Missing sales and stock counts are shown as 0.
        binding.tvSales.text = "已售 ${product.sales ?: 0} 件"
        binding.tvStock.text = "库存 ${product.stock ?: 0} 件"

        // 收货地址
        viewModel.loadDefaultAddress(UserDataManager.getUserId())

        // 服务说明
        if (!product.labelStr.isNullOrEmpty()) {
            // Uses the product's label string when it is present, otherwise fixed default service
            // text.
            binding.tvService.text = product.labelStr
        } else {
            binding.tvService.text = "全新国行正品，下单请谨慎选择，理性购买。产品收货请当面验签。数码产品拆封后不适用7天无理由退货"
        }

        // 当前选中规格：「规格名,颜色」
        product.productSku?.takeIf { it.isNotEmpty() }?.let { skuList ->
            val firstSku = skuList[0]
            // The header spec starts from the first SKU as "spec,color", using whichever part
            // exists. For example, specValue "256G" with specColor "Red" shows "256G,Red".
            val specName = firstSku.specValue ?: ""
            val specColor = firstSku.specColor ?: ""
            binding.tvSelectedSpec.text = when {
                specName.isNotEmpty() && specColor.isNotEmpty() -> "$specName,$specColor"
                specName.isNotEmpty() -> specName
                specColor.isNotEmpty() -> specColor
                else -> "请选择规格"
            }
        }

        // Detail images are rebuilt before the media lists are touched. They do not depend on
        // imageUrls.
        bindProductDetailImages(product.details)

        // Both media lists are cleared here and refilled by exactly one of the three mode branches
        // below.
        imageUrls.clear()
        videoUrls.clear()

        val hasModel3d = !product.androidModel3dUrl.isNullOrEmpty()
        val hasThumbnail3d = !product.androidModel3dThumbnailUrl.isNullOrEmpty()

        // The 3D branch needs both a model URL and a thumbnail. All 3D state is reset and the old
        // loader destroyed, so switchTo3D treats this as a first entry and plays the GIF cover for
        // the new product.
        if (hasModel3d && hasThumbnail3d) {
            // 同时存在 3D 模型 + 缩略图：显示 3D 切换
            if (product.hasVideo) {
                videoUrls.addAll(product.videoUrls)
                imageUrls.addAll(product.imageUrls)
            } else {
                if (!product.images.isNullOrEmpty()) {
                    imageUrls.addAll(product.images)
                }
            }
            binding.llMediaSwitch.visibility = View.VISIBLE
            binding.tv3dTab.visibility = View.VISIBLE
            if (product.hasVideo) {
                binding.tvVideoTab.visibility = View.VISIBLE
            } else {
                binding.tvVideoTab.visibility = View.GONE
            }
            // 默认切入 3D
            model3dInitialized = false
            // 销毁旧的 modelLoader
            modelLoader?.onDestroy()
            modelLoader = null
            isShowing3d = false
            isVideoPrepared = false
            isVideoPreparing = false
            gifPlayedOnce = false
            model3dReady = false
            isGifCoverActive = false
            current3dGifUrl = ""
            binding.iv3dGifCover.setImageDrawable(null)
            binding.iv3dGifCover.visibility = View.GONE
            binding.tv3dTab.text = "3D"
            // The screen opens in 3D mode even when the product also has a video. The video tab is
            // shown only when hasVideo is true.
            switchTo3D()
        } else if (product.hasVideo) {
            // 有视频 → 视频为默认展示，有视频切换入口
            videoUrls.addAll(product.videoUrls)
            // In the video branch, clearing the prepare flags before switchToVideo makes it call
            // preloadVideo for this product's first video URL.
            imageUrls.addAll(product.imageUrls)
            binding.tv3dTab.visibility = View.GONE
            binding.tvVideoTab.visibility = View.VISIBLE
            binding.llMediaSwitch.visibility = View.VISIBLE
            // 默认切到视频
            isVideoPrepared = false
            isVideoPreparing = false
            pendingShowVideo = false
            isShowingVideo = true
            switchToVideo()
        } else {
            // 无视频 → 仅展示图片，重置视频状态
            isShowingVideo = false
            // In the image-only branch, the player is paused and all video flags are cleared, so a
            // video left over from an earlier product cannot appear.
            videoController.pauseForImageMode()
            isVideoPrepared = false
            isVideoPreparing = false
            pendingShowVideo = false
            if (!product.images.isNullOrEmpty()) {
                imageUrls.addAll(product.images)
            }
            binding.tv3dTab.visibility = View.GONE
            binding.llMediaSwitch.visibility = View.GONE
            binding.flVideoContainer.visibility = View.GONE
            binding.llProgressLayout.visibility = View.GONE
            binding.surfaceView3d.visibility = View.GONE
            binding.vpProductImages.visibility = View.VISIBLE
        }

        // An empty result falls back to one placeholder, so the pager always has at least one
        // page.
        if (imageUrls.isEmpty()) {
            imageUrls.add("")
        }
        binding.vpProductImages.adapter?.notifyDataSetChanged()

        // 与 updateSelectedSpecByThumbnail 一致：按 specColor 去重，取每组第一个 SKU，保证缩略图顺序一致
        val displayImages = ArrayList<String>()
        // Thumbnails are built from the SKUs, one per distinct non-empty colour, keeping the first
        // SKU of each colour in list order. For example, SKUs red/128, red/256 and blue/128 give
        // the images of red/128 and blue/128. With no such images, the product images are used
        // instead.
        product.productSku?.takeIf { it.isNotEmpty() }?.let { skuList ->
            val seenColors = LinkedHashSet<String>()
            for (sku in skuList) {
                val color = sku.specColor ?: ""
                if (color.isNotEmpty() && !seenColors.contains(color)) {
                    seenColors.add(color)
                    sku.specSrc?.let { displayImages.add(it) }
                }
            }
        }
        if (displayImages.isEmpty()) {
            displayImages.addAll(imageUrls)
        }
        displayImages.size
        imageUrls.size
        // imageUrls is replaced by the thumbnail list, so pager page N and thumbnail N always show
        // the same image. updateImageCarousel and updateSelectedSpecByThumbnail depend on that.
        imageUrls.clear()
        imageUrls.addAll(displayImages)
        binding.vpProductImages.adapter?.notifyDataSetChanged()
        thumbnailAdapter.setData(displayImages)
        thumbnailAdapter.setSelected(0)

        // 更新愿望单状态
        val isCollected = product.collected ?: false
        // The tag seeds the state that addToWishlist reads on the next tap.
        binding.ivWishlist.tag = isCollected
        if (isCollected) {
            binding.ivWishlist.setImageResource(R.drawable.xyd)
            AnimationUtils.playAddWishlistAnimation(binding.ivWishlist)
        } else {
            binding.ivWishlist.setImageResource(R.drawable.xinyuandan)
            AnimationUtils.playCancelWishlistAnimation(binding.ivWishlist)
        }
    }

    /**
     * Rebuilds the detail-image column from scratch; null or empty details simply leave it empty.
     * Entries with a blank URL are skipped. Each image is loaded at screen width, and
     * Int.MIN_VALUE is Glide's original-size value, so the height follows the image's own aspect
     * ratio.
     */
    private fun bindProductDetailImages(details: List<DetailImage>?) {
        binding.llDetailImages.removeAllViews()
        if (details.isNullOrEmpty()) return
        val inflater = layoutInflater
        val targetWidth = resources.displayMetrics.widthPixels
        val requestOptions = RequestOptions()
            .error(R.drawable.empty_photo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .override(targetWidth, Int.MIN_VALUE)
        for (item in details) {
            val url = item.url
            if (url.isNullOrBlank()) continue
            val itemView = inflater.inflate(R.layout.item_detail_image, binding.llDetailImages, false)
            val imageView = itemView.findViewById<ImageView>(R.id.ivDetailImage)
            Glide.with(this)
                .load(url)
                .apply(requestOptions)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide still set the image or error drawable. The
                        // relayout is requested because each finished image changes the column's
                        // height, which the scroll view and the tab thresholds depend on.
                        requestDetailImagesRelayout()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        requestDetailImagesRelayout()
                        return false
                    }
                })
                .into(imageView)
            imageView.isClickable = true
            imageView.setOnClickListener {
                openDetailSectionImagePreview(url)
            }
            binding.llDetailImages.addView(itemView)
        }
    }

    /** 详情图加载完成后重新布局 */
    private fun requestDetailImagesRelayout() {
        // Posting runs the relayout after Glide has set the drawable. Both the column and the
        // scroll view are asked, so the scroll range is updated.
        binding.llDetailImages.post {
            binding.llDetailImages.requestLayout()
            binding.scrollView.requestLayout()
        }
    }

    /**
     * 仅预览商品详情里的图片（details 字段），全屏相册展示。
     */
    private fun openDetailSectionImagePreview(clickedUrl: String) {
        // The preview opens over the product's non-blank detail URLs, starting at the one tapped.
        // A URL that is not found gives index -1, which is raised to 0; a repeated URL opens at
        // its first occurrence.
        val product = viewModel.productDetail.value
        val urls = product?.details
            .orEmpty()
            .mapNotNull { item -> item.url?.takeIf { it.isNotBlank() } }
        if (urls.isEmpty()) return
        val idx = urls.indexOf(clickedUrl).coerceAtLeast(0)
        OpenImage.with(this)
            .setNoneClickView()
            .setImageUrlList(urls.toMutableList(), MediaType.IMAGE)
            .setClickPosition(idx)
            .withDefaultPageAnimation()
            .show()
    }

    /**
     * 主图预览入口。
     */
    internal fun openProductMainImagesPreview(clickPosition: Int) {
        // Placeholders are filtered out of the preview. Tapping a blank placeholder returns
        // without opening anything, because there is no image to show.
        val urls = imageUrls
            .filter { it.isNotBlank() }
            .toMutableList()
        if (urls.isEmpty()) return
        val middleUrl = imageUrls.getOrNull(clickPosition)?.takeIf { it.isNotBlank() } ?: return
        val idx = urls.indexOf(middleUrl).coerceAtLeast(0)
        OpenImage.with(this)
            .setNoneClickView()
            .setImageUrlList(urls, MediaType.IMAGE)
            .setClickPosition(idx)
            .withDefaultPageAnimation()
            .show()
    }

    /** 点击缩略图时按对应 SKU 同步头部规格文案与价格。 */
    private fun updateSelectedSpecByThumbnail(position: Int) {
        // Uses the same colour grouping as updateUI, so a thumbnail index picks the SKU of that
        // colour group. An index past the last group changes nothing. The chosen spec and colour
        // become the dialog presets, and the header text and price are updated.
        val product = viewModel.productDetail.value ?: return
        val skuList = product.productSku.takeIf { !it.isNullOrEmpty() } ?: return
        val distinctByColor = ArrayList<ProductSku>()
        val seenColors = LinkedHashSet<String>()
        var specColor: String = ""
        for (sku in skuList) {
            specColor = sku.specColor ?: ""
            if (specColor.isNotEmpty() && !seenColors.contains(specColor)) {
                seenColors.add(specColor)
                distinctByColor.add(sku)
            }
        }
        if (position >= distinctByColor.size) {
            distinctByColor.size
            return
        }
        val selectedSku = distinctByColor[position]
        var specName: String = selectedSku.specValue ?: ""
        val colorName = selectedSku.specColor ?: ""
        // 更新预设的规格变量，供弹窗使用
        presetGuigeStr = specName
        presetGuigeNameStr = colorName
        val displayText = when {
            specName.isNotEmpty() && colorName.isNotEmpty() -> "$specName,$colorName"
            specName.isNotEmpty() -> specName
            colorName.isNotEmpty() -> colorName
            else -> "请选择规格"
        }
        binding.tvSelectedSpec.text = displayText
        // The price follows the same flag as in updateUI: the minimum price with the suffix, or
        // the cost price without it.
        val isQeType = AppConfigManager.shouldShowReputation()
        // 同步更新价格显示
        if (isQeType) {
            binding.tvPrice.text = PriceUtils.format(selectedSku.minPrice)
            binding.tvPriceEnd.visibility = View.VISIBLE
        } else {
            binding.tvPrice.text = PriceUtils.format(selectedSku.costPrice)
            binding.tvPriceEnd.visibility = View.GONE
        }
    }


    /**
     * 显示规格选择弹框
     */
    private fun showSpecDialog() {
        // Both the buy button and the deferred preset dialog come through here; with no product
        // loaded, only a toast is shown.
        if (viewModel.productDetail.value == null) {
            Toaster.showShort("商品信息加载中...")
            return
        }
        showSpecDialogWithAuthCheckOnConfirm()
    }

    /**
     * Opens the spec dialog preset with the last chosen colour and spec. The dialog's callbacks
     * keep the presets and header text in step, move the carousel to match, and on confirm run the
     * login and certification checks before ordering.
     */
    private fun showSpecDialogWithAuthCheckOnConfirm() {
        val product = viewModel.productDetail.value
        if (product == null) {
            Toaster.showShort("商品信息加载中...")
            return
        }
        val dialog = ProductSpecDialog.newInstance(
            product = product,
            presetColor = presetGuigeNameStr,
            presetSpec = presetGuigeStr
        )
        // On dismiss, only non-empty values overwrite the presets, so closing the dialog with
        // nothing chosen keeps the earlier choice.
        dialog.setOnDismissListener { color, spec ->
            val specColor = color.orEmpty()
            val specValue = spec.orEmpty()
            // 弹窗消失时，也更新预设规格（用户可能在弹窗中选择了规格，但没点确定）
            if (specColor.isNotEmpty()) {
                presetGuigeNameStr = specColor
            }
            if (specValue.isNotEmpty()) {
                presetGuigeStr = specValue
            }
            if (specColor.isNotEmpty() || specValue.isNotEmpty()) {
                binding.tvSelectedSpec.text = when {
                    specValue.isNotEmpty() && specColor.isNotEmpty() -> "$specValue,$specColor"
                    specValue.isNotEmpty() -> specValue
                    specColor.isNotEmpty() -> specColor
                    else -> "请选择规格"
                }
            }
        }
        // On confirm the presets are always overwritten. The days string loses its "天" suffix
        // before parsing, so "30天" becomes 30 and anything that does not parse becomes 0. A mode
        // containing "直购" skips certification and goes straight to ordering.
        dialog.setOnConfirmListener { specColor, specValue, salesDay, shopName, mode ->
            // 更新预设的规格变量，供下次打开弹窗使用
            presetGuigeNameStr = specColor
            presetGuigeStr = specValue
            // 刷新规格文案
            binding.tvSelectedSpec.text = when {
                specValue.isNotEmpty() && specColor.isNotEmpty() -> "$specValue,$specColor"
                specValue.isNotEmpty() -> specValue
                specColor.isNotEmpty() -> specColor
                else -> "请选择规格"
            }
            val duration = salesDay.replace("天", "").toIntOrNull() ?: 0
            val isBuyout = mode.contains("直购")
            if (!UserDataManager.isLoggedIn()) {
                navigateToLogin()
                return@setOnConfirmListener
            }
            // 直购模式直接跳转订单确认
            if (isBuyout) {
                navigateToOrderConfirm(specColor, specValue, duration, shopName, mode)
                return@setOnConfirmListener
            }
            // 认证检查期间显示 WaitDialog
            if (mWaitDialog == null) {
                // The WaitDialog is created once and reused for later confirmations; onDestroy
                // dismisses and destroys it.
                mWaitDialog = waitDialog(null)
            }
            mWaitDialog?.show()
            checkUserAuthenticationBeforeOrder { ok ->
                mWaitDialog?.dismiss()
                if (ok) navigateToOrderConfirm(specColor, specValue, duration, shopName, mode)
            }
        }
        // 规格切换后同步轮播位置
        dialog.setOnImageChangeListener { imageUrl -> updateImageCarousel(imageUrl) }
        // DialogFragment.show throws IllegalStateException once the state has been saved. The
        // fallback adds the dialog while allowing state loss, and if that also fails,
        // needShowDetails is set so that onResumeFragments or the product observer tries again.
        try {
            dialog.show(supportFragmentManager, "ProductSpecDialog")
        } catch (e: IllegalStateException) {
            e.message
            try {
                supportFragmentManager.beginTransaction()
                    .add(dialog, "ProductSpecDialog")
                    .commitAllowingStateLoss()
            } catch (e2: Exception) {
                e2.message
                needShowDetails = true
            }
        }
    }

    /**
     * Runs login, then certification, then the buyout-or-send switch. An uncertified user is sent
     * to CertificateActivity, and a failed certification check shows a toast; both report false.
     */
    private fun checkUserAuthenticationBeforeOrder(callback: (Boolean) -> Unit) {
        if (!UserDataManager.isLoggedIn() || UserDataManager.getUserId().isNullOrEmpty()) {
            navigateToLogin()
            callback(false)
            return
        }

        CertificationHelper.checkCertificationStatus(
            onSuccess = { isCertified ->
                if (!isCertified) {
                    // 未完成实名，跳转到实名认证页
                    val intent = Intent(this, CertificateActivity::class.java).apply {
                        putExtra("balanceType", 1)
                    }
                    startActivity(intent)
                    callback(false)
                } else {
                    // 已完成实名，继续检查先用后付开关
                    checkBuyoutSendSwitch(callback)
                }
            },
            onError = { errorMsg ->
                Log.e("ProductDetailActivity", "checkUserAuthenticationBeforeOrder failed: $errorMsg")
                Toaster.showShort("认证状态检查失败，请重试")
                callback(false)
            }
        )
    }

    /**
     * 先用后付开关校验：
     * - y: 已开启，继续下单
     * - 其他: 提示已关闭先用后付，引导去设置
     */
    private fun checkBuyoutSendSwitch(callback: ((Boolean) -> Unit)? = null) {
        // With no RxManager.method the method returns before any request, without calling the
        // callback.
        val observable = RxManager.method?.getBuyoutOrSendSwitch() ?: return
        observable.requestWithLoading(
            isLoading = { },
            onSuccess = { data: BuyoutSendStatus, _: String ->
                val status = data.buyoutOrSendSwitch
                if (status.isNullOrEmpty()) {
                    // An empty switch value counts as bad data and reports false.
                    Toaster.show("数据异常")
                    callback?.invoke(false)
                    return@requestWithLoading
                }
                when (data.buyoutOrSendSwitch) {
                    "y" -> {
                        // Only the exact value "y" lets the order go ahead.
                        callback?.invoke(true)
                    }
                    else -> {
                        // Any other value reports false and then offers a shortcut to the
                        // buyout-or-send settings page. Dismissing the previous popup first leaves
                        // only one popup on screen.
                        callback?.invoke(false)
                        // 显示提示弹窗
                        buyoutSendPopup?.dismiss()
                        buyoutSendPopup = XPopup.Builder(this)
                            .asCustom(
                                GlobalPromptPopup(
                                    context = this,
                                    title = "",
                                    content = "您已关闭先用后付\n如需继续使用请打开先用后付",
                                    contentGravity = Gravity.CENTER,
                                    leftText = "取消",
                                    rightText = "现在去打开",
                                    onLeftClick = { popup ->
                                        popup.dismiss()
                                    },
                                    onRightClick = { popup ->
                                        popup.dismiss()
                                        // 跳转到设置页
                                        startActivity(Intent(this, BuyoutSendSettingsActivity::class.java))
                                    }
                                )
                            )
                            .show() as GlobalPromptPopup
                    }
                }
            },
            onError = {
                callback?.invoke(false)
            }
        )
    }

    /**
     * 下单前校验店铺额度：所选店铺 totalRepayment > 0 时提示下单失败
     */
    private fun checkShopCreditBeforeOrder(shopId: String, shopName: String, onSuccess: () -> Unit) {
        // Finds the credit entry for the given shopId and calls onSuccess only when its
        // totalRepayment, parsed as a Double, is not above zero. For example, "12.50" blocks the
        // order, while "0" or an unparsable value lets it go ahead. A missing shop or a failed
        // request only shows a toast.
        val observable = RxManager.method?.queryShopCredit() ?: return
        observable.requestWithLoading(
            isLoading = { isLoading: Boolean ->
                if (isLoading) {
                    showLoadingDialog("检查店铺额度...")
                } else {
                    hideLoadingDialog()
                }
            },
            onSuccess = { data: ShopCreditResponse, _: String ->
                val item: ShopCreditItem? = data.userShopCreditDtos.orEmpty().firstOrNull { it.shopId == shopId }
                if (item != null) {
                    val totalRepayment = item.totalRepayment?.toDoubleOrNull() ?: 0.0
                    if (totalRepayment > 0.0) {
                        Toaster.showShort("下单失败，你所选择的店铺余额不足，请稍后再来")
                    } else {
                        onSuccess()
                    }
                } else {
                    Toaster.showShort("无法获取店铺额度信息，请稍后再试")
                }
            },
            onError = { error: String ->
                Toaster.showShort("店铺额度校验失败：$error")
            }
        )
    }

    /**
     * 跳转到订单确认页面。
     */
    private fun navigateToOrderConfirm(
        specColor: String,
        specValue: String,
        days: Int,
        shopName: String,
        mode: String
    ) {
        // Ordering never opens the confirm page directly. It builds the payload and hands it to
        // isThereAnActiveStore, together with the code from the launch intent.
        val product = viewModel.productDetail.value ?: return
        product.name ?: ""
        isThereAnActiveStore(
            buildOrderConfirmPayload(
                product = product,
                selectedSku = findSelectedSku(product, specColor, specValue),
                specColor = specColor,
                specValue = specValue,
                days = days,
                shopName = shopName,
                mode = mode
            ),
            code
        )
    }

    /**
     * 观察ViewModel数据
     */
    private fun observeViewModel() {
        // 观察加载状态
        viewModel.isLoading.observe(this) { isLoading: Boolean? ->
            if (isLoading == true) {
                // The ViewModel's loading flag drives the shared loading dialog. The media
                // switches and the shop checks also show and hide that dialog.
                showLoadingDialog("加载中...")
            } else {
                hideLoadingDialog()
            }
        }

        // 观察商品详情
        viewModel.productDetail.observe(this) { product ->
            if (product != null) {
                // A loaded product refreshes the whole UI, and then opens the spec dialog if the
                // launch asked for it. A null product switches to the empty state and hides the
                // bottom bar. Recommendations are requested in both cases.
                updateUI(product)
                // 如果有待显示的详情，更新数据后立即尝试显示
                if (needShowDetails) {
                    tryShowPresetSpecDialog()
                }
            } else {
                bindProductDetailImages(null)
                binding.llNotHas.visibility = View.VISIBLE
                binding.sectionProduct.visibility = View.GONE
                binding.sectionDetail.visibility = View.GONE
                binding.llBottom.visibility = View.GONE
            }
            viewModel.loadRecommendProducts(UserDataManager.getUserId())
        }

        viewModel.defaultAddressText.observe(this) { text ->
            binding.tvAddress.text = text
        }

        // 观察推荐商品
        viewModel.recommendProducts.observe(this) {
            // Each emission replaces the whole recommendation list in the adapter.
            recommendAdapter.setNewData(it.toMutableList())
            it.size
        }

        // 观察收藏 UI 状态
        viewModel.wishlistUiState.observe(this) { uiState ->
            // 更新愿望单图标
            binding.ivWishlist.tag = uiState.isCollected
            // Every state update from the ViewModel sets the tag, the icon and the animation, and
            // then shows its toast message.
            if (uiState.isCollected) {
                binding.ivWishlist.setImageResource(R.drawable.xyd)
                AnimationUtils.playAddWishlistAnimation(binding.ivWishlist)
            } else {
                binding.ivWishlist.setImageResource(R.drawable.xinyuandan)
                AnimationUtils.playCancelWishlistAnimation(binding.ivWishlist)
            }
            // 显示 Toast 提示
            Toaster.showShort(uiState.toastMessage)
        }

        // 观察错误信息并清除
        viewModel.errorMessage.observe(this) { error ->
            if (error != null) {
                // Errors are only cleared here, so the same message is not delivered again;
                // nothing is shown to the user.
                viewModel.clearError()
            }
        }
    }

    /**
     * 暂停时停止 3D 渲染并保存视频播放状态
     */
    override fun onPause() {
        // Only the active mode is paused. The video position and playing state are saved before
        // pausing, so onResume can restore them.
        super.onPause()
        // 3D 模式：暂停渲染
        if (isShowing3d && model3dInitialized) {
            modelLoader?.onPause()
        }
        // 保存视频播放状态（仅视频模式时）
        if (isShowingVideo && videoUrls.isNotEmpty()) {
            wasVideoPlaying = exoPlayer.isPlaying
            savedVideoPosition = exoPlayer.currentPosition
            if (exoPlayer.isPlaying) {
                exoPlayer.pause()
            }
        }
    }

    /**
     * Reloads only when the new intent carries a different, non-empty product id. The code and
     * preset spec fields keep their earlier values, and the view is scrolled back to the top with
     * the first tab selected.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val newProductId = intent?.getStringExtra(EXTRA_PRODUCT_ID).orEmpty()
        if (newProductId.isNotEmpty() && newProductId != productId) {
            productId = newProductId
            binding.scrollView.scrollTo(0, 0)
            binding.tabLayout?.getTabAt(0)?.select()
            viewModel.loadProductDetail(productId, code)
        }
    }

    /**
     * In video mode, a video that never finished preparing is prepared again with a pending
     * reveal. Otherwise the saved position is restored, playback resumes only if it was playing
     * before, and the container is shown if it is still hidden.
     */
    override fun onResume() {
        super.onResume()
        // 3D 模式：恢复渲染
        if (isShowing3d && model3dInitialized) {
            modelLoader?.onResume()
        }
        // 恢复视频播放状态（仅视频模式）
        if (isShowingVideo && videoUrls.isNotEmpty()) {
            if (!isVideoPrepared) {
                pendingShowVideo = true
                showLoadingDialog("加载中...")
                preloadVideo()
                return
            }
            // A saved position of 0 means playback never moved or the state was never saved, so no
            // seek is made.
            if (savedVideoPosition > 0) {
                exoPlayer.seekTo(savedVideoPosition)
            }
            if (wasVideoPlaying) {
                videoController.play()
            } else {
                binding.ivPlayButton.setImageResource(R.drawable.ic_play)
            }
            if (binding.flVideoContainer.visibility != View.VISIBLE) {
                showPreparedVideo()
            }
        }
    }

    /**
     * Activity恢复时检查是否需要显示详情弹窗
     */
    override fun onResumeFragments() {
        // Fragment transactions are allowed again from here, which makes this the retry point for
        // a dialog whose showing was put off because the state had been saved.
        super.onResumeFragments()
        if (needShowDetails) {
            // 如果数据已经加载完成，立即显示弹窗
            if (viewModel.productDetail.value != null) {
                tryShowPresetSpecDialog()
            }
            // 如果数据未加载完成，会在observeViewModel中处理
        }
    }

    /**
     * 尝试显示预设的规格选择弹窗（安全的显示逻辑）
     */
    private fun tryShowPresetSpecDialog() {
        // 确保Activity仍然可用
        if (isFinishing || isDestroyed) {
            // Every check is made twice, once now and once in the posted block, because the
            // activity state can change before the post runs. needShowDetails is cleared before
            // posting, so overlapping triggers open only one dialog, and it is set again if the
            // state gets saved before the post runs.
            return
        }
        
        // 确保Fragment已经可以提交事务
        if (supportFragmentManager.isStateSaved) {
            return
        }
        
        // 检查dialog是否已存在
        val existingDialog = supportFragmentManager.findFragmentByTag("ProductSpecDialog")
        // A dialog already showing under this tag fulfils the preset request, so the flag is
        // cleared without opening a second dialog.
        if (existingDialog != null) {
            needShowDetails = false
            return
        }
        
        // 确保有数据
        if (viewModel.productDetail.value == null) {
            return
        }
        
        // 重置标志位（立即重置，避免重复触发）
        needShowDetails = false
        
        // 延迟到根布局的下一次消息循环再显示
        binding.root.post {
            if (isFinishing || isDestroyed) {
                return@post
            }
            if (supportFragmentManager.isStateSaved) {
                needShowDetails = true // 重新设置标志位，等待下次resume
                return@post
            }
            if (supportFragmentManager.findFragmentByTag("ProductSpecDialog") != null) {
                return@post
            }
            // Goes through showSpecDialog, which checks again that a product is loaded.
            showSpecDialog()
        }
    }

    /**
     * The listener is removed before release, so no player callback can touch views during
     * teardown. The 3D loader and the WaitDialog are also destroyed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (model3dInitialized) {
            modelLoader?.onDestroy()
            modelLoader = null
        }
        videoController.release()
        exoPlayer.removeListener(playerListener)
        if (exoPlayer.isPlaying) exoPlayer.pause()
        exoPlayer.release()
        mWaitDialog?.dismiss()
        mWaitDialog?.destroy()
    }

    /**
     * 规格选择后更新轮播：仅当 URL 在 imageUrls 中时切换 currentItem，
     * 不清空 imageUrls、不调 VP.notifyDataSetChanged、不刷新缩略图列表，避免抖动。
     */
    private fun updateImageCarousel(imageUrl: String) {
        // A URL that is not in imageUrls leaves the pager where it is.
        val index = imageUrls.indexOf(imageUrl)
        if (index >= 0) {
            binding.vpProductImages.currentItem = index
        }
    }

    /**
     * With a spec value, finds the SKU matching both colour and spec; otherwise the first SKU of
     * that colour. For example, ("Red", "256G") matches only red/256, while ("Red", "") matches
     * the first red SKU. It returns null when nothing matches.
     */
    private fun findSelectedSku(
        product: ProductDetailResponse,
        specColor: String,
        specValue: String
    ): ProductSku? {
        return if (specValue.isNotEmpty()) {
            product.productSku?.firstOrNull { it.specColor == specColor && it.specValue == specValue }
        } else {
            product.productSku?.firstOrNull { it.specColor == specColor }
        }
    }
    /**
     * A null selected SKU falls back to the product's first SKU for the id and price, and to the
     * first product image for the picture. The spec text joins colour and value with a space, for
     * example "Red 256G". The price falls back from the SKU's minPrice to product.price and then
     * to "0". The checklist is a one-element JSON array naming the resolved shop.
     */
    private fun buildOrderConfirmPayload(
        product: ProductDetailResponse,
        selectedSku: ProductSku?,
        specColor: String,
        specValue: String,
        days: Int,
        shopName: String,
        mode: String
    ): OrderConfirmPayload {
        val sku = selectedSku ?: product.productSku?.firstOrNull()
        val skuImg = selectedSku?.specSrc ?: product.images?.firstOrNull().orEmpty()
        val selectedSpec = "$specColor $specValue"
        val proDayId = resolveProDayId(product, days)
        val shopSelection = resolveShopSelection(product, shopName)
        selectedSku?.specColor
        selectedSku?.specSrc
        // isBuyOutOrSend is 1 when the mode contains "直购" and 2 otherwise; that value is passed on
        // to both the active-store request and the confirm page.
        val payload = OrderConfirmPayload(
            duration = days,
            skuId = sku?.id?.toString().orEmpty(),
            isBuyOutOrSend = if (mode.contains("直购")) 1 else 2,
            salesP = sku?.minPrice?.toString() ?: product.price ?: "0",
            skuNum = 1,
            rentAndbuyMark = 1,
            specValue = selectedSpec,
            productName = product.name ?: "",
            productImg = skuImg,
            productId = product.productId ?: "",
            shopId = shopSelection.shopId,
            isRedEnvelope = 0,
            proDayId = proDayId,
            checklist = """[{"name":"${shopSelection.shopName}","shopId":"${shopSelection.shopId}"}]"""
        )
        return payload
    }

    /**
     * Returns the key of the first mapDayList entry whose value equals days; an empty string means
     * no entry matched. Values may be numbers or numeric strings, and anything else counts as 0.
     * For example, {"a":7, "b":"30"} with days 30 returns "b".
     */
    private fun resolveProDayId(product: ProductDetailResponse, days: Int): String {
        val proDayId = product.mapDayList
            ?.entries
            ?.firstOrNull { entry ->
                val value = entry.value
                val dayValue = when (value) {
                    is Number -> value.toInt()
                    is String -> value.toIntOrNull() ?: 0
                    else -> 0
                }
                dayValue == days
            }
            ?.key
            .orEmpty()
        product.mapDayList.toString()
        return proDayId
    }

    /**
     * Shops come from recommendShop if it is non-empty, otherwise qeRecommendShop, otherwise none.
     * The first shop supplies the id and name. With no shops, the id comes from product.shopId and
     * the name from the dialog's shopName.
     */
    private fun resolveShopSelection(
        product: ProductDetailResponse,
        fallbackShopName: String
    ): ShopSelection {
        val shops = product.recommendShop?.takeIf { it.isNotEmpty() }
            ?: product.qeRecommendShop
            ?: emptyList()
        val firstShop = shops.firstOrNull()
        val shopId = firstShop?.shopId ?: product.shopId.orEmpty()
        val shopName = firstShop?.name ?: fallbackShopName
        shops.size
        firstShop.toString()
        return ShopSelection(shopId = shopId, shopName = shopName)
    }

    /**
     * Asks whether an active store exists for this SKU and mode. The first store id returned
     * replaces the payload's shopId and checklist, with an empty shop name, before the confirm
     * page opens. An empty list shows a toast, and a request error is only logged.
     */
    private fun isThereAnActiveStore(paramOrderItem: OrderConfirmPayload, code: String?) {
        val paramOrder = ActiveStoreRequest(
            skuId = paramOrderItem.skuId,
            isBuyOutOrSend = paramOrderItem.isBuyOutOrSend,
            uid = UserDataManager.getUserId() ?: "",
            channelId = "001",
            code = code ?: ""
        )

        val observable = RxManager.method?.isThereAnActiveStore(paramOrder) ?: return
        observable.requestWithLoading(
            isLoading = { isLoading: Boolean ->
                if (isLoading) {
                    showLoadingDialog("检查店铺...")
                } else {
                    hideLoadingDialog()
                }
            },
            onSuccess = { data: List<String>, _: String ->
                if (data.isNotEmpty()) {
                    openOrderConfirmActivity(
                        paramOrderItem.copy(
                            shopId = data[0],
                            checklist = """[{"name":"","shopId":"${data[0]}"}]"""
                        )
                    )
                } else {
                    Toaster.showShort("暂无可用店铺，请改天再来")
                }
            },
            onError = { error: String ->
                Log.e("ProductDetail", "isThereAnActiveStore failed: $error")
            }
        )
    }
    /**
     * Passes each payload field on unchanged, plus this activity's code field, which was read from
     * the launch intent.
     */
    private fun openOrderConfirmActivity(paramOrderItem: OrderConfirmPayload) {
        ProductOrderConfirmActivity.open(
            context = this,
            duration = paramOrderItem.duration,
            skuId = paramOrderItem.skuId,
            isBuyoutOrSend = paramOrderItem.isBuyOutOrSend,
            salesP = paramOrderItem.salesP,
            skuNum = paramOrderItem.skuNum,
            rentAndbuyMark = paramOrderItem.rentAndbuyMark,
            specValue = paramOrderItem.specValue,
            productName = paramOrderItem.productName,
            productImg = paramOrderItem.productImg,
            productId = paramOrderItem.productId,
            shopId = paramOrderItem.shopId,
            isRedEnvelope = paramOrderItem.isRedEnvelope,
            proDayId = paramOrderItem.proDayId,
            checklist = paramOrderItem.checklist,
            code = code
        )
    }

    /**
     * RecyclerView ViewHolder
     */
    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
