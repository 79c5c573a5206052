/*
 * Describes one order together with its car as a flat mutable bean, plus a nested static bean for
 * the inspection place. Prices, dates, mileage and similar values are strings, so formatting and
 * parsing stay with whatever shows them; only the status code and the video flag are ints. The
 * nested OrderCheckAddrVo is reached through getOrderCheckAddrVo and is null until set.
 */
package com.welbetor.usedcars.model;

/** An order row (buyer's or seller's list); also the car part of OrderDetailsModel. */
public class OrderInfoModel {
    private String id;
    private String orderNo;
    /**
     * The car's id, kept apart from the order's own id and orderNo.
     */
    private String cartId;
    private String cartModelName;
    private String imgUrl;
    /**
     * price, priceAll and estimatePrice are three separate string amounts, and nothing here keeps
     * them consistent with each other.
     */
    private String price;
    private String priceAll;
    private String estimatePrice;
    /**
     * The numeric status and statusName are set independently, so they can disagree if only one of
     * them is updated.
     */
    private int statusEnum;
    private String statusName;
    private String channel;
    private String merchantOnline;
    private String reporth5;
    /**
     * An int used as a flag; it is 0 until set.
     */
    private int isVideo;
    /**
     * preVideoTime and preArrivalTimeStr are preformatted text, not timestamps, so they cannot be
     * compared or sorted as times here.
     */
    private String preVideoTime;
    private String preArrivalTimeStr;
    private String instructions;
    private String manufactureYear;
    private String mileage;
    private String emission;
    /**
     * Null until set, so readers must check it before reaching the address or coordinates.
     */
    private OrderCheckAddrVo orderCheckAddrVo;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public String getCartId() { return cartId; }
    public void setCartId(String cartId) { this.cartId = cartId; }
    public String getCartModelName() { return cartModelName; }
    public void setCartModelName(String cartModelName) { this.cartModelName = cartModelName; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getPriceAll() { return priceAll; }
    public void setPriceAll(String priceAll) { this.priceAll = priceAll; }
    public String getEstimatePrice() { return estimatePrice; }
    public void setEstimatePrice(String estimatePrice) { this.estimatePrice = estimatePrice; }
    public int getStatusEnum() { return statusEnum; }
    public void setStatusEnum(int statusEnum) { this.statusEnum = statusEnum; }
    public String getStatusName() { return statusName; }
    public void setStatusName(String statusName) { this.statusName = statusName; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getMerchantOnline() { return merchantOnline; }
    public void setMerchantOnline(String merchantOnline) { this.merchantOnline = merchantOnline; }
    /**
     * reporth5 is stored exactly as given; nothing here checks its form.
     */
    public String getReporth5() { return reporth5; }
    public void setReporth5(String reporth5) { this.reporth5 = reporth5; }
    public int getIsVideo() { return isVideo; }
    public void setIsVideo(int isVideo) { this.isVideo = isVideo; }
    public String getPreVideoTime() { return preVideoTime; }
    public void setPreVideoTime(String preVideoTime) { this.preVideoTime = preVideoTime; }
    public String getPreArrivalTimeStr() { return preArrivalTimeStr; }
    public void setPreArrivalTimeStr(String preArrivalTimeStr) { this.preArrivalTimeStr = preArrivalTimeStr; }
    public String getInstructions() { return instructions; }
    public void setInstructions(String instructions) { this.instructions = instructions; }
    public String getManufactureYear() { return manufactureYear; }
    public void setManufactureYear(String manufactureYear) { this.manufactureYear = manufactureYear; }
    public String getMileage() { return mileage; }
    public void setMileage(String mileage) { this.mileage = mileage; }
    public String getEmission() { return emission; }
    public void setEmission(String emission) { this.emission = emission; }
    public OrderCheckAddrVo getOrderCheckAddrVo() { return orderCheckAddrVo; }
    public void setOrderCheckAddrVo(OrderCheckAddrVo orderCheckAddrVo) { this.orderCheckAddrVo = orderCheckAddrVo; }

    /** The test centre where the car is inspected. */
    public static class OrderCheckAddrVo {
        private String deliveryName;
        private String deliveryAddress;
        /**
         * Latitude and longitude are strings. They must be parsed to numbers before any map or
         * location use, and an unset value is null.
         */
        private String latitude;
        private String longitude;

        public String getDeliveryName() { return deliveryName; }
        public void setDeliveryName(String deliveryName) { this.deliveryName = deliveryName; }
        public String getDeliveryAddress() { return deliveryAddress; }
        public void setDeliveryAddress(String deliveryAddress) { this.deliveryAddress = deliveryAddress; }
        public String getLatitude() { return latitude; }
        public void setLatitude(String latitude) { this.latitude = latitude; }
        public String getLongitude() { return longitude; }
        public void setLongitude(String longitude) { this.longitude = longitude; }
    }
}
