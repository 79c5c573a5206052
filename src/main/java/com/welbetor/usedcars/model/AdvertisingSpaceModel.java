/*
 * Plain holder for one ad slot's label and image address; either field is null until set.
 */
package com.welbetor.usedcars.model;

/** An advertising slot: label and image. */
public class AdvertisingSpaceModel {
    private String name;
    private String imgUrl;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
