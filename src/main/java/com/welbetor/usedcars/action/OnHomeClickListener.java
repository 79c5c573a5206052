package com.welbetor.usedcars.action;

import com.welbetor.usedcars.model.ShareModel;

/**
 * Requests the tab fragments hand to their host screen.
 */
public interface OnHomeClickListener {
    /** Open the vehicle details of the given car id. */
    default void onVehicleDetails(String cartId) {
    }

    /** Switch to the collection tab. */
    default void onCollect() {
    }

    /** Open customer service. */
    default void onCounselorView() {
    }

    /** Share the mini program described by the model. */
    default void onWeiXinShareSmallProgram(ShareModel model) {
    }

    /** Switch to tab i. */
    default void onFragement(int i) {
    }

    /** Close the hosting page. */
    default void onFinish() {
    }
}
