/*
 * Collects the values for one share card: title, description, image, ghId, ghPath and an int
 * versionType, each with a getter and setter.
 */
package com.welbetor.usedcars.model;

/** WeChat mini-program share card (versionType 1 test, 2 preview, else release). */
public class ShareModel {
    private String title;
    private String desc;
    private String imgUrl;
    private String ghId;
    private String ghPath;
    /**
     * Defaults to 0 when never set, which falls into the class comment's "else" case.
     */
    private int versionType;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getGhId() { return ghId; }
    public void setGhId(String ghId) { this.ghId = ghId; }
    public String getGhPath() { return ghPath; }
    public void setGhPath(String ghPath) { this.ghPath = ghPath; }
    public int getVersionType() { return versionType; }
    public void setVersionType(int versionType) { this.versionType = versionType; }
}
