package com.welbetor.usedcars.work;

import com.welbetor.usedcars.action.OnCarDealerTinfoListener;
import com.welbetor.usedcars.model.CartSaveModel;
import com.welbetor.usedcars.model.DataModel;
import com.welbetor.usedcars.model.ServiceFeeModel;

/**
 * The seller's side: sell orders, publishing a car, its prices and the licence OCR; results go to
 * the OnCarDealerTinfoListener.
 */
public class CarDealerTinfo extends BaseTinfo {
    private OnCarDealerTinfoListener listener;

    public void setOnCarDealerTinfoListener(OnCarDealerTinfoListener listener) {
        this.listener = listener;
    }

    private void error(int code, String msg) {
        if (listener != null) listener.onError(code, msg);
    }

    /** Page of the user's sell orders of a status (1 = all). */
    public void getOrderSellCartList(int page, int status) {
        request(api().getOrderSellCartList(page(page, "status", status)), false, this::error, (data, msg) -> {
            if (listener != null) listener.onOrderSellCartList(data);
        });
    }

    /** Page of the dealer's own cars, to onPageList. */
    public void getPageList(int page) {
        request(api().getPageList(page(page)), false, this::error, (data, msg) -> {
            if (listener != null) listener.onPageList(data);
        });
    }

    public void getCustomerServiceUrl() {
        request(api().getKfUrlRand(), false, this::error, (data, msg) -> {
            if (listener != null) listener.onCustomerService(data);
        });
    }

    /** Confirms the car's departure of the sell order. */
    public void getOrderSellCartConfirm(String orderId) {
        request(api().getOrderSellCartConfirm(params("orderId", orderId)), true, this::error, (data, msg) -> {
            if (listener != null) listener.onOrderSellCartConfirm(data != null ? data : new DataModel());
        });
    }

    /** The estimate of a car, to onServiceFee. */
    public void getEstimate(String cartId) {
        request(api().getEstimate(cartId), false, this::error, (data, msg) -> {
            if (listener != null) listener.onServiceFee(data);
        });
    }

    /** Service fee, fee lines and estimate of a price in yuan, to onServiceFee. */
    public void getServiceFee(String price) {
        request(api().getServiceFee(price), false, this::error, (data, msg) -> {
            if (listener != null) listener.onServiceFee(data);
        });
    }

    /** A car by its id, to onInfo. */
    public void getInfoDetails(String cartId) {
        request(api().getInfoDetails(cartId), false, this::error, (data, msg) -> {
            if (listener != null) listener.onInfo(data);
        });
    }

    /**
     * Sets the car's price to model's; onModifyPrice then gets the car's new estimate (price,
     * estimate, fees) with the server's message.
     */
    public void setPrice(String cartId, ServiceFeeModel model) {
        request(api().setPrice(params("id", cartId, "price", model.getPrice())), true, this::error, (data, msg) ->
                request(api().getEstimate(cartId), false, this::error, (estimate, m) -> {
                    if (estimate.getPrice() == null) estimate.setPrice(model.getPrice());
                    if (listener != null) listener.onModifyPrice(cartId, msg, estimate);
                }));
    }

    /** Submits the car, to onSave. */
    public void getSave(CartSaveModel model) {
        request(api().getSave(toMap(model)), false, this::error, (data, msg) -> {
            if (listener != null) listener.onSave(data);
        });
    }

    /** Reads the driving licence picture at imgUrl (side FRONT), to onDrivingLicense(model, 0). */
    public void getDrivingLicense(String imgUrl, String side) {
        getDrivingLicense(imgUrl, side, 0);
    }

    /** As above; type comes back in onDrivingLicense. */
    public void getDrivingLicense(String imgUrl, String side, int type) {
        request(api().getDrivingLicense(strings("imgUrl", imgUrl, "side", side)), false, this::error, (data, msg) -> {
            if (listener != null) listener.onDrivingLicense(data, type);
        });
    }

    /** The damage options, to onQueryCartDamage. */
    public void getQueryCartDamage() {
        request(api().getQueryCartDamage(), false, this::error, (data, msg) -> {
            if (listener != null) listener.onQueryCartDamage(data);
        });
    }
}
