package com.welbetor.usedcars.action;

import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;

/**
 * Toast helpers for screens, fragments and dialogs.
 */
public interface ToastAction {

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toast(@StringRes int id) {
        ToastUtils.show(id);
    }
}
