package com.welbetor.usedcars.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welbetor.usedcars.R
import com.welbetor.usedcars.base.VbDialogFragment
import com.welbetor.usedcars.databinding.DialogEstimateBinding
import com.welbetor.usedcars.enums.SingleClick
import com.welbetor.usedcars.model.ServiceFeeModel

/**
 * Shows a car's price and the estimate the platform made for it.
 */
class EstimateDialog : VbDialogFragment<DialogEstimateBinding>() {
    companion object {
        const val TAG = "EstimateDialog"

        /**
         * Only the two texts are kept, in the arguments, so they survive fragment recreation.
         */
        fun show(model: ServiceFeeModel, manager: FragmentManager): EstimateDialog {
            val dialog = EstimateDialog()
            val bundle = Bundle()
            bundle.putString("PRICE", model.price)
            bundle.putString("ESTIMATE", model.estimatePrice)
            dialog.arguments = bundle
            dialog.show(manager, TAG)
            return dialog
        }
    }

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): DialogEstimateBinding {
        return DialogEstimateBinding.inflate(inflater, container, false)
    }

    override val sideMarginDp = 40

    override fun initView() {
        // "元" is added only when missing, as on the preview screen.
        val estimate = arguments?.getString("ESTIMATE") ?: ""
        binding.tvEstimatePrice.text = if (estimate.isEmpty() || estimate.contains("元")) estimate else estimate + "元"
        binding.tvPrice.text = arguments?.getString("PRICE") ?: ""
    }

    override fun initData() {
        setOnClickListener(R.id.iv_close, R.id.tv_confirm)
    }

    @SingleClick
    override fun onClick(view: View) {
        dismiss()
    }
}
