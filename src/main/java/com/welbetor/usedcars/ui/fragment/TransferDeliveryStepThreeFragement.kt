/*
 * Third step of a transfer-and-delivery flow: a two-option radio choice shows or hides a
 * specification image block and reports the choice to the host, as code 2 for radio1 or 1 for
 * radio2. The starting choice and image URL come from the arguments written by newInstance, and
 * the host can change them later through setSpecification and isSpecification. Taps on the image
 * are forwarded as onSpecification.
 */
package com.welbetor.usedcars.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnTransferDeliveryStepListener
import com.welbetor.usedcars.base.AppFragment
import com.welbetor.usedcars.databinding.FragementStepThreeBinding
import com.welbetor.usedcars.ui.activity.MainActivity
import com.welbetor.usedcars.uitl.GlideUtil

class TransferDeliveryStepThreeFragement : AppFragment<FragementStepThreeBinding, MainActivity>(), RadioGroup.OnCheckedChangeListener {

    /**
     * onCheckedChanged dereferences this with !!, so it must be set before any radio check
     * changes, including the one isSpecification makes from initView.
     */
    private var mOnTransferDeliveryStepListener: OnTransferDeliveryStepListener? = null

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): FragementStepThreeBinding {
        return FragementStepThreeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Registered before isSpecification runs, so the initial selection also reaches the host
        // and sets the block's visibility.
        binding.radioGroup.setOnCheckedChangeListener(this)
        // The default of 2 applies only when arguments are null; newInstance always writes
        // isIndicator, which defaults to 0.
        val isIndicator = arguments?.getInt("isIndicator") ?: 2
        val indicatorUrl = arguments?.getString("indicatorUrl") ?: ""
        setSpecification(indicatorUrl)
        isSpecification(isIndicator)
    }

    override fun initData() {
        setOnClickListener(
            R.id.iv_specification
        )
    }

    override fun onClick(view: View) {
        if (mOnTransferDeliveryStepListener != null
            && view.id == R.id.iv_specification
        ) {
            mOnTransferDeliveryStepListener!!.onSpecification()
        }
    }

    /**
     * IDs other than radio1 and radio2 are ignored.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.radio1) {
            mOnTransferDeliveryStepListener!!.onIsSpecification(2)
            binding.layoutSpecification.visibility = View.VISIBLE
        } else if (checkedId == R.id.radio2) {
            mOnTransferDeliveryStepListener!!.onIsSpecification(1)
            binding.layoutSpecification.visibility = View.GONE
        }
    }

    fun setTransferDeliveryStepListener(listener: OnTransferDeliveryStepListener) {
        this.mOnTransferDeliveryStepListener = listener
    }

    fun setSpecification(url: String) {
        GlideUtil.load(context, url, binding.ivSpecification)
    }

    /**
     * Only 2 checks radio1; any other value, such as 0 or 1, checks radio2, which reports code 1
     * and hides the block.
     */
    fun isSpecification(isSpecification: Int) {
        if (isSpecification == 2) {
            binding.radio1.isChecked = true
        } else {
            binding.radio2.isChecked = true
        }
    }


    companion object {
        /**
         * With the defaults, the fragment starts on radio2 and loads an empty URL.
         */
        fun newInstance(isIndicator: Int = 0, indicatorUrl: String = ""): TransferDeliveryStepThreeFragement {
            val args = Bundle()
            args.putInt("isIndicator", isIndicator)
            args.putString("indicatorUrl", indicatorUrl)
            val fragment = TransferDeliveryStepThreeFragement()
            fragment.setArguments(args)
            return fragment
        }
    }
}
