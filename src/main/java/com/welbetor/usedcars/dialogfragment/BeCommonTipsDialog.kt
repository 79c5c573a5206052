package com.welbetor.usedcars.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnTipsDialogListener
import com.welbetor.usedcars.base.VbDialogFragment
import com.welbetor.usedcars.databinding.DialogBeCommonTipsBinding
import com.welbetor.usedcars.enums.SingleClick

/**
 * Centered confirmation with a message and two buttons. The left button only closes. The right
 * button calls onSubmit when shown with the message alone, and onCancel when shown with two
 * labels (the right one then shows the first label, the left one the second).
 */
class BeCommonTipsDialog : VbDialogFragment<DialogBeCommonTipsBinding>() {
    companion object {
        const val TAG = "BeCommonTipsDialog"

        private fun newInstance(content: String, affirm: String?, cancel: String?): BeCommonTipsDialog {
            val dialog = BeCommonTipsDialog()
            val bundle = Bundle()
            bundle.putString("CONTENT", content)
            bundle.putString("AFFIRM", affirm)
            bundle.putString("CANCEL", cancel)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * The right button keeps its layout label and calls onSubmit.
         */
        fun show(content: String, manager: FragmentManager): BeCommonTipsDialog {
            val dialog = newInstance(content, null, null)
            dialog.show(manager, TAG)
            return dialog
        }

        /**
         * The right button shows affirm and calls onCancel; the left button shows cancel and
         * only closes.
         */
        fun show(content: String, affirm: String, cancel: String, manager: FragmentManager): BeCommonTipsDialog {
            val dialog = newInstance(content, affirm, cancel)
            dialog.show(manager, TAG)
            return dialog
        }
    }

    private var listener: OnTipsDialogListener? = null

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogBeCommonTipsBinding {
        return DialogBeCommonTipsBinding.inflate(inflater, container, false)
    }

    override val sideMarginDp = 40

    override fun initView() {
        binding.tvContent.text = arguments?.getString("CONTENT")
        val affirm = arguments?.getString("AFFIRM")
        val cancel = arguments?.getString("CANCEL")
        if (affirm != null) binding.tvConfirm.text = affirm
        if (cancel != null) binding.tvCancel.text = cancel
    }

    override fun initData() {
        setOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> {
                // The dialog closes first, so a listener that opens another screen or dialog is
                // not covered by this one.
                dismiss()
                if (arguments?.getString("AFFIRM") == null) {
                    listener?.onSubmit()
                } else {
                    listener?.onCancel()
                }
            }
        }
    }

    /**
     * Returns this so it can be chained after show().
     */
    fun setOnTipsDialogListener(listener: OnTipsDialogListener): BeCommonTipsDialog {
        this.listener = listener
        return this
    }
}
