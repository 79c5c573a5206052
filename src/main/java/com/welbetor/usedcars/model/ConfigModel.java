package com.welbetor.usedcars.model;

/** Common configuration (common/config): service hotline, newest version code, whether loans are shown. */
public class ConfigModel {
    private String phone;
    private int version;
    private boolean showLoan;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public boolean isShowLoan() { return showLoan; }
    public void setShowLoan(boolean showLoan) { this.showLoan = showLoan; }
}
