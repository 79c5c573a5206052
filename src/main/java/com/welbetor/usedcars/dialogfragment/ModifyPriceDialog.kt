/*
 * Collects a new selling price in a centered dialog. show stores the current price and the car id
 * in the arguments, and initView shows that price as text while the user types into edPrice. On
 * confirm the input is checked and then wrapped in a fresh ServiceFeeModel whose only field set
 * here is price. That model goes with the car id to OnModifyPriceListener.
 */
package com.welbetor.usedcars.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welbetor.usedcars.R
import com.welbetor.usedcars.base.VbDialogFragment
import com.welbetor.usedcars.databinding.DialogModifyPriceBinding
import com.welbetor.usedcars.enums.SingleClick
import com.welbetor.usedcars.model.ServiceFeeModel

/**
 * Asks for a new selling price. Confirm passes the car id and a ServiceFeeModel holding
 * the new price to the listener and leaves the dialog open; the caller closes it once the price is
 * saved.
 */
class ModifyPriceDialog : VbDialogFragment<DialogModifyPriceBinding>() {
    companion object {
        const val TAG = "ModifyPriceDialog"

        fun show(price: String?, cartId: String?, manager: FragmentManager): ModifyPriceDialog {
            val dialog = ModifyPriceDialog()
            val bundle = Bundle()
            bundle.putString("PRICE", price)
            bundle.putString("CART_ID", cartId)
            dialog.arguments = bundle
            dialog.show(manager, TAG)
            return dialog
        }
    }

    /**
     * Receives only prices that passed the check in onClick; cartId is an empty string, never
     * null, when no id was given.
     */
    interface OnModifyPriceListener {
        fun onConfirm(cartId: String, mServiceFeeModel: ServiceFeeModel)
    }

    private var listener: OnModifyPriceListener? = null

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogModifyPriceBinding {
        return DialogModifyPriceBinding.inflate(inflater, container, false)
    }

    /**
     * Read by VbDialogFragment's getLeft and getRight, which leave 40dp on each side of the
     * window.
     */
    override val sideMarginDp = 40

    override fun initView() {
        // A missing argument shows an empty text rather than "null".
        binding.tvPrice.text = arguments?.getString("PRICE") ?: ""
    }

    override fun initData() {
        setOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> {
                // A price must be a positive number, e.g. "12.5".
                val price = binding.edPrice.text.toString().trim()
                val value = price.toDoubleOrNull()
                // A null result covers empty or non-numeric input such as "abc" or "12,5", and
                // values like "0" or "-3" are rejected too; in every such case the dialog stays
                // open behind the toast.
                if (value == null || value <= 0) {
                    toast("请输入正确的价格")
                    return
                }
                val model = ServiceFeeModel()
                // The trimmed text is sent rather than the parsed double, so "12.50" stays "12.50"
                // instead of becoming 12.5.
                model.price = price
                // A missing CART_ID becomes an empty string to fit the non-null parameter.
                listener?.onConfirm(arguments?.getString("CART_ID") ?: "", model)
            }
        }
    }

    fun setModifyPriceListener(listener: OnModifyPriceListener): ModifyPriceDialog {
        this.listener = listener
        return this
    }
}
