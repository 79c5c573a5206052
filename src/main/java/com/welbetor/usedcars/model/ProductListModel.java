/*
 * Wraps one page of cars in a single list, which is null until set and stored by reference.
 */
package com.welbetor.usedcars.model;

import java.util.List;

/** One page of cars. */
public class ProductListModel {
    private List<ProductModel> list;

    public List<ProductModel> getList() { return list; }
    public void setList(List<ProductModel> list) { this.list = list; }
}
