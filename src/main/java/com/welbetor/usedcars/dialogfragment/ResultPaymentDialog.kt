/*
 * Builds a payment result dialog from values stored in its arguments Bundle. The companion show()
 * writes the order id, status and text and shows the dialog under TAG. initView reads the Bundle
 * to choose the icon and texts, and onClick reads it again when the button is tapped. A listener
 * must be chained through setOnPayWayListener; without one the button only closes the dialog.
 */
package com.welbetor.usedcars.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnTipsDialogListener
import com.welbetor.usedcars.base.VbDialogFragment
import com.welbetor.usedcars.databinding.DialogResultPaymentBinding
import com.welbetor.usedcars.enums.SingleClick

/**
 * Payment result: status 1 is paid (button "view order"), any other status failed (button
 * "confirm"). The button closes the dialog and passes the status and order id to
 * onResultPayment.
 */
class ResultPaymentDialog : VbDialogFragment<DialogResultPaymentBinding>() {
    companion object {
        const val TAG = "ResultPaymentDialog"

        /**
         * Arguments are set before show() so the values live in the fragment's Bundle rather than
         * in fields. The dialog is returned so a listener can be chained.
         */
        fun show(orderId: String?, status: Int, content: String, manager: FragmentManager): ResultPaymentDialog {
            val dialog = ResultPaymentDialog()
            val bundle = Bundle()
            bundle.putString("ORDER_ID", orderId)
            bundle.putInt("STATUS", status)
            bundle.putString("CONTENT", content)
            dialog.arguments = bundle
            dialog.show(manager, TAG)
            return dialog
        }
    }

    private var listener: OnTipsDialogListener? = null

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogResultPaymentBinding {
        return DialogResultPaymentBinding.inflate(inflater, container, false)
    }

    override val sideMarginDp = 40

    override fun initView() {
        // getInt on a null Bundle gives null, and null == 1 is false, so missing arguments show
        // the failed look; status 0 or 2 also counts as failed.
        val paid = arguments?.getInt("STATUS") == 1
        binding.ivImg.setImageResource(if (paid) R.drawable.ic_payment_success else R.drawable.ic_close_red)
        binding.tvTitle.text = if (paid) getString(R.string.payment_success) else "支付失败"
        binding.tvContent.text = arguments?.getString("CONTENT")
        binding.tvConfirm.text = getString(if (paid) R.string.view_order else R.string.affirm)
    }

    override fun initData() {
        setOnClickListener(R.id.tv_confirm)
    }

    @SingleClick
    override fun onClick(view: View) {
        if (view.id == R.id.tv_confirm) {
            // dismiss runs first, so the listener is called after the close is requested.
            dismiss()
            // The status falls back to 0 when arguments are missing, which is not the paid value
            // 1; the order id may be null.
            listener?.onResultPayment(arguments?.getInt("STATUS") ?: 0, arguments?.getString("ORDER_ID"))
        }
    }

    /**
     * Returns this so it can be chained after show().
     */
    fun setOnPayWayListener(listener: OnTipsDialogListener): ResultPaymentDialog {
        // The listener is kept in a plain field, not in the Bundle, so it is not restored when the
        // system recreates the fragment.
        this.listener = listener
        return this
    }
}
