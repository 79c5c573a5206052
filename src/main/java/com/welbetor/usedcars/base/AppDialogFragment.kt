/*
 * A base dialog fragment. Subclasses supply the layout, the data setup and the view setup, and may
 * override the style, cancelability, gravity, side padding and size. onCreateView makes the window
 * transparent and applies those values, then onViewCreated calls initData before initView. show
 * and dismiss use transactions that tolerate state loss. showNow resets DialogFragment's private
 * shown and dismissed flags by reflection before committing immediately. An optional dismiss
 * listener runs after the default dismiss handling.
 */
package com.welbetor.usedcars.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.ToastAction

abstract class AppDialogFragment :  DialogFragment(), ToastAction {

    /** 附加的 Activity 对象 */
    private var mActivity: Activity? = null

    /** Dialog 消失监听器 */
    private var mOnDismissListener: DialogInterface.OnDismissListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the host context is an Activity; any other context makes this cast throw.
        mActivity = context as Activity
    }

    open fun getAttachActivity(): Activity? {
        return mActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so a getStyleId override takes effect.
        setStyle(STYLE_NO_TITLE, getStyleId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = initRootView(inflater, container)
        // Without a dialog or window there is nothing to configure, so the fragment dismisses
        // itself and returns the default view; the root already inflated is dropped.
        if (dialog == null || dialog!!.window == null) {
            // 还没有初始化，需要自己重新关闭一下
            dismissAllowingStateLoss()
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        // 设置背景透明
        dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)

        // 设置左右边距
        val decorView = dialog!!.window!!.decorView
        // Side padding in pixels on the decor view; with the default MATCH_PARENT width, a getLeft
        // of 32 leaves a 32px gap on the left edge.
        decorView.setPadding(getLeft(), 0, getRight(), 0)

        // 设置宽高和对齐方式
        val params = dialog!!.window!!.attributes
        params.gravity = gravity()
        params.width = getWidth()
        params.height = getHeight()
        // The attributes are assigned back to the window so the gravity and size changes are
        // applied.
        dialog!!.window!!.attributes = params

        // 设置是否能够被取消
        isCancelable = cancelable()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs first so that initView can use whatever it loaded.
        initData()
        initView()
    }

    /**
     * 初始化根布局
     */
    protected open fun initRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 初始化视图
     */
    protected abstract fun initView()

    /**
     * 获取布局 id
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * 对话框主题样式 id
     */
    @StyleRes
    protected open fun getStyleId(): Int {
        return R.style.ActionSheetCenterDialogStyle
    }

    /**
     * 是否可以被取消
     */
    protected open fun cancelable(): Boolean {
        return true
    }

    /**
     * 对齐方式
     */
    protected open fun gravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 距离左边的距离
     */
    @Px
    protected open fun getLeft(): Int {
        return 0
    }

    /**
     * 距离右边的距离
     */
    @Px
    protected open fun getRight(): Int {
        return 0
    }

    /**
     * 获取 Dialog 宽度大小
     */
    protected open fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * 获取 Dialog 高度大小
     */
    protected open fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 设置消失监听对象
     */
    open fun setOnDismissListener(l: DialogInterface.OnDismissListener?): AppDialogFragment {
        mOnDismissListener = l
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is optional and is called only after the default onDismiss has run.
        if (mOnDismissListener != null) {
            mOnDismissListener!!.onDismiss(dialog)
        }
    }

    /**
     * 显示 Fragment
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().let {
            // commitAllowingStateLoss lets the dialog be shown even after the host has saved its
            // state, where a plain commit would throw.
            it.add(this, tag).commitAllowingStateLoss()
        }
    }

    override fun dismiss() {
        // Every dismiss goes through the state-loss-tolerant path.
        dismissAllowingStateLoss()
    }

    /**
     * 重置 DialogFragment 的显示状态后立即提交显示
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        // The two flags are set the way a normal show would set them, then the fragment is added
        // and committed synchronously. Any exception, such as a missing field, is only printed,
        // and the dialog is not shown.
        try {
            // 重置 Fragment 状态和属性
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false

            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true

            manager.beginTransaction().let {
                it.add(this, tag).commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
