// Stand-in for XXPermissions (com.hjq.permissions), not served: the result callback of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The granted ones of the requested permissions; all is true when none was denied. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied ones; never is true when the system will no longer ask for one of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
