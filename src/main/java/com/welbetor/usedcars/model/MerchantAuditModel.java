package com.welbetor.usedcars.model;

import android.os.Parcelable;

/** A merchant audit / submission result: status 1 not applied, 2 under review, 3 approved, 4 refused. */
public class MerchantAuditModel extends GsonParcelable {
    public static final Parcelable.Creator<MerchantAuditModel> CREATOR = creator(MerchantAuditModel.class);

    private int status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
