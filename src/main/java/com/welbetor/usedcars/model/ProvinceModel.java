/*
 * Pairs a province name with its initial, both strings that stay null until set, with getters and
 * setters only.
 */
package com.welbetor.usedcars.model;

/** A province and its pinyin initial. */
public class ProvinceModel {
    private String name;
    private String initial;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getInitial() { return initial; }
    public void setInitial(String initial) { this.initial = initial; }
}
