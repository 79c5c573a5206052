/*
 * Shows each fee as a row with its name and its price, with the yuan sign 元 appended by plain
 * string concatenation.
 */
package com.welbetor.usedcars.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.FeeVoList;

public class FeeVoListAdapter extends BaseAdapter<FeeVoList, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_fee_vo_list;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, FeeVoList feeVoList) {
        holder.setText(R.id.tv_name, feeVoList.getName());
        holder.setText(R.id.tv_price, feeVoList.getPrice() + "元");
    }
}
