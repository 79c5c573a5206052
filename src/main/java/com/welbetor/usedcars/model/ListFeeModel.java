package com.welbetor.usedcars.model;

/** A fee line of an order (name and amount in yuan). */
public class ListFeeModel {
    private String name;
    private String amount;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
}
