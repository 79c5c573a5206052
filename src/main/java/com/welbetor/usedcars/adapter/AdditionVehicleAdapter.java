package com.welbetor.usedcars.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.CartImageModel;
import com.welbetor.usedcars.uitl.GlideUtil;

/**
 * Uploaded pictures of the car being published, one image per cell.
 */
public class AdditionVehicleAdapter extends BaseAdapter<CartImageModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_addition_vehicle;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, CartImageModel model) {
        GlideUtil.loadCarManage(getContext(), model.getImgUrl(), holder.getView(R.id.iv_img));
    }

    /**
     * Appends one uploaded picture at the end of the list.
     */
    public void addData(CartImageModel model) {
        add(model);
    }
}
