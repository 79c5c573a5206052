package com.welbetor.usedcars.eventbus;

/**
 * Asks the main screen to open login. Carries nothing beyond its type.
 */
public class LoginEventBus {
}
