/*
 * A base fragment built on ViewBinding. onCreateView gets the binding from the subclass, calls
 * super, runs initView and returns the binding root; getView and findViewById then work from that
 * root. EventBus registration is opt-in and is removed in onDestroy. Loading-dialog calls are
 * passed to the attached activity and do nothing when there is none. getLayoutId returns 0 because
 * the layout comes from the binding.
 */
package com.welbetor.usedcars.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding

import com.welbetor.usedcars.action.ToastAction
import com.welbetor.usedcars.eventbus.LoginEventBus

import org.greenrobot.eventbus.EventBus

abstract class AppFragment<VB : ViewBinding, A : BaseActivity> : BaseFragment<A>(),
    ToastAction {
    protected lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned before super.onCreateView and initView run, so both can already
        // reach the root through getView; the view that super returns is ignored.
        binding = createViewBind(inflater, container)
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return binding.root
     }

    override fun getView(): View? {
      // Before onCreateView has assigned binding, this falls back to the default getView.
      return  if (!this::binding.isInitialized)    {
            super.getView()
        }else{
            binding.root
        }
    }
    /**
     * findViewById 事件
     * @param id
     * @param V
     * @return
     */
    override   fun <V : View> findViewById(@IdRes id: Int): V {
        // Reads from binding, so calling it before onCreateView throws
        // UninitializedPropertyAccessException.
        return binding.root.findViewById(id)
    }

    /**
     *  注册eventbus
     */
    protected fun setEventBus() {
        // The check keeps a second call from registering the fragment twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    protected fun login() {
        EventBus.getDefault().post(LoginEventBus())
    }

    /**
     * 创建 ViewBinding
     */
    protected abstract fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens in onDestroy, not in onDestroyView, so events can still arrive
        // while the view is torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    open fun isShowDialog(): Boolean {
        // Returns false when no activity is attached.
        return getAttachActivity()?.isShowDialog() ?: false
    }
    /**
     * 显示加载对话框
     */
    open fun showDialog() {
        getAttachActivity()?.showDialog()
    }
    /**
     * 显示加载对话框
     */
    open fun showDialog(msg: String) {
        getAttachActivity()?.showDialog(msg)
    }

    /**
     * 隐藏加载对话框
     */
    open fun hideDialog() {
        getAttachActivity()?.hideDialog()
    }
}
