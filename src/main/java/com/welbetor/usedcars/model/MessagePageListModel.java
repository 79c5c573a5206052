/*
 * Holds one page as a list. list is null when never set, so readers must check it before
 * iterating.
 */
package com.welbetor.usedcars.model;

import java.util.List;

/** One page of messages. */
public class MessagePageListModel {
    private List<MsgBodyModel> list;

    public List<MsgBodyModel> getList() { return list; }
    public void setList(List<MsgBodyModel> list) { this.list = list; }
}
