/*
 * It has no fields or methods, so only its type carries meaning.
 */
package com.welbetor.usedcars.ui.events

class UpdateMsgEvent
