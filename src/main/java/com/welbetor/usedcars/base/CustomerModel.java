package com.welbetor.usedcars.base;

/**
 * WeChat customer-service link: the enterprise id and the service URL.
 */
public class CustomerModel {
    private String corpid;
    private String url;

    public String getCorpid() {
        return corpid;
    }

    public void setCorpid(String corpid) {
        this.corpid = corpid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
