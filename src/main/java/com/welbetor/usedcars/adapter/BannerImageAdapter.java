/*
 * Supplies carousel pages from a list of mixed objects. onCreateHolder makes one full-size
 * ImageView per page, and onBindView picks the image source from the item's runtime type. Integers
 * are used as drawable resource ids. LocalMedia, CartImageModel, AdvertisingSpaceModel and
 * VoucherVoListModel items are loaded through GlideUtil.loadCarManage from a path or URL.
 */
package com.welbetor.usedcars.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.welbetor.usedcars.model.AdvertisingSpaceModel;
import com.welbetor.usedcars.model.CartImageModel;
import com.welbetor.usedcars.model.VoucherVoListModel;
import com.welbetor.usedcars.uitl.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<Object, BannerImageAdapter.BannerViewHolder> {

    public BannerImageAdapter(List<Object> mDatas) {
        super(mDatas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为MatchParent，才能保证图片充满ImageView
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the bitmap on both axes to the view bounds, so the aspect ratio is not
        // kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Object data, int position, int size) {
        // The load is posted to the view's message queue, so it runs on the UI thread after the
        // current bind call has returned, not inside it.
        holder.imageView.post(new Runnable() {
            @Override
            public void run() {
                // Types are tested in this order and the first match wins. An item of any other
                // type sets nothing, so the view keeps whatever it showed before.
                if (data instanceof Integer) {
                    holder.imageView.setImageResource((int) data);
                } else if (data instanceof LocalMedia) {
                    // The compressed copy is preferred, and an absent or empty compress path falls
                    // back to the real path of the picked file.
                    String compressPath = ((LocalMedia) data).getCompressPath();
                    if (compressPath == null || compressPath.isEmpty()) {
                        GlideUtil.loadCarManage(holder.imageView.getContext(), ((LocalMedia) data).getRealPath(), holder.imageView);
                    } else {
                        GlideUtil.loadCarManage(holder.imageView.getContext(), compressPath, holder.imageView);
                    }
                } else if (data instanceof CartImageModel) {
                    GlideUtil.loadCarManage(holder.imageView.getContext(), ((CartImageModel) data).getImgUrl(), holder.imageView);
                } else if (data instanceof AdvertisingSpaceModel) {
                    GlideUtil.loadCarManage(holder.imageView.getContext(), ((AdvertisingSpaceModel) data).getImgUrl(), holder.imageView);
                } else if (data instanceof VoucherVoListModel) {
                    GlideUtil.loadCarManage(holder.imageView.getContext(), ((VoucherVoListModel) data).getUrl(), holder.imageView);
                }
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
