/*
 * Renders each advertising-space entry as a title tile with its name and an image. The image is
 * fetched through GlideUtil.load from the entry's image URL, unlike the car lists, which call
 * loadCarManage.
 */
package com.welbetor.usedcars.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.AdvertisingSpaceModel;
import com.welbetor.usedcars.uitl.GlideUtil;

public class HomeTitleAdapter extends BaseAdapter<AdvertisingSpaceModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_home_title;
    }


    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, AdvertisingSpaceModel advertisingSpaceModel) {
        holder.setText(R.id.tv_name, advertisingSpaceModel.getName());
        GlideUtil.load(getContext(), advertisingSpaceModel.getImgUrl(), holder.getView(R.id.iv_img));
    }
}
