/*
 * Binds archive entries: each VehicleDetailsMessageModel fills one item_vehicle_details_archives
 * cell, with its content in tv_content and its name in tv_name.
 */
package com.welbetor.usedcars.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.VehicleDetailsMessageModel;

/**
 * Entries of one archive group (nested in VehicleDetailArchivesNumAdapter): value above label.
 */
public class VehicleDetailArchivesAdapter extends BaseAdapter<VehicleDetailsMessageModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_vehicle_details_archives;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, VehicleDetailsMessageModel model) {
        // Both texts are set on every bind, so a reused cell never shows the previous entry's
        // value or label.
        holder.setText(R.id.tv_content, model.getContent())
                .setText(R.id.tv_name, model.getName());
    }
}
