/*
 * Binds a damage option row, showing its name and choosing colours from its isBox flag.
 */
package com.welbetor.usedcars.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.DamageVoListModel;

public class CartDamageItemAdapter extends BaseAdapter<DamageVoListModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_add_cart_para;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, DamageVoListModel damageVoListModel) {
        holder.setText(R.id.tv_content, damageVoListModel.getName());
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // look of its previous item. Boxed rows get 007FFF text on ebf2ff, and the others get
        // 141E34 text on f8f9fb.
        if (damageVoListModel.isBox()) {
            holder.setTextColor(R.id.tv_content, getContext().getColor(R.color.color_007FFF));
            holder.itemView.setBackgroundResource(R.drawable.bg_ebf2ff_r6);
        } else {
            holder.setTextColor(R.id.tv_content, getContext().getColor(R.color.color_141E34));
            holder.itemView.setBackgroundResource(R.drawable.bg_f8f9fb_r6);
        }
    }
}
