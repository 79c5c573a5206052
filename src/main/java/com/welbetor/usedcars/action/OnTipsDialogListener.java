package com.welbetor.usedcars.action;

/**
 * Results of the tips and payment-result dialogs; implementers override only the ones they need.
 */
public interface OnTipsDialogListener {
    default void onSubmit() {
    }

    default void onCancel() {
    }

    default void onResultPayment(int status, String payNo) {
    }
}
