/*
 * Shows one short-play episode screen. open() packs the drama ids, duration, episode index and
 * unlock index into intent extras, and initView() reads them back with defaults and clamps.
 * initData() then hands csjCallback to CsjUtils.start. When that callback reports success, a
 * widget is built from the stored values and its fragment is placed in the flParent container.
 * onDestroy unregisters the callback and destroys the widget.
 */
package com.alronor.emotionvalue.short_play.activity

import android.content.Context
import android.content.Intent
import com.bytedance.sdk.djx.IDJXWidget
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.base.BaseActivity
import com.alronor.emotionvalue.databinding.ActivityShortPlayDetailsBinding
import com.alronor.emotionvalue.short_play.utils.CsjUtils

class ShortPlayDetailsActivity : BaseActivity<ActivityShortPlayDetailsBinding>() {
    companion object {
        const val GID = "gid"
        const val ID = "id"
        const val DURATION = "duration"
        const val INDEX = "index"
        const val UNLOCK_INDEX = "unlock_index"

        fun open(context: Context, gid: Long, id: Long, duration: Long, index: Int, unlockIndex: Int) {
            val intent = Intent(context, ShortPlayDetailsActivity::class.java)
            intent.putExtra(GID, gid)
            intent.putExtra(ID, id)
            intent.putExtra(DURATION, duration)
            intent.putExtra(INDEX, index)
            intent.putExtra(UNLOCK_INDEX, unlockIndex)
            context.startActivity(intent)
        }
    }

    private var gid = 0L
    private var id = 0L
    private var duration = 0L
    private var index = 0
    private var unlockIndex = 0
    private var dpWidget: IDJXWidget? = null

    /**
     * Only a true result builds and mounts the widget; on false the message is ignored and the
     * container stays empty. commitAllowingStateLoss lets the replace go through even if the
     * callback fires after the activity's state was saved.
     */
    private val csjCallback: ((Boolean, String) -> Unit) = {result, msg ->
        if (result) {
            initWidget()
            dpWidget?.also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.flParent, it.fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun getViewBinding() = ActivityShortPlayDetailsBinding.inflate(layoutInflater)

    override fun getTitleBar() = binding.viewTitleBar

    override fun enableImmersiveStatusBar() = true

    override fun initView() {
        // Missing extras fall back to ids of 0, index 1 and unlock index 5. The clamps below keep
        // duration non-negative and index at least 1, so an index of 0 or -3 becomes 1.
        gid = intent.getLongExtra(GID, 0)
        id = intent.getLongExtra(ID, 0)
        duration = intent.getLongExtra(DURATION, 0)
        index = intent.getIntExtra(INDEX, 1)
        unlockIndex = intent.getIntExtra(UNLOCK_INDEX, 5)
        if (duration < 0L) duration = 0L
        if (index < 1) index = 1
    }

    override fun initData() {
        CsjUtils.start(csjCallback)
    }

    override fun initEvent() {
    }

    private fun initWidget() {
        dpWidget = CsjUtils.loadShortPlayDetails(gid, id, duration, index, unlockIndex, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        CsjUtils.removeCallback(csjCallback)
        // The safe call covers the case where the callback never reported success, so no widget
        // was built and dpWidget is still null.
        dpWidget?.destroy()
    }
}
