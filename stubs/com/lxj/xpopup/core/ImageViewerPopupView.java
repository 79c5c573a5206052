// Stand-in for XPopup (com.lxj.xpopup), not served: shows one image full screen on black in a zoomable
// PhotoView, loaded by the given XPopupImageLoader; the layout of getImplLayoutId() lies on top of it.
// A tap on the image closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

public class ImageViewerPopupView extends BasePopupView {
    protected PhotoView photoView;
    protected ImageView srcView;
    protected Object url;
    protected XPopupImageLoader imageLoader;
    /** This stand-in has no save button: the only caller turns it off. */
    protected boolean isShowSaveButton = true;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        this.isShowSaveButton = show;
        return this;
    }

    @Override
    protected int getShadowColor() {
        return Color.BLACK;
    }

    @Override
    protected void initPopupContent() {
        photoView = new PhotoView(getContext());
        photoView.setOnClickListener(v -> dismiss());
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        if (srcView != null && srcView.getDrawable() != null) {
            photoView.setImageDrawable(srcView.getDrawable()); // shown until the loader has the full image
        }
        if (imageLoader != null && url != null) imageLoader.loadImage(0, url, photoView);
    }
}
