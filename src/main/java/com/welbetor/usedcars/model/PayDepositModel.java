package com.welbetor.usedcars.model;

/** A payment order: pay is the WeChat parameters (object) or the Alipay order string. */
public class PayDepositModel {
    private Object pay;

    public Object getPay() { return pay; }
    public void setPay(Object pay) { this.pay = pay; }
}
