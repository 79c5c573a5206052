/*
 * Holds the signed-in user's data as one mutable bean: a token, an id, a display name and avatar,
 * two counts and two int status codes. A reply that fills only some fields leaves the rest at
 * null, false or 0, so readers cannot tell an unset count from a real zero.
 */
package com.welbetor.usedcars.model;

/** The logged-in user (login replies carry the token; userAccount/info the rest). */
public class UserInfoModel {
    private String token;
    private String userGeneralId;
    /**
     * The accessors drop the field's "is" prefix (isFirstRegToSellPage(),
     * setFirstRegToSellPage()), so code that goes by bean property names sees firstRegToSellPage.
     */
    private boolean isFirstRegToSellPage;
    /**
     * nikeName is spelled as it stands, and its getter and setter follow that spelling.
     */
    private String nikeName;
    private String avatarUrl;
    private int orderCount;
    private int cartCount;
    private int merchantStatus;
    private int realNameAuth;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUserGeneralId() { return userGeneralId; }
    public void setUserGeneralId(String userGeneralId) { this.userGeneralId = userGeneralId; }
    public boolean isFirstRegToSellPage() { return isFirstRegToSellPage; }
    public void setFirstRegToSellPage(boolean isFirstRegToSellPage) { this.isFirstRegToSellPage = isFirstRegToSellPage; }
    public String getNikeName() { return nikeName; }
    public void setNikeName(String nikeName) { this.nikeName = nikeName; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public int getOrderCount() { return orderCount; }
    public void setOrderCount(int orderCount) { this.orderCount = orderCount; }
    public int getCartCount() { return cartCount; }
    public void setCartCount(int cartCount) { this.cartCount = cartCount; }
    public int getMerchantStatus() { return merchantStatus; }
    public void setMerchantStatus(int merchantStatus) { this.merchantStatus = merchantStatus; }
    public int getRealNameAuth() { return realNameAuth; }
    public void setRealNameAuth(int realNameAuth) { this.realNameAuth = realNameAuth; }
}
