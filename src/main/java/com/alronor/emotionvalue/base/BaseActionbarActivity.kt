/*
 * A base activity for screens that share one action bar layout. initActionbar looks up the bar's
 * views by ID into the protected fields, registers this activity as the click listener on the back
 * and menu text views, sets the title and can hide the bar. onClick sends every click to
 * onBackFinish, which closes the screen on back or calls the overridable menu hooks. initActionbar
 * has to run after the layout holding these IDs is set, because findViewById returns null
 * otherwise and the later setters then get null views. initRv and setupImmersiveStatusBar are
 * separate helpers for lists and for status bar styling.
 */
package com.alronor.emotionvalue.base

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.alronor.emotionvalue.R
import com.alronor.emotionvalue.utils.CommonUtils
import kotlin.jvm.JvmField

abstract class BaseActionbarActivity<VB : ViewBinding> : BaseActivity<VB>(), View.OnClickListener {
    
    @JvmField
    protected var actionbar_back_img: ImageView? = null
    
    @JvmField
    protected var actionbar_back_rl: RelativeLayout? = null
    
    @JvmField
    protected var actionbar_content: RelativeLayout? = null
    
    @JvmField
    protected var actionbar_menu_img: ImageView? = null
    
    @JvmField
    protected var actionbar_menu_img_hint: ImageView? = null
    
    @JvmField
    protected var actionbar_menu_rl: RelativeLayout? = null
    
    @JvmField
    protected var actionbar_menu_tv: TextView? = null
    
    @JvmField
    protected var actionbar_menu_tv_left: TextView? = null
    
    @JvmField
    protected var actionbar_menu_tv_number: TextView? = null
    
    @JvmField
    protected var actionbar_placeholder: RelativeLayout? = null
    
    @JvmField
    protected var actionbar_root: LinearLayout? = null
    
    @JvmField
    protected var actionbar_title: TextView? = null
    
    @JvmField
    protected var actionbar_view_line: View? = null

    fun initActionbar(title: CharSequence?, vararg isHideActionbar: Boolean) {
        actionbar_back_img = findViewById(R.id.actionbar_back_img)
        actionbar_back_rl = findViewById(R.id.actionbar_back_rl)
        actionbar_menu_img = findViewById(R.id.actionbar_menu_img)
        actionbar_menu_img_hint = findViewById(R.id.actionbar_menu_img_hint)
        actionbar_menu_rl = findViewById(R.id.actionbar_menu_rl)
        actionbar_menu_tv = findViewById(R.id.actionbar_menu_tv)
        actionbar_menu_tv_left = findViewById(R.id.actionbar_menu_tv_left)
        actionbar_menu_tv_number = findViewById(R.id.actionbar_menu_tv_number)
        actionbar_placeholder = findViewById(R.id.actionbar_placeholder)
        actionbar_root = findViewById(R.id.actionbar_root)

        actionbar_root?.let {
            // Colors the status bar area behind the bar root white through the base class helper.
            // This is skipped when the layout has no actionbar_root.
            setImmersionBarColor(this, it, R.color.white)
        }

        actionbar_content = findViewById(R.id.actionbar_content)
        actionbar_title = findViewById(R.id.actionbar_title)
        actionbar_view_line = findViewById(R.id.actionbar_view_line)

        // Only these four views route clicks to onClick here. The menu image views are looked up
        // but get no listener.
        setOnClickListener(actionbar_back_img)
        setOnClickListener(actionbar_back_rl)
        setOnClickListener(actionbar_menu_tv)
        setOnClickListener(actionbar_menu_tv_left)
        
        CommonUtils.setText(actionbar_title, title)
        
        // The vararg works as an optional flag, and only its first element is read. For example,
        // initActionbar("Home") leaves the bar visible, while initActionbar("Home", true) sets it
        // to GONE.
        val shouldHide = if (isHideActionbar.size == 0) false else isHideActionbar[0]
        actionbar_root?.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }
    
    fun <A : RecyclerView.Adapter<*>> initRv(
        recyclerView: RecyclerView,
        adapter: A,
        layoutManager: RecyclerView.LayoutManager?
    ) {
        // A null layoutManager falls back to a vertical LinearLayoutManager bound to this
        // activity.
        recyclerView.layoutManager = layoutManager ?: run {
            LinearLayoutManager(this).apply {
                orientation = RecyclerView.VERTICAL
            }
        }
        recyclerView.adapter = adapter
    }

    /**
     * Either back view finishes the activity. The left menu text calls onActionbarLittleRightClick
     * and the right menu text calls onActionbarRightClick. Any other ID that reaches here does
     * nothing, so extra views registered with setOnClickListener need onClick overridden to react.
     */
    fun onBackFinish(v: View) {
        LogUtils.d("View ID: ${v.id}")
        when (v.id) {
            R.id.actionbar_back_img, R.id.actionbar_back_rl -> finish()
            R.id.actionbar_menu_tv_left -> onActionbarLittleRightClick()
            R.id.actionbar_menu_tv -> onActionbarRightClick()
        }
    }
    
    override fun onClick(v: View) {
        onBackFinish(v)
    }

    fun setActionbarTitle(text: CharSequence) {
        CommonUtils.setText(actionbar_title, text)
    }
    
    /**
     * Besides setting the text, this makes the view and its menu container visible, so the menu
     * area can stay hidden in the layout until a subclass fills it.
     */
    fun setMenuLittleRightText(text: CharSequence) {
        CommonUtils.setText(actionbar_menu_tv_left, text)
        CommonUtils.setViewVisible(actionbar_menu_tv_left, true)
        CommonUtils.setViewVisible(actionbar_menu_rl, true)
    }
    
    fun setMenuRightText(text: CharSequence) {
        CommonUtils.setText(actionbar_menu_tv, text)
        CommonUtils.setViewVisible(actionbar_menu_tv, true)
        CommonUtils.setViewVisible(actionbar_menu_rl, true)
    }

    /**
     * Registers this activity as the listener, so the click ends up in onBackFinish through
     * onClick.
     */
    fun setOnClickListener(view: View?) {
        CommonUtils.setOnClickListener(view, this)
    }
    
    /**
     * Empty by default and called from onBackFinish, so subclasses override only the menu actions
     * they use.
     */
    open fun onActionbarLittleRightClick() {}
    
    open fun onActionbarRightClick() {}
    
    /**
     * Makes the status bar transparent with dark icons, and lets content draw beneath it while the
     * library offsets titleBar below the status bar. It also sets a white navigation bar with dark
     * icons.
     */
    fun setupImmersiveStatusBar(titleBar: View) {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true, 0.2f)
            .fitsSystemWindows(false)
            .titleBar(titleBar)
            .navigationBarColor(android.R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }
}
