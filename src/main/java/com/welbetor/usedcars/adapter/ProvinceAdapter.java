/*
 * Lists provinces by name and offers two lookups. Each lookup scans the current items from the
 * start and returns the first matching index, or -1 when none matches.
 */
package com.welbetor.usedcars.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.ProvinceModel;

public class ProvinceAdapter extends BaseAdapter<ProvinceModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_province_name;
    }

    /**
     * Compares the section with each item's initial by exact, case-sensitive equals, so a null
     * initial simply fails to match.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < getItemCount(); i++) {
            String initial = getItems().get(i).getInitial();
            if (section.equals(initial)) {
                return i;
            }
        }
        return -1;
    }

    public int getPositionForSearch(String text) {
        for (int i = 0; i < getItemCount(); i++) {
            String name = getItems().get(i).getName();
            // contains is a substring test, so an empty text matches the first item and returns 0.
            if (name.contains(text)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, ProvinceModel provinceModel) {
        holder.setText(R.id.tv_name, provinceModel.getName());
    }
}
