/*
 * Shows the sign-in screen: a points count, a highlighted streak line and a list of activity
 * entries. A SignInViewModel supplies all data. initView must create it before initData registers
 * the LiveData observers, and every onResume asks it to reload. Each observed value feeds one
 * handler here. The streak days and tomorrow's points share one status text, which both handlers
 * rebuild from the two current values. The sign-in record dialog opens either from the record link
 * or once automatically.
 */
package com.alronor.emotionvalue.activity.mine

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.adapter.mine.SignActivityAdapter
import com.alronor.emotionvalue.base.BaseActionbarActivity
import com.alronor.emotionvalue.bean.signin.SignActivityItem
import com.alronor.emotionvalue.databinding.ActivitySignInBinding
import com.alronor.emotionvalue.viewmodel.SignInViewModel

class SignInActivity : BaseActionbarActivity<ActivitySignInBinding>() {

    private lateinit var viewModel: SignInViewModel
    private lateinit var activityAdapter: SignActivityAdapter
    // 是否在页面进入时自动弹出签到记录
    private var autoOpenRecord = false
    // 标记是否已经自动弹出过
    private var hasShownAutoRecord = false

    override fun getViewBinding(): ActivitySignInBinding {
        return ActivitySignInBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initActionbar("福利中心")
        // 读取外部传入的自动弹出记录标志
        autoOpenRecord = intent.getBooleanExtra(EXTRA_AUTO_OPEN_RECORD, true)
        viewModel = ViewModelProvider(this).get(SignInViewModel::class.java)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        activityAdapter = SignActivityAdapter()
        binding.rvActivity.layoutManager = LinearLayoutManager(this)
        binding.rvActivity.adapter = activityAdapter

        // 点击活动按钮后进行对应跳转
        activityAdapter.setOnItemChildClickListener { _, view, position ->
            val item = activityAdapter.data[position]
            // Only taps on the activity button are forwarded, together with the item's type, so
            // the view model decides where to go.
            if (view.id == R.id.btnActivity) {
                viewModel.handleActivityClick(item.type, this)
            }
        }
    }

    override fun initData() {
        // The flag is copied into the view model and then removed from the intent, so later reads
        // of this intent no longer see it.
        val isClaimPoints = intent.getBooleanExtra("isClaimPoints", false)
        viewModel.isClaimPoints = isClaimPoints

        intent.removeExtra("isClaimPoints")

        // Each observer is bound to this activity's lifecycle, so updates arrive only while it is
        // active.
        viewModel.currentPoints.observe(this, this::onCurrentPointsChanged)
        viewModel.signDays.observe(this, this::onSignDaysChanged)
        viewModel.tomorrowPoints.observe(this, this::onTomorrowPointsChanged)
        viewModel.activityList.observe(this, this::onActivityListChanged)
        viewModel.signResult.observe(this, this::onSignResult)
    }

    override fun initEvent() {
        binding.tvSignRecord.setOnClickListener(this::onSignRecordClick)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page, not only the first, so the points and streak are
        // refreshed after visiting other screens.
        viewModel.loadSignInData()
    }


    fun onCurrentPointsChanged(points: Int) {
        binding.tvPoints.text = points.toString()
    }

    fun onSignDaysChanged(days: Int) {
        // 更新顶部签到区域文案
        val tomorrow = viewModel.tomorrowPoints.value ?: 0
        // A tomorrow value not yet published counts as 0, so the text shows even when the streak
        // arrives first.
        updateSignStatus(days, tomorrow)

        // 需要时自动打开签到记录弹框（仅一次）
        if (autoOpenRecord && !hasShownAutoRecord) {
            // Set before the dialog opens, so later streak updates from onResume reloads do not
            // open it again for this activity instance.
            hasShownAutoRecord = true
            viewModel.showSignRecordDialog(this)
        }
    }

    fun onTomorrowPointsChanged(points: Int) {
        // 更新顶部签到文案
        val days = viewModel.signDays.value ?: 0
        // Mirrors onSignDaysChanged, so whichever of the two values arrives last, the text uses
        // the latest of both.
        updateSignStatus(days, points)
    }

    fun onActivityListChanged(list: List<SignActivityItem>) {
        activityAdapter.setNewData(list)
    }

    private fun onSignResult(result: Result<String>) {
        result.onSuccess {
            Toaster.show(it)
        }
        // Failures with no message fall back to the fixed sign-in-failed text.
        result.onFailure {
            Toaster.show(it.message ?: "签到失败")
        }
    }

    private fun onSignRecordClick(view: View) {
        viewModel.showSignRecordDialog(this)
    }

    /**
     * 更新签到文案
     */
    private fun updateSignStatus(days: Int, points: Int) {
        val fullText = "已连续签 $days 天，再次签到可得 $points 积分"
        val spannable = SpannableString(fullText)
        val highlightColor = Color.parseColor("#FF3B30")

        val daysStr = days.toString()
        // The streak is the first number in the text, so indexOf finds it even when the digits
        // repeat later: with days 3 and points 30, "3" is found at index 5, not inside "30".
        val daysStart = fullText.indexOf(daysStr)
        if (daysStart >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                daysStart,
                daysStart + daysStr.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val pointsStr = points.toString()
        // The points are the last number, so lastIndexOf finds them. With days 3 and points 3, the
        // two searches still hit different positions.
        val pointsStart = fullText.lastIndexOf(pointsStr)
        if (pointsStart >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                pointsStart,
                pointsStart + pointsStr.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvSignStatus.text = spannable
    }

    companion object {
        const val EXTRA_AUTO_OPEN_RECORD = "autoOpenRecord"
    }
}
