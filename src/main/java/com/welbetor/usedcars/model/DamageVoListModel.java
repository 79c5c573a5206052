package com.welbetor.usedcars.model;

import java.util.List;

/** A damage option (chip) of a car; box marks it chosen. The cartinfo/queryCartDamage reply holds the options in list. */
public class DamageVoListModel {
    private String id;
    private String name;
    private boolean box;
    private List<DamageVoListModel> list;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isBox() { return box; }
    public void setBox(boolean box) { this.box = box; }
    public List<DamageVoListModel> getList() { return list; }
    public void setList(List<DamageVoListModel> list) { this.list = list; }
}
