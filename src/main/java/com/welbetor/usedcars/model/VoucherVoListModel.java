/*
 * Holds a single voucher picture url, which is null until set.
 */
package com.welbetor.usedcars.model;

/** An order voucher picture. */
public class VoucherVoListModel {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
