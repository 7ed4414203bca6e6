/*
 * A generic base fragment. It builds its view from the ViewBinding returned by getViewBinding,
 * stores the binding in binding and hands it to initView before returning the root. onAttach keeps
 * the host activity in mContext, which the RecyclerView helper needs. beforeOnCreate runs ahead of
 * the framework's onCreate. binding is lateinit, so reading it before onCreateView throws.
 */
package com.alronor.emotionvalue.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.alronor.emotionvalue.utils.common.RecyclerViewHelper
import kotlin.jvm.JvmField

abstract class BaseFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {
    lateinit var binding: VB

    @JvmField
    protected var mContext: Activity? = null
    val mFragment: Fragment = this

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        this.mContext = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so subclasses can prepare state before the framework's
        // creation logic runs.
        beforeOnCreate()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned before initView, so subclasses can read either the parameter or the
        // field inside initView.
        binding = getViewBinding(inflater, container)
        initView(binding, savedInstanceState)
        return binding.root
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView(binding: VB, savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open fun beforeOnCreate() {}

    override fun onClick(v: View) {}

    open fun hide() {}

    open fun show() {}

    /**
     * Defaults to a vertical list that is not reversed.
     */
    fun setupLinearRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        setupLinearRecyclerView(recyclerView, adapter, RecyclerView.VERTICAL, false)
    }

    fun setupLinearRecyclerView(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        orientation: Int,
        reverseLayout: Boolean
    ) {
        // Does nothing when mContext is null, for example before onAttach.
        mContext?.let { context ->
            RecyclerViewHelper.setupLinearRecyclerView(
                context,
                recyclerView,
                adapter,
                orientation,
                reverseLayout
            )
        }
    }

    /**
     * The refresh spinner cycles through these three colors.
     */
    fun setupRefreshColors(swipeRefreshLayout: SwipeRefreshLayout?) {
        swipeRefreshLayout?.setColorSchemeColors(
            Color.parseColor("#00c2c2"),
            Color.parseColor("#00a8b5"),
            Color.parseColor("#009ea8")
        )
    }
    /**
     * Applies the same three colors as setupRefreshColors. A null layout is ignored.
     */
    fun setSwipeRefreshColors(refreshLayout: SwipeRefreshLayout?) {
        refreshLayout?.setColorSchemeColors(
            Color.parseColor("#00c2c2"),
            Color.parseColor("#00a8b5"),
            Color.parseColor("#009ea8")
        )
    }

}
