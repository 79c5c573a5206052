package com.welbetor.usedcars.action;

/**
 * Actions of the order-detail step fragments.
 */
public interface OnOrderDetailsStepListener {
    /** The transfer handbook entry was tapped. */
    default void onHandbook() {
    }
}
