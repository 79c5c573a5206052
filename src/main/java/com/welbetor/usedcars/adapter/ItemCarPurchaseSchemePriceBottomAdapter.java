package com.welbetor.usedcars.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.ListFeeModel;

public class ItemCarPurchaseSchemePriceBottomAdapter extends BaseAdapter<ListFeeModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_car_purchase_scheme_price_2;
    }


    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, ListFeeModel model) {
        // The amount is shown with the unit appended, e.g. 50 becomes "50元".
        holder.setText(R.id.tv_name, model.getName())
                .setText(R.id.tv_price, model.getAmount() + "元");

        // The first row hides its left view and the last row its right view. A single-row list
        // matches only the first branch, so its right view stays visible. A recycled holder shows
        // both again first.
        holder.setGone(R.id.view_left, false).setGone(R.id.view_right, false);
        if (position == 0) {
            holder.setGone(R.id.view_left, true);
        } else if (position == getItemCount() - 1) {
            holder.setGone(R.id.view_right, true);
        }
    }

}
