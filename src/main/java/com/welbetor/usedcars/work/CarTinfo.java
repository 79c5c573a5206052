package com.welbetor.usedcars.work;

import com.welbetor.usedcars.action.OnCarTinfoListener;
import com.welbetor.usedcars.model.OrderTransferModel;

import java.util.List;

/**
 * Orders, messages and collections of the user; results go to the OnCarTinfoListener.
 */
public class CarTinfo extends BaseTinfo {
    private OnCarTinfoListener listener;

    public void setOnCarTinfo(OnCarTinfoListener listener) {
        this.listener = listener;
    }

    private void error(int code, String msg) {
        if (listener != null) listener.onError(code, msg);
    }

    /** Page of the user's orders of a status (1 = all). */
    public void getOrderList(int page, int status) {
        request(api().getOrderList(page(page, "status", status)), false, this::error, (data, msg) -> {
            if (listener != null) listener.onOrderList(data);
        });
    }

    public void getCustomerServiceUrl() {
        request(api().getKfUrlRand(), false, this::error, (data, msg) -> {
            if (listener != null) listener.onCustomerService(data);
        });
    }

    /** Pays the rest of the order; the server's message goes to onCartTotalPayment. */
    public void cartTotalPayment(String orderId) {
        request(api().cartTotalPayment(params("orderId", orderId)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onCartTotalPayment(msg);
        });
    }

    /** Books the video inspection time of the order. */
    public void setPreVideoTime(String orderId, String preVideoTime) {
        request(api().setPreVideoTime(params("orderId", orderId, "preVideoTime", preVideoTime)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onPreVideoTime(preVideoTime, data);
        });
    }

    /** The order's details; type comes back in onOrderInfo. */
    public void getOrderInfo(String orderId, int type) {
        request(api().getOrderInfo(params("orderId", orderId)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onOrderInfo(data, type);
        });
    }

    /** A new deposit payment of the order through channel ("1" WeChat, else Alipay). */
    public void getRePayDepositV2(String orderId, String channel) {
        request(api().getRePayDepositV2(params("orderId", orderId, "channel", channel)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onPromoterRePayOrder(data, channel);
        });
    }

    public void getMessagePageList(int page) {
        request(api().getMessagePageList(page(page)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onMessagePageList(data);
        });
    }

    /** Marks the message read. */
    public void setRead(String id) {
        request(api().setRead(params("id", id)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onRead(msg);
        });
    }

    public void setReadAll() {
        request(api().setReadAll(), true, this::error, (data, msg) -> {
            if (listener != null) listener.onReadAll();
        });
    }

    public void getUnreadCount() {
        request(api().getUnreadCount(), true, this::error, (data, msg) -> {
            if (listener != null) listener.onGetUnreadCount(data);
        });
    }

    /** Page of the user's collected cars (null data = none). */
    public void getCollectList(int page) {
        request(api().getCollectList(page(page)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onCollectList(data);
        });
    }

    public void getRecommendList(int page) {
        request(api().getRecommendList(page(page)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onRecommendList(data);
        });
    }

    /** Removes the cars from the collection; the ids come back in onCancelCollect. */
    public void cancelCollect(List<String> ids) {
        request(api().cancelCollect(params("ids", ids)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onCancelCollect(ids);
        });
    }

    /** Adds the car to the collection, to onCollect. */
    public void getCollect(String cartId) {
        request(api().getCollect(params("cartId", cartId)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onCollect();
        });
    }

    /** The mini-program share of the car, to onShare. */
    public void getShare(String cartId) {
        request(api().getShare(params("cartId", cartId)), false, this::error, (data, msg) -> {
            if (listener != null) listener.onShare(data);
        });
    }

    /** Submits the order's transfer data (its indicator choice), to onOrderTransfer with the server's message. */
    public void getOrderTransfer(OrderTransferModel model) {
        request(api().getOrderTransfer(params("orderId", model.getOrderId(), "isIndicator", model.getIsIndicator())), true, this::error,
                (data, msg) -> {
                    if (listener != null) listener.onOrderTransfer(msg);
                });
    }

    /** Cancels the order for the reason, to onOrderCancel. */
    public void orderCancel(String orderId, String reason) {
        request(api().orderCancel(params("orderId", orderId, "reason", reason)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onOrderCancel();
        });
    }
}
