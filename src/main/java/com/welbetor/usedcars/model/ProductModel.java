/*
 * Holds one car row as a plain bean: an id, a model name, a picture, a price string, an int shelf
 * state and a boolean flag.
 */
package com.welbetor.usedcars.model;

/** A car in a list (collections, recommendations); box marks it chosen in manage mode, shelfStatus 2 = on sale. */
public class ProductModel {
    private String id;
    private String cartModelName;
    private String imgUrl;
    private String price;
    private int shelfStatus;
    /**
     * Defaults to false, so every newly built row starts unchosen. The flag lives on the object,
     * so it lasts as long as that instance is reused.
     */
    private boolean box;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCartModelName() { return cartModelName; }
    public void setCartModelName(String cartModelName) { this.cartModelName = cartModelName; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public int getShelfStatus() { return shelfStatus; }
    public void setShelfStatus(int shelfStatus) { this.shelfStatus = shelfStatus; }
    public boolean isBox() { return box; }
    public void setBox(boolean box) { this.box = box; }
}
