/*
 * Carries one message entry as a mutable bean: every field is private, with a matching getter and
 * setter and no other logic, so the class only stores what it is given. Until a setter runs, the
 * strings stay null and the ints stay 0.
 */
package com.welbetor.usedcars.model;

/** A message (or the unread count of promotionsLog/unReadCount). status 2 = read; targetType 0 = no target, 1 = a car (targetId is the cartId), 2 = an H5 page (targetUrl). */
public class MsgBodyModel {
    private String id;
    private String title;
    private String subtitle;
    private String cartUrl;
    private String createTime;
    /**
     * These int codes are not checked, so any value can be stored. An object that was never filled
     * holds 0 in status, targetType and unReadCount.
     */
    private int status;
    private int targetType;
    /**
     * Kept as a String even where it names a car, so it is passed on as text and never parsed
     * here.
     */
    private String targetId;
    private String targetUrl;
    private int unReadCount;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getCartUrl() { return cartUrl; }
    public void setCartUrl(String cartUrl) { this.cartUrl = cartUrl; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getTargetType() { return targetType; }
    public void setTargetType(int targetType) { this.targetType = targetType; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public String getTargetUrl() { return targetUrl; }
    public void setTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
    public int getUnReadCount() { return unReadCount; }
    public void setUnReadCount(int unReadCount) { this.unReadCount = unReadCount; }
}
