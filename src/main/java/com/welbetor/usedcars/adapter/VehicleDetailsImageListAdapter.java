/*
 * Binds car pictures: each CartImageModel fills one item_vehicle_details_image_list cell by
 * loading its image URL into iv_img through GlideUtil.loadCarManage; no text is bound.
 */
package com.welbetor.usedcars.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.CartImageModel;
import com.welbetor.usedcars.uitl.GlideUtil;

/**
 * All pictures of a car, one cell per picture.
 */
public class VehicleDetailsImageListAdapter extends BaseAdapter<CartImageModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_vehicle_details_image_list;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, CartImageModel model) {
        // getContext() supplies the context that the image load runs in, and the URL goes in as
        // the model holds it.
        GlideUtil.loadCarManage(getContext(), model.getImgUrl(), holder.getView(R.id.iv_img));
    }
}
