/*
 * Shows a title and a message in a full-width dialog pinned to the top of the screen, pushed below
 * the status bar. The two texts are read from the fragment arguments each time they are used.
 * onCreate picks a full-screen style without a title bar. onCreateView fills the texts and sets
 * the top margin. onStart then moves the window to the top, sets its size and gives it its
 * animation.
 */
package com.alronor.emotionvalue.dialog.common

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.alronor.emotionvalue.R

class TopDialog() : DialogFragment() {

    // The texts travel in the arguments, so the fragment manager can rebuild the dialog after a
    // rotation or a process restore.
    constructor(title : String , content : String) : this() {
        arguments = Bundle().apply { putString("title", title); putString("content", content) }
    }

    /**
     * requireArguments throws if the no-argument constructor was used and no arguments were set,
     * so construct the dialog with the two-string constructor.
     */
    private val title get() = requireArguments().getString("title")
    private val content get() = requireArguments().getString("content")

    private var linearLayout : LinearLayout? = null
    private var tv_title : TextView? = null
    private var tv_content : TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.top_dialog, container)
        linearLayout = view.findViewById(R.id.mView)
        tv_title = view.findViewById(R.id.tv_title)
        tv_content = view.findViewById(R.id.tv_content)
        tv_title?.setText(title)
        tv_content?.setText(content)

        // 动态设置顶部边距为状态栏高度
        val layoutParams = linearLayout?.layoutParams as? FrameLayout.LayoutParams
        // The cast yields null when the root's parent is not a FrameLayout, and then no margin is
        // set.
        layoutParams?.topMargin = getStatusBarHeight(requireContext())
        linearLayout?.layoutParams = layoutParams
        
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // 设置对话框位置到顶部
            val layoutParams = window.attributes
            // Full width and content height, so the dialog spans the screen as a strip instead of
            // covering it.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            
            // 设置对话框从顶部展开
            layoutParams?.gravity = Gravity.TOP
            layoutParams?.windowAnimations = R.style.TopDialogAnimation
            // Assigning the attributes back is what makes the window apply the changed gravity and
            // animation.
            window.attributes = layoutParams
        }
    }
    companion object {
        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            val resources = context.resources
            val result = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
            // A lookup that yields 0 falls back to 60 pixels.
            return if (result == 0) 60 else result
        }
    }
}
