/*
 * Holds the precautions' title and text as a GsonParcelable, with a CREATOR built by creator() for
 * this class.
 */
package com.welbetor.usedcars.model;

import android.os.Parcelable;

/** Precautions shown before the car is picked up. */
public class OrderPrecautionsModel extends GsonParcelable {
    /**
     * Android rebuilds parcelled objects through a public static field named CREATOR, so its name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<OrderPrecautionsModel> CREATOR = creator(OrderPrecautionsModel.class);

    private String title;
    private String content;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
