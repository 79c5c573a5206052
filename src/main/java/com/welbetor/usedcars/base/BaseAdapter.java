/*
 * Base adapter for lists with one layout: each view holder inflates the layout id that the
 * subclass returns, and binding is left empty for subclasses to override.
 */
package com.welbetor.usedcars.base;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public abstract class  BaseAdapter<T,Q extends QuickViewHolder> extends BaseQuickAdapter<T, QuickViewHolder> {
    protected abstract int getLayoutId();
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(getLayoutId(), parent);
    }
    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, T item) {
    }
}
