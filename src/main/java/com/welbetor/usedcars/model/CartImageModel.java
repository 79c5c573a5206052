/*
 * Holds one image address per instance. It crosses Intents through the JSON-based parceling of its
 * base class, which needs the CREATOR below.
 */
package com.welbetor.usedcars.model;

import android.os.Parcelable;

/** One picture of a car. */
public class CartImageModel extends GsonParcelable {
    public static final Parcelable.Creator<CartImageModel> CREATOR = creator(CartImageModel.class);

    private String imgUrl;

    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
