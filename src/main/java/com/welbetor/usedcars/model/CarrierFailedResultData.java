package com.welbetor.usedcars.model;

/** The one-key-login SDK's result JSON: a result code and, on success, the carrier token. */
public class CarrierFailedResultData {
    private int code;
    private String token;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
