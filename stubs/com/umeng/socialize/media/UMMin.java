// Stand-in for Umeng share (com.umeng.socialize), not rebuilt: a WeChat mini-program card to share (page path
// and the mini program's original id), falling back to the web page url.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
