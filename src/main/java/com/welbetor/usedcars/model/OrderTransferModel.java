/*
 * Holds an order's transfer and pickup data. Like OrderPrecautionsModel, it extends GsonParcelable
 * and exposes a CREATOR built by creator() for its own class.
 */
package com.welbetor.usedcars.model;

import android.os.Parcelable;

/** Transfer / delivery data of an order; isIndicator 2 = a specification (indicatorUrl) is needed. */
public class OrderTransferModel extends GsonParcelable {
    public static final Parcelable.Creator<OrderTransferModel> CREATOR = creator(OrderTransferModel.class);

    private String orderId;
    private String pickupProvinceCity;
    /**
     * Defaults to 0 until set, while indicatorUrl defaults to null.
     */
    private int isIndicator;
    private String indicatorUrl;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getPickupProvinceCity() { return pickupProvinceCity; }
    public void setPickupProvinceCity(String pickupProvinceCity) { this.pickupProvinceCity = pickupProvinceCity; }
    public int getIsIndicator() { return isIndicator; }
    public void setIsIndicator(int isIndicator) { this.isIndicator = isIndicator; }
    public String getIndicatorUrl() { return indicatorUrl; }
    public void setIndicatorUrl(String indicatorUrl) { this.indicatorUrl = indicatorUrl; }
}
