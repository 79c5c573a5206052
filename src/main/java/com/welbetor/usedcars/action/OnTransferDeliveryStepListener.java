package com.welbetor.usedcars.action;

/**
 * Actions of the transfer-delivery step fragments.
 */
public interface OnTransferDeliveryStepListener {
    /** The specification image was tapped. */
    default void onSpecification() {
    }

    /** 2 = with specification, 1 = without. */
    default void onIsSpecification(int isSpecification) {
    }
}
