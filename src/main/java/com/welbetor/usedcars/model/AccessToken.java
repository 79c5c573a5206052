package com.welbetor.usedcars.model;

/** Upload token for the Qiniu-style upload (files/accessToken); apiHost is the address the uploaded keys are served from. */
public class AccessToken {
    private String token;
    private String apiHost;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getApiHost() { return apiHost; }
    public void setApiHost(String apiHost) { this.apiHost = apiHost; }
}
