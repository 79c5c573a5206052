/*
 * Shows an order's fees as rows with a name, an amount and a paid or unpaid badge.
 * transferFinishStatus is set from outside and decides whether the badges appear.
 */
package com.welbetor.usedcars.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.OrderFeesModel;

public class PriceListAdapter extends BaseAdapter<OrderFeesModel, QuickViewHolder> {

    /**
     * This value is read only during binding, so a new value reaches rows as they are bound again.
     * A value of 2 hides the badge on every row.
     */
    public int transferFinishStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.item_price_list;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, OrderFeesModel model) {
        // payStatus 2 selects the paid amount, the have_paid text in 007FFF and the ebf2ff badge.
        // Any other value shows the payable amount with the non_payment text in FF4F25 on ffefeb.
        String amount = model.getPayStatus() == 2 ? model.getPayAmount() : model.getPayableAmount();
        holder.setText(R.id.tv_name, model.getFeeName())
                .setText(R.id.tv_price, "¥" + amount + "元")
                .setText(R.id.tv_status, model.getPayStatus() == 2 ? getContext().getString(R.string.have_paid) : getContext().getString(R.string.non_payment))
                .setGone(R.id.tv_status, transferFinishStatus == 2)
                .setTextColor(R.id.tv_status, getContext().getColor(model.getPayStatus() == 2 ? R.color.color_007FFF : R.color.color_FF4F25))
                .setBackgroundResource(R.id.tv_status, model.getPayStatus() == 2 ? R.drawable.bg_ebf2ff_r4 : R.drawable.bg_ffefeb_r3);
    }

    public void setTransferFinishStatus(int transferFinishStatus) {
        this.transferFinishStatus = transferFinishStatus;
    }
}
