package com.welbetor.usedcars.action;

/**
 * Choice made in the camera dialog: index 0 = camera, 1 = gallery.
 */
public interface OnCameraItemClickListener {
    void onCameraItemClick(int num, int itemType, int index);
}
