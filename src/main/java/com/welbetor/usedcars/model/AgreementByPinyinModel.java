/*
 * Plain holder of two link strings, one per agreement, and either may be null. The field names are
 * the lookup keys, so renaming one changes what is read.
 */
package com.welbetor.usedcars.model;

/** Agreement H5 links keyed by the agreements' pinyin names (common/queryAgreementUrlByPinyin). */
public class AgreementByPinyinModel {
    private String shengzhuanyonghuxieyi;
    private String yinsixieyi;

    public String getShengzhuanyonghuxieyi() { return shengzhuanyonghuxieyi; }
    public void setShengzhuanyonghuxieyi(String shengzhuanyonghuxieyi) { this.shengzhuanyonghuxieyi = shengzhuanyonghuxieyi; }
    public String getYinsixieyi() { return yinsixieyi; }
    public void setYinsixieyi(String yinsixieyi) { this.yinsixieyi = yinsixieyi; }
}
