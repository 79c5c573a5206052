/*
 * One fee line of an order as a plain bean: a name, an int pay state and two amounts kept as
 * strings, with getters and setters only.
 */
package com.welbetor.usedcars.model;

/** A fee of an order; payStatus 2 = paid. */
public class OrderFeesModel {
    private String feeName;
    private int payStatus;
    /**
     * These are strings, not numbers, so they must be parsed before comparing what was paid with
     * what is payable.
     */
    private String payAmount;
    private String payableAmount;

    public String getFeeName() { return feeName; }
    public void setFeeName(String feeName) { this.feeName = feeName; }
    public int getPayStatus() { return payStatus; }
    public void setPayStatus(int payStatus) { this.payStatus = payStatus; }
    public String getPayAmount() { return payAmount; }
    public void setPayAmount(String payAmount) { this.payAmount = payAmount; }
    public String getPayableAmount() { return payableAmount; }
    public void setPayableAmount(String payableAmount) { this.payableAmount = payableAmount; }
}
