/*
 * Builds the home screen: a rolling strip of fixed hot search words, a ViewPager of child tab
 * pages, and a sign-in button. initView takes the activity-scoped HomeViewModel, fills the roll
 * text, and creates one or three pages depending on AppConfigManager.isHide(). It then sets the
 * adapter, and only after that runs observeViewModel and initEvents. Signing goes through a login
 * check, then either straight to SignInActivity or through a certification check to
 * viewModel.doSign, whose result the observer toasts before opening SignInActivity. The config
 * listener added in initEvents is removed in onDestroyView, and the roll text follows pause,
 * resume and the visibility hint.
 */
package com.alronor.emotionvalue.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.SearchActivity
import com.alronor.emotionvalue.activity.certificate.CertificateActivity
import com.alronor.emotionvalue.activity.login.AccountLoginActivity
import com.alronor.emotionvalue.activity.mine.SignInActivity
import com.alronor.emotionvalue.base.LazyFragment
import com.alronor.emotionvalue.databinding.FragmentHomeBinding
import com.alronor.emotionvalue.expansions.getFragmentForViewPager
import com.alronor.emotionvalue.manager.AppConfigManager
import com.alronor.emotionvalue.manager.UserDataManager
import com.alronor.emotionvalue.utils.AnimationUtils
import com.alronor.emotionvalue.utils.CertificationHelper
import com.alronor.emotionvalue.utils.MyLogUtils
import com.alronor.emotionvalue.viewmodel.HomeViewModel
import com.alronor.emotionvalue.widget.RollTextView

class HomeFragment : LazyFragment<FragmentHomeBinding>() {

    /**
     * Log tag used when the config listener catches an exception.
     */
    val TAG: String = "HomeFragment"

    private lateinit var viewModel: HomeViewModel

    // 热门搜索词列表
    private val hotSearchList = listOf(
        "iPhone 17 Pro Max",
        "iPhone 17 Pro",
        "iPhone 17",
        "iPhone 16 Pro Max",
        "iPhone 16 Pro",
        "iPhone 16",
        "iPad Pro",
        "小米",
        "iPad",
        "Apple Watch",
        "HUAWEI Mate 60 Pro",
        "HUAWEI Mate 60"
    )

    /**
     * Pages shown by the ViewPager. It stays null until initView assigns it, and getCount treats
     * null as zero pages.
     */
    private var mFragments: MutableList<LazyFragment<*>>? = null


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // does not attach to container.
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun enableImmersionBar(): Boolean {
        // 在初始化数据的时候可以传入true和false，表示是否使用沉浸式，因为有些页面我们用不到沉浸式
        return true
    }

    override fun initView(binding: FragmentHomeBinding, savedInstanceState: Bundle?) {
        // 获取 ViewModel
        viewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]

        val list: MutableList<RollTextView.RollModel> = ArrayList()

        // 使用固定热门搜索词列表
        for (word in hotSearchList) {
            val model = RollTextView.RollModel()
            model.setTitle(word)
            list.add(model)
        }

        // Each model carries only a title; the search click handlers read the current model's
        // title as the keyword.
        binding.rollTextView.setData(list)

        // 初始化Fragment列表
        if (AppConfigManager.isHide()) {
            mFragments = mutableListOf(HomeMallFragment())
        } else {
            mFragments = mutableListOf(
                HomeMallFragment(),
                InternationalSelectionFragment(),
                LifeServicesFragment()
            )
        }

        // 配置ViewPager
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getCount(): Int {
                return mFragments?.size ?: 0
            }

            override fun getItem(position: Int): Fragment {
                // The non-null assertion relies on mFragments being assigned above, before the
                // adapter is attached.
                return mFragments!![position]
            }
        }

        // With three pages the limit becomes 2, so every page stays alive when tabs are switched;
        // with one page the default limit is left unchanged.
        if ((mFragments?.size ?: 0) > 2) {
            binding.viewPager.offscreenPageLimit = (mFragments?.size ?: 0) - 1
        }

        // 监听ViewModel变化
        observeViewModel()
        // 初始化事件
        initEvents()
    }

    /**
     * Runs from initView after the adapter is set, so the tab and page listeners work on a
     * populated ViewPager.
     */
    private fun initEvents() {
        // 初始化签到动画
        startSignAnimation()
        // 监听配置更新
        AppConfigManager.addOnConfigUpdatedListener(onConfigUpdatedListener)

        // 顶部导航点击事件
        val onHomeTabClickListener = View.OnClickListener {
            // Tapping home while already on page 0 looks up that page in childFragmentManager and,
            // if it is the mall page, calls switchHome. From any other page the tap only moves to
            // page 0.
            if (binding.viewPager.currentItem == 0) {
                val fragment = binding.viewPager.getFragmentForViewPager(childFragmentManager, 0)
                if (fragment is HomeMallFragment) {
                    fragment.switchHome()
                }
            } else {
                binding.viewPager.currentItem = 0
            }
        }
        binding.tvHome.setOnClickListener(onHomeTabClickListener)
        binding.tvLogo.setOnClickListener(onHomeTabClickListener)

        binding.tvInternationalSelection.setOnClickListener {
            binding.viewPager.currentItem = 1
        }

        binding.tvLifeServices.setOnClickListener {
            binding.viewPager.currentItem = 2
        }

        // 搜索框点击事件
        binding.searchBox.setOnClickListener {
            // Uses the word rolling at the moment of the click, or an empty keyword when the roll
            // view has no current item.
            val keyword = binding.rollTextView.current?.title ?: ""
            SearchActivity.open(requireContext(), keyword)
        }

        binding.tvSearchBtn.setOnClickListener {
            val keyword = binding.rollTextView.current?.title ?: ""
            SearchActivity.open(requireContext(), keyword)
        }

        // 签到按钮点击事件
        binding.signBox.setOnClickListener {
            // The login check comes first, so a logged-out user reaches neither the sign-in page
            // nor the certification check.
            if (!UserDataManager.isLoggedIn()) {
                // 未登录，跳转登录页
                val intent = Intent(requireContext(), AccountLoginActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            }

            if (AppConfigManager.isHide()) {
                val intent = Intent(requireContext(), SignInActivity::class.java)
                startActivity(intent)
            } else {
                // The result arrives through a callback. Certified users sign via doSign, whose
                // result the observer handles. Everyone else is sent to CertificateActivity with
                // balanceType 1.
                CertificationHelper.checkCertificationStatus({ isCertified ->
                    if (isCertified) {
                        viewModel.doSign()
                    } else {
                        val intent = Intent(requireContext(), CertificateActivity::class.java)
                        intent.putExtra("balanceType", 1)
                        startActivity(intent)
                    }
                })
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The sign button is shown only while page 0 is selected.
                binding.signBox.visibility = if (position != 0) View.GONE else View.VISIBLE
                // 重置所有按钮状态
                listOf(binding.tvHome, binding.tvInternationalSelection, binding.tvLifeServices).forEach {
                    it.setDrawables(null, null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.bg_channel_transparent))
                    it.setTextColor(0xFF9C9C9C.toInt())
                    it.paint.isFakeBoldText = false
                }

                val textView = when (position) {
                    0 -> {
                        binding.tvHome
                    }
                    1 -> {
                        binding.tvInternationalSelection
                    }
                    else -> {
                        binding.tvLifeServices
                    }
                }

                textView.setDrawables(null, null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.bg_00c2c2_r4))
                textView.setTextColor(0xFF333333.toInt())
                textView.paint.isFakeBoldText = true
            }
        })
    }

    /**
     * 监听 ViewModel 变化
     */
    private fun observeViewModel() {
        // 签到结果
        viewModel.signResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { message ->
                Toaster.show(message)
            }

            // 延迟跳转签到页
            binding.signBox.postDelayed({
                // Runs 500 ms after every result, success or failure. isAdded stops requireContext
                // from throwing if the fragment has been detached in the meantime.
                if (isAdded) {
                    startActivity(Intent(requireContext(), SignInActivity::class.java))
                }
            }, 500)
        }
    }

    /**
     * Held as one property, so the same instance is passed to both add and remove. Any exception,
     * for example from reaching binding outside the view's lifetime, is only logged.
     */
    private val onConfigUpdatedListener: () -> Unit = {
        try {
            if (AppConfigManager.isHide()) {
                binding.viewPager.currentItem = 0
            }
        } catch (e: Exception) {
            MyLogUtils.d(TAG, e.toString())
        }
    }

    /**
     * 启动签到按钮动画
     */
    private fun startSignAnimation() {
        // Called from both initEvents and fetchData. It bails out when the fragment has no view,
        // since binding depends on it.
        if (!isAdded || view == null) return

        // Animates the first child of signBox, and does nothing if signBox has no children.
        val signIcon = binding.signBox.getChildAt(0) ?: return
        AnimationUtils.startSignAnimation(signIcon)
    }

    private fun updateUI() {
        // Called on resume and on every show, so a changed hide flag is reflected without
        // recreating the view.
        if (AppConfigManager.isHide()) {
            binding.tvLogo.visibility = View.VISIBLE
            binding.searchBox.visibility = View.VISIBLE
            binding.llNewParent.visibility = View.GONE
        } else {
            binding.tvLogo.visibility = View.GONE
            binding.searchBox.visibility = View.GONE
            binding.llNewParent.visibility = View.VISIBLE
        }
    }

    override fun fetchData() {
        startSignAnimation()
    }

    override fun getTitleBar(): View {
        return binding.topBar
    }

    override fun onDestroyView() {
        // Stops the roll text before super tears down the view, then unregisters the config
        // listener.
        binding.rollTextView.onDestroy()
        super.onDestroyView()
        AppConfigManager.removeOnConfigUpdatedListener(onConfigUpdatedListener)
    }

    override fun onFragmentShow(isFirst: Boolean) {
        super.onFragmentShow(isFirst)

        // The mall page is refreshed only when it is the selected page at the moment this fragment
        // is shown.
        if (binding.viewPager.currentItem == 0) {
            val fragment = binding.viewPager.getFragmentForViewPager(childFragmentManager, 0)
            if (fragment is HomeMallFragment) {
                fragment.onUpdate()
            }
        }

        updateUI()
    }

    override fun onPause() {
        super.onPause()
        binding.rollTextView.onPause()
    }

    override fun onResume() {
        super.onResume()
        updateUI()
        binding.rollTextView.onResume()
    }

    override fun setUserVisibleHint (isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The system may call this before the view exists, so the method returns early when there
        // is no binding.
        if (binding == null) {
            return
        }

        // Mirrors onPause and onResume: the roll text runs only while this fragment is visible to
        // the user.
        if (isVisibleToUser) {
            binding.rollTextView.onResume()
        } else {
            binding.rollTextView.onPause()
        }
    }

}
