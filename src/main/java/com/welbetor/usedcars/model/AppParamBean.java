/*
 * Plain holder for the values of a WeChat pay request. Every value is a String, the timestamp
 * included, and nothing here is checked or derived.
 */
package com.welbetor.usedcars.model;

/** WeChat pay parameters carried in PayDepositModel.pay for channel "1". */
public class AppParamBean {
    private String appid;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timestamp;
    /**
     * Named packageVal because package is a Java keyword and cannot be a field name.
     */
    private String packageVal;
    /**
     * Kept exactly as received; this class neither computes nor checks the signature.
     */
    private String sign;

    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }
    public String getPartnerId() { return partnerId; }
    public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
    public String getPrepayId() { return prepayId; }
    public void setPrepayId(String prepayId) { this.prepayId = prepayId; }
    public String getNonceStr() { return nonceStr; }
    public void setNonceStr(String nonceStr) { this.nonceStr = nonceStr; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public String getPackageVal() { return packageVal; }
    public void setPackageVal(String packageVal) { this.packageVal = packageVal; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
}
