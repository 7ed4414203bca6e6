/*
 * Runs a nine-slot prize draw screen. It loads the draw settings, the user's points and the
 * remaining draws from a view model, fills a 3x3 grid with prizes, and spins a highlight that
 * stops on the slot the server awarded. A draw click passes local checks, requests a draw, and
 * matches the returned award to a grid slot by id, then by title, then after refreshing the list.
 * It then deducts points and draws locally and starts the animation. When the highlight lands, the
 * award type decides whether a record is saved before the result dialog opens or the dialog opens
 * at once. Mutable fields carry the pending award between the network callback, the animation
 * runnables and the LiveData observers.
 */
package com.alronor.emotionvalue.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.lottery.LotteryPrizeAdapter
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.bean.lottery.DrawAwardResponse
import com.alronor.emotionvalue.bean.lottery.PrizeItem
import com.alronor.emotionvalue.databinding.ActivityLotteryBinding
import com.alronor.emotionvalue.dialog.LotteryRecordDialog
import com.alronor.emotionvalue.dialog.LotteryResultDialog
import com.alronor.emotionvalue.dialog.LotteryRulesDialog
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.viewmodel.LotteryViewModel
import com.alronor.emotionvalue.widget.StrokeTextView
import kotlin.random.Random

class LotteryActivity : BaseActivity<ActivityLotteryBinding>() {

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, LotteryActivity::class.java))
        }

        /**
         * Identifies the redeem screen's result in onActivityResult.
         */
        private const val REQUEST_REDEEM = 2001
    }

    lateinit var viewModel: LotteryViewModel
    lateinit var prizeAdapter: LotteryPrizeAdapter
    private lateinit var tvActivityTitle: StrokeTextView

    // Handler for the grid animation
    private val handler = Handler(Looper.getMainLooper())

    // State Declarations
    private var activityIsOpen = false
    /**
     * Default cost until the config observer replaces it with lotteryConsume.
     */
    private var drawCost = 30
    private var currentPoints = 0
    private var remainingDraws = 0
    /**
     * Draw lock: set in startDraw, cleared when the draw request returns null or 500 ms after the
     * highlight lands.
     */
    private var isDrawing = false

    // Animation state
    private var currentIndex = -1
    /**
     * Grid slot the last animation landed on, or -1 before any landing; the save-success observer
     * uses it as a fallback prize lookup.
     */
    private var winningIndex = -1
    private var winningObj: DrawAwardResponse? = null
    /**
     * Set true after each landing; startDraw and a successful redeem result set it back to false.
     */
    private var isSilentRefreshingAfterDraw = false
    private var currentDrawPrize: PrizeItem? = null
    /**
     * Read by the result dialog's close action: only type 3 saves its record on close.
     */
    private var currentDrawAwardType: Int? = null

    /**
     * Set for award types 1 and 2 so the save-success observer opens the dialog once, for the draw
     * that asked for it.
     */
    private var shouldShowResultDialog = false

    /**
     * Backing list for the grid: always padded to at least nine items, and the adapter receives
     * its first nine, so list positions match grid positions.
     */
    private val prizeList = mutableListOf<PrizeItem>()

    override fun getViewBinding(): ActivityLotteryBinding {
        return ActivityLotteryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()
        viewModel = ViewModelProvider(this).get(LotteryViewModel::class.java)

        tvActivityTitle = findViewById(R.id.tvActivityTitle)

        // The adapter must exist before the observers are registered, because every observer that
        // rebuilds the grid writes to prizeAdapter.
        setupPrizeGrid()
        observeViewModel()
    }

    private fun immersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .navigationBarColor(android.R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    /**
     * A logged-out user sees a toast and the screen closes before any load request is sent.
     */
    override fun initData() {
        // Check if user is logged in
        if (!UserDataManager.isLoggedIn()) {
            Toaster.showShort("请先登录")
            finish()
            return
        }

        viewModel.loadLotteryConfig()
        viewModel.loadUserIntegral()
    }

    override fun initEvent() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnRecord.setOnClickListener { showRecordDialog() }
        binding.btnRules.setOnClickListener { showRulesDialog() }
        binding.btnDraw.setOnClickListener { startDraw() }
    }

    private fun observeViewModel() {
        // Observer: Lottery Config
        viewModel.lotteryConfig.observe(this) { config ->
            if (config != null) {
                activityIsOpen = config.activityIsOpen
                drawCost = config.lotteryConsume

                binding.tvDrawCost.text = "${drawCost}积分抽一次"
                binding.tvActivityTime.text =
                    "活动时间: ${config.activityBeginDate ?: ""} ~ ${config.activityEndDate ?: ""}"
                tvActivityTitle.text = "${drawCost}积分抽\n200元无门槛券"

                // Rebuilds the grid from the config, e.g. 6 prizes in cjData plus 3 empty
                // PrizeItem entries gives 9 slots; with 12 prizes the adapter shows only the first
                // nine.
                prizeList.clear()
                config.cjData?.let { prizeList.addAll(it) }

                // Pad with empty items to fill all 9 slots
                while (prizeList.size < 9) {
                    prizeList.add(PrizeItem()) // Empty placeholder
                }

                prizeAdapter.setNewData(prizeList.take(9).toMutableList())

                if (!activityIsOpen) Toaster.showShort("活动尚未开始")
            }
        }

        // Observer: User Integral
        viewModel.userIntegral.observe(this) { integral ->
            if (integral != null) {
                // Missing values count as zero, and zero blocks startDraw at its checks.
                currentPoints = integral.userIntegral ?: 0
                remainingDraws = integral.userDrawCount ?: 0

                binding.tvCurrentPoints.text = "我的积分 $currentPoints"
                binding.tvRemainingDraws.text = "今日剩余抽奖次数：$remainingDraws"
            }
        }

        // Observer: Save Award Success
        viewModel.saveAwardSuccess.observe(this) { success ->
            if (success == true) {
                // Cleared first, so a later delivery of the same true value does not open the
                // dialog again.
                viewModel.clearSaveAwardSuccess()
                if (shouldShowResultDialog) {
                    shouldShowResultDialog = false
                    // Prefers the prize merged with server data in handleDrawResult; the grid slot
                    // is only a fallback.
                    val prize = currentDrawPrize ?: prizeList.getOrNull(winningIndex)
                    if (prize != null) {
                        showResultDialog(prize)
                    }
                }
            }
        }

        // Observer: Error
        viewModel.errorMessage.observe(this) { errorMsg ->
            if (errorMsg != null) {
                Toaster.showShort(errorMsg)
                // Each error is shown once and then cleared.
                viewModel.clearError()
            }
        }
    }

    /**
     * Checks run in this order: activity open, draws left, enough points, no draw in progress. For
     * example, 25 points at a cost of 30 shows "积分不足" and sends no request.
     */
    private fun startDraw() {
        if (!activityIsOpen) {
            Toaster.showShort("活动尚未开始")
            return
        }
        if (remainingDraws <= 0) {
            Toaster.showShort("今日抽奖次数已用完")
            return
        }
        if (currentPoints < drawCost) {
            Toaster.showShort("积分不足")
            return
        }

        if (isDrawing) return // Prevent multi-click

        // Resets all per-draw state before the request, so an award from the previous draw is
        // never reused.
        isDrawing = true
        prizeAdapter.clearActive()
        winningIndex = -1
        winningObj = null
        currentDrawPrize = null
        currentDrawAwardType = null
        isSilentRefreshingAfterDraw = false

        // Call API
        viewModel.drawAward { result ->
            if (result == null) {
                // A null result means the draw failed; the lock is released and nothing is
                // deducted.
                isDrawing = false
                return@drawAward
            }
            winningObj = result

            // Wait for prize matching to complete before starting animation
            resolveTargetPrizeIndex(result) { targetIndex ->
                // Optimistically deduct points and draws
                currentPoints -= drawCost
                // Deducts only after a slot is resolved; these local numbers stay on screen until
                // the next loadUserIntegral, for example on resume.
                remainingDraws--
                binding.tvCurrentPoints.text = "我的积分 $currentPoints"
                binding.tvRemainingDraws.text = "今日剩余抽奖次数：$remainingDraws"

                // Start Animation with target index
                runDrawAnimation(targetIndex)
            }
        }
    }

    /**
     * Finds prize index in current prizeList
     */
    private fun findPrizeIndex(result: DrawAwardResponse): Int {
        // METHOD 1: Match by ID
        val backendId = result.awardId?.trim()
        // Compares trimmed values; a blank id skips to the title match, and -1 means neither
        // matched.
        if (!backendId.isNullOrEmpty()) {
            val idIndex = prizeList.indexOfFirst { it.id?.trim() == backendId }
            if (idIndex >= 0) return idIndex
        }

        // METHOD 2: Match by Title
        val backendTitle = result.userAwardTitle?.trim()
        if (!backendTitle.isNullOrEmpty()) {
            val titleIndex = prizeList.indexOfFirst { it.awardTitle?.trim() == backendTitle }
            if (titleIndex >= 0) return titleIndex
        }

        return -1
    }

    /**
     * Resolves target prize index, refreshing prize list if needed.
     * Matching rules (strict):
     *  1. Match by awardId (backend "id" field)
     *  2. Match by awardName/title -> userAwardTitle
     *  3. If still not found, refresh list and retry
     */
    private fun resolveTargetPrizeIndex(
        result: DrawAwardResponse,
        onResolved: (Int) -> Unit
    ) {
        // A hit on the current list resolves right away with no network call.
        val firstPass = findPrizeIndex(result)
        if (firstPass >= 0) {
            onResolved(firstPass)
            return
        }

        // METHOD 3: Refresh prize list and retry matching
        viewModel.refreshPrizeListForMatching(
            onResult = { freshList ->
                if (!freshList.isNullOrEmpty()) {
                    // Update prize list
                    updatePrizeList(freshList)

                    // Retry matching with fresh list
                    val secondPass = findPrizeIndex(result)
                    // A second miss falls back to slot 0, so the animation always has a target.
                    val resolvedIndex = if (secondPass >= 0) secondPass else 0
                    onResolved(resolvedIndex)
                } else {
                    // Fallback to first slot if refresh fails
                    onResolved(0)
                }
            }
        )
    }

    /**
     * Animation Logic
     */
    private fun runDrawAnimation(targetPrizeIndex: Int) {
        var step = 0

        // Random laps: at least 3, up to 5 laps
        val minLaps = 3
        val maxLaps = 5
        // Random.nextInt(3) returns 0..2, so a draw makes 3 to 5 full laps.
        val lapCount = minLaps + Random.nextInt(maxLaps - minLaps + 1)
        // For example, 4 laps with target 5 gives 36 + 5 = 41 steps. After step s the highlight
        // sits on s mod 9, so step 41 already ends on slot 5.
        val totalSteps = (9 * lapCount) + targetPrizeIndex

        // Start immediately from index 0
        currentIndex = 0

        // The first tick runs as soon as the looper reaches it, and every tick advances the
        // highlight one slot.
        handler.post(object : Runnable {
            override fun run() {
                currentIndex = (currentIndex + 1) % 9

                // Update Adapter to highlight current item
                prizeAdapter.setActiveIndex(currentIndex)

                step++

                if (step >= totalSteps) {
                    // Animation Finished -> Land on target after short pause
                    handler.postDelayed({
                        // The lock is released 500 ms after landing, about a second after the last
                        // tick, so taps are ignored until then.
                        handler.postDelayed({
                            isDrawing = false
                        }, 500)
                        // Ensure we land on target after pause
                        currentIndex = targetPrizeIndex
                        winningIndex = targetPrizeIndex
                        prizeAdapter.setActiveIndex(winningIndex)
                        // Must run before loadLotteryConfig: handleDrawResult reads prizeList at
                        // the target index, and a config reload rebuilds that list.
                        handleDrawResult(targetPrizeIndex)
                        isSilentRefreshingAfterDraw = true
                        // Reloads the config so the grid reflects the server's state after the
                        // draw.
                        viewModel.loadLotteryConfig()
                    }, 500)
                } else {
                    // Smooth, fast-to-slow curve
                    val remainingSteps = totalSteps - step
                    // The delay depends on how many steps remain. With 41 steps: steps 1 to 22
                    // wait 60 ms, 23 to 31 wait 100 ms, 32 to 35 wait 160 ms, 36 and 37 wait 240
                    // ms, and 38 to 40 wait 350 ms.
                    val delay = when {
                        remainingSteps > 18 -> 60L  // Very fast start
                        remainingSteps > 9 -> 100L  // Fast
                        remainingSteps > 5 -> 160L  // Medium
                        remainingSteps > 3 -> 240L  // Slow
                        else -> 350L                // Very slow at end
                    }
                    handler.postDelayed(this, delay)
                }
            }
        })
    }

    private fun handleDrawResult(targetPrizeIndex: Int) {
        // If the target index has no slot, nothing is shown and no record is saved.
        val prize = prizeList.getOrNull(targetPrizeIndex) ?: return
        val result = winningObj

        // The server's award type wins over the slot's codeValType.
        val awardType = result?.userAwardType ?: prize.codeValType
        // Server fields override the slot's where present, while the slot keeps its own id, title
        // and image when the server sends null; userAwardId and userIntegralId come from the
        // server as they are.
        val mergedPrize = if (result != null) {
            prize.copy(
                id = result.awardId ?: prize.id,
                userAwardId = result.userAwardId,
                codeValType = awardType,
                awardTitle = result.userAwardTitle ?: prize.awardTitle,
                awardImg = result.userAwardImg ?: prize.awardImg,
                userIntegralId = result.userIntegralId
            )
        } else {
            prize
        }

        currentDrawPrize = mergedPrize
        currentDrawAwardType = awardType

        when (awardType) {
            // Types 1 and 2 first save the record with "01", and the save-success observer opens
            // the dialog. With no server result there is nothing to save, so the dialog opens at
            // once.
            1, 2 -> {
                shouldShowResultDialog = true
                if (result == null) {
                    shouldShowResultDialog = false
                    showResultDialog(mergedPrize)
                    return
                }
                viewModel.saveAwardRecord2(result, awardType, "01")
            }
            // Type 3 opens the dialog at once; its record is saved with "02" only when the dialog
            // is closed.
            3 -> {
                shouldShowResultDialog = false
                showResultDialog(mergedPrize)
            }
            // Type 4 opens the dialog without saving a record and leaves shouldShowResultDialog as
            // it was.
            4 -> {
                showResultDialog(mergedPrize)
            }
            else -> {
                // Any other type only shows a toast with the slot title.
                Toaster.showShort(prize.awardTitle ?: "抽奖完成")
            }
        }
    }

    /**
     * Used by the refresh-and-retry path; it pads the list the same way the config observer does.
     */
    private fun updatePrizeList(prizes: List<PrizeItem>) {
        prizeList.clear()
        prizeList.addAll(prizes)

        // Pad with empty items to fill all 9 slots
        while (prizeList.size < 9) {
            prizeList.add(PrizeItem())
        }

        prizeAdapter.setNewData(prizeList.take(9).toMutableList())
    }

    private fun setupPrizeGrid() {
        // Create the Adapter
        prizeAdapter = LotteryPrizeAdapter()

        // Set LayoutManager: 3 columns
        binding.rvPrizes.layoutManager = GridLayoutManager(this, 3)
        // With no item animator, each highlight step redraws without a change animation between
        // ticks.
        binding.rvPrizes.itemAnimator = null

        // Set the Adapter
        binding.rvPrizes.adapter = prizeAdapter

        // Initialize with 9 empty items
        val initialList = mutableListOf<PrizeItem>()
        // Nine placeholders give the grid its layout before the config arrives.
        repeat(9) {
            initialList.add(PrizeItem())
        }

        // Set initial data using setNewData
        prizeAdapter.setNewData(initialList)
    }

    private fun showRulesDialog() {
        // Create and show rules dialog using XPopup
        val config = viewModel.lotteryConfig.value
        val rulesDialog = LotteryRulesDialog(
            context = this,
            config = config
        )
        XPopup.Builder(this)
            .asCustom(rulesDialog)
            .show()
    }

    private fun showRecordDialog() {
        // Records are requested before the dialog opens; the dialog gets the view model.
        viewModel.loadAwardRecords()

        // Create and show record dialog using XPopup
        val recordDialog = LotteryRecordDialog(
            context = this,
            viewModel = viewModel
        )
        XPopup.Builder(this)
            .asCustom(recordDialog)
            .show()
    }

    private fun showResultDialog(prize: PrizeItem) {
        // Create and show result dialog using XPopup
        val resultDialog = LotteryResultDialog(
            context = this,
            prize = prize,
            onAction = { action ->
                when (action) {
                    "close" -> {
                        // Only a type 3 award saves its record on close.
                        if (currentDrawAwardType == 3) {
                            val result = winningObj
                            if (result != null) {
                                viewModel.saveAwardRecord2(result, 3, "02")
                            }
                        }
                    }
                    "address" -> {
                        // Missing record id, title or image become empty strings; the award id
                        // comes from the server result first, then from the merged prize.
                        val recordId = prize.userAwardId ?: ""
                        val userId = prize.userIntegralId
                        val title = prize.awardTitle ?: ""
                        val img = prize.awardImg ?: ""
                        val id = winningObj?.awardId ?: currentDrawPrize?.id ?: ""
                        val intent = PointsRedeemActivity.createIntent(
                            context = this,
                            productId = recordId,
                            userIntegralId = userId,
                            productName = title,
                            mainImg = img,
                            0,
                            0,
                            0.0,
                            type = 1,
                            awardId = id
                        )
                        // Its result returns to onActivityResult under REQUEST_REDEEM.
                        startActivityForResult(intent, REQUEST_REDEEM)
                    }
                }
            }
        )
        // Back and outside taps cannot dismiss the dialog, so it closes only through its own
        // actions.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(resultDialog)
            .show()
    }

    // Cleanup handler
    override fun onDestroy() {
        super.onDestroy()
        // Drops pending animation ticks and the delayed landing, so none of them runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Reload user integral
        viewModel.loadUserIntegral()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the redeem screen triggers this extra reload.
        if (requestCode == REQUEST_REDEEM && resultCode == android.app.Activity.RESULT_OK) {
            // After redeem success, refresh user integral
            viewModel.loadUserIntegral()
            if (isSilentRefreshingAfterDraw) {
                isSilentRefreshingAfterDraw = false
            }
        }
    }
}
