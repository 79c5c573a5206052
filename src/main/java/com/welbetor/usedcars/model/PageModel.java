package com.welbetor.usedcars.model;

import java.util.List;

/** One page of the dealer's own cars. */
public class PageModel {
    private List<ProductModel> list;

    public List<ProductModel> getList() { return list; }
    public void setList(List<ProductModel> list) { this.list = list; }
}
