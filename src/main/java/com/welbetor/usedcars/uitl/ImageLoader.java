package com.welbetor.usedcars.uitl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

/**
 * Loads the image viewer's pictures with Glide.
 */
public class ImageLoader implements XPopupImageLoader {
    /** The view the viewer was built around */
    private final PhotoView photoView;

    public ImageLoader(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
