/*
 * Binds titled sections of vehicle archive data, and each row hosts its own nested four-column
 * grid filled from the model's list.
 */
package com.welbetor.usedcars.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.VehicleDetailsMessageModel;

public class VehicleDetailArchivesNumAdapter extends BaseAdapter<VehicleDetailsMessageModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_vehicle_details_archives_num;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, VehicleDetailsMessageModel model) {
        holder.setText(R.id.tv_title, model.getName());
        RecyclerView recyclerView = holder.getView(R.id.recycler_archives);
        // A fresh adapter and layout manager are made on every bind, so nothing from a recycled
        // row's previous section is reused.
        VehicleDetailArchivesAdapter adapter = new VehicleDetailArchivesAdapter();
        adapter.setItems(model.getList());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        // The right arrow is hidden only for the row at layout position 2, which is the third row,
        // and every other row shows it.
        holder.setGone(R.id.iv_right, holder.getLayoutPosition() == 2);
    }


}
