package com.welbetor.usedcars.action;

/**
 * Called once every requested permission is granted.
 */
public interface OnPermissionsListener {
    void onPermission();
}
