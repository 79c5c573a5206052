/*
 * Lists an order's transfer items: each ListFeeModel row puts its name and its amount with 元
 * appended into item_transfer_information.
 */
package com.welbetor.usedcars.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.ListFeeModel;

/**
 * Transfer (ownership) items of an order, each with its name and amount.
 */
public class ItemTransferInformationAdapter extends BaseAdapter<ListFeeModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_transfer_information;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, ListFeeModel model) {
        // The unit is joined to the amount as text, so an amount of 12.5 shows as 12.5元, with no
        // rounding or formatting.
        holder.setText(R.id.tv_name, model.getName())
                .setText(R.id.tv_price, model.getAmount() + "元");
    }
}
