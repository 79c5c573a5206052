// Stand-in for XPopup (com.lxj.xpopup), not served: loads the image the image viewer shows.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    /** Loads uri (a URL, file path, Uri or resource id as the loader supports) into imageView. */
    void loadImage(int position, Object uri, ImageView imageView);
}
