/*
 * Fieldless class whose only constructor takes no arguments and does nothing.
 */
package com.welbetor.usedcars.eventbus;

public class CancelOrderEventBus {

    public CancelOrderEventBus() {

    }
}
