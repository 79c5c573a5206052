package com.welbetor.usedcars.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding

import com.welbetor.usedcars.uitl.DensityUtil

/**
 * Dialog whose content comes from a view binding instead of a layout id; clicks registered by id
 * arrive in onClick.
 */
abstract class VbDialogFragment<VB : ViewBinding> : AppDialogFragment(), View.OnClickListener {

    protected lateinit var binding: VB

    /**
     * 创建 ViewBinding
     */
    protected abstract fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createViewBind(inflater, container)
        return binding.root
    }

    /**
     * Unused: the view comes from the binding.
     */
    override fun getLayoutId(): Int = 0

    /**
     * The window is as wide as the screen; the side paddings leave this many dp on each side.
     */
    protected open val sideMarginDp: Int = 0

    override fun getLeft(): Int = DensityUtil.dp2px(requireContext(), sideMarginDp.toFloat())

    override fun getRight(): Int = getLeft()

    protected fun setOnClickListener(@IdRes vararg ids: Int) {
        for (id in ids) {
            binding.root.findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
    }
}
