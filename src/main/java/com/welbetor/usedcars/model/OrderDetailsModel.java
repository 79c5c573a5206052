/*
 * Groups one order's detail reply into nested beans: the car row reuses OrderInfoModel, the
 * transfer and precautions are GsonParcelable models, and the fee lines are a list. The class only
 * holds these references through getters and setters. Any nested part or the list is null until
 * set, and setListFee keeps the given list object itself.
 */
package com.welbetor.usedcars.model;

import java.util.List;

/** An order's details (order/orderInfo): the car, transfer, precautions, amounts and the ownership step. */
public class OrderDetailsModel {
    private OrderInfoModel orderCartVo;
    private OrderTransferModel orderTransferVo;
    private OrderPrecautionsModel precautions;
    /**
     * The amounts are strings, so callers must parse them before doing arithmetic; ownershipStatus
     * is an int that stays 0 until set.
     */
    private String precautionsAmount;
    private String priceShipments;
    private int ownershipStatus;
    private List<ListFeeModel> listFee;

    public OrderInfoModel getOrderCartVo() { return orderCartVo; }
    public void setOrderCartVo(OrderInfoModel orderCartVo) { this.orderCartVo = orderCartVo; }
    public OrderTransferModel getOrderTransferVo() { return orderTransferVo; }
    public void setOrderTransferVo(OrderTransferModel orderTransferVo) { this.orderTransferVo = orderTransferVo; }
    public OrderPrecautionsModel getPrecautions() { return precautions; }
    public void setPrecautions(OrderPrecautionsModel precautions) { this.precautions = precautions; }
    public String getPrecautionsAmount() { return precautionsAmount; }
    public void setPrecautionsAmount(String precautionsAmount) { this.precautionsAmount = precautionsAmount; }
    public String getPriceShipments() { return priceShipments; }
    public void setPriceShipments(String priceShipments) { this.priceShipments = priceShipments; }
    public int getOwnershipStatus() { return ownershipStatus; }
    public void setOwnershipStatus(int ownershipStatus) { this.ownershipStatus = ownershipStatus; }
    public List<ListFeeModel> getListFee() { return listFee; }
    public void setListFee(List<ListFeeModel> listFee) { this.listFee = listFee; }
}
