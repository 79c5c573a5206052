package com.welbetor.usedcars.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.ProductModel;
import com.welbetor.usedcars.uitl.GlideUtil;

/**
 * Collected cars. In select (manage) mode every row shows its checkbox, checked from isBox.
 */
public class CollectionAdapter extends BaseAdapter<ProductModel, QuickViewHolder> {

    /**
     * True while the list is in manage mode; the checkboxes show only then. Rows change when they
     * are next bound.
     */
    public boolean select;

    @Override
    protected int getLayoutId() {
        return R.layout.item_collection;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, ProductModel model) {
        GlideUtil.loadCarManage(getContext(), model.getImgUrl(), holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, model.getCartModelName())
                .setText(R.id.tv_price, model.getPrice())
                .setGone(R.id.box, !select)
                // A car no longer on sale (shelfStatus other than 2) is covered by the mask.
                .setGone(R.id.view_mask, model.getShelfStatus() == 2);
        ((CheckBox) holder.getView(R.id.box)).setChecked(model.isBox());
    }
}
