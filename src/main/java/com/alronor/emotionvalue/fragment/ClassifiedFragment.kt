/*
 * Shows a two-pane category browser: a left list of top-level categories, a right list of sub
 * categories with their products, and a search hint that changes every few seconds. Categories are
 * fetched first, then the first category's products; each category's result is cached by its
 * position, so switching back to it needs no new request. Switching fades the product list out,
 * swaps the data, then fades it back in through showProducts, and isAnimating blocks further
 * switches until that fade-in ends. When the product list cannot scroll further and a next
 * category exists, a hint naming that category slides up through an animated bottom margin. An
 * upward swipe that begins and ends in that state moves to the next category.
 */
package com.alronor.emotionvalue.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alronor.emotionvalue.activity.ProductDetailActivity
import com.alronor.emotionvalue.activity.SearchActivity
import com.alronor.emotionvalue.activity.SearchResultActivity
import com.alronor.emotionvalue.adapter.mall.CategoryLeftAdapter
import com.alronor.emotionvalue.adapter.mall.ProductGridParentAdapter
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.bean.home.CategoryLevel1
import com.alronor.emotionvalue.bean.home.CategoryProductGroup
import com.alronor.emotionvalue.bean.home.CategoryProductRequest
import com.alronor.emotionvalue.bean.mall.ClassifiedCategory
import com.alronor.emotionvalue.bean.mall.ClassifiedProduct
import com.alronor.emotionvalue.bean.mall.SubCategoryWithProducts
import com.alronor.emotionvalue.databinding.FragmentClassifiedBinding
import com.alronor.emotionvalue.network.RxManager
import com.alronor.emotionvalue.network.ext.request
import com.alronor.emotionvalue.utils.DensityUtils

class ClassifiedFragment : LazyFragment<FragmentClassifiedBinding>() {

    companion object {
        private const val TAG = "ClassifiedFragment"

        fun newInstance(): ClassifiedFragment {
            return ClassifiedFragment()
        }
    }

    private val categoryList = mutableListOf<ClassifiedCategory>()
    /**
     * Sub category lists keyed by position in categoryList. onCategoryProductsLoaded fills an
     * entry even if that category is no longer selected, and changeCategory checks it before
     * issuing a request.
     */
    private val categoryCache = mutableMapOf<Int, List<SubCategoryWithProducts>>()
    private lateinit var categoryAdapter: CategoryLeftAdapter
    private lateinit var productAdapter: ProductGridParentAdapter
    /**
     * Position of the selected top-level category. Replies for other positions are cached but not
     * shown, and their errors are dropped.
     */
    private var currentCategoryIndex: Int = 0
    /**
     * Set by changeCategory and cleared only in the end action of showProducts' fade-in, so
     * category clicks and swipes are ignored between the two.
     */
    private var isAnimating: Boolean = false


    /**
     * True while the product list cannot scroll down and a next category exists. It drives the
     * hint and gates swipe handling.
     */
    private var isAtBottom: Boolean = false

    /**
     * Copy of isAtBottom taken when a gesture starts, so a swipe switches category only if the
     * list was already at the bottom when the finger went down.
     */
    private var isUp = false

    private var startX: Float = 0f
    private var startY: Float = 0f

    private val SWIPE_THRESHOLD = 70f

    // Upward swipe distance needed to switch to the next category
    private val VERTICAL_THRESHOLD = -100f

    // Thresholds below which a touch counts as a click
    private val CLICK_DISTANCE = 10f
    private val CLICK_DURATION = 300L

    private var touchStartTime: Long = 0L

    /** Hot search keywords rotated in the search hint */
    private val hotSearchList = listOf(
        "iPhone17 Pro Max", "iPhone17 Pro", "iPhone17",
        "iPhone16 Pro Max", "iPhone16 Pro", "iPhone16",
        "iPad Pro", "\u5c0f\u7c73", "iPad", "Apple Watch",
        "HUAWEI Mate 60 Pro", "HUAWEI Mate 60"
    )
    private var hotSearchIndex: Int = 0
    private val hotSearchHandler = Handler(Looper.getMainLooper())
    /**
     * Picks a random index, retrying until it differs from the current one when the list has more
     * than one entry, shows that word and reposts itself after 3000 ms. Once the fragment is
     * detached or its view is gone, it returns without reposting, which ends the chain.
     */
    private val hotSearchRunnable = object : Runnable {
        override fun run() {
            if (!isAdded || view == null) return
            var index: Int
            do {
                index = (Math.random() * hotSearchList.size).toInt()
            } while (index == hotSearchIndex && hotSearchList.size > 1)
            hotSearchIndex = index
            binding.tvSearchHint.text = hotSearchList[hotSearchIndex]
            hotSearchHandler.postDelayed(this, 3000)
        }
    }

    /**
     * Last value set by the animator, within 0..bottomMargin. Each new animation starts from it,
     * so a reversal partway through continues from the current position instead of jumping.
     */
    private var currentBottomMargin = 0

    /**
     * Pixel size of 30dp, set in initView. It is the animated value at which the hint is fully
     * shown, and also the offset subtracted to get the real margin.
     */
    private var bottomMargin = 0
    private val animatorListener: ValueAnimator.AnimatorUpdateListener = BottomMarginUpdateListener()
    /**
     * A single animator serves both showing and hiding the hint, so callers cancel it and set new
     * start and end values before each start.
     */
    private var valueAnimator: ValueAnimator = ValueAnimator().apply {
        this.duration = 60L
        addUpdateListener(animatorListener)
    }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentClassifiedBinding {
        return FragmentClassifiedBinding.inflate(inflater, container, false)
    }

    override fun initView(binding: FragmentClassifiedBinding, savedInstanceState: Bundle?) {
        bottomMargin = DensityUtils.dip2px(30f)
        // Removing before adding keeps exactly one registration, since onDestroyView strips all
        // listeners and initView can run again for a new view.
        valueAnimator.removeUpdateListener(animatorListener)
        valueAnimator.addUpdateListener(animatorListener)
        initRecyclerViews()

        initEvents()
    }

    override fun getTitleBar(): View = binding.topBar


    override fun enableImmersionBar(): Boolean = true

    override fun fetchData() {
        loadCategories()
    }

    private fun initRecyclerViews() {
        categoryAdapter = CategoryLeftAdapter()
        binding.rvCategoryList.apply {
            layoutManager = LinearLayoutManager(this@ClassifiedFragment.context)
            adapter = categoryAdapter
        }
        productAdapter = ProductGridParentAdapter()
        binding.rvProductGrid.apply {
            layoutManager = LinearLayoutManager(this@ClassifiedFragment.context)
            adapter = productAdapter
        }
    }

    private fun initEvents() {
        startHotSearchRotation()

        // Open search page with the current hint as keyword
        binding.searchBox.setOnClickListener {
            val hotWord = binding.tvSearchHint.text?.toString() ?: ""
            SearchActivity.open(requireContext(), hotWord)
        }

        // Search directly with the current hint
        binding.tvSearchBtn.setOnClickListener {
            val keyword = binding.tvSearchHint.text?.toString()?.trim() ?: ""
            if (keyword.isNotEmpty()) {
                SearchResultActivity.open(requireContext(), keyword)
            }
        }

        // Clicks on the already selected row, or during a switch, are ignored.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            if (position != currentCategoryIndex && !isAnimating) {
                changeCategory(position)
            }
        }

        // Open product detail page
        productAdapter.onChildItemClickListener = { itemId ->
            ProductDetailActivity.open(requireContext(), itemId)
        }

        // Track whether the product list reached the bottom
        binding.rvProductGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs after every scroll step, so the hint follows the list position.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkBottomHint()
            }
        })



        setupSwipeToNextCategory()
    }

    private fun loadCategories() {
        // Results go to onCategoriesLoaded or onCategoriesLoadError. When getMethod returns null,
        // no request is made and neither callback runs.
        RxManager.getMethod()?.getCategoryList("0")
            ?.request(
                { data, message ->
                    onCategoriesLoaded(data, message)
                },
                { error ->
                    onCategoriesLoadError(error)
                }
            )
    }

    /**
     * Rebuilds categoryList, turning a null id or icon into an empty string and preferring text
     * over name for the label. It then requests products for position 0, which matches the initial
     * currentCategoryIndex, so they are shown on arrival. totalCount is not read.
     */
    private fun onCategoriesLoaded(data: List<CategoryLevel1>, totalCount: String) {
        categoryList.clear()
        data.forEach { item ->
            categoryList.add(
                ClassifiedCategory(
                    item.id ?: "",
                    item.text ?: item.name ?: "",
                    item.icon ?: ""
                )
            )
        }
        categoryAdapter.setNewData(categoryList)
        if (categoryList.isNotEmpty()) {
            loadCategoryProducts(0)
        }
    }

    private fun onCategoriesLoadError(error: String) {
        Log.e(TAG, "loadCategories error: $error")
        binding.tvEmpty.visibility = View.VISIBLE
    }

    // Loads the sub categories and their products for the given top-level category
    private fun loadCategoryProducts(index: Int) {
        // index must be a valid position in categoryList.
        val categoryId = categoryList[index].id

        val requestBody = CategoryProductRequest(
            2,
            categoryId,
            "001"
        )

        val observable = RxManager.getMethod()?.getCategoryProductGroups(requestBody)

        // Both callbacks capture index, so a late reply for a category the user has left is cached
        // but does not replace what is on screen.
        observable?.request(
            { data, info ->
                onCategoryProductsLoaded(index, data, info)
            },
            { error ->
                if (index == currentCategoryIndex) onCategoryProductsLoadError(error)
            }
        )
    }

    private fun onCategoryProductsLoaded(index: Int, data: List<CategoryProductGroup>, info: String) {
        val subCategories = mutableListOf<SubCategoryWithProducts>()

        // Each group becomes one sub category. A null name becomes an empty string, and a null
        // product list yields a sub category with no products, which showProducts later filters
        // out.
        for (categoryGroup in data) {
            val subCategoryName = categoryGroup.name ?: ""
            val products = mutableListOf<ClassifiedProduct>()

            categoryGroup.proList?.forEach { proItem ->
                val itemId = proItem.itemId ?: ""
                val itemName = proItem.name ?: ""

                // The image field holds comma-separated urls; the first one is used
                val imageUrl = proItem.image?.split(",")?.firstOrNull()?.trim() ?: ""

                products.add(
                    ClassifiedProduct(
                        itemId,
                        itemName,
                        imageUrl
                    )
                )
            }

            subCategories.add(
                SubCategoryWithProducts(
                    subCategoryName,
                    products
                )
            )
        }
        // Cached even when this category is not current, so returning to it shows the data without
        // a new request.
        categoryCache[index] = subCategories
        if (index == currentCategoryIndex) {
            showProducts(subCategories)
        }
    }

    private fun onCategoryProductsLoadError(error: String) {
        Log.e(TAG, "loadCategoryProducts error: $error")
        // An empty list makes showProducts show the empty view and, through its end action, clear
        // isAnimating.
        showProducts(emptyList())
    }

    /** Starts rotating the hot search hint */
    private fun startHotSearchRotation() {
        if (hotSearchList.isEmpty()) return
        // The first hint is random, and the runnable first runs 3000 ms later.
        hotSearchIndex = (Math.random() * hotSearchList.size).toInt()
        binding.tvSearchHint.text = hotSearchList[hotSearchIndex]
        // Removing pending callbacks first stops a second chain from running in parallel if this
        // is called again.
        hotSearchHandler.removeCallbacks(hotSearchRunnable)
        hotSearchHandler.postDelayed(hotSearchRunnable, 3000)
    }

    /** Stops rotating the hot search hint */
    private fun stopHotSearchRotation() {
        hotSearchHandler.removeCallbacks(hotSearchRunnable)
    }

    override fun onDestroyView() {
        // Stopping the rotation and the animator keeps them from touching binding after the view
        // is destroyed.
        stopHotSearchRotation()
        super.onDestroyView()
        valueAnimator.cancel()
        valueAnimator.removeAllUpdateListeners()
    }

    private fun showProducts(products: List<SubCategoryWithProducts>) {
        // Skip sub categories without products
        val filteredProducts = products.filter { !it.proList.isNullOrEmpty() }
        productAdapter.setNewData(filteredProducts)
        // Returns to the top so the new category starts at its first sub category.
        binding.rvProductGrid.scrollToPosition(0)
        if (filteredProducts.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.GONE
        }
        // Slide the list in from below while fading it in
        binding.rvProductGrid.alpha = 0f
        // Starts transparent and 20 px low, the reverse of changeCategory's upward fade-out.
        binding.rvProductGrid.translationY = 20f
        binding.rvProductGrid.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(500)
            .withEndAction {
                // This is the only place isAnimating is cleared.
                isAnimating = false
                // The new content may fit without scrolling, so the bottom state is rechecked once
                // the list is visible.
                checkBottomHint()
            }
            .start()
    }


    private fun changeCategory(index: Int) {
        if (isAnimating) return
        // The index and the left highlight change before the fade-out starts.
        currentCategoryIndex = index
        categoryAdapter.setSelectedPosition(index)
        isAnimating = true
        binding.rvProductGrid.animate()
            .alpha(0f)
            .translationY(-20f)
            .setDuration(200)
            .withEndAction{
                // After fading out, show cached data or load the new category
                productAdapter.setNewData(emptyList())
                // After the 200 ms fade-out, a cached list is shown at once. Otherwise the list
                // stays empty until the request replies.
                if (categoryCache.containsKey(index)) {
                    showProducts(categoryCache[index]!!)
                } else {
                    loadCategoryProducts(index)
                }
            }.start()
    }

    private inner class BottomMarginUpdateListener: ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // Values that are not Int are ignored.
            val marginBottom = animation.animatedValue as? Int ?: return
            currentBottomMargin = marginBottom
            // Turns the animated value into a margin. With bottomMargin at 90 px, values 0..90
            // become margins -90..0, so the hint sits 90 px below its place when hidden and at its
            // place when shown.
            val marginBottomValue: Int = marginBottom - bottomMargin
            binding.llBottomHint
                .layoutParams = (binding.llBottomHint.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 0, 0, marginBottomValue)
            }
        }
    }

    /**
     * Touch is handled only at the bottom of a category that is not the last one
     */
    private fun canHandleTouch(): Boolean {
        if (!isAtBottom) return false
        if (isLastCategory()) return false
        return true
    }

    /**
     * Whether the current top-level category is the last one
     */
    private fun isLastCategory(): Boolean {
        // Also true when categoryList is empty (0 >= -1), so no hint or swipe happens before
        // categories load.
        return currentCategoryIndex >= categoryList.size - 1
    }

    /**
     * Whether the RecyclerView can no longer scroll down
     */
    private fun isRvToBottom(rv: RecyclerView): Boolean {
        // Direction 1 means downward, so this is true when no more content lies below, including
        // when the content fits without scrolling.
        return !rv.canScrollVertically(1)
    }

    /**
     * Whether the swipe is far enough upward to switch category
     */
    private fun shouldSwitchCategory(diffX: Float, diffY: Float): Boolean {
        // Only the vertical distance decides. With startY 800, an endY of 650 gives -150, below
        // -100, so it switches; an endY of 720 gives -80, so it does not.
        return diffY < VERTICAL_THRESHOLD
    }

    /**
     * Whether the touch is a click: small movement and short duration
     */
    private fun isClickAction(diffX: Float, diffY: Float, duration: Long): Boolean {
        // Moves of 5 px and 8 px within 200 ms count as a click; the same moves over 400 ms do
        // not.
        val isSmallMove = Math.abs(diffX) < CLICK_DISTANCE &&
                Math.abs(diffY) < CLICK_DISTANCE
        return isSmallMove && duration < CLICK_DURATION
    }


    private fun switchToNextCategory() {
        val nextIndex = currentCategoryIndex + 1
        if (nextIndex >= categoryList.size) return

        // Cleared before switching, so a touch on the new category needs a fresh bottom check from
        // checkBottomHint.
        isAtBottom = false

        // Animates the hint from wherever it currently is back to hidden.
        valueAnimator.cancel()
        if (currentBottomMargin != 0) {
            valueAnimator.setIntValues(currentBottomMargin, 0)
            valueAnimator.start()
        }

        changeCategory(nextIndex)
        // Keeps the newly selected row visible in the left list.
        binding.rvCategoryList.smoothScrollToPosition(nextIndex)
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setupSwipeToNextCategory() {
        // Local to the listener. It records whether a start point was set for the current gesture,
        // so a gesture that begins with MOVE still gets one.
        var isDown = false
        binding.rvProductGrid.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDown = true
                    isUp = isAtBottom

                    startX = event.x
                    startY = event.y
                    touchStartTime = System.currentTimeMillis()
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isDown.not()) {
                        isDown = true
                        isUp = isAtBottom

                        // No DOWN was received, so the first MOVE sets the start point
                        startX = event.x
                        startY = event.y
                        touchStartTime = System.currentTimeMillis()
                    }
                }


                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isDown = false
                    handleTouchEnd(event)
                }
            }
            // Returning false leaves every event to the RecyclerView, so normal scrolling keeps
            // working alongside this tracking.
            false
        }
    }

    private fun handleTouchEnd(event: MotionEvent) {
        // Nothing happens unless the list is at the bottom and a next category exists.
        if (!canHandleTouch()) return

        val endX = event.x
        val endY = event.y
        val diffX = endX - startX
        val diffY = endY - startY
        // Duration is measured from the recorded start point to the UP or CANCEL event.
        val duration = System.currentTimeMillis() - touchStartTime

        // Clicks are left alone
        if (isClickAction(diffX, diffY, duration)) return

        // Requires the bottom state both when the gesture started (isUp) and now.
        if (isAtBottom && isUp && shouldSwitchCategory(diffX, diffY)) {
            switchToNextCategory()
        }
    }

    private fun checkBottomHint() {
        // No bottom hint for the last category
        if (currentCategoryIndex >= categoryList.size - 1) {
            valueAnimator.cancel()
            if (currentBottomMargin != 0) {
                valueAnimator.setIntValues(currentBottomMargin, 0)
                valueAnimator.start()
            }
            isAtBottom = false
            return
        }

        val rv = binding.rvProductGrid
        // True when the list cannot scroll down.
        val isToTop = isRvToBottom(rv)

        if (isToTop) {
            // Show the hint with the next category name
            val nextItem = categoryList.getOrNull(currentCategoryIndex + 1) ?: return
            binding.tvNextCategory.text = nextItem.name
            // The show animation starts only on the transition into the bottom state, so repeated
            // scroll callbacks at the bottom do not restart it; the name is refreshed every time.
            if (!isAtBottom) {
                valueAnimator.cancel()
                if (currentBottomMargin != bottomMargin) {
                    valueAnimator.setIntValues(currentBottomMargin, bottomMargin)
                    valueAnimator.start()
                }
            }
            isAtBottom = true
        } else {
            // Hide the hint when scrolled back up
            if (isAtBottom) {
                // The hide animation runs only when leaving the bottom state, starting from the
                // current margin.
                valueAnimator.cancel()
                if (currentBottomMargin != 0) {
                    valueAnimator.setIntValues(currentBottomMargin, 0)
                    valueAnimator.start()
                }
            }
            isAtBottom = false
        }
    }
}
