package com.welbetor.usedcars.model;

import java.util.List;

/** A labelled value of a car (name, content); an archive row holds its entries in list. */
public class VehicleDetailsMessageModel {
    private String name;
    private String content;
    private List<VehicleDetailsMessageModel> list;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public List<VehicleDetailsMessageModel> getList() { return list; }
    public void setList(List<VehicleDetailsMessageModel> list) { this.list = list; }

    public VehicleDetailsMessageModel() {
    }

    public VehicleDetailsMessageModel(String name, String content) {
        this.name = name;
        this.content = content;
    }
}
