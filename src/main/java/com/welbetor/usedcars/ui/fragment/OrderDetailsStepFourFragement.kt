/*
 * Shows the ownership-transfer step of an order: a status tag, a one-step progress bar and a list
 * of transfer records. The host pushes data in through setOwnershipStatus and receives taps on
 * tv_ownership as onHandbook through OnOrderDetailsStepListener. setOwnershipStatus uses binding
 * and requireContext, so it needs the view to exist and the fragment to be attached.
 */
package com.welbetor.usedcars.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.welbetor.usedcars.R
import com.welbetor.usedcars.action.OnOrderDetailsStepListener
import com.welbetor.usedcars.adapter.ItemTransferInformationAdapter
import com.welbetor.usedcars.base.AppFragment
import com.welbetor.usedcars.databinding.FragementOrderDetailsStepFourBinding
import com.welbetor.usedcars.model.ListFeeModel
import com.welbetor.usedcars.ui.activity.MainActivity

class OrderDetailsStepFourFragement : AppFragment<FragementOrderDetailsStepFourBinding, MainActivity>() {
    /**
     * Stays null until setOrderDetailsStepListener is called; onClick ignores taps until then.
     */
    private var mOrderDetailsStepListener: OnOrderDetailsStepListener? = null

    /**
     * Its list is replaced on each setOwnershipStatus call.
     */
    private var mItemTransferInformationAdapter: ItemTransferInformationAdapter = ItemTransferInformationAdapter()

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): FragementOrderDetailsStepFourBinding {
        return FragementOrderDetailsStepFourBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.recyclerTransferProcess.layoutManager = LinearLayoutManager(context)
        binding.recyclerTransferProcess.adapter = mItemTransferInformationAdapter
    }

    override fun initData() {
        setOnClickListener(
            R.id.tv_ownership
        )
    }

    override fun onClick(view: View) {
        if (mOrderDetailsStepListener != null
            && view.id == R.id.tv_ownership
        ) {
            mOrderDetailsStepListener!!.onHandbook()
        }
    }

    fun setOrderDetailsStepListener(listener: OnOrderDetailsStepListener) {
        this.mOrderDetailsStepListener = listener
    }

    /**
     * Maps the status onto a progress out of one: 0 or 1 gives the green under-way tag and
     * progress 0; 2 gives the blue completed tag and progress 1, so percentage_completed is
     * formatted with (1, 1). Any other value leaves the tag as it was but still sets progress to
     * 0.
     */
    fun setOwnershipStatus(ownershipStatus: Int, list: List<ListFeeModel>) {
        var percentageProgress = 0
        when (ownershipStatus) {
            0, 1 -> {
                binding.tvOwnershipStatus.text = requireContext().getString(R.string.under_way)
                binding.tvOwnershipStatus.setTextColor(requireContext().getColor(R.color.color_02B870))
                binding.tvOwnershipStatus.setBackgroundResource(R.drawable.bg_e7f7f1_r2)
            }

            2 -> {
                percentageProgress = 1
                binding.tvOwnershipStatus.text = requireContext().getString(R.string.completed)
                binding.tvOwnershipStatus.setTextColor(requireContext().getColor(R.color.color_007FFF))
                binding.tvOwnershipStatus.setBackgroundResource(R.drawable.bg_ebf2ff_r4)
            }
        }
        binding.progress.progress = percentageProgress
        // The step total is fixed at 1, matching the single transfer step.
        binding.tvStepNumber.text = getString(R.string.percentage_completed, percentageProgress, 1)
        binding.tv1.text = getString(R.string.complete_car_purchase, 1)
        // Replaces the whole record list; an empty list clears it.
        mItemTransferInformationAdapter.submitList(list)
    }

    companion object {
        fun newInstance(): OrderDetailsStepFourFragement {
            val args = Bundle()
            val fragment = OrderDetailsStepFourFragement()
            fragment.setArguments(args)
            return fragment
        }
    }
}
