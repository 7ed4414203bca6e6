/*
 * Keeps one draggable floating button over whichever activity was last passed to show, moving the
 * same inflated view from screen to screen. show checks the config, login and activity type, then
 * reparents the view into the activity's content container. It also restores the saved position,
 * size and tucked state, which the touch listener from setDrag updates on each gesture. Dragging
 * the button past the right edge tucks it so only a strip shows, and a tap restores it. A plain
 * tap on an untucked button opens the chat screen, and a config update hides the button through
 * the registered listener.
 */
package com.alronor.emotionvalue.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.utils.DensityUtil
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.activity.MainActivity
import com.alronor.emotionvalue.activity.ai_chat.AIChatActivity
import com.alronor.emotionvalue.utils.DensityUtils
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import kotlin.math.abs

@SuppressLint("StaticFieldLeak")
object AppFloatWindowManager {
    private var widthPixels = 0
    private var heightPixels = 0
    private var floatWidth = 0
    private var floatHeight = 0
    /**
     * Width in pixels left visible at the right edge while tucked; with 35dp here and 85dp for
     * floatWidth, 50dp of the button sits off screen.
     */
    private var closedShowPart = 0
    /**
     * Held weakly; while attached, the activity's content container keeps the view alive, and hide
     * drops this reference so the next show inflates a fresh view.
     */
    private var floatView: WeakReference<View>? = null
    private var statusBarHeight = 0
    /**
     * True while the button is tucked at the right edge; it survives hide and activity changes, so
     * show reapplies it.
     */
    private var isClosed = false
    private var currentActivity: WeakReference<AppCompatActivity>? = null
    private var lastX = 0f
    private var lastY = 0f
    /**
     * -1 means no position has been saved yet; show then places the button at the right edge, two
     * thirds down the screen.
     */
    private var currentX = -1.0f
    private var currentY = -1.0f
    /**
     * Set when a drag first hits the right edge, so endX keeps that first finger position.
     */
    private var isEndX = false
    /**
     * Set during a drag once the finger pushes more than twice the touch slop past the point where
     * the button met the right edge; the release then tucks the button.
     */
    var isClose = false
    /**
     * The %s is replaced by the user id in click.
     */
    private val H5LINK = "https://render.antgroup.com/p/yuyan/180020010001281523/agent.html?agent_id=YOUR_AGENT_ID&user_id=%s"

    /**
     * Registered once, when the object is first used.
     */
    init {
        AppConfigManager.addOnConfigUpdatedListener {
            runOnConfigUpdate()
        }
    }

    private fun runOnConfigUpdate(){
        // Posts to the current activity's UI thread because the view must be removed there;
        // nothing runs if no activity is held.
        currentActivity?.get()?.runOnUiThread {
            hideIfConfigHidden()
        }
    }

    private fun hideIfConfigHidden(){
        if (AppConfigManager.isHide()) {
            hide()
        }
    }

    private fun attachToActivity(activity: AppCompatActivity) {
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        // A view can have only one parent, so it is taken from the previous activity's container
        // before being added here; addView would throw otherwise.
        floatView?.get()?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
        }
    }

    private fun click(v: View){
        if (UserDataManager.isLoggedIn()){
            // Taps do nothing while logged out.
            val url = H5LINK.format(UserDataManager.userId)
            currentActivity?.get()?.let {
                val intent: Intent = Intent(it, AIChatActivity::class.java)
                intent.putExtra("url", url)
                currentActivity?.get()?.startActivity(intent)
                // Enter animation for the chat screen, with no exit animation for the current one.
                currentActivity?.get()?.overridePendingTransition(R.anim.push_bottom_in, 0)
            }
        }
    }

    private fun close(v: View){
        // Tucks the view: with widthPixels 1080 and closedShowPart 105, x becomes 975 and 105
        // pixels stay visible.
        v.x = (widthPixels - closedShowPart).toFloat()
        val params = v.layoutParams
        params?.width = floatWidth
        params?.height = floatHeight
        v.layoutParams = params
    }

    private fun createFloatView(context: Context) {
        // Inflated with no parent so attachToActivity can add it to any container.
        val view = LayoutInflater.from(context).inflate(R.layout.view_float_window, null)
        floatView = WeakReference(view)
        setDrag(context)
    }

    @JvmStatic
    fun hide() {
        floatView?.get()?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            floatView?.clear()
            floatView = null
        }
    }

    private fun open(v: View){
        val params = v.layoutParams
        params?.width = floatWidth
        params?.height = floatHeight
        v.layoutParams = params
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setDrag(context: Context) {
        // Finger movement within this distance still counts as a tap.
        val mTouchSlop = ViewConfiguration.get(context)
            .scaledTouchSlop
        var isClick = true
        var downX = 0
        var downY = 0
        var nowX = 0f
        var nowY = 0f
        var endX = 0f
        // The locals above are captured by this view's listener, so each inflated view keeps its
        // own gesture state.
        val v = floatView?.get()

        v?.setOnTouchListener { _, event ->
            // 获取手指触摸的可视绝对坐标
            nowX = event.rawX
            nowY = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isClick = true
                    // lastX/lastY track the previous event for per-move deltas, while downX/downY
                    // stay fixed for the slop test.
                    lastX = nowX
                    downX = lastX.toInt()
                    lastY = nowY
                    downY = lastY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    /*防止与onclick冲突*/
                    if (abs(nowX - downX) > mTouchSlop || abs(nowY - downY) > mTouchSlop) {
                        isClick = false
                        //获得移动的距离
                        val moveX = nowX - lastX
                        val moveY = nowY - lastY
                        /*移动控件的位置*/v.x += moveX
                        v.y += moveY
                        // Clamps to the right edge; pushing further from here is what can tuck the
                        // button.
                        if (v.x > widthPixels - floatWidth) {
                            v.x = (widthPixels - floatWidth).toFloat()
                            if (!isClose) {//第一次记录
                                if (!isEndX) {
                                    // First event at the edge: remember where the finger was.
                                    endX = nowX
                                    isEndX = true
                                }
                                //触发关闭距离
                                if (abs(nowX - endX.toInt()) > mTouchSlop * 2) {
                                    isClose = true
                                }
                            }
                        }
                        if (v.x < 0) {//边界滑动屏幕边界
                            v.x = 0f
                        }
                        if (v.y > heightPixels - floatHeight) { //边界滑动屏幕边界
                            v.y = (heightPixels - floatHeight).toFloat()
                        } else if (v.y < statusBarHeight) { //边界滑动屏幕边界
                            v.y = statusBarHeight.toFloat()
                        }
                        // Dragging a tucked button left past where its visible strip begins
                        // untucks it and clears the edge tracking.
                        if (v.x < widthPixels - closedShowPart && isClosed) { //第一次打开
                            isClosed = false
                            isClose = false
                            isEndX = false
                            open(v)
                        }
                    }
                    lastX = nowX
                    lastY = nowY
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A release after pushing past the edge tucks the button.
                    if (isClose) {
                        isClosed = true
                        close(v)
                    }
                    // On a tucked button isClose is still true from the tuck, so a tap moves it
                    // back to the right edge and restores it instead of opening the chat.
                    if (isClick) {//触发点击
                        if (!isClose) {
                            click(v)
                        } else {//点击关闭状态
                            isClosed = false
                            isClose = false
                            isEndX = false
                            v.x = (widthPixels - floatWidth).toFloat()
                            open(v)
                        }
                    }
                    currentX = v.x
                    // Y is saved as-is on every screen; show() shifts it by the status bar height
                    // when crossing between MainActivity and the other screens.
                    currentY = v.y
                }
            }
            true
        }
    }

    @JvmStatic
    fun show(activity: AppCompatActivity) {
        // Not shown when the config hides it, when logged out, or on the chat screen itself.
        if (AppConfigManager.isHide()) {
            return
        }
        if (!UserDataManager.isLoggedIn()){
            return
        }
        if (activity is AIChatActivity) {
            return
        }
        val isToMain = activity is MainActivity
        val isFromMain = currentActivity?.get() is MainActivity

        // True when moving between MainActivity and any other screen, in either direction.
        val hashIsFromStatus = isToMain != isFromMain

        statusBarHeight = DensityUtil.getStatusBarHeight()
        currentActivity?.clear()
        currentActivity = WeakReference(activity)

        // 防止重复添加
        if (floatView?.get() == null) {
            // Reuses a view that still exists, so repeated show calls don't add a second button.
            createFloatView(activity)
        }
        attachToActivity(activity)

        // Recomputed on each show from the new activity's density.
        floatWidth = DensityUtils.dp2px(currentActivity?.get(), 85f)
        floatHeight = DensityUtils.dp2px(currentActivity?.get(), 85f)
        closedShowPart = DensityUtils.dp2px(currentActivity?.get(), 35f)

        // First show only; the screen size measured here is reused afterwards.
        if (currentY <= -1f && currentX <= -1f) {
            // 获取屏幕高度
            val display = com.alronor.emotionvalue.utils.DensityUtils.getDisplay(activity.baseContext)
            // Height includes the status bar, e.g. 2340 plus 72 gives 2412, so the default Y is
            // 1608.
            heightPixels = statusBarHeight.plus(display.heightPixels)
            // 获取屏幕宽度
            widthPixels = display.widthPixels
            // 设置随意摆放的初始位置
            currentY = heightPixels * 2.0f / 3
            currentX = (widthPixels - floatWidth).toFloat()
        }

        // Shifts the saved Y by the status bar height, e.g. with a 72 pixel status bar, Y 1000
        // saved on another screen becomes 1072 on MainActivity.
        if (hashIsFromStatus) {
            if (isToMain) {
                // 从其他页面 to 主页
                currentY += statusBarHeight
            } else {
                // 从主页 to 其他页面
                currentY -= statusBarHeight
            }
        }

        floatView?.get()?.x = currentX
        // Clamps Y between the status bar and the bottom edge minus the button height, as the drag
        // handler does.
        if (currentY < statusBarHeight) {
            currentY = statusBarHeight.toFloat()
        } else {
            if (currentY > heightPixels - floatHeight) {
                currentY = (heightPixels - floatHeight).toFloat()
            }
        }
        floatView?.get()?.y = currentY

        // Restores the tucked or open state left by the last gesture.
        if (!isClosed) {
            open(floatView!!.get()!!)
        } else {
            close(floatView!!.get()!!)
        }
    }
}
