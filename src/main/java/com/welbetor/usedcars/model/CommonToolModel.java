package com.welbetor.usedcars.model;

/** An entry of the mine tab's tool grid; showRed shows the unread dot. */
public class CommonToolModel {
    private String name;
    private int drawable;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getDrawable() { return drawable; }
    public void setDrawable(int drawable) { this.drawable = drawable; }

    public boolean showRed;

    public CommonToolModel(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }
}
