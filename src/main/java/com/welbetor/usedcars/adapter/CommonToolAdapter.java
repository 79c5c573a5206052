/*
 * Binds a tool entry to a row with its name, its drawable resource icon and a red dot.
 */
package com.welbetor.usedcars.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.CommonToolModel;

public class CommonToolAdapter extends BaseAdapter<CommonToolModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_mine_common_tool;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, CommonToolModel commonToolModel) {
        holder.setText(R.id.tv_name, commonToolModel.getName())
                .setImageResource(R.id.iv_img, commonToolModel.getDrawable());
        // The dot is gone when showRed is false, and the flag is read straight from the field
        // rather than through a getter.
        holder.setGone(R.id.iv_red, !commonToolModel.showRed);
    }
}
