/*
 * Adds nothing to the library's MeizuPushReceiver; all push handling is inherited from it.
 */
package com.welbetor.usedcars.push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {}
