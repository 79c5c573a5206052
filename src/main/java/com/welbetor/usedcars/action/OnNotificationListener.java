package com.welbetor.usedcars.action;

import com.welbetor.usedcars.model.MsgBodyModel;

/**
 * Tap on the notification popup of an arriving message.
 */
public interface OnNotificationListener {
    void onNotificationClick(MsgBodyModel model);
}
