package com.welbetor.usedcars.action;

import com.welbetor.usedcars.base.CustomerModel;
import com.welbetor.usedcars.model.MessagePageListModel;
import com.welbetor.usedcars.model.MsgBodyModel;
import com.welbetor.usedcars.model.OrderDetailsModel;
import com.welbetor.usedcars.model.OrderListModel;
import com.welbetor.usedcars.model.PayDepositModel;
import com.welbetor.usedcars.model.ProductListModel;
import com.welbetor.usedcars.model.ShareModel;

import java.util.List;

/**
 * Results of CarTinfo's requests, on the main thread; implementers override only the ones they
 * need.
 */
public interface OnCarTinfoListener {
    /** A request failed: the server's code and message, or -1 when no reply arrived. */
    default void onError(int code, String msg) {
    }

    default void onOrderList(OrderListModel model) {
    }

    default void onCustomerService(CustomerModel model) {
    }

    /** The order's details; type is the status the caller asked with. */
    default void onOrderInfo(OrderDetailsModel model, int type) {
    }

    default void onCartTotalPayment(String msg) {
    }

    default void onPreVideoTime(String preVideoTime, String model) {
    }

    /** The deposit payment order; channel "1" is WeChat, else Alipay. */
    default void onPromoterRePayOrder(PayDepositModel model, String channel) {
    }

    default void onMessagePageList(MessagePageListModel msgPageModel) {
    }

    default void onRead(String data) {
    }

    default void onReadAll() {
    }

    default void onGetUnreadCount(MsgBodyModel model) {
    }

    default void onCollectList(ProductListModel model) {
    }

    default void onRecommendList(ProductListModel model) {
    }

    /** The car ids whose collection was cancelled. */
    default void onCancelCollect(List<String> ids) {
    }

    default void onShare(ShareModel model) {
    }

    /** The car was added to the collection. */
    default void onCollect() {
    }

    /** The order was cancelled. */
    default void onOrderCancel() {
    }

    /** The order's transfer data was submitted; msg is the server's message. */
    default void onOrderTransfer(String msg) {
    }
}
