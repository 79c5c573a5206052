package com.welbetor.usedcars.model;

/** A car brand, sorted by its pinyin. */
public class AutomobileBrandModel {
    private String brandNamePinyin;

    public String getBrandNamePinyin() { return brandNamePinyin; }
    public void setBrandNamePinyin(String brandNamePinyin) { this.brandNamePinyin = brandNamePinyin; }
}
