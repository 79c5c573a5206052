/*
 * Binds recommended-car cards: each ProductModel fills one item_home_product_one cell, its picture
 * loaded into iv_img through GlideUtil.loadCarManage and its model name and price set as text.
 */
package com.welbetor.usedcars.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.welbetor.usedcars.R;
import com.welbetor.usedcars.base.BaseAdapter;
import com.welbetor.usedcars.model.ProductModel;
import com.welbetor.usedcars.uitl.GlideUtil;

/**
 * Recommended cars, one card per car: picture, model name and price.
 */
public class ProductAdapter extends BaseAdapter<ProductModel, QuickViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_home_product_one;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, ProductModel model) {
        GlideUtil.loadCarManage(getContext(), model.getImgUrl(), holder.getView(R.id.iv_img));
        // Both texts are set on every bind, so a reused card never keeps the previous car's name
        // or price.
        holder.setText(R.id.tv_name, model.getCartModelName())
                .setText(R.id.tv_price, model.getPrice());
    }
}
