/*
 * Holds one price calculation: price, estimate and service fee as strings, plus a list of fee
 * lines. AdditionVehicleActivity2.onServiceFee shows these values and parses serviceFee and price
 * to work out the commission percentage.
 */
package com.welbetor.usedcars.model;

import java.util.List;

/** Price calculation of a car: price and estimate (yuan), service fee and the fee lines. */
public class ServiceFeeModel {
    private String price;
    private String estimatePrice;
    private String serviceFee;
    /**
     * Null until set; the list is kept by reference.
     */
    private List<FeeVoList> feeVoList;

    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getEstimatePrice() { return estimatePrice; }
    public void setEstimatePrice(String estimatePrice) { this.estimatePrice = estimatePrice; }
    public String getServiceFee() { return serviceFee; }
    public void setServiceFee(String serviceFee) { this.serviceFee = serviceFee; }
    public List<FeeVoList> getFeeVoList() { return feeVoList; }
    public void setFeeVoList(List<FeeVoList> feeVoList) { this.feeVoList = feeVoList; }
}
