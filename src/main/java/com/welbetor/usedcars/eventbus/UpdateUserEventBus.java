package com.welbetor.usedcars.eventbus;

/**
 * Signals that the user's data changed and should be fetched again.
 */
public class UpdateUserEventBus {
}
